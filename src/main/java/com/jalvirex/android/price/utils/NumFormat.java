package com.jalvirex.android.price.utils;

import android.widget.ListView;

/**
 * FormatUtils 的旧名称, 供个股页面使用。
 */
public class NumFormat extends FormatUtils {

    public static String formatLargeNumber(String type, double value) {
        return formatWithUnit(type, value);
    }

    public static String formatPercent(double value) {
        return formatPriceHalfUp(value);
    }

    public static String formatPrice(String type, double price) {
        return formatByDigits(type, price);
    }

    public static void setListViewHeight(ListView listView) {
        setListViewHeightByChildren(listView);
    }
}
