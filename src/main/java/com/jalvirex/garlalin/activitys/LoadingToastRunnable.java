package com.jalvirex.garlalin.activitys;

import android.widget.Toast;

 /**
  * Posted to the UI thread while the stored user logs in.
  */
 class LoadingToastRunnable implements Runnable
{
  final LoadSubscriptionThread owner;

  LoadingToastRunnable(LoadSubscriptionThread owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    Toast.makeText(this.owner.activity.getApplicationContext(), "资讯获取中", Toast.LENGTH_LONG).show();
  }
}
