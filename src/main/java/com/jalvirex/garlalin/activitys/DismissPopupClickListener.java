/*
 * Click handler that closes the InfoSubscriptionActivity date popup without acting on any choice
 * made in it.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

 class DismissPopupClickListener implements View.OnClickListener {
     final InfoSubscriptionActivity activity;

     DismissPopupClickListener(InfoSubscriptionActivity infoSubscriptionActivity) {
         this.activity = infoSubscriptionActivity;
     }

     public void onClick(View view) {
         this.activity.datePopup.dismiss();
     }
 }
