/*
 * Keeps configuration sections as string maps in a static table keyed by the upper-cased section
 * id. initialize builds a ConfigParse over a stream or pull parser, and readers such as Logger
 * then look values up by section and key. The typed getters fall back to 0, false or empty text
 * when a section or key is missing. Loading the class also loads a native library that backs the
 * native string getters.
 */
package com.jalvirex.adf.tools;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/** 
 * 配置管理器
 */
public class ConfigStore {
	
	static {
		// Runs on first use of the class, so even addConfig or getConfigValue requires this
		// library to load; if it cannot be found, UnsatisfiedLinkError is thrown.
		System.loadLibrary("sidi");
	}
	
	/**
	 * These values come from the native library, not from storeMap.
	 */
	public static native String baiduApiKey();
	public static native String getDesKey();
	public static native String getInfoUrl();
	public static native String getInfoUrlF();
	public static native String getInfoUrlFi();
	public static native String getInfoUrlS();
	public static native String getInfoUrlT();
	
	private static HashMap storeMap = new HashMap();
	
	public static void addConfig(String key, HashMap config) {
		// Upper-casing the id makes "logger" and "LOGGER" share one entry; adding the same id
		// again replaces the earlier map.
		storeMap.put(key.toUpperCase(), config);
	}
	
	public static HashMap getConfig(String key) {
		return (HashMap)storeMap.get(key.toUpperCase());
	}
	
	public static String getConfigValue(String cid, String key) {
		if(storeMap.containsKey(cid.toUpperCase()) 
				&& ((HashMap)storeMap.get(cid.toUpperCase())).containsKey(key)) {
			return (String)((HashMap)storeMap.get(cid.toUpperCase())).get(key.toUpperCase());
		}
		return "";
	}
	
	public static int getIntConfigValue(String cid, String key) {
		if(storeMap.containsKey(cid.toUpperCase()) 
				&& ((HashMap)storeMap.get(cid.toUpperCase())).containsKey(key)) {
			// A stored value that is not a decimal integer makes parseInt throw
			// NumberFormatException instead of returning the 0 default.
			return Integer.parseInt((String)((HashMap)storeMap.get(cid.toUpperCase())).get(key.toUpperCase()));
		}
		return 0;
	}
	
	public static double getDoubleConfigValue(String cid, String key) {
		if(storeMap.containsKey(cid.toUpperCase()) 
				&& ((HashMap)storeMap.get(cid.toUpperCase())).containsKey(key)) {
			return Double.parseDouble((String)((HashMap)storeMap.get(cid.toUpperCase())).get(key.toUpperCase()));
		}
		return 0;
	}
	
	public static boolean getBooleanConfigValue(String cid, String key) {
		if(storeMap.containsKey(cid.toUpperCase()) 
				&& ((HashMap)storeMap.get(cid.toUpperCase())).containsKey(key)) {
			// parseBoolean gives true only for "true" in any letter case; every other stored text
			// gives false.
			return Boolean.parseBoolean((String)((HashMap)storeMap.get(cid.toUpperCase())).get(key.toUpperCase()));
		}
		return false;
	}
	
	/**
	 * 执行初始化参数配置方法
	 * @param cfiStream
	 */
	public static void initialize(InputStream cfiStream) {
		// Each call parses with a fresh ConfigParse over the given source.
		new ConfigParse(cfiStream).parseConfig();
	}
	
	public static void initialize(XmlPullParser cfiStream) {
		new ConfigParse(cfiStream).parseConfig();
	}
	
}
