/*
 * Handler that shuts the whole app down when any message reaches it; it overrides dispatchMessage,
 * so the message's what and content are ignored.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

 class ExitHandler extends Handler {
     final MainActivity activity;

     ExitHandler(MainActivity mainActivity) {
         this.activity = mainActivity;
     }

     public void dispatchMessage(Message message) {
         MyApplication.removeActivity(this.activity);
         DebugLog.debug("MyApplication.clear()","2");
         MyApplication.clear();
         this.activity.finish();
         DebugLog.debug("MainActivity", "onKeyDown");
         this.activity.stopService(new Intent(this.activity.getApplicationContext(), BootService.class));
         // Runs last, after the activity is deregistered, the app's list cleared and BootService
         // stopped, because it ends the process.
         System.exit(-1);
     }
 }
