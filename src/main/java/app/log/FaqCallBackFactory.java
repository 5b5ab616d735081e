/*
 * Names the three what codes that FaqRequest sends and FaqCallBack switches on, and creates that
 * callback.
 */
package app.log;

import com.jalvirex.adf.core.CallBack;

/**
 * 线程回调工厂类
 */
public class FaqCallBackFactory {

    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int NETWORK_ERROR = 2;
    public CallBack.MessageCallBack createCallBack() {
        return new FaqCallBack( this );
    }
}
