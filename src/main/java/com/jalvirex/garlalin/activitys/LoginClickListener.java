/*
 * Click handler that opens MoreUserLoginActivity with the "main" extra set to true and then closes
 * the current screen.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.view.View;

 class LoginClickListener implements View.OnClickListener {

     final InfoSubscriptionActivity activity;

     LoginClickListener(InfoSubscriptionActivity infoSubscriptionActivity) {
         activity = infoSubscriptionActivity;
     }

     public void onClick(View view) {
         Intent intent = new Intent(view.getContext(), MoreUserLoginActivity.class);
         intent.putExtra("main", true);
         // The view's context must be the InfoSubscriptionActivity itself, since the next line
         // casts it in order to finish that screen.
         view.getContext().startActivity(intent);
         ((InfoSubscriptionActivity) view.getContext()).finish();
     }
 }
