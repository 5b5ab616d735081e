/*
 * Task run through InitThread's thread pool: it saves an exit-log entry for the main activity,
 * then makes that activity's user the session user.
 */
package com.jalvirex.garlalin.activitys;

import app.account.UserSession;
import app.callback.Task;

import com.jalvirex.garlalin.tools.CommonUtils;

 class InitSuccessCallback implements Task
{
  final InitThread owner;

  InitSuccessCallback(InitThread owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    CommonUtils.saveExitLog(this.owner.activity, true, false);
    UserSession.getInstance().setUser(this.owner.activity.user);
  }
}
