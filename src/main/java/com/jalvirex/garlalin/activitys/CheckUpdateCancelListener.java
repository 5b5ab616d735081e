/*
 * Dismisses the update dialog and sets the activity's isCancelled flag, which the download loop in
 * ApkDownloadCallBack checks after each chunk in order to stop.
 */
package com.jalvirex.garlalin.activitys;

import android.content.DialogInterface;

/**
 * Cancel listener for check update activity
 */
class CheckUpdateCancelListener implements DialogInterface.OnClickListener {

    CheckUpdateCancelListener(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.isCancelled = true;
    }

    final CheckUpdateActivity activity;
}
