package com.jalvirex.garlalin.v3.uitl;

import android.util.Log;

/**
 * 调试日志，写到 logcat。
 */
public class DebugLog {
	public static void d(String tag, String msg) { Log.d(tag, msg); }
	public static void debug(String tag, String msg) { Log.d(tag, msg); }
	public static void logDebug(String tag, String msg) { Log.d(tag, msg); }
	public static void print(String tag, String msg) { Log.d(tag, msg); }
	public static void e(String tag, String msg) { Log.e(tag, msg); }
	public static void error(String tag, String msg) { Log.e(tag, msg); }
	public static void logError(String tag, String msg) { Log.e(tag, msg); }
	public static void iLog(String tag, String msg) { Log.i(tag, msg); }
	public static void info(String tag, String msg) { Log.i(tag, msg); }
	public static void log(String tag, String msg) { Log.i(tag, msg); }
	public static void logInfo(String tag, String msg) { Log.i(tag, msg); }
	public static void verbose(String tag, String msg) { Log.v(tag, msg); }
}
