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

  /**
   * Sends a registration SMS, but only when the login bar and the clicked view's parent are both
   * visible.
   */
  public void onClick(View paramView)
  {
    // 0 is View.VISIBLE. The parent must be a LinearLayout, or the cast throws.
    if ((this.activity.loginBar.getVisibility() == 0) && (((LinearLayout)paramView.getParent()).getVisibility() == 0))
    {
      ProgressDialog localProgressDialog = new ProgressDialog(paramView.getContext());
      localProgressDialog.setProgressStyle(0);
      localProgressDialog.setTitle("一键注册");
      localProgressDialog.setMessage("正在发送短信。。。");
      localProgressDialog.setCancelable(true);
      // The distinct actions "sms_sent" and "sms_delivered" keep these two PendingIntents
      // separate, even with the same request code.
      PendingIntent localPendingIntent1 = PendingIntent.getBroadcast(paramView.getContext(), 0, new Intent("sms_sent"), 0);
      PendingIntent localPendingIntent2 = PendingIntent.getBroadcast(paramView.getContext(), 0, new Intent("sms_delivered"), 0);
      ((SendCallbackProvider)paramView.getContext()).registerCallbacks(new SmsSentResultReceiver(this, localProgressDialog), new SmsDeliveredResultReceiver(this, localProgressDialog));
      // The callbacks are registered above, before sending, so the result broadcasts have a
      // receiver.
      SmsManager.getDefault().sendTextMessage("106900000000", null, "register," + DataCache.getInstance().getCache().getStringCacheItem("IMEI"), localPendingIntent1, localPendingIntent2);
      localProgressDialog.show();
    }
  }
}
