package com.jalvirex.android.price.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvirex.adf.tools.Utilities;

/**
 * 会话配置, 存在独立的 "session" 配置文件中, 与 PreferenceUtils 分开。
 */
public class SessionPrefs {

    private static final String PREFS_NAME = "session";

    public static void putSessionValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getSessionValue(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * 清除指定的键, 键为空时全部清除
     */
    public static void clear(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (Utilities.isEmptyAsString(key)) {
            editor.clear();
        } else {
            editor.remove(key);
        }
        editor.commit();
    }
}
