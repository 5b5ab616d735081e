/*
 * Formats messages and sends them to a console writer, to an application-supplied file stream, or
 * to both, according to an output mode read from ConfigStore's "logger" section. All state is
 * static: the stream passed to initOutputStream is shared by every info call until close releases
 * it. ConfigStore must already hold the "logger" section before any Logger member is used, because
 * the static fields read LOG_OUTPUT and LOG_LEVEL during class initialization.
 */
package com.jalvirex.adf.log;

import android.util.Log;

import com.jalvirex.adf.tools.ConfigStore;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/** 
 * 日志处理器
 */
public class Logger {
	
	public static final String TAG = "JALVIREX.LOGGER";
	
	private static FileOutputStream output = null;//文件打印流
	/**
	 * Read once when the class loads and compared case-insensitively by the is* helpers. A value
	 * matching none of the four constants selects no branch in info, so nothing is written.
	 */
	private static String outputType = ConfigStore.getConfigValue("logger", "LOG_OUTPUT");//日志输出类型（LOG.CONSOLE/LOG.FILE/LOG.ALL/LOG.CLOSE）
	public static final String LOG_CONSOLE = "LOG.CONSOLE";
	public static final String LOG_FILE = "LOG.FILE";
	public static final String LOG_CLOSE = "LOG.CLOSE";
	public static final String LOG_ALL = "LOG.ALL";
	/**
	 * The configured name is upper-cased before valueOf, so a lower-case setting still resolves. A
	 * name with no matching constant makes valueOf throw during class initialization.
	 */
	private static LoggerLevel logLevel = LoggerLevel.valueOf(ConfigStore.getConfigValue("logger", "LOG_LEVEL").toUpperCase());//日志处理级别
	private static final HashMap levelMsp = new HashMap();
	
	/**
	 * The stream is kept until close() and written to only in file or all mode.
	 */
	public static void initOutputStream(FileOutputStream _output) { 
		output = _output;
	}
	
	public static void setOutputType(String _outputType) {
	}

	public static void setLogLevel(LoggerLevel _logLevel) {
	}

	private static boolean isAll() {
		return outputType.equalsIgnoreCase(LOG_ALL);
	}
	
	private static boolean isControl() {
		return outputType.equalsIgnoreCase(LOG_CONSOLE);
	}
	
	private static boolean isFile() {
		return outputType.equalsIgnoreCase(LOG_FILE);
	}
	
	private static boolean isClose() {
		return outputType.equalsIgnoreCase(LOG_CLOSE);
	}
	
	public static void info(String message) {
		info(null, message, null);
	}
	
	public static void info(Class type, String message) {
		info(type, message, null);
	}
	
	/**
	 * A null type leaves the class name empty, so the line starts with "@". The throwable may be
	 * null.
	 */
	public static void info(Class type, String message, Throwable throwable) {
		if(!isClose()) {
			String cname = "";
			if(type != null) {
				cname = type.getName();
			}
			if(isControl() || isAll()) {
				writerConsole(cname + "@" + message, throwable);
			}
			if(isFile() || isAll()) {
				// In file mode with no stream yet, the message is dropped and only this error is
				// reported to logcat; nothing is thrown.
				if(output == null) {
					Log.e(TAG, "日志写出到文件,需要文件流,但是[FileOutputStream]还未指定.");
				} else {
					writerLog(cname + "@" + message, throwable);
				}
			}
		}
	}
	
	private static void writerConsole(String msg, Throwable throwable) {
	}
	
	/**
	 * Each line has the form "[yyyy-MM-dd HH:mm:ss] " + message + stack trace + CRLF.
	 * Log.getStackTraceString yields empty text for a null throwable. Flushing after each line
	 * pushes it to the file before the call returns.
	 */
	private static void writerLog(String msg, Throwable throwable) {
		StringBuilder str = new StringBuilder(512).append("[")
				.append(parseDateTimeToString(new Date(), true)).append("] ").append(msg)
				.append(Log.getStackTraceString(throwable)).append("\r\n");
		try {
			output.write(str.toString().getBytes("UTF-8"));
			output.flush();
		} catch (FileNotFoundException exception) {
			Log.e(TAG, "FileNotFoundException", exception);
		} catch (IOException exception) {
			Log.e(TAG, "IOException", exception);
		}
	}
	
	/**
	 * Nulling the field sends later file-mode messages to the missing-stream error path. If close
	 * throws, the field keeps its old stream.
	 */
	public static void close() {
		try {
			if(output != null) output.close();
			output = null;
		} catch (IOException exception) {
			Log.e(TAG, "IOException", exception);
		}		
	}
	
	/**
	 * Date -> String
	 * @param date
	 * @param flag
	 * @return   
	 */
	private static String parseDateTimeToString(Date date, boolean flag) {
		String format = "yyyy-MM-dd";
		// Passing true appends the time of day to the date pattern.
		if(flag) {
			format += " HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}
}
