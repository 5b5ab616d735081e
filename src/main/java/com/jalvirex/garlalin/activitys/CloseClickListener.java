package com.jalvirex.garlalin.activitys;

import android.view.View;

 /**
  * Finishes JianJieActivity on any click.
  */
 class CloseClickListener implements View.OnClickListener {
     final JianJieActivity activity;

     CloseClickListener(JianJieActivity paramJianJieActivity) {
         this.activity = paramJianJieActivity;
     }

     public void onClick(View paramView) {
         this.activity.finish();
     }
 }
