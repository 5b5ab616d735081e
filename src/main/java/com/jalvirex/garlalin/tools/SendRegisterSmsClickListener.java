/*
 * On click, shows a cancelable spinner and sends a registration SMS that carries the cached IMEI.
 * Broadcast PendingIntents are attached for the sms_sent and sms_delivered actions. When the
 * context is MainActivity, it also registers two result callbacks that share this progress dialog
 * and dismiss it.
 */
package com.jalvirex.garlalin.tools;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.SendCallbackProvider;

final class SendRegisterSmsClickListener implements View.OnClickListener {

    final Context context;
    final Dialog dialog;

    SendRegisterSmsClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("一键注册");
        progressDialog.setMessage("正在发送短信。。。");
        // Being cancelable lets the user close the spinner when no callback was registered to
        // dismiss it.
        progressDialog.setCancelable(true);


        // Request code 0 with flags 0 returns the existing PendingIntent for the same action on
        // repeated clicks.
        PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent("sms_sent"), 0);
        PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0, new Intent("sms_delivered"), 0);

        // The check is for MainActivity but the cast is to SendCallbackProvider, so MainActivity
        // must implement that interface.
        if (context instanceof MainActivity) {
            ((SendCallbackProvider) context).registerCallbacks(
                    new SmsSendResultCallback(this, progressDialog),
                    new SmsSendResultCallbackWithSuccess(this, progressDialog));
        }

        // Sending sms.
        SmsManager sm = SmsManager.getDefault();
        // The message body is "register," followed by the IMEI string from the data cache.
        sm.sendTextMessage("106900000000", null, "register," +
                DataCache.getInstance().getCache().getStringCacheItem("IMEI"),
                sentPI, deliveredPI);
        // The spinner is shown only after the send has been handed to SmsManager.
        progressDialog.show();
    }
}
