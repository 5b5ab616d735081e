package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

/**
 * The server's side of the authcode encoding the app's CryptoUtils speaks for the security code
 * (205067) and the reset password (205068): an MD5-derived RC4 stream with Base64, keyed by the
 * device's push channel id (its first 16 characters). encode makes what the app's "ENCODE"
 * operation opens; decode opens what the app's "DECODE" operation makes.
 */
final class AuthCode {
  private static final int CKEY_LENGTH = 4;

  private AuthCode() {
  }

  static String encode(String text, String key) throws Exception {
    String[] keys = keys(key);
    String keyc = md5(String.valueOf(System.nanoTime())).substring(32 - CKEY_LENGTH);
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    data.write(("0000000000" + md5(text + keys[1]).substring(0, 16)).getBytes(StandardCharsets.UTF_8));
    data.write(text.getBytes(StandardCharsets.UTF_8));
    byte[] result = rc4(data.toByteArray(), keys[0] + md5(keys[0] + keyc));
    return keyc + Base64.getEncoder().encodeToString(result).replace("=", "");
  }

  /** The plain text, or null when the text was not made with this key. */
  static String decode(String text, String key) {
    try {
      String[] keys = keys(key);
      String keyc = text.substring(0, CKEY_LENGTH);
      byte[] result = rc4(Base64.getDecoder().decode(text.substring(CKEY_LENGTH)),
          keys[0] + md5(keys[0] + keyc));
      String plain = new String(Arrays.copyOfRange(result, 26, result.length), StandardCharsets.UTF_8);
      return new String(result, 10, 16, StandardCharsets.US_ASCII).equals(
          md5(plain + keys[1]).substring(0, 16)) ? plain : null;
    } catch (Exception e) {
      return null;
    }
  }

  private static String[] keys(String key) throws Exception {
    String md5Key = md5(key);
    return new String[] {md5(md5Key.substring(0, 16)), md5(md5Key.substring(16, 32))};
  }

  private static byte[] rc4(byte[] data, String cryptKey) {
    int[] box = new int[256];
    for (int i = 0; i < 256; i++) {
      box[i] = i;
    }
    for (int i = 0, j = 0; i < 256; i++) {
      j = (j + box[i] + cryptKey.charAt(i % cryptKey.length())) % 256;
      int tmp = box[i];
      box[i] = box[j];
      box[j] = tmp;
    }
    byte[] result = new byte[data.length];
    for (int i = 0, a = 0, j = 0; i < data.length; i++) {
      a = (a + 1) % 256;
      j = (j + box[a]) % 256;
      int tmp = box[a];
      box[a] = box[j];
      box[j] = tmp;
      result[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
    }
    return result;
  }

  private static String md5(String s) throws Exception {
    StringBuilder hex = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
      hex.append(String.format("%02x", b & 0xff));
    }
    return hex.toString();
  }
}
