package com.jalvirex.android.price.utils;

import android.content.Context;

/**
 * dp 与像素的换算。
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
