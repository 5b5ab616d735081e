/*
 * Field names that carry the function number in a request, in two spellings.
 */
package app.protocol.keys;

/** 发送请求通用字段 */
public class RequestKeys
{
    // 协议ID
    public final static String funcIdKey = "funcid";
    
    public final static String funcNoKey = "funcno";
}
