/*
 * Function id and field names for the SMS call: a mobile number and the message content.
 */
package app.protocol.keys;

/**
 * @说明 : 短信相关Key值
 * 
 */
public class MessageKeys
{
    public final static String messageFuncId = "205042";
    
    public final static String mobileKey     = "mobile";
    
    public final static String contentKey    = "content";
    
}
