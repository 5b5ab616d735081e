package com.jalvirex.adf.log;

/**
 * 日志级别，由配置 logger/LOG_LEVEL 选定。
 */
public enum LoggerLevel {
  DEBUG, INFO, WARN, ERROR
}
