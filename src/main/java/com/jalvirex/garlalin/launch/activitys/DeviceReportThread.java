/*
 * Gathers phone number, model, IMEI and app version on a background thread and stores them in the
 * activity's member cache. It then schedules DeviceInfoCallBack to report them, binds the boot
 * service and, when online, runs the stock-list check. The cache writes come before startTask so
 * that the callback finds the values.
 */
package com.jalvirex.garlalin.launch.activitys;

import android.os.Build;
import android.telephony.TelephonyManager;

import app.account.AppStarter;
import app.sync.SortedIdsTask;

import com.jalvirex.android.price.utils.NetworkUtils;

class DeviceReportThread extends Thread {
    final LaunchActivity activity;

    DeviceReportThread(LaunchActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The sorted-id refresh from cache runs first, before any device data is gathered.
        SortedIdsTask sIdTask = new SortedIdsTask(this.activity.context, false);
        sIdTask.refreshFromCache();
        TelephonyManager tm = (TelephonyManager) this.activity.getApplicationContext().getSystemService("phone");
        String tel = tm.getLine1Number();
        this.activity.memberCache.addCacheItem("mobile", tel);
        String model = Build.MODEL;
        this.activity.memberCache.addCacheItem("model", model);
        String imei = ((TelephonyManager) this.activity.getSystemService("phone")).getDeviceId();
        // A null or empty device id is replaced by a fixed 15-character fallback, so the cached
        // IMEI is never null or empty.
        if (imei == null || imei.equals("")) {
            imei = "000000000000000";
        }
        this.activity.memberCache.addCacheItem("IMEI", imei);
        this.activity.memberCache.addCacheItem("version", AppStarter.getVersionName());
        this.activity.startTask(new DeviceInfoCallBack(this));
        AppStarter.getInstance().bindBootService();
        // fetchStartupData runs only when connected, because it may start a search task.
        if (NetworkUtils.isNetworkConnected(this.activity.getApplicationContext())) {
            this.activity.fetchStartupData();
        }
    }
}
