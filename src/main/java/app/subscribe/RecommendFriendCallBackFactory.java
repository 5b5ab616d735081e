/*
 * Creates a new RecommendFriendCallBack on each newCallBack call; this class's simple name also
 * serves as the from value sent with recommend requests.
 */
package app.subscribe;

import app.protocol.keys.CallBackFactory;

import com.jalvirex.adf.core.CallBack;

public class RecommendFriendCallBackFactory implements CallBackFactory {

    public RecommendFriendCallBackFactory() {
    }

    public CallBack.MessageCallBack newCallBack() {
        return new RecommendFriendCallBack(this);
    }

}
