/*
 * Back-button click handler that closes the feedback tab activity by calling finish on it.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

/**
 * Back listener for feed back tab activity
 */
class FeedBackTabBackListener implements View.OnClickListener {

    FeedBackTabBackListener(FeedBackTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final FeedBackTabActivity activity;

}
