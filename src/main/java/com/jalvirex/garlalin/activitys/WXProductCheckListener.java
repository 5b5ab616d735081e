package com.jalvirex.garlalin.activitys;

import android.view.View;
import android.widget.Toast;

/**
 * WX product check listener for WX pay activity
 */
class WXProductCheckListener implements View.OnClickListener {

    WXProductCheckListener(WXPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean isPaySupported = activity.wxApi.d() >= 0x22000001;
        String paySupport = String.valueOf(isPaySupported);
        Toast.makeText(activity, paySupport, Toast.LENGTH_SHORT).show();
    }

    final WXPayActivity activity;
}
