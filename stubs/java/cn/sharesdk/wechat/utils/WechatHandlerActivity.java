// Stand-in for ShareSDK's WeChat handler (cn.sharesdk.wechat.utils); no WeChat SDK delivers messages here.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Activity that WeChat requests are handed to; subclasses override the two callbacks.
 */
public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
