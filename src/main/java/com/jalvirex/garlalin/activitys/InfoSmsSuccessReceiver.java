/*
 * ResultCallback for the SMS send result. On success it records a sended system property and opens
 * MoreUserLoginActivity with the main extra set to true. On RESULT_CANCELED it reports that the
 * server did not receive the message. Whatever the code, it then closes the progress dialog and
 * finishes the activity passed in as context.
 */
package com.jalvirex.garlalin.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

/**
 * Callback when sending the short message succeeded.
 */
class InfoSmsSuccessReceiver implements ResultCallback {

    InfoSmsSuccessReceiver(InfoActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Context context, Intent intent, int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT).show();

                SystemPropertyDao systemPropertyDao = new SystemPropertyDao(
                        context);
                systemPropertyDao.beginTransaction();
                systemPropertyDao.insertOrUpdateProperty(
                        "sended", "sended",
                        null, true);
                systemPropertyDao.endTransaction();
                Intent resultIntent = new Intent(context,
                        MoreUserLoginActivity.class);
                resultIntent.putExtra("main", true);
                activity.startActivity(resultIntent);
                break;
            case Activity.RESULT_CANCELED:
                Toast.makeText(context, "服务器未收到短信", Toast.LENGTH_SHORT).show();
                break;
            // Other result codes show no message but still reach the dismissal and finish below.
            default:
                break;
        }
        progressDialog.dismiss();
        ((Activity) context).finish();
    }

    final InfoActivity activity;

    final ProgressDialog progressDialog;
}
