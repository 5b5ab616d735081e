/*
 * Back-button click handler that closes the system message detail activity by calling finish on
 * it.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

/**
 * Back listener for system message activity
 */
class SystemMsgDetailBackListener implements View.OnClickListener {

    SystemMsgDetailBackListener(SystemMsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    final SystemMsgDetailActivity activity;

}
