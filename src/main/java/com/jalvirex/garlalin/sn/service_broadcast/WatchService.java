package com.jalvirex.garlalin.sn.service_broadcast;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Checks BootService once per second and starts it when it is not listed as running. Also starts
 * it on destroy.
 */
public class WatchService extends Service {

	private Timer timer;
	private TimerTask watchTask;

	@Override
	public IBinder onBind(Intent intent) {
		// Any earlier task is cancelled before a new one is scheduled.
		if (watchTask != null) {
			watchTask.cancel();
			watchTask = null;
		}
		watchTask = new WatchTask(this);
		timer = new Timer();
		// The first run is immediate, then one run every 1000 ms.
		timer.schedule(watchTask, 0, 1000);
		return new WatchBinder();
	}

	class WatchBinder extends IWatchService.Stub {

		@Override
		public String getWatchStatus() throws RemoteException {
			return null;
		}

	}

	public void startBootServiceIfStopped() {
		// The check matches running services by class name; the start uses the implicit action
		// string.
		if (!isServiceRunning(getApplicationContext(), "com.jalvirex.garlalin.sn.service_broadcast.BOOT_SERVICE")) {
			startService(new Intent("com.jalvirex.garlalin.sn.service_broadcast.BOOT_SERVICE"));
		}
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
		if (watchTask != null) {
			watchTask.cancel();
			watchTask = null;
		}
		watchTask = new ServiceWatchdogTask(this);
		timer = new Timer();
		timer.schedule(watchTask, 0, 1000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		startBootServiceIfStopped();
	}

	public boolean isServiceRunning(Context mContext, String className) {

		boolean isRunning = false;

		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);

		// Only the first 50 running services are examined. A service beyond them counts as not
		// running.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(50);
		if (!(serviceList.size() > 0)) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
}
