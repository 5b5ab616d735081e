/*
 * Click handler that closes the JianJieActivity it was built with by calling finish on it.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

 class CloseClickListener implements View.OnClickListener {
     final JianJieActivity activity;

     CloseClickListener(JianJieActivity jianJieActivity) {
         this.activity = jianJieActivity;
     }

     public void onClick(View view) {
         this.activity.finish();
     }
 }
