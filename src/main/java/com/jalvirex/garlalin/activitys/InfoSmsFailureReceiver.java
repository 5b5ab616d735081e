/*
 * ResultCallback for the SMS send result that does nothing on RESULT_OK. On any other code it
 * reports the failure, closes the progress dialog and returns to MainActivity.
 */
package com.jalvirex.garlalin.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Callback when sending the short message failed.
 */
class InfoSmsFailureReceiver implements ResultCallback {

    InfoSmsFailureReceiver(InfoActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Context context, Intent intent, int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                Toast.makeText(context, "短信发送失败", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // The context must be an Activity, because after MainActivity starts it is cast to
                // Activity and finished.
                Intent mainIntent = new Intent(context,
                        MainActivity.class);
                context.startActivity(mainIntent);
                ((Activity) context).finish();
                break;
        }
    }

    final ProgressDialog progressDialog;

    final InfoActivity activity;
}
