/*
 * Broadcast receiver that passes each intent it receives, with the broadcast's result code from
 * getResultCode, to the ResultCallback it was built with.
 */
package com.jalvirex.garlalin.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

 class LoginBroadcastReceiver extends BroadcastReceiver
{
  final MoreUserLoginActivity activity;
  final ResultCallback callback;

  LoginBroadcastReceiver(MoreUserLoginActivity activity, ResultCallback resultCallback)
  {
    this.activity = activity;
    this.callback = resultCallback;
  }

  public void onReceive(Context context, Intent intent)
  {
    this.callback.onResult(context, intent, getResultCode());
  }
}
