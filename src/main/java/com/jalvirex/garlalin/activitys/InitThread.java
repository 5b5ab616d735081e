/*
 * Thread whose only work is to hand InitSuccessCallback and InitFailCallback, both bound to the
 * main activity, to the shared thread pool.
 */
package com.jalvirex.garlalin.activitys;

import app.account.ThreadPoolManager;

 class InitThread extends Thread {
  final MainActivity activity;

  InitThread(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }

  public void run()
  {
    ThreadPoolManager.getInstance().execute(new InitSuccessCallback(this), new InitFailCallback(this));
  }
}
