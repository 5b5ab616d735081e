/*
 * Shows a long-duration toast centered on screen. It must be called on a thread with a Looper,
 * usually the main thread.
 */
package com.jalvirex.garlalin.tools;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast提示相关方法
 */
public class ToastUtils {

    /**
     * 显示text
     *
     * @param text 要显示的文本
     */
    public static final void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }
}
