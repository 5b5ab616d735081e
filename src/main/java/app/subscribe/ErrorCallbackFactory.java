package app.subscribe;

import com.jalvirex.adf.core.CallBack;

import app.protocol.keys.CallBackFactory;

/**
 * <p>
 * 只处理异常提示的CallBack.MessageCallBack回调函数
 * </p>
 *
 */
public class ErrorCallbackFactory implements CallBackFactory {
    /**
     * 返回CallBack.MessageCallBack的实例
     *
     * @see CallBack.MessageCallBack
     * @return 返回是MessageCallBack的实例
     * @see CallBack
     */
    public CallBack.MessageCallBack getCallBack() {
        // 返回消息回调接口，用来实现页面显示
        return new ErrorMessageCallBack(this);
    }
}
