/*
 * Dialog button handler that finishes the subscribe product activity whichever button index it
 * receives.
 */
package com.jalvirex.garlalin.activitys;

import android.content.DialogInterface;

/**
 * Exit listener for subscribe product activity
 */
class SubscribeProductExitListener implements DialogInterface.OnClickListener {

    SubscribeProductExitListener(SubscribeProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    final SubscribeProductActivity activity;
}
