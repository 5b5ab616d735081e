/*
 * Function id of the payment call and the names of its fields: partner, seller, two RSA key
 * entries and a plugin name.
 */
package app.protocol.keys;

/**
 * @说明 : 支付相关Key值
 * 
 */
public final class PaymentKeys
{
    public final static String paymentFuncId = "205043";
    
    public final static String partnerKey    = "partner";
    
    public final static String sellerKey     = "seller";
    
    public final static String rsaPrivateKey = "rsa_private";
    
    public final static String rsaPublicKey  = "rsa_alipay_public";
    
    public final static String alipayPluginNameKey  = "alipay_plugin_name";
}
