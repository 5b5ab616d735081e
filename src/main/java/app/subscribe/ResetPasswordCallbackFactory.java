package app.subscribe;

import com.jalvirex.adf.core.CallBack;

import app.protocol.keys.CallBackFactory;

/**
 * <p>
 * 重置密码接口需要实现CallBack.MessageCallBack的回调函数
 * </p>
 *
 */
public class ResetPasswordCallbackFactory implements CallBackFactory {

    /**
     * 用户不存在时的处理标识
     */
    public static final int USER_NOT_EXIST_CODE = 8888;

    /**
     * 返回CallBack.MessageCallBack的实例
     *
     * @see CallBack.MessageCallBack
     * @return 返回MessageCallBack的实例
     * @see CallBack
     */
    public CallBack.MessageCallBack getCallBack() {

        // 返回消息回调接口，用来实现页面显示
        return new ResetPasswordMessageCallBack(this);
    }
}
