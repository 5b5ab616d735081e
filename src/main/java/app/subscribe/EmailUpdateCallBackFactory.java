/*
 * Factory used by EmailUpdateTask; each newCallBack call builds a fresh EmailUpdateCallBack linked
 * back to this factory.
 */
package app.subscribe;

import app.protocol.keys.CallBackFactory;

import com.jalvirex.adf.core.CallBack;

public class EmailUpdateCallBackFactory implements CallBackFactory {

    public EmailUpdateCallBackFactory() {
    }

    public CallBack.MessageCallBack newCallBack() {
        return new EmailUpdateCallBack(this);
    }

}
