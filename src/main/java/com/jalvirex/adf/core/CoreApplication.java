/*
 * Sets up application-wide services on create: it reads configuration, opens a log stream when
 * configured, and builds a main-thread Handler and a TaskScheduler backed by a thread pool.
 * Background callbacks started through the scheduler receive a MessageAction built on that
 * Handler. Messages reaching the Handler go to the MessageCallBack in msg.obj, together with the
 * context last stored by setMe. ConfigStore is set up first because the logger and scheduler
 * settings are read from it.
 */
package com.jalvirex.adf.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CoreApplication extends Application {
  private Handler  mainHandler = null;
  private TaskScheduler scheduler  = null;
  Context context = null;
  
  public void onCreate() {
    super.onCreate();

    // This runs first because the log and thread pool settings below are both read from
    // ConfigStore.
    ConfigStore.initialize(getResources().getXml(Utilities.getResourceID(getApplicationContext(),"xml","configuration")));

    // 初始化日志
    String deviceOutputLogLevelValue = ConfigStore.getConfigValue("logger","LOG_OUTPUT");
    // Only LOG.ALL or LOG.FILE, compared without regard to case, open a log file; any other value
    // leaves the logger stream untouched here.
    if (deviceOutputLogLevelValue.equalsIgnoreCase("LOG.ALL") || deviceOutputLogLevelValue.equalsIgnoreCase("LOG.FILE")) {
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//SD卡是否可用
        // With external storage mounted, the log goes to jalvirex/app.log there and is overwritten
        // on each start. Otherwise it goes to the private file jalvirex.log and is appended to.
        File logFile = new File(Environment.getExternalStorageDirectory() + "/jalvirex", "app.log");
        try {
          File path = logFile.getParentFile();
          if (!path.exists()) {
            path.mkdir();
          }
          Logger.initOutputStream(new FileOutputStream(logFile, false));
        } catch (FileNotFoundException e) {
          DebugLog.debug("CoreApplication", "Cannot open log file " + logFile + ": " + e);
          try {
            Logger.initOutputStream(openFileOutput("jalvirex.log", Context.MODE_APPEND));
          } catch (FileNotFoundException e2) {
            DebugLog.debug("CoreApplication", "Cannot open log file jalvirex.log: " + e2);
          }
        }
      } else {
        try {
          Logger.initOutputStream(openFileOutput("jalvirex.log", Context.MODE_APPEND));
        } catch (FileNotFoundException e) {
          DebugLog.debug("CoreApplication", "Cannot open log file jalvirex.log: " + e);
        }
      }
    }

    // 定义主线程消息接收
    mainHandler = new Handler() {
      // The Handler is created on the thread running onCreate, which is the main thread, so
      // handleMessage runs there. msg.obj must be a CallBack.MessageCallBack or the cast fails,
      // and context stays null until an activity has called setMe.
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ((CallBack.MessageCallBack) msg.obj).handler(context,new Integer(msg.what), msg.getData());
      }
    };

    // 创建线程池调度器
    scheduler = new TaskScheduler(ConfigStore.getConfigValue("threadpool", "MODE_TACTICS"),mainHandler);
  }

  public TaskScheduler getScheduler() {
    return scheduler;
  }

  /**
   * Stores the most recently started activity; the Handler reads this field as each message
   * arrives.
   */
  public void setMe(Activity activity) {
    context = activity;
  }
  /**
   * 结束线程池
   */
  public void onTerminate() {
    super.onTerminate();
    scheduler.shutdownPool();
  }
  /**
   * 这个类的核心在于对于求值如何处理，默认的是交给线程池去做，求值直接扔到线程池中，
   * 至于这个表达式什么时候放进去，可能是循环进去的，可能是一次性进去的就不是这个类关心的了。
   */
  public class TaskScheduler {
    public static final String THREAD_SINGLE = "THREAD_SINGLE";     //简单线程
    public static final String THREAD_MULTI  = "THREAD_MULTI";     //复杂线程

    /**定义唯一一个线程池，这个类就用这个线程池*/
    private ExecutorService ThreadPool;
    private final int THREAD_FIXED = 5;
    Handler mainHandler = null; //主线程消息处理

    private TaskScheduler(String threadType,Handler mainHandler) {
      this.mainHandler = mainHandler;
      if(threadType.equalsIgnoreCase(THREAD_SINGLE)) {
        ThreadPool = Executors.newCachedThreadPool();
      } else {
        ConfigStore.getIntConfigValue("threadpool", "MAX_POOL_SIZE");
        ThreadPool = Executors.newCachedThreadPool();
      }
    }

    /**
     * 停止线程池
     */
    public void shutdownPool() {
      // shutdownNow tries to interrupt running tasks and discards those not yet started; the check
      // skips a second shutdown.
      if (!ThreadPool.isShutdown())
        ThreadPool.shutdownNow();
    }

    /**
     * 在子线程中执行某些操作
     */
    public Future start(final CallBack.SchedulerCallBack callBack) {
      // Runs the callback on a pool thread with a MessageAction bound to the main Handler. The
      // returned Future yields 0 once the callback returns; if the callback throws, get throws an
      // ExecutionException wrapping it.
      Future result = ThreadPool.submit(new Callable< Integer >() {
        @Override
        public Integer call(){
          DebugLog.debug("ThreadPool",Thread.currentThread().getName()+"");
          callBack.handler(new MessageAction(mainHandler));
          return 0;
        }
      });
      return result;
    }
  }
}
