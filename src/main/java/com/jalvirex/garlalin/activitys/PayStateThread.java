/*
 * Refreshes the session's subscriptions off the UI thread, then posts PayStateRunnable so the
 * confirm button is changed on the UI thread only after that refresh.
 */
package com.jalvirex.garlalin.activitys;

import app.account.UserSession;

 class PayStateThread extends Thread
{
  final PaySuccessActivity activity;

  PayStateThread(PaySuccessActivity paySuccessActivity)
  {
    this.activity = paySuccessActivity;
  }

  public void run()
  {
    UserSession.getInstance().refreshSubscriptions();
    this.activity.runOnUiThread(new PayStateRunnable(this));
  }
}
