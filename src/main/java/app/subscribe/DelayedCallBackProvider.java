/*
 * Factory that returns a new SubscribeProductMessageCallBack bound to this provider on every call.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;

import app.protocol.keys.CallBackFactory;

/**
 * 回调工厂
 */
public class DelayedCallBackProvider implements CallBackFactory {

    public static final int DEFAULT_DELAY = 1000;

    public CallBack.MessageCallBack createCallBack() {
        return new SubscribeProductMessageCallBack(this);
    }
}
