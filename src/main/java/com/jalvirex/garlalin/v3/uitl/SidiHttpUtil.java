/*
 * Loads the native library "Sidi" at class initialization and exposes one native String getter.
 */
package com.jalvirex.garlalin.v3.uitl;

public class SidiHttpUtil {
	static{
		System.loadLibrary("Sidi");
	}
	public native static String getInfoUrl();
}
