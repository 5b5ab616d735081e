package com.jalvirex.android.price.utils;

import android.widget.ListView;

/**
 * ListView 高度工具。
 */
public class ListViewUtils {

    /**
     * 按所有子项的高度设置 ListView 的高度
     */
    public static void setListViewHeightByChildren(ListView listView) {
        FormatUtils.setListViewHeightByChildren(listView);
    }
}
