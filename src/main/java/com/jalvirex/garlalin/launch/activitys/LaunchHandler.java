/*
 * Routes login-flow messages for LaunchActivity: message 0 refreshes the latest news, while 1, 3
 * and any other value open the next screen. For message 1 it first starts a sorted-id sync when
 * online, and that sync's completion callback posts message 0 back to this handler.
 */
package com.jalvirex.garlalin.launch.activitys;

import android.os.Handler;
import android.os.Message;

import app.ids.LatestNewsManager;
import app.sync.SortedIdsTask;

import com.jalvirex.android.price.utils.NetworkUtils;

class LaunchHandler extends Handler {
    final LaunchActivity activity;

    LaunchHandler(LaunchActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LatestNewsManager.getInstance().refreshNews();
                return;
            case 1:
                if (NetworkUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                    this.activity.requestManager.execute(new SortedIdsTask(this.activity.getApplicationContext(), true), new LaunchHandlerCallBack(this));
                }
                // The next screen opens whether or not the sync was started, without waiting for
                // it.
                this.activity.enterMainScreen();
                return;
            case 3:
                this.activity.enterMainScreen();
                return;
            default:
                this.activity.enterMainScreen();
                return;
        }
    }
}
