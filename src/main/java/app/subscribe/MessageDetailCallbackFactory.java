package app.subscribe;

import com.jalvirex.adf.core.CallBack;

import app.protocol.keys.CallBackFactory;

/**
 * <p>
 * 系统消息-详情接口 需要实现的 CallBack.MessageCallBack
 * </p>
 *
 */
public class MessageDetailCallbackFactory implements CallBackFactory {

    /**
     * 返回CallBack.MessageCallBack的实例
     *
     * @see CallBack.MessageCallBack
     * @return 返回是MessageCallBack的实例
     * @see CallBack
     */
    public CallBack.MessageCallBack getCallBack() {

        // 返回消息回调接口，用来实现页面显示
        return new MessageDetailMessageCallBack(this);
    }
}
