/*
 * Application subclass that holds process-wide static state: the app context, session flags, key
 * strings and a list of live activities that other classes add to and remove from. onCreate sets
 * the static instance and context, starts BootService, registers a screen receiver, installs
 * itself as the default uncaught-exception handler and resets the activity list. The teardown
 * paths (clear, the uncaught handler and the login-conflict handler) finish every listed activity
 * and null the list, and addActivity recreates it on demand. It also owns a request queue and a
 * response queue whose entries pair a Handler with a task code and a payload.
 */
package com.jalvirex.android.sn.application;

import queue.HandlerMessage;
import queue.MessageQueue;
import queue.TaskRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import app.account.AppStarter;

import com.baidu.frontia.FrontiaApplication;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.v3.broadcast.ScreenBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 说明:应用程序Application类。
 *
 */
public class MyApplication extends CoreApplication implements Thread.UncaughtExceptionHandler
{
    public static final String TAG = "MyApplication";
	public static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}
	
	public static int launchCount = 0;
	public static boolean isInitialized = false;
	public static boolean isExiting = false;
	public static Context appContext;
	public static String currentAccount;
	public static String deviceId;
	public static String channelId;
	public static boolean isAppInForeground;
	public static boolean isUpdateChecked;
	public static boolean isLoginDialogShown;
	public static String userToken;
	public static boolean[] toggleStates = {false,true};
	/** Key sync state, read and written by SecurityKeyManager. */
	public static String random;
	public static String publicKey;
	public static String dynamicKey;
	
	/**
	 * A no-argument Handler binds to the looper of the thread that first loads this class, and
	 * notifyLoginElsewhere posts to it from any caller.
	 */
	static Handler loginConflictHandler = new LoginConflictHandler();
	
	/**
	 * Raw list of Activity objects. It is null after clear or an uncaught exception until
	 * addActivity or onCreate creates a new one.
	 */
	public static List activityStack = new ArrayList();
	
	protected MessageQueue requestQueue = new MessageQueue();
    protected MessageQueue responseQueue = new MessageQueue();
    
    @Override
    public void onCreate() {
    	super.onCreate();
    	instance = this;
    	appContext = this;

		FrontiaApplication.initFrontiaApplication(getApplicationContext());
		
		AppStarter.setContext(getApplicationContext());
		
		isInitialized = true;
		
		// From this point, an uncaught exception on any thread finishes the listed activities and
		// exits.
		Thread.setDefaultUncaughtExceptionHandler(this);
		
		startService(new Intent(getApplicationContext(), BootService.class));
		// Screen on and off reach only a registered receiver, which keeps its push timer between them.
		IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		screenFilter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(new ScreenBroadcastReceiver(), screenFilter);
		
		// clear() finishes anything already listed and sets the list to null, so the next line has
		// to put a fresh list back.
		MyApplication.clear();
    	MyApplication.activityStack = new ArrayList();
	}
    
    /**
     * Returns false when the list is null or empty, or when it holds no MainActivity.
     */
    public static boolean isMainActivityRunning() {
		if (MyApplication.activityStack != null) {
			for (Activity ac : (List<Activity>) activityStack) {
                if (ac != null && ac instanceof MainActivity) {
                    return true;
                }
            }
		}
		return false;
	}
    
    public static boolean isSessionValid = false;
    public static boolean isRefreshing = false;
    public static boolean isSyncing = false;
    public static boolean isPaused = false;
    public static boolean isReady = false;

	public static boolean isLoadingData = false;

	/**
	 * Synchronized on the class, like removeActivity, clear and finishNonMainActivities.
	 */
	public static synchronized void addActivity(Activity ac) {
		if (activityStack == null) {
			activityStack = new ArrayList();
		}
		activityStack.add(ac);
	}

	public static synchronized void removeActivity(Activity ac) {
		if (activityStack != null) {
			activityStack.remove(ac);
		}
	}

	public static synchronized void clear() {
		if (activityStack != null) {
			for (Activity ac : (List<Activity>) activityStack) {
				if (ac != null) {
					ac.finish();
				}
			}
		}
		activityStack = null;
	}

	/**
	 * MainActivity instances stay open. Finished entries stay in the list until removeActivity
	 * drops them.
	 */
	public static synchronized void finishNonMainActivities() {
		if (activityStack != null) {
			for (Activity ac : (List<Activity>) activityStack) {
				if (ac != null && !(ac instanceof MainActivity)) {
					ac.finish();
				}
			}
		}
	}
	
	/**
	 * 通知其他地方在异地登录冲突的消息
	 */
	public static void notifyLoginElsewhere() {
		// Message 1 starts the toast-then-exit sequence in LoginConflictHandler.
		loginConflictHandler.sendEmptyMessage(1);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (activityStack != null) {
			for (Activity ac : (List<Activity>) activityStack) {
				if (ac != null) {
					ac.finish();
				}
			}
		}

		activityStack = null;
		
		System.exit(-1);
	}
	
    /**
     * Wraps the handler, task code and payload in one HandlerMessage. removeRequests later drops
     * the entries for that handler.
     */
    public void enqueueRequest(Handler handler, int task, Object obj) {
        HandlerMessage message = new HandlerMessage(handler, task, obj);
        requestQueue.add(message);
    }
    public void removeRequests(Handler handler) {
        requestQueue.removeHandler(handler);
    }
    public void flushRequests() {
        // Adds a TaskRequest built from null, a new Object and null, through addRequest rather
        // than add.
        requestQueue.addRequest(new TaskRequest(null,new Object(),null));
    }
    public void enqueueResponse(Handler handler, int task, Object obj) {
        HandlerMessage message = new HandlerMessage(handler, task, obj);
        responseQueue.add(message);
    }
    public void removeResponses(Handler handler) {
        responseQueue.removeHandler(handler);
    }
    public void flushResponses() {
    	responseQueue.addRequest(new TaskRequest(null,new Object(),null));
    }
    
}
