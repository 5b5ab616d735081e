package com.jalvirex.garlalin.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;

 /**
  * Handles the "sms_delivered" result. -1 is RESULT_OK and 0 is RESULT_CANCELED. Other codes only
  * reach the shared tail.
  */
 class SmsDeliveredResultReceiver implements ResultCallback {
  final SmsRegisterClickListener owner;
  final ProgressDialog progressDialog;

  SmsDeliveredResultReceiver(SmsRegisterClickListener paramSmsRegisterClickListener, ProgressDialog paramProgressDialog)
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
      SystemPropertyDao localSystemPropertyDao = new SystemPropertyDao(paramContext);
      localSystemPropertyDao.beginTransaction();
      localSystemPropertyDao.insertOrUpdateProperty("sended", "sended", null, true);
      localSystemPropertyDao.endTransaction();
      Intent localIntent = new Intent(paramContext, MoreUserLoginActivity.class);
      localIntent.putExtra("main", true);
      ((InfoSubscriptionActivity)paramContext).startActivity(localIntent);
      break;
    case 0:
      Toast.makeText(paramContext, "服务器未收到短信", Toast.LENGTH_SHORT).show();
    }
    // Runs for every result code: dismisses the dialog and finishes the activity.
    this.progressDialog.dismiss();
    ((Activity)paramContext).finish();
  }
}
