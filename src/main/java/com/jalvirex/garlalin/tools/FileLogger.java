/*
 * Appends text messages to rotating log files in a folder on external storage, through a
 * java.util.logging logger. The logger's FileHandler is created on the first write and reused on
 * every later call. Each call caps the message length, makes sure the folder and the first file
 * exist, then logs the message at INFO.
 */
package com.jalvirex.garlalin.tools;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileLogger {
	private static String logDirectory = Environment
			.getExternalStorageDirectory() + "/GoodSoonLog/";
	private static String logFileName = "log%g.txt";
	private static Logger logger = Logger.getLogger("GoodSoon");

	private static FileHandler fileHandler;
	private static LogRecordFormatter formatter = new LogRecordFormatter();

	public static void writeLogToFile(String log) {
		// A message over 3000 characters is replaced by a fixed notice, and that notice is written
		// instead.
		if(log.length() > 3000){
			log = "文字数量大于3000个字符，不写入文件";
		}
		File logDir = new File(logDirectory);
		if (!logDir.exists()) {
			logDir.mkdirs();
		}
		// Replacing %g with 0 gives the name of the first file in the rotation, which is the file
		// FileHandler writes to first.
		File logFile = new File(logDirectory + logFileName.replace("%g", "0"));
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			// The handler is static and is attached to the logger only once; adding another
			// handler on each call would write every line more than once.
			if (fileHandler == null) {
				final int oneMB = 10 * 1024 * 1024;
				final int tenMBCount = 100;
				fileHandler = new FileHandler(logDirectory + logFileName,
						oneMB, tenMBCount, true);
				fileHandler.setLevel(Level.INFO);
				fileHandler.setFormatter(formatter);
				logger.addHandler(fileHandler);
			}
			logger.info(log);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
