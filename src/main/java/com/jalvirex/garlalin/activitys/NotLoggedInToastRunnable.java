/*
 * UI-thread runnable that LoadSubscriptionThread posts to show a long toast telling the user to
 * check their login or subscription.
 */
package com.jalvirex.garlalin.activitys;

import android.widget.Toast;

 class NotLoggedInToastRunnable implements Runnable
{
  final LoadSubscriptionThread owner;

  NotLoggedInToastRunnable(LoadSubscriptionThread owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    Toast.makeText(this.owner.activity.getApplicationContext(), "无法查看，请检查是否登录或者订阅!", Toast.LENGTH_LONG).show();
  }
}
