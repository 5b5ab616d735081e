/*
 * On success it shows a toast, records the "sended" property and opens MoreUserLoginActivity with
 * "main" set, leaving the shared progress dialog for the delivery callback to dismiss. On failure
 * it dismisses the dialog, starts MainActivity and finishes the current screen.
 */
package com.jalvirex.garlalin.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

 /**
  * Handles the "sms_sent" result. Every code other than Activity.RESULT_OK counts as a failure.
  */
 class SmsSentResultReceiver implements ResultCallback {
  final SmsRegisterClickListener owner;
  final ProgressDialog progressDialog;

  SmsSentResultReceiver(SmsRegisterClickListener owner, ProgressDialog progressDialog)
  {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onResult(Context context, Intent broadcastIntent, int resultCode)
  {
    switch (resultCode)
    {
    case Activity.RESULT_OK:
      Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT).show();
      SystemPropertyDao systemPropertyDao = new SystemPropertyDao(context);
      systemPropertyDao.beginTransaction();
      systemPropertyDao.insertOrUpdateProperty("sended", "sended", null, true);
      systemPropertyDao.endTransaction();
      // The context is cast to InfoSubscriptionActivity below, so this callback must be registered
      // by that screen.
      Intent intent = new Intent(context, MoreUserLoginActivity.class);
      intent.putExtra("main", true);
      ((InfoSubscriptionActivity)context).startActivity(intent);
      break;
    default:
      Toast.makeText(context, "短信发送失败", Toast.LENGTH_SHORT).show();
      this.progressDialog.dismiss();
      context.startActivity(new Intent(context, MainActivity.class));

      ((Activity)context).finish();
    }
  }
}
