/*
 * Callback for the delivery report of the registration SMS. On RESULT_OK it shows a success toast,
 * records the "sended" system property and opens MoreUserLoginActivity with "main" set; on
 * RESULT_CANCELED it shows a not-received toast, and other codes show nothing. After any code it
 * dismisses the shared progress dialog and finishes the screen.
 */
package com.jalvirex.garlalin.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

 class SmsDeliveredResultReceiver implements ResultCallback {
  final SmsRegisterClickListener owner;
  final ProgressDialog progressDialog;

  SmsDeliveredResultReceiver(SmsRegisterClickListener owner, ProgressDialog progressDialog)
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
      // The context must be an InfoSubscriptionActivity, as it is cast to start the login screen.
      Intent intent = new Intent(context, MoreUserLoginActivity.class);
      intent.putExtra("main", true);
      ((InfoSubscriptionActivity)context).startActivity(intent);
      break;
    case Activity.RESULT_CANCELED:
      Toast.makeText(context, "服务器未收到短信", Toast.LENGTH_SHORT).show();
    }
    this.progressDialog.dismiss();
    ((Activity)context).finish();
  }
}
