// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not available here.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Alipay payment; without the SDK nothing is paid and every payment answers as cancelled (6001).
 */
public class PayTask {
    private Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String payInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
