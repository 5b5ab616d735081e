/*
 * Static helpers shared across the app that keep no state of their own: arithmetic on and
 * comparison of "yyyy-MM-dd HH:mm:ss" strings, a subscription check for the logged-in user,
 * SharedPreferences reads and writes for a string and a few flags, dp and px conversion, splitting
 * and joining on "|", number and percent formatting, a phone pattern, task queries through
 * ActivityManager, and ordering news ids newest first. sortByLatestDate relies on compareDateTime
 * for its order and writes the result both to the member cache and to the id list held by
 * LatestNewsManager.
 */
package com.jalvirex.garlalin.tools;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.account.TimeManager;
import app.account.UserSession;
import app.ids.LatestNewsManager;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 对时间增加若干分钟
     * @param date 包含日期+时间的字符串
     * @param minutes 分钟
     * @return 日期
     */
    public static String addMinutes(String date, int minutes) {
        // Only input longer than 18 characters is changed; shorter text comes back as is. The last
        // 8 characters are taken as HH:mm:ss, with the minute at positions 3 and 4. Example:
        // "2015-01-01 10:20:30" plus 15 gives minute 35, rebuilt in place as "2015-01-01
        // 10:35:30".
        String dateAdd = date;
        if (date.length() > 18) {
            String time = date.substring(date.length() - 8, date.length());
            String resultDate = date.substring(0, date.length() - 8);
            try {
                if (time.length() == 8) {
                    int min = Integer.parseInt(time.substring(3, 5));
                    int minAdd = Integer.parseInt(time.substring(0, 2));
                    min = min + minutes;
                    // When the new minute passes 59, the date and time move on together, e.g.
                    // "2015-01-01 23:58:00" plus 5 gives "2015-01-02 00:03:00".
                    if (min > 59) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The last 19 characters are parsed as a full date-time and moved by
                        // minutes times 60000 ms. Any text before them is kept as a prefix.
                        resultDate = date.substring(0, date.length() - 19) + format.format(new Date(
                                format.parse(date.substring(date.length() - 19)).getTime() + minutes * 60000L));
                    } else {
                        // Minutes under 10 are zero-padded, so 7 becomes "07"; the hour and
                        // seconds are copied unchanged.
                        resultDate += time.substring(0, 3) + (min < 10 ? "0" : "") + min + time.substring(5);
                    }
                }
            } catch (NumberFormatException | java.text.ParseException e) {
                // 时间部分无法解析时只保留日期部分
            }
            dateAdd = resultDate;
        }
        return dateAdd;
    }


    /*检查用户是否有效订阅*/
    public static boolean hasValidSubscription(String productId){
        // A missing user, login id or subscription list means there is no valid subscription.
        if(UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().getLoginid() == null || UserSession.getInstance().getUser().getSubscriptions() == null){
            return false;
        }

        // The current time comes from TimeManager and is turned into text by Utilities for the
        // comparison below.
        String currentDate = Utilities.parseDateTimeToString(TimeManager.getInstance().getCurrentDate(),true);
        for (Object item : UserSession.getInstance().getUser().getSubscriptions()) {
            // Every element is cast to MySubscriptionEntity, so the list must hold only that type
            // or a ClassCastException is thrown.
            MySubscriptionEntity mySubscriptionEntity = (MySubscriptionEntity) item;
            //判断是否过期
            String endDate = mySubscriptionEntity.getEndDate()+" 00:00:00";
            // An entry counts when Utilities.laterDate accepts its end date, set to 00:00:00 of
            // that day, against now, and its product id, as text, equals productId. The first such
            // entry returns true.
            if (Utilities.laterDate(endDate,currentDate) && productId.equals(String.valueOf(mySubscriptionEntity.getProductId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 存储数据到sp
     * @param key
     * @param value
     * @param file
     * @param context
     */
    public static void saveStringPref(String key, String value, String file, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes to disk before it returns and blocks the calling thread until then; its
        // success flag is ignored.
        editor.commit();

    }

    /**
     * 存储用户是否分享APP的标志
     * @param context
     * @param shareFlag
     */
    public static void saveShareFlag(Context context,boolean shareFlag){
        SharedPreferences prefs = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("share",shareFlag );
        editor.commit();// 提交修改
    }

    /**
     * 保存程序正常退出的日志
     * @param context
     * @param normal
     *            是否正常退出
     * @param clear
     *            未使用，总是保存为false
     */
    public static void saveExitLog(Context context, boolean normal,boolean clear) {

        SharedPreferences preferences = context.getSharedPreferences("exitlog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // getExitLog reads this same "nomal" key, so the two must change together.
        editor.putBoolean("nomal", normal);
        editor.putBoolean("clear", false);
        editor.commit();

    }

    /**
     * Returns {normal, clear}. With no saved log the defaults give {false, true}, whereas a log
     * written by saveExitLog always has clear set to false.
     */
    public static boolean[] getExitLog(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("exitlog", Context.MODE_PRIVATE);
        boolean nomal = preferences.getBoolean("nomal", false);
        boolean clear = preferences.getBoolean("clear", true);

        boolean[] flag = {nomal, clear};

        return flag;
    }

    /**
     * 获取用户是否分享APP的标志
     * @param context
     * @return share
     */
    public static boolean getShareFlag(Context context){
        SharedPreferences prefs = context.getSharedPreferences("share", Context.MODE_PRIVATE);

        return prefs.getBoolean("share", false);
    }

    /**
     * 从sp中取数据
     * @param key
     * @param file
     * @param context
     * @return 值，无返回 空字符串
     */
    public static String getStringPref(String key, String file, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);

        return prefs.getString(key, "");
    }

    /**
     * 判定集合是否为空（当前实现总是返回false）
     * @param list
     * @return
     */
    public static boolean isEmptyList(List list){
        boolean empty = false;
        if(list != null && list.isEmpty()){
        }
        return empty;
    }

    /**
     * 根据手机屏幕分辩率从dp的单位转成为px(像素)
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 5 dp
        // at density 1.5 is 7.5 + 0.5, which gives 8 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 根据手机屏幕分辩率从px(像素)的单位转成为dp
     * @param context
     * @param px
     * @return
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 8 px at density 1.5 is 5.33 + 0.5, cast to 5 dp.
        return (int) (px / density + 0.5f);
    }

    /**
     * 判断文本（不含最后一个字符）中是否包含“|”
     * @param s
     * @return
     */
    public static boolean containsPipe(String s){
        boolean b = true;
        // substring(i-1, i) visits characters 0 to length-2, so "|a" gives true and "a|" gives
        // false. Any string shorter than 2 characters gives false.
        for (int i = 1; i < s.length(); i++) {
            String word = s.substring(i-1, i);
            if (word.equals("|")) {
                return b;
            } 
        }
        b = false;
        return b;
    }

    /**
     * regx is a regular expression, so a literal "." or "|" must be escaped. The pieces are
     * rejoined with "|", so "a,b,c" split on "," gives "a|b|c". A single piece keeps a trailing
     * pipe, so "a" gives "a|".
     */
    public static String joinWithPipe(String key, String regx){
        String[] s = new String(key).split(regx);
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < s.length; i++) {
            if (i == 0) {
                sb.append(s[i]).append("|");
            } else if (i == s.length - 1) {
                sb.append(s[i]);
            } else {
                sb.append(s[i] + "|");
            }
        }
        String returnStr = sb.toString();
        DebugLog.info("--------",returnStr);

        return returnStr;
    }

    /**
     * regx is a regular expression, and the second piece is returned, e.g. "x|y" split on "\\|"
     * gives "y". Input with fewer than two pieces throws ArrayIndexOutOfBoundsException.
     */
    public static String getSplitPart(String key, String regx) {
        String[] strings = new String(key).split(regx);
        String returnStr = strings[1];
        return returnStr;
    }

    /**
     * 校验手机号
     * @param mobiles
     * @return
     */
    public static boolean isPhoneNumber(String mobiles){
        if(Utilities.isEmptyAsString(mobiles)){
            return false;
        }
        boolean flag = false;
        try{
            // Matches exactly 11 digits: 13 then any digit, 15 then any digit except 4, or 18 then
            // any digit, followed by eight more digits.
            Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
            Matcher m = p.matcher(mobiles);
            flag = m.matches();
        }catch(Exception e){
            flag = false;
        }
        return flag;
    }

    /**
     * 获取屏幕分辩率
     * @param manager
     * @return 分辩率
     */
    public static String getScreenResolution(WindowManager manager) {
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        String pro = "手机屏幕分辨率为:" + metrics.widthPixels + " * "
                + metrics.heightPixels;
        return pro;
    }

    /**
     * 格式化为小数点后两位
     * @param decimal
     * @return
     */
    public static String formatDecimal(String decimal){
        // The pattern "#.##" keeps at most two decimals and drops trailing zeros, so "3.456" gives
        // "3.46" and "3.10" gives "3.1". Text that is not a number throws NumberFormatException.
        DecimalFormat format = new DecimalFormat("#.##");
        double result = Double.parseDouble(decimal);
        return format.format(result);
    }

    /**
     * 格式化为百分比
     * @param decimal
     * @return
     */
    public static String formatPercent(String decimal){
        // The % in the pattern multiplies the value by 100 first, so "0.1234" gives "12.34%" and
        // "0.5" gives "50%".
        DecimalFormat format=new DecimalFormat("#.##%");
        double result=Double.parseDouble(decimal);
        return format.format(result);
    }

    /**
     * 获取App的运行状态
     * @param context
     * @return
     */
    public static String getAppRunningState(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Returns text, not a boolean. The result is "false" at the first task outside this
        // package, "true" when a task of this package comes first and MainActivity resolves, and
        // "false" when there is no task. Newer Android releases list only the caller's own tasks
        // here.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(100);
        String MY_PKG_NAME = context.getPackageName();
        DebugLog.info("MY_PKG_NAME",MY_PKG_NAME);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
            if (!taskInfo.topActivity.getPackageName().equals(MY_PKG_NAME)
                    && !taskInfo.baseActivity.getPackageName().equals(
                    MY_PKG_NAME)) {
                return "false";
            }
            // 任务属于当前程序时，检查首页Activity能否被解析
            Intent intent1 = new Intent();
            intent1.setClassName(MY_PKG_NAME,
                    "com.jalvirex.garlalin.activitys.MainActivity");
            ResolveInfo resolveInfo = context.getPackageManager()
                    .resolveActivity(intent1, 0);
            if (null != resolveInfo) {
                return "true";
            }
        }

        return "false";
    }

    /**
     * 按行分割字符串
     * @param text
     * @return
     */
    public static String[] splitLines(String text) {
        // Any "<br" switches to splitting on the exact "<br />" form. Other text is split on
        // "\r\n", so lines joined by a bare "\n" stay as one piece.
        if (text.indexOf("<br") != -1) {
            return text.split("<br />");
        }
        return text.split("\r\n");
    }

    /**
     * 判断MainActiviy是否在最上面
     * @param context
     * @return
     */
    public static boolean isMainActivityOnTop(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        DebugLog.debug("debug", "=======有多少activity=="+am.getRunningTasks(1).size());
        // Only the first listed task is checked: the full class name of its top activity must
        // equal MainActivity's. An empty task list gives false.
        if (0 < am.getRunningTasks(1).size()) {
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            String className = cn.getClassName();
            return className.equals("com.jalvirex.garlalin.activitys.MainActivity");
        }

        return false;
    }

    /**
     * 格式为yyyy-MM-dd HH:mm:ss的日期比较大小
     * @param date1 
     * @param date2
     * @return 1 若date1>date2，-1 若date1<date2，0 若date1=date2
     */
    public static int compareDateTime(String date1, String date2) {
        // Two nulls fall through to 0, and a single null counts as the earlier date. Equal times
        // give 0, and so do unparseable strings, after the stack trace is printed. Example:
        // "2015-01-02 00:00:00" against "2015-01-01 23:59:59" gives 1.
        if (date1 != null || date2 != null) {
            if (date1 == null) {
                return -1;
            }

            if (date2 == null) {
                return 1;
            }

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d1 = format.parse(date1);
                Date d2 = format.parse(date2);
                if (d1.getTime() > d2.getTime())
                    return 1;
                else if (d1.getTime() < d2.getTime()) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * 按时间最新排序
     * @param datas
     */
    public static void sortByLatestDate(HashMap datas) {
        // datas maps each id, as decimal text, to an ArrayList whose first element is read as a
        // date string. The starting order is a new array on each call, so an array cached by an
        // earlier call is never reordered here.
        MemberCache cache = DataCache.getInstance().getCache();
        //初始排序
        short[] sorted = {13,2,3,4,14};
        int n = sorted.length;
        // With no data, the starting order is stored unchanged in both the cache and
        // LatestNewsManager.sortedIds.
        if (datas.isEmpty()) {
            cache.addCacheItem(CacheKeys.SORTED_IDS_KEY, sorted);
            List<Short> emptyIds = LatestNewsManager.getInstance().sortedIds;
            emptyIds.clear();
            for (short id : sorted) {
                emptyIds.add(id);
            }
            return;
        }

        // Bubble sort on the first date string of each id's list, over all ids in the array.
        for (int i = 0; i < n; i++) {
            // Ids are swapped when the left id's date is earlier, so later dates move forward and
            // the result reads newest first. For example, id 2 at "2015-01-02 08:00:00" ends up
            // ahead of id 13 at "2015-01-01 08:00:00".
            for (int j = 0; j < n - i - 1; j++) {
                String k1 = String.valueOf(sorted[j]);
                ArrayList one = (ArrayList) datas.get(k1);
                // An id with no list or an empty list is skipped for this pair and not moved.
                if (one == null || one.size() < 1) {
                    continue;
                }
                String d1 = (String) one.get(0);
                String k2 = String.valueOf(sorted[j + 1]);
                ArrayList another = (ArrayList) datas.get(k2);
                if (another == null || another.size() < 1) {
                    continue;
                }
                String d2 = (String) another.get(0);

                if (CommonUtils.compareDateTime(d1, d2) < 0) {
                    short sort = sorted[j];
                    sorted[j] = sorted[j + 1];
                    sorted[j + 1] = sort;
                }
            }
        }

        // The same array goes into the cache. LatestNewsManager's list is cleared before the ids
        // are copied in, so no stale ids remain.
        cache.addCacheItem(CacheKeys.SORTED_IDS_KEY, sorted);
        List<Short> shorts = LatestNewsManager.getInstance().sortedIds;
        shorts.clear();
        for (int i = 0; i < sorted.length; i++) {
            shorts.add(sorted[i]);
        }
    }

}
