/*
 * Formats the time reported by the TimeManager singleton, or a given date, into fixed text
 * patterns.
 */
package price.constants;

import app.account.TimeManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    /**
     * Clock source for every method except formatDate, so the times shown come from TimeManager
     * and not from new Date().
     */
    static TimeManager timeSource = TimeManager.getInstance();

    public static String formatFullChineseDateTime() {
        // Each call builds a new SimpleDateFormat, so instances of that non-thread-safe class are
        // never shared between threads; the patterns use the default locale.
        return new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss").format(timeSource
                .getCurrentDate());
    }

    public static String formatDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(timeSource.getCurrentDate());
    }

    public static String formatHourMinute() {
        return new SimpleDateFormat("HH:mm").format(timeSource.getCurrentDate());
    }

    public static String formatTime() {
        return new SimpleDateFormat("HH:mm:ss").format(timeSource.getCurrentDate());
    }

    public static String formatMonthDayTime() {
        return new SimpleDateFormat("MM-dd HH:mm:ss").format(timeSource
                .getCurrentDate());
    }

    public static String formatToday() {
        return new SimpleDateFormat("yyyy-MM-dd")
                .format(timeSource.getCurrentDate());
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
