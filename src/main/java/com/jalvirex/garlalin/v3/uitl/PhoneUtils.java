package com.jalvirex.garlalin.v3.uitl;

/**
 * 手机号工具
 */
public class PhoneUtils {

	/**
	 * 手机号的号段（前三位），不足三位时为整个号码
	 */
	public static String getPrefix(String mobile) {
		return mobile.substring(0, Math.min(3, mobile.length()));
	}
}
