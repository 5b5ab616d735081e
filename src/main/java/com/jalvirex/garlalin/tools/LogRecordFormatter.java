/*
 * Formats each log record as one CRLF-wrapped entry: the TimeManager current date in locale form
 * inside brackets, spacing, then the record's raw message.
 */
package com.jalvirex.garlalin.tools;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import app.account.TimeManager;

class LogRecordFormatter extends Formatter {
    @Override
    public String format(LogRecord record) {
        StringBuilder result = new StringBuilder();
        result.append("\r\n[ ").append(TimeManager.getInstance().getCurrentDate().toLocaleString())
                .append(" ]     ").append(record.getMessage()).append("\r\n");
        return result.toString();
    }
}
