/*
 * Checks that a payment result string carries a valid RSA signature. verifyResult takes the quoted
 * result field from the ';'-separated reply and keeps the part before "&sign_type=" as the signed
 * content. It then reads sign_type and sign from the '&'-separated pairs and passes them to
 * verifySignature. verifySignature checks them against the public key held in the shared config
 * singleton. Any exception on the way ends as ERROR.
 */
package app.pay.signing;

import org.json.JSONObject;

/**
 * 检验支付宝返回结果的有效性
 */
public class PaymentResultVerifier {
    // 检验错误
    public static final int ERROR = 0;
    // 非法签名，用RSA公钥检验后不通过
    public static final int INVALID_SIGNATURE = 1;
    // 合法签名
    public static final int VALID_SIGNATURE = 2;

    /**
     * 检验支付宝返回结果signature的有效性
     *
     * @param paymentResult 支付宝返回结果
     * @return <code>ERROR</code>/<code>INVALID_SIGNATURE</code>/<code>VALID_SIGNATURE</code>
     */
    public static int verifyResult(String paymentResult) {
        int result;
        try {
            // 将返回结果解析成JSONObject
            JSONObject resultObject = DialogUtil.parseToJson(paymentResult, ";");
            String responseObject = resultObject.getString("result");

            // 去掉两头的引号
            responseObject = responseObject.substring(1, responseObject.length() - 1);

            // 获取需要签名的内容
            int endIndex = responseObject.indexOf("&sign_type=");
            // With a stripped value of k="v"&sign_type="RSA"&sign="abc", endIndex is 5 and
            // signedContent is k="v", so the sign fields are never part of what is verified; a
            // missing marker gives -1 and substring throws, which yields ERROR.
            String signedContent = responseObject.substring(0, endIndex);

            // 解析签名类型和签名字符串
            JSONObject responseMap = DialogUtil.parseToJson(responseObject, "&");
            // Quotes are removed anywhere in the value, not only at the ends.
            String signType = responseMap.getString("sign_type").replace("\"", "");
            String signature = responseMap.getString("sign").replace("\"", "");

            // 检验签名
            result = verifySignature(signedContent, signType, signature);
        } catch (Exception e) {
            e.printStackTrace();
            result = ERROR;
        }
        return result;
    }

    /**
     * 检验签名
     *
     * @param signedContent 已签名内容
     * @param signType      签名类型
     * @param signature     签名字符串
     * @return <code>INVALID_SIGNATURE</code>/<code>VALID_SIGNATURE</code>
     */
    private static int verifySignature(String signedContent, String signType, String signature) {
        // Only RSA is accepted, case-insensitively; any other type is reported as
        // INVALID_SIGNATURE rather than ERROR.
        if (!signType.equalsIgnoreCase("RSA")) {
            return INVALID_SIGNATURE;
        }
        // A false here covers both a mismatch and any key or decode failure, since
        // RsaSigner.verify swallows its exceptions.
        if (!RsaSigner.verify(signedContent, signature, AlipayConfig.getInstance().getAlipayPublicKey())) {
            return INVALID_SIGNATURE;
        }
        return VALID_SIGNATURE;
    }
}
