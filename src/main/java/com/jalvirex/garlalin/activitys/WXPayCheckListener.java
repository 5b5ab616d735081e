/*
 * Shows whether the app behind wxApi supports payment. Its reported API level is compared with
 * Build.PAY_SUPPORTED_SDK_INT, and the result appears as a toast reading true or false.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.Build;

/**
 * WX pay check listener for WX pay activity
 */
class WXPayCheckListener implements View.OnClickListener {

    WXPayCheckListener(WXPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isPaySupported = activity.wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        String paySupport = String.valueOf(isPaySupported);
        Toast.makeText(activity, paySupport, Toast.LENGTH_SHORT).show();
    }

    final WXPayActivity activity;
}
