/*
 * Handler on MainActivity: message 0 refreshes the latest news, and message 1 runs a sorted-ids
 * sync task when the network is up. When that task completes, RefreshCallback sends message 0 to
 * the activity's handler.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Handler;
import android.os.Message;

import app.ids.LatestNewsManager;
import app.sync.SortedIdsTask;

import com.jalvirex.android.price.utils.NetworkUtils;

  class MainHandler extends Handler {
     final MainActivity activity;

     MainHandler(MainActivity mainActivity) {
         this.activity = mainActivity;
     }

     public void handleMessage(Message message) {
         switch (message.what) {
             case 0:
                 LatestNewsManager.getInstance().refreshNews();
                 break;
             case 1:
                 // With no network, message 1 is dropped and no task or callback runs.
                 if (NetworkUtils.isNetworkConnected(this.activity.getApplicationContext()))
                     this.activity.taskExecutor.execute(new SortedIdsTask(this.activity.getApplicationContext(), true), new RefreshCallback(this));
                 break;
         }
     }
 }
