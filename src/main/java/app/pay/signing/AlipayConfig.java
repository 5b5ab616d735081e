package app.pay.signing;

/**
 * 支付宝支付配置（funcid 205043 的 partner、seller、rsa_private、rsa_alipay_public、
 * alipay_plugin_name），进程内共用一份。
 */
public class AlipayConfig {
    private static final AlipayConfig instance = new AlipayConfig();

    private String partner;
    private String seller;
    private String privateKey;
    private String alipayPublicKey;
    private String pluginName;

    private AlipayConfig() {
    }

    public static AlipayConfig getInstance() {
        return instance;
    }

    public static AlipayConfig getConfig() {
        return instance;
    }

    public String getPartner() {
        return partner;
    }

    public String getPartnerId() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getAlipayPublicKey() {
        return alipayPublicKey;
    }

    public void setAlipayPublicKey(String alipayPublicKey) {
        this.alipayPublicKey = alipayPublicKey;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }
}
