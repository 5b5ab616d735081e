// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not available here.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Alipay payment; without the SDK nothing is paid and every payment answers as cancelled (6001).
 * Only a test's own call to {@link #answerPaid} makes it answer paid (9000), to run the app's
 * paid branch.
 */
public class PayTask {
    private static volatile boolean paid;
    private static volatile String lastPayInfo;

    private Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String payInfo) {
        lastPayInfo = payInfo;
        return paid ? "resultStatus={9000};memo={};result={}"
                : "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** For tests only: whether the payments that follow answer paid. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** For tests only: the order string the app last handed over. */
    public static String lastPayInfo() {
        return lastPayInfo;
    }
}
