package com.jalvirex.adf.listeners;

import android.view.View;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CoreApplication;

/**
 * Keeps the activity and the scheduler that BasicActivity.registerListener hands in.
 */
public abstract class ListenerControllerAdapter implements ListenerController {
  private BasicActivity context;
  private CoreApplication.TaskScheduler scheduler;

  @Override
  public abstract void register(int controlID, View control);

  @Override
  public void setContext(BasicActivity context) {
    this.context = context;
  }

  @Override
  public void setTaskScheduler(CoreApplication.TaskScheduler scheduler) {
    this.scheduler = scheduler;
  }

  public BasicActivity getContext() {
    return context;
  }

  public CoreApplication.TaskScheduler getTaskScheduler() {
    return scheduler;
  }
}
