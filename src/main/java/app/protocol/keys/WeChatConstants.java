/*
 * Application identifiers for WeChat, and the field names of a share message grouped in a nested
 * class.
 */
package app.protocol.keys;

/** 微信协议通用常量 */
public class WeChatConstants
{
    // 应用APP ID
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    
    public static final String wechatMchId = "YOUR_WECHAT_MCH_ID";

    /**
     * @说明 : 微信分享短消息相关KEY定义
     * 
     */
    public static class ShareMessageKeys
    {
        /**
         * All three share-message keys use the showmsg_ prefix: title, message and thumbnail data.
         */
        public static final String titleKey     = "showmsg_title";

        public static final String messageKey   = "showmsg_message";

        public static final String thumbDataKey = "showmsg_thumb_data";
    };
}
