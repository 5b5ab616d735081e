/*
 * Background thread that reads all stored users; if there is one, it makes the last one the
 * session user, shows a loading toast on the UI thread and logs in with the activity's handler.
 * With no stored user it shows a can't-view toast for a push launch without a valid subscription,
 * or otherwise starts the activity's query directly.
 */
package com.jalvirex.garlalin.activitys;

import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CommonUtils;

import app.account.UserSession;
import app.articledb.UserInfoDao;

import java.util.ArrayList;

 class LoadSubscriptionThread extends Thread {
  final InfoSubscriptionActivity activity;

  LoadSubscriptionThread(InfoSubscriptionActivity infoSubscriptionActivity)
  {
    this.activity = infoSubscriptionActivity;
  }

  public void run()
  {
    UserInfoDao userInfoDao = UserInfoDao.getInstance();
    ArrayList users;
    // Locks on the DAO singleton so other code synchronizing on it cannot run database work in the
    // middle of this read and close.
    synchronized (UserInfoDao.getInstance())
    {
      userInfoDao.beginTransaction();
      users = userInfoDao.getAllUsers();
      userInfoDao.endTransaction();
      userInfoDao.close();
    }
    if ((users != null) && (!users.isEmpty()))
    {
      // Selects the last stored user: with 3 users, i becomes 2.
      int i = users.size();
      if (i > 0)
        i--;
      UserSession.getInstance().setUser((UserEntity)users.get(i));
      this.activity.runOnUiThread(new LoadingToastRunnable(this));
      UserSession.getInstance().login(this.activity.handler);
    }
    else
    {
      if ((!CommonUtils.hasValidSubscription(activity.productId)) && (activity.getIntent().getBooleanExtra("push", false))) {
        activity.runOnUiThread(new NotLoggedInToastRunnable(this));
      } else {
        activity.startQuery();
      }
    }
  }
}
