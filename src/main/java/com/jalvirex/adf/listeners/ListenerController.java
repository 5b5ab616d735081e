package com.jalvirex.adf.listeners;

import android.view.View;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CoreApplication;

/**
 * 控件监听控制器。
 */
public interface ListenerController {
  public void register(int controlID, View control);

  public void setContext(BasicActivity context);

  public void setTaskScheduler(CoreApplication.TaskScheduler scheduler);
}
