/*
 * One-tap registration: when the login bar and the button's parent layout are both visible, it
 * builds a cancelable spinner dialog, makes broadcast PendingIntents for the "sms_sent" and
 * "sms_delivered" actions, and registers SmsSentResultReceiver and SmsDeliveredResultReceiver with
 * the screen. It then texts "register," plus the cached IMEI to a fixed number and shows the
 * dialog, which the result callbacks dismiss.
 */
package com.jalvirex.garlalin.activitys;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.adf.core.cache.DataCache;

class SmsRegisterClickListener implements View.OnClickListener
{
  final InfoSubscriptionActivity activity;

  SmsRegisterClickListener(InfoSubscriptionActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // The parent must be a LinearLayout, or the cast throws.
    if ((this.activity.loginBar.getVisibility() == View.VISIBLE) && (((LinearLayout)view.getParent()).getVisibility() == View.VISIBLE))
    {
      ProgressDialog progressDialog = new ProgressDialog(view.getContext());
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setTitle("一键注册");
      progressDialog.setMessage("正在发送短信。。。");
      progressDialog.setCancelable(true);
      // Both PendingIntents use request code 0 but different actions, so they stay distinct; the
      // view's context must implement SendCallbackProvider for the cast that follows.
      PendingIntent sentIntent = PendingIntent.getBroadcast(view.getContext(), 0, new Intent("sms_sent"), 0);
      PendingIntent deliveredIntent = PendingIntent.getBroadcast(view.getContext(), 0, new Intent("sms_delivered"), 0);
      ((SendCallbackProvider)view.getContext()).registerCallbacks(new SmsSentResultReceiver(this, progressDialog), new SmsDeliveredResultReceiver(this, progressDialog));
      SmsManager.getDefault().sendTextMessage("106900000000", null, "register," + DataCache.getInstance().getCache().getStringCacheItem("IMEI"), sentIntent, deliveredIntent);
      progressDialog.show();
    }
  }
}
