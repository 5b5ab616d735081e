/*
 * Back-button handler for InfoSubscriptionActivity that decides where to go after closing it,
 * using the launching intent's "from" extra and whether the main activity is still running. A
 * screen opened from a notification just finishes when the main activity exists, or starts
 * LaunchActivity and then finishes when it does not; any other origin simply finishes.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.view.View;

import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

 class BackClickListener implements View.OnClickListener {
     final InfoSubscriptionActivity activity;

     BackClickListener(InfoSubscriptionActivity infoSubscriptionActivity) {
         this.activity = infoSubscriptionActivity;
     }

     public void onClick(View view) {
         // A null extra, as when the screen was not opened from a notification, skips both
         // branches below and takes the plain finish path at the end.
         String from = activity.getIntent().getStringExtra("from");
         String mainState;
         // mainState is never null, so only from can fail the null checks below.
         if (MyApplication.isMainActivityRunning())
             mainState = "isExist";
         else
             mainState = "notExist";
         if ((from != null) && (mainState != null) && (from.equals("from_notification")) && (mainState.equals("isExist"))) {
             activity.finish();
             DebugLog.debug("MainActivity", "isExist---------");
             return;
         }if ((from != null) && (mainState != null) && (from.equals("from_notification")) && (mainState.equals("notExist"))) {
             DebugLog.debug("MainActivity", "notExist-------");
             Intent intent = new Intent(activity.getApplicationContext(), LaunchActivity.class);
             activity.startActivity(intent);
             activity.finish();
             return;
         }
         DebugLog.debug("MainActivity", "-----");
         activity.finish();
     }
 }
