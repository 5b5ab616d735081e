/*
 * Runs the same payment-support check as WXPayCheckListener. It compares wxApi's reported API
 * level with Build.PAY_SUPPORTED_SDK_INT and shows true or false in a short toast.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.Build;

/**
 * WX product check listener for WX pay activity
 */
class WXProductCheckListener implements View.OnClickListener {

    WXProductCheckListener(WXPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean isPaySupported = activity.wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        String paySupport = String.valueOf(isPaySupported);
        Toast.makeText(activity, paySupport, Toast.LENGTH_SHORT).show();
    }

    final WXPayActivity activity;
}
