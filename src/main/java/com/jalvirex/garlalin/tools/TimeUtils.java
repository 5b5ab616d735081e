/*
 * Static helpers for date strings in "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" form: day of week,
 * shifting a Date or a date string by a Calendar field, friendly "time ago" text, dates some days
 * back, today joined to a given time, and ordering two strings. getTimeAgo and getTodayWith take
 * now from TimeManager, while the days-ago helpers use Calendar.getInstance. Each call builds its
 * own SimpleDateFormat, so the methods share no state.
 */
package com.jalvirex.garlalin.tools;

import app.account.TimeManager;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间相关的辅助类
 */
public class TimeUtils {
    /**
     *
     * @param date
     * @return 根据yyyy-MM-dd取weekDay
     */
    public static int getWeekDay(String date){
        // Any time after a space in the third part is dropped, and the month is made 0-based for
        // GregorianCalendar. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so "2015-01-01"
        // gives 5, a Thursday.
        Integer yy = Integer.valueOf(date.split("-")[0]);
        Integer MM = Integer.valueOf(date.split("-")[1]);
        Integer dd = Integer.valueOf(date.split("-")[2].split(" ")[0]);
        GregorianCalendar gc = new GregorianCalendar(yy, MM - 1, dd);
        return gc.get(Calendar.DAY_OF_WEEK);
    }
    

    /**
     * 增加日期(假如当前日期是2013-04-17 17:30:30,增加两天后是2013-04-19 17:30:30)<br/>
     *
     * @param date         日期
     * @param pattern      需要变换的模式(Calendar.YEAR、MOUNTH、day、Hour、Minute、Second)
     * @param add          需要增加的hour或min或sec
     * @param includeTime  是否包含时分秒
     * @return 处理后的日期字符串
     */
    public static String addDate(Date date, int pattern, int add, boolean includeTime){
        String formatter = "yyyy-MM-dd";
        if(includeTime){
            formatter = "yyyy-MM-dd HH:mm:ss";
        }
        // Date.getYear()从1900起算，getDate()为月中的日
        Calendar c1 = new GregorianCalendar(date.getYear() + 1900, date.getMonth(), date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());
        c1.add(pattern, add); //增加指定的单元
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        // Without includeTime the time is still shifted, and only the output drops it. For
        // example, 2015-01-01 23:30:00 plus 1 HOUR formats as "2015-01-02".
        return sdf.format(c1.getTime());
    }

    /**
     * 增加日期<br/>
     *
     * @param dateStr      格式为“yyyy-MM-dd HH:mm:ss”日期字符串
     * @param pattern      需要变换的模式(Calendar.YEAR、MOUNTH、day、Hour、Minute、Second)
     * @param add          需要增加的day或hour或min或sec
     * @param includeTime  是否包含时分秒
     * @return 处理后的日期字符串
     */
    public static String addDateString(String dateStr, int pattern, int add, boolean includeTime){
        String formatter = includeTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        Calendar c1 = null;
        Integer yy = Integer.valueOf(dateStr.split("-")[0]);
        Integer MM = Integer.valueOf(dateStr.split("-")[1]);
        Integer dd = Integer.valueOf(dateStr.split("-")[2].split(" ")[0]);
        Integer HH = 0; // 时分秒默认为0
        Integer mm = 0;
        Integer ss = 0;
        if(includeTime){
            // The hour comes from the text after the first space, and the minute and second from
            // pieces 1 and 2 of a split on ":". "2015-01-01 09:05:07" gives 9, 5 and 7.
            HH = Integer.valueOf(dateStr.split(" ")[1].split(":")[0]);
            mm = Integer.valueOf(dateStr.split(":")[1]);
            ss = Integer.valueOf(dateStr.split(":")[2]);
        }

        //月份从0开始
        if(includeTime){
            c1 = new GregorianCalendar(yy,MM - 1,dd,HH,mm,ss);
        }else{
            // Without includeTime the calendar starts at midnight, so "2015-01-01" plus 25 HOUR
            // gives "2015-01-02".
            c1 = new GregorianCalendar(yy,MM - 1,dd);
        }
        //增加指定的单元
        c1.add(pattern, add);
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        return sdf.format(c1.getTime());
    }

    /**
     * 根据时间人性化显示
     * <pre>
     * 说明：
     * 1、如果当前日期与目标日期间隔为0秒，显示为“刚刚”
     * 2、如果当前日期与目标日期间隔《1分钟，显示为“X秒前”
     * 3、如果当前日期与目标日期间隔《1小时，显示为“X分钟前”
     * 4、如果当前日期与目标日期间隔《1天，显示为“XX小时前”
     * 5、如果当前日期与目标日期间隔》1天并《=一周，显示为“XX天前”
     * 6、如果当前日期与目标日期间隔》7天，则返回原日期字符串
     * </pre>
     *
     * @param date  日期
     * @return 根据时间人性化显示 如果不在7日内 返回原日期字符串，解析失败返回null
     */
    public static String getTimeAgo(String date){
        String showStr = date;
        TimeManager timeManager = TimeManager.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Now is formatted and parsed back, which drops its milliseconds so both dates are in
        // whole seconds.
        String currentDate = dateFormat.format(timeManager.getCurrentDate());
        try {
            Date targetDate = dateFormat.parse(date);
            Date currDate = dateFormat.parse(currentDate);
            // The gap is absolute, so a future target also reads as past, and integer division
            // truncates. For example, 125 s gives "2分钟前" and 3700 s gives "1小时前".
            long interval = Math.abs(currDate.getTime() - targetDate.getTime()) / 1000;
            if (interval == 0) {
                showStr = "刚刚";
            } else if (interval > 0 && interval < 60) {
                showStr = Long.toString(interval) + "秒前";
                showStr = showStr.toString();
            } else if (interval >= 60 && interval < 60 * 60) {
                interval = interval / 60;
                showStr = Long.toString(interval) + "分钟前";
                showStr = showStr.toString();
            } else if (interval >= 60 * 60 && interval < 60 * 60 * 24) {
                interval = interval / (60 * 60);
                showStr = Long.toString(interval) + "小时前";
                showStr = showStr.toString();
            } else if (interval >= 60 * 60 * 24 && interval <= 60 * 60 * 24 * 7) {
                interval = interval / (60 * 60 * 24);
                showStr = Long.toString(interval) + "天前";
                showStr = showStr.toString();
            } else if (interval <= 60 * 60 * 24 * 7) {
                showStr = null;
            }
        } catch (Exception e) {
            return null;
        }
        return showStr;
    }

    /**
     * 得到前几天的某天时间yyyy-MM-dd HH:mm:ss
     *
     * @param dayNum 几天前（now - dayNum）
     * @return 前几天的某天时间yyyy-MM-dd HH:mm:ss
     */
    public static String getDateDaysAgo(int dayNum){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String beforeDay = null;
        try {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // The base is Calendar.getInstance, so the current time comes from the device clock. A
            // negative dayNum moves forward in time.
            calendar.add(java.util.Calendar.DATE, -dayNum);
            Date enddate = calendar.getTime();
            beforeDay = format.format(enddate).toString().trim();
        } catch (Exception e) {
            DebugLog.info("TimeTool.getStatetime", e.getMessage());
        }
        return beforeDay;
    }

    /**
     * 得到当前时间的前几天的某天时间yyyy-MM-dd HH:mm:ss<br/>
     *
     * @param dayStr 日期（yyyy-MM-dd HH:mm:ss格式），未使用，以当前时间为准
     * @param dayNum 几天前（now - dayNum）
     * @return 前几天的某天时间yyyy-MM-dd HH:mm:ss
     */
    public static String getDateDaysAgoFrom(String dayStr, int dayNum){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String beforeDay = null;
        try {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.add(java.util.Calendar.DATE, -dayNum);
            Date enddate = calendar.getTime();
            beforeDay = format.format(enddate).toString().trim();
        } catch (Exception e) {
            DebugLog.info("TimeTool.getStatetime", e.getMessage());
        }
        return beforeDay;
    }

    /**
     * 得到当前yyyy-MM-dd + timeStr
     *
     * @param timeStr 格式HH:mm
     * @return String
     */
    public static String getTodayWith(String timeStr){
        TimeManager timeManager = TimeManager.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(timeManager.getCurrentDate());
        // timeStr is appended unchecked, so "09:30" gives today's date followed by " 09:30".
        return currentDate+" "+timeStr;
    }

    /**
     * @param one
     * @param another
     * @return 判断one是否早于another
     */
    public static boolean isEarlier(String one, String another){
        boolean result = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        try {
            // A string that fails to parse throws IllegalArgumentException.
            startCal.setTime(format.parse(one));
            endCal.setTime(format.parse(another));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        int ret = startCal.compareTo(endCal);
        // Only ret < 0 gives true, so equal times give false.
        if (ret != 0 && ret < 0) {
            result = true;
        }
        return result;
    }

    /**
     * 比较two日期大小
     *
     * @param one 比较日期
     * @param another 比较日期
     * @return int 0表示相等， -1表示小于（早于）, 1表示大于（晚于）
     */
    public static int compareDates(String one, String another){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        try {
            startCal.setTime(format.parse(one));
            endCal.setTime(format.parse(another));
        } catch (ParseException e) {
            DebugLog.info("比较日期出错", e.getMessage());
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        // Calendar.compareTo returns -1, 0 or 1 by instant. Unlike CommonUtils.compareDateTime, a
        // parse failure here throws IllegalArgumentException instead of returning 0.
        return startCal.compareTo(endCal);
    }
}
