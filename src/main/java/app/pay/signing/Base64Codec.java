package app.pay.signing;

import java.util.Base64;

/**
 * Base64 编解码；decoding skips line breaks inside keys.
 */
public class Base64Codec {

    public static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
