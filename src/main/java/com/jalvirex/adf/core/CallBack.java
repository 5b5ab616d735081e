package com.jalvirex.adf.core;

import android.content.Context;
import android.os.Bundle;

/**
 * 回调接口。SchedulerCallBack 在线程池中执行，MessageCallBack 在主线程中接收其结果。
 */
public interface CallBack {

  public void handler(Object... args);

  /**
   * Runs on a TaskScheduler pool thread; the MessageAction hands results to the main thread.
   */
  public interface SchedulerCallBack {
    public void handler(MessageAction action);
  }

  /**
   * Runs on the main thread with the most recently started activity as context.
   */
  public interface MessageCallBack {
    public void handler(Context context, int what, Bundle data);
  }
}
