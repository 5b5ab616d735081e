// Stand-in for the WeChat SDK app-extend payload (cn.sharesdk.wechat.utils), which is not available here.
package cn.sharesdk.wechat.utils;

/**
 * App-extend media payload carrying extra text.
 */
public class WXAppExtendObject {
    public String extInfo;
}
