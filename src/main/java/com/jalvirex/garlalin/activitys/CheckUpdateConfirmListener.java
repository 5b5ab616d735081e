/*
 * When the user confirms, starts the update download, shows the progress dialog and records
 * today's date under the DATE key in the private UPDATE_HISTORY preferences.
 */
package com.jalvirex.garlalin.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.account.TimeManager;

import com.jalvirex.adf.tools.Utilities;

/**
 * Confirm listener for check update activity
 */
class CheckUpdateConfirmListener implements DialogInterface.OnClickListener {

    CheckUpdateConfirmListener(CheckUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.startDownload();
        activity.showProgressDialog();
        SharedPreferences pref = activity.getSharedPreferences("UPDATE_HISTORY", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String today = Utilities.parseDateTimeToString(TimeManager.getInstance().getCurrentDate(), false);
        editor.putString(DATE, today);
        // commit writes synchronously, so the date is saved by the time onClick returns.
        editor.commit();
    }

    final CheckUpdateActivity activity;

    private static final String DATE = "DATE";
}
