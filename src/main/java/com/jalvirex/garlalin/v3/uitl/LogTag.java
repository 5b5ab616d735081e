package com.jalvirex.garlalin.v3.uitl;

import android.util.Log;

/**
 * 页面日志，写到 logcat。
 */
public class LogTag {
	public static void debug(String tag, String msg) { Log.d(tag, msg); }
	public static void info(String tag, String msg) { Log.i(tag, msg); }
	public static void verbose(String tag, String msg) { Log.v(tag, msg); }
}
