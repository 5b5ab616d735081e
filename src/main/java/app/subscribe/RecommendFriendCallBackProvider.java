/*
 * Factory that returns a new RecommendFriendDialogCallBack bound to this provider on each call.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;

import app.protocol.keys.CallBackFactory;

/**
 * 发送推荐好友请求回调
 */
public class RecommendFriendCallBackProvider implements CallBackFactory {

    public CallBack.MessageCallBack createCallBack() {
        return new RecommendFriendDialogCallBack(this);
    }
}
