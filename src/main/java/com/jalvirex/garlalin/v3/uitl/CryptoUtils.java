package com.jalvirex.garlalin.v3.uitl;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * 与服务端交换短信验证码、密码时用的 authcode 加解密（MD5 派生密钥的 RC4 流加密 + Base64）。
 * operation 指服务端对结果所做的操作：DECODE 生成交给服务端解密的密文，
 * ENCODE 解开服务端加密下发的密文；解不开时返回 ""。
 */
public class CryptoUtils {

	private static final int CKEY_LENGTH = 4;

	public String crypt(String text, String operation, String key) {
		try {
			String md5Key = md5(key);
			String keya = md5(md5Key.substring(0, 16));
			String keyb = md5(md5Key.substring(16, 32));
			if ("DECODE".equals(operation)) {
				String keyc = md5(String.valueOf(System.nanoTime())).substring(32 - CKEY_LENGTH);
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				data.write(("0000000000" + md5(text + keyb).substring(0, 16)).getBytes("UTF-8"));
				data.write(text.getBytes("UTF-8"));
				byte[] result = rc4(data.toByteArray(), keya + md5(keya + keyc));
				return keyc + Base64.encodeToString(result, Base64.NO_WRAP).replace("=", "");
			}
			String keyc = text.substring(0, CKEY_LENGTH);
			byte[] result = rc4(Base64.decode(text.substring(CKEY_LENGTH), Base64.DEFAULT), keya + md5(keya + keyc));
			String plain = new String(Arrays.copyOfRange(result, 26, result.length), "UTF-8");
			long expiry = Long.parseLong(new String(result, 0, 10, "US-ASCII"));
			boolean valid = expiry == 0 || expiry > System.currentTimeMillis() / 1000;
			if (valid && new String(result, 10, 16, "US-ASCII").equals(md5(plain + keyb).substring(0, 16))) {
				return plain;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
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
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
