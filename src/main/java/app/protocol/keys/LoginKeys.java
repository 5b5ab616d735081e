/*
 * Function id and request field names used by the login call.
 */
package app.protocol.keys;

/** 登录函数相关KEY */
public class LoginKeys
{
    public final static String loginFuncId = "205031";

    public final static String loginIdKey = "login_id";

    public final static String stateKey   = "state";

}
