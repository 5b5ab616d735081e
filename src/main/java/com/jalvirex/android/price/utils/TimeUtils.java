/*
 * Date and clock string helpers. They format the current time from TimeManager in one of four
 * patterns, reformat yyyyMMdd strings, turn minute or millisecond counts into zero-padded h:m
 * text, and compare yyyy-MM-dd dates with today at day precision. Each call creates its own
 * SimpleDateFormat.
 */
package com.jalvirex.android.price.utils;

import app.account.TimeManager;

import com.jalvirex.adf.tools.Utilities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 将当前时间转换成指定格式
     */
    public static String formatCurrentTime(int type) {
        // Types outside 0 to 3 fall through to default and return this empty string.
        String s = "";
        TimeManager timeManager = TimeManager.getInstance();
        /*
         * 格式化时间 00 代表yyyy-MM-dd HH:mm:ss 01 代表yyyy-MM-dd 02 代表HH:mm:ss 03
		 * 代表yyyyMMdd
		 */
        switch (type) {
            case 0:
                SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                s = sdf0.format(timeManager.getCurrentDate());

                break;
            case 1:
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

                s = sdf1.format(timeManager.getCurrentDate());
                break;
            case 2:
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                s = sdf2.format(timeManager.getCurrentDate());
                break;
            case 3:
                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMdd");
                s = sdf3.format(timeManager.getCurrentDate());
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * yyyyMMdd -> yyyy-MM-dd
     *
     * @param date yyyyMMdd
     * @return yyyy-MM-dd
     */
    public static String toDashedDate(String date) {
        if (Utilities.isEmptyAsString(date)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();

        // Takes the first eight characters as year, month and day. Shorter input throws
        // StringIndexOutOfBoundsException, and characters past the eighth are dropped.
        stringBuilder.append(date.substring(0, 4));
        stringBuilder.append("-");
        stringBuilder.append(date.substring(4, 6));
        stringBuilder.append("-");
        stringBuilder.append(date.substring(6, 8));

        return stringBuilder.toString();

    }

    /**
     * 根据分钟数返回一个 HH:mm 形式的字符串
     *
     * @param minutes 分钟数
     * @return 时间字符串
     */
    public static String formatMinutes(int minutes) {
        // Example: 125 minutes becomes 7,500,000 ms, formatMillis gives 2:5 and padClock gives
        // 02:05. The multiplication is done in int, so more than 35791 minutes overflows.
        return padClock(formatMillis(minutes * 60 * 1000));
    }

    /**
     * 根据毫秒数返回一个 h:m 形式的字符串
     *
     * @param millis 毫秒数
     * @return 时间字符串
     */
    public static String formatMillis(int millis) {
        // The sub-second remainder and any leftover seconds are dropped from the result, and hours
        // do not wrap at 24, so 90,000,000 ms gives 25:0.
        int s = millis / 1000;
        int m = 0;
        int h = 0;
        if (s >= 60) {
            m = s / 60;
            s = s % 60;
        }
        if (m >= 60) {
            h = m / 60;
            m = m % 60;
        }
        return h + ":" + m;
    }

    /**
     * 格式化时间 参数格式 x:x
     *
     * @return 如果时间是 8:3 转换结束成为 08:03
     */
    public static String padClock(String s) {
        String value = "";

        // Input without a colon returns an empty string; parts that are not integers throw
        // NumberFormatException.
        String[] array = s.split(":");
        if (array.length > 1) {
            String h = array[0];
            String m = array[1];
            // 不足两位的在前面补零
            h = Integer.parseInt(h) < 10 ? "0" + h : h;
            m = Integer.parseInt(m) < 10 ? "0" + m : m;
            value = h + ":" + m;
        }
        return value;
    }

    /**
     * 将填入的日期与今天进行比较(精确到天，时分秒细忽略)
     *
     * @param date 要比较的日期（yyyy-MM-dd格式）
     * @return 比较结果 -1表示参数日期小于今天，0表示参数日期等于今天 1表示参数日期大于今天
     */
    public static int compareWithToday(String date) {
        // Stays 0 if parsing fails, so an unreadable date compares as equal to today.
        int flag = 0;
        TimeManager timeManager = TimeManager.getInstance();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Today is formatted and parsed back, so both sides are midnight in the same format and
        // the time of day is dropped.
        String today = format.format(timeManager.getCurrentDate());
        try {
            Date compareDate = format.parse(date);
            Date todayDate = format.parse(today);
            if (compareDate.getTime() > todayDate.getTime()) { // 如果输入日期大于今天
                flag = 1;
            } else if (compareDate.getTime() < todayDate.getTime()) { // 如果输入日期小于今天
                flag = -1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return flag;
    }

    /**
     * 将填入的日期与今天进行比较(精确到天，时分秒细忽略)
     *
     * @param date 要比较的日期（yyyy-MM-dd格式）
     * @return boolean 如果是最近是true ,否则是false
     */
    public static boolean isRecent(String date) {
        // Defaults to recent; only a parse failure or an age of more than one day sets it to
        // false.
        boolean recent = true;
        TimeManager timeManager = TimeManager.getInstance();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(timeManager.getCurrentDate());
        try {
            Date compareDate = format.parse(date);
            Date todayDate = format.parse(today);

            // Integer division by one day after adding 1,000,000 ms. Yesterday gives (86,400,000 +
            // 1,000,000) / 86,400,000 = 1 and stays recent, and two days back gives 2 and is not.
            // Future dates give 0 or less and count as recent.
            long temp = (todayDate.getTime() - compareDate.getTime() + 1000000) / (24 * 60 * 60 * 1000);

            if (temp > 1) {
                recent = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            recent = false;
        }

        return recent;
    }
}
