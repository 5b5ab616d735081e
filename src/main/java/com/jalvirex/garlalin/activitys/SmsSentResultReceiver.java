package com.jalvirex.garlalin.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

 /**
  * Handles the "sms_sent" result. -1 is Activity.RESULT_OK. Every other code counts as a failure.
  */
 class SmsSentResultReceiver implements ResultCallback {
  final SmsRegisterClickListener owner;
  final ProgressDialog progressDialog;

  SmsSentResultReceiver(SmsRegisterClickListener paramSmsRegisterClickListener, ProgressDialog paramProgressDialog)
  {
    this.owner = paramSmsRegisterClickListener;
    this.progressDialog = paramProgressDialog;
  }

  @Override
  public void onResult(Context paramContext, Intent paramIntent, int paramInt)
  {
    switch (paramInt)
    {
    case -1:
      Toast.makeText(paramContext, "短信发送成功", Toast.LENGTH_SHORT).show();
      // On success, stores the "sended" property, then opens MoreUserLoginActivity with "main" set
      // to true.
      SystemPropertyDao localSystemPropertyDao = new SystemPropertyDao(paramContext);
      localSystemPropertyDao.beginTransaction();
      localSystemPropertyDao.insertOrUpdateProperty("sended", "sended", null, true);
      localSystemPropertyDao.endTransaction();
      Intent localIntent = new Intent(paramContext, MoreUserLoginActivity.class);
      localIntent.putExtra("main", true);
      ((InfoSubscriptionActivity)paramContext).startActivity(localIntent);
      break;
    default:
      // On failure, dismisses the dialog, opens MainActivity and finishes the current activity.
      Toast.makeText(paramContext, "短信发送失败", Toast.LENGTH_SHORT).show();
      this.progressDialog.dismiss();
      paramContext.startActivity(new Intent(paramContext, MainActivity.class));

      ((Activity)paramContext).finish();
    }
  }
}
