/*
 * Click handler that shows the date popup just below the clicked view, with no offset.
 */
package com.jalvirex.garlalin.activitys;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

 class ShowPopupClickListener implements View.OnClickListener {
     final InfoSubscriptionActivity activity;

     ShowPopupClickListener(InfoSubscriptionActivity infoSubscriptionActivity) {
         this.activity = infoSubscriptionActivity;
     }

     public void onClick(View view) {
         // A background drawable is set because, on older Android versions, a PopupWindow needs
         // one for outside touches to dismiss it; the focusable and outside-touchable settings
         // take effect after update.
         this.activity.datePopup.setBackgroundDrawable(new BitmapDrawable());
         this.activity.datePopup.showAsDropDown(view, 0, 0);
         this.activity.datePopup.setFocusable(true);
         this.activity.datePopup.setOutsideTouchable(true);
         this.activity.datePopup.update();
     }
 }
