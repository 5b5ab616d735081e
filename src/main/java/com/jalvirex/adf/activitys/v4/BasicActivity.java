/*
 * Base activity that hands background work to the application's shared TaskScheduler and, on each
 * start, records itself as the application's current activity so that main-thread message
 * callbacks get it as their context.
 */
package com.jalvirex.adf.activitys.v4;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.listeners.ListenerController;

public class BasicActivity extends FragmentActivity {
  private CoreApplication.TaskScheduler getTaskScheduler() {
    return ((CoreApplication)getApplication()).getScheduler();
  }

  public void startTask(CallBack.SchedulerCallBack callBack) {
    getTaskScheduler().start(callBack);
  }

  public void registerListener(int controlID, View control, ListenerController listener) {
    // The scheduler is given to the listener before register runs.
    listener.setTaskScheduler(getTaskScheduler());
    listener.register(controlID, control);
    listener.setContext(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    ((CoreApplication)getApplication()).setMe(this);
  }
}
