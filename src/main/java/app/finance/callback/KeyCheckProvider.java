/*
 * Hands out a new KeyCheckCallBack bound to this provider on each call.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;

public class KeyCheckProvider {
    
    public CallBack.MessageCallBack createCallBack() {
        return new KeyCheckCallBack(this);
    }
}
