package com.jalvirex.android.price.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.account.TimeManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 行情数字格式化: 价格、成交量和金额(万/亿), 以及与服务器时间的比较。
 */
public class FormatUtils {

    /**
     * 比较两个数
     *
     * @return 1 表示 a 大于 b, -1 表示 a 小于 b, 0 表示相等
     */
    public static int compareDouble(double a, double b) {
        return new BigDecimal(String.valueOf(a)).compareTo(new BigDecimal(String.valueOf(b)));
    }

    /**
     * 价格保留两位小数
     */
    public static String formatPrice(double d) {
        return NumberUtils.formatPrice(d);
    }

    /**
     * 保留两位小数, 四舍五入
     */
    public static String formatPriceHalfUp(double d) {
        return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 最多两位小数, 去掉末尾的零: 12.50 为 "12.5", 3.00 为 "3"
     */
    public static String formatPriceTrimmed(double d) {
        return new DecimalFormat("0.##").format(d);
    }

    /**
     * 按股票类型的价格位数格式化: B股(类型 1)三位小数, 其余两位
     */
    public static String formatByDigits(String type, double price) {
        return new DecimalFormat("1".equals(type) ? "0.000" : "0.00").format(price);
    }

    /**
     * 成交量(手)带单位: 亿手、万手或手
     */
    public static String formatHand(double volume) {
        return formatVolumeCompact(volume) + "手";
    }

    /**
     * 数值带单位: 超过一亿用"亿", 超过一万用"万", 两位小数
     */
    public static String formatVolumeCompact(double value) {
        if (Math.abs(value) >= 100000000) {
            return formatPriceHalfUp(value / 100000000) + "亿";
        } else if (Math.abs(value) >= 10000) {
            return formatPriceHalfUp(value / 10000) + "万";
        }
        return formatPriceTrimmed(value);
    }

    /**
     * 五档挂单量: 一万以上以"万"为单位保留一位小数, 否则取整
     */
    public static String formatWan(double volume) {
        if (volume >= 10000) {
            return new DecimalFormat("0.0").format(volume / 10000) + "万";
        }
        return String.valueOf((long) volume);
    }

    /**
     * 金额、成交量、市值带单位, 与 formatVolumeCompact 相同; 各类型股票的格式一致
     */
    public static String formatWithUnit(String type, Double value) {
        return formatVolumeCompact(value);
    }

    /**
     * 当天的指定时刻是否已早于服务器当前时间
     *
     * @param time 以空格开头的时刻, 如 " 09:30:00"
     */
    public static boolean isBeforeServerTime(String time) {
        return secondsBefore(time) > 0;
    }

    /**
     * 服务器当前时间比当天指定时刻晚多少秒, 早于该时刻时为负
     */
    static long secondsBefore(String time) {
        java.util.Date now = TimeManager.getInstance().getCurrentDate();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        try {
            long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(today + time).getTime();
            return (now.getTime() - at) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 按所有子项的高度设置 ListView 的高度, 以便放进 ScrollView
     */
    public static void setListViewHeightByChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
