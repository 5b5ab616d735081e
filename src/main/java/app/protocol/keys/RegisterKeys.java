/*
 * Function id and form field names sent when registering a user.
 */
package app.protocol.keys;

/** 注册协议KEY常量 */
public final class RegisterKeys
{
    /** 用户注册 */
    public final static String registerFuncId = "205030";
    
    /**
     * login_id and mobile have the same texts as LoginKeys.loginIdKey and MessageKeys.mobileKey.
     */
    public final static String loginIdKey     = "login_id";
    
    public final static String nameKey        = "name";
    
    public final static String emailKey       = "email";
    
    public final static String mobileKey      = "mobile";
    
    public final static String passwordKey    = "password";
    
    public final static String repasswordKey  = "repassword";
    
    public final static String openCompanyKey = "open_company";
}
