package com.jalvirex.garlalin.activitys;

import android.view.View;

/**
 * WX pay execute listener for WX pay activity
 */
class WXPayExecuteListener implements View.OnClickListener {

    WXPayExecuteListener(WXPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new PayRequestTask().execute();
    }

    final WXPayActivity activity;
}
