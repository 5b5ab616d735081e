package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.view.View;

import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

 /**
  * Decides where Back goes, based on whether this screen was opened from a notification.
  */
 class BackClickListener implements View.OnClickListener {
     final InfoSubscriptionActivity activity;

     BackClickListener(InfoSubscriptionActivity infoSubscriptionActivity) {
         this.activity = infoSubscriptionActivity;
     }

     public void onClick(View view) {
         String str1 = activity.getIntent().getStringExtra("from");
         String str2;
         // str2 is never null, so only str1 can fail the null checks below.
         if (MyApplication.isMainActivityRunning())
             str2 = "isExist";
         else
             str2 = "notExist";
         if ((str1 != null) && (str2 != null) && (str1.equals("from_notification")) && (str2.equals("isExist"))) {
             activity.finish();
             DebugLog.debug("MainActivity", "isExist---------");
             return;
         }if ((str1 != null) && (str2 != null) && (str1.equals("from_notification")) && (str2.equals("notExist"))) {
             DebugLog.debug("MainActivity", "notExist-------");
             Intent intent = new Intent(activity.getApplicationContext(), LaunchActivity.class);
             activity.startActivity(intent);
             activity.finish();
             return;
         }
         // Any other "from" value, or none, just finishes.
         DebugLog.debug("MainActivity", "-----");
         activity.finish();
     }
 }
