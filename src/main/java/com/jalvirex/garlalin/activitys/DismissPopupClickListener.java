package com.jalvirex.garlalin.activitys;

import android.view.View;

 /**
  * Closes the date popup without sending a request.
  */
 class DismissPopupClickListener implements View.OnClickListener {
     final InfoSubscriptionActivity activity;

     DismissPopupClickListener(InfoSubscriptionActivity paramInfoSubscriptionActivity) {
         this.activity = paramInfoSubscriptionActivity;
     }

     public void onClick(View paramView) {
         this.activity.datePopup.dismiss();
     }
 }
