/*
 * Signs and verifies UTF-8 strings with SHA1withRSA, taking keys and signatures as Base64 text.
 * sign expects a PKCS#8 private key and returns the Base64 signature, or null if anything fails.
 * verify expects an X.509 public key and returns false on a mismatch or on any failure.
 */
package app.pay.signing;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA签名机
 */
public class RsaSigner {
    /**
     * Shared by both methods, so signer and verifier must use this same algorithm.
     */
    public static final String SIGN_ALGORITHM = "SHA1WithRSA";

    /**
     * RSA用私钥对字符串进行签名
     *
     * @param content    待签名字符串
     * @param privateKey 商家私钥
     * @return 签名得到的字符串
     */
    public static String sign(String content, String privateKey) {
        String signedString = null;

        try {
            // 将Base64编码后的私钥转换成PrivateKey对象
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            // 用私钥对信息生成数字签名
            java.security.Signature signatureEngine = java.security.Signature.getInstance(SIGN_ALGORITHM);
            signatureEngine.initSign(priKey);
            // Content is hashed as UTF-8 bytes; the other side must use the same bytes or
            // non-ASCII text will not match.
            signatureEngine.update(content.getBytes("utf-8"));
            signedString = Base64Codec.encode(signatureEngine.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null here means a bad key, bad Base64 or a signing failure, so callers must check for
        // it.
        return signedString;
    }

    /**
     * RSA检验数字签名
     *
     * @param content   待签名内容
     * @param signature 签名字符串
     * @param publicKey Base64编码的公钥
     * @return 布尔值
     */
    public static boolean verify(String content, String signature, String publicKey) {
        try {
            // 将Base64编码后的公钥转换成PublicKey对象
            KeyFactory keyFactory=KeyFactory.getInstance("RSA");
            byte[] publicKeyBytes = Base64Codec.decode(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));

            // 验证签名是否正常
            java.security.Signature signatureEngine = java.security.Signature.getInstance(SIGN_ALGORITHM);
            signatureEngine.initVerify(pubKey);
            signatureEngine.update(content.getBytes("utf-8"));
            // The signature text is Base64-decoded first; malformed Base64 throws and ends as
            // false.
            boolean bverify = signatureEngine.verify(Base64Codec.decode(signature));
            return bverify;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
