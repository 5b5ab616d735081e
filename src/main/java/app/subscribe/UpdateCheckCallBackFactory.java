/*
 * Supplies UpdateCheckTask with a new UpdateCheckCallBack on each newCallBack call.
 */
package app.subscribe;

import app.protocol.keys.CallBackFactory;

import com.jalvirex.adf.core.CallBack;

public class UpdateCheckCallBackFactory implements CallBackFactory {

    public CallBack.MessageCallBack newCallBack() {
        return new UpdateCheckCallBack(this);
    }

}
