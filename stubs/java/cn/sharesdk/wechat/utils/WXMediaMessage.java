// Stand-in for the WeChat SDK message class (cn.sharesdk.wechat.utils), which is not available here.
package cn.sharesdk.wechat.utils;

/**
 * A WeChat message and its media payload.
 */
public class WXMediaMessage {
    public Object mediaObject;
}
