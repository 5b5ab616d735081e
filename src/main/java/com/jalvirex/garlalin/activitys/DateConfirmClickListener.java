/*
 * Confirm handler for the date popup: it reads the chosen date from the member cache under
 * "datechoose" and, when it is non-empty, starts a full-edition read request for the activity's
 * product and that date and shows the progress dialog.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

import news.FullEditionReadRequest;

import com.jalvirex.adf.core.Parameter;

 class DateConfirmClickListener implements View.OnClickListener {
     final InfoSubscriptionActivity activity;

     DateConfirmClickListener(InfoSubscriptionActivity activity) {
         this.activity = activity;
     }

     public void onClick(View view) {
         String date = activity.memberCache.getStringCacheItem("datechoose");
         Parameter parameter = new Parameter();
         parameter.addParameter("funcid", "205008");
         parameter.addParameter("product_id", this.activity.productId);
         parameter.addParameter("publish_date", date);
         // An empty date only closes the popup, with no request sent.
         if (!date.equals("")) {
             this.activity.startTask(new FullEditionReadRequest(parameter));
             this.activity.progressDialog.show();
         }
         this.activity.datePopup.dismiss();
     }
 }
