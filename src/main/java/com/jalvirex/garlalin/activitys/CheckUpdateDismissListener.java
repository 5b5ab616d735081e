/*
 * Dialog button handler that only closes the dialog and leaves the download state and the stored
 * update date untouched.
 */
package com.jalvirex.garlalin.activitys;

import android.content.DialogInterface;

/**
 * Dismiss listener for check update activity
 */
class CheckUpdateDismissListener implements DialogInterface.OnClickListener {

    CheckUpdateDismissListener(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    final CheckUpdateActivity activity;

}
