/*
 * Result handler from SendRegisterSmsClickListener that dismisses the shared progress dialog for
 * every result code. On RESULT_OK it also closes the listener's dialog, shows a success toast and
 * records the property sended. RESULT_CANCELED shows a not-received toast, and other codes add
 * nothing.
 */
package com.jalvirex.garlalin.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.articledb.SystemPropertyDao;
import com.jalvirex.garlalin.activitys.ResultCallback;

class SmsSendResultCallbackWithSuccess implements ResultCallback {

    final SendRegisterSmsClickListener parent;
    final ProgressDialog progressDialog;

    SmsSendResultCallbackWithSuccess(SendRegisterSmsClickListener parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(final Context context, Intent intent, int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The listener's dialog may be null, so it is dismissed only when present.
                if (null != parent.dialog) {
                    parent.dialog.dismiss();
                }
                Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT).show();
                SystemPropertyDao spd = new SystemPropertyDao(context);
                // The property write is bracketed by beginTransaction and endTransaction in that
                // order.
                spd.beginTransaction();
                spd.insertOrUpdateProperty("sended", "sended", null, true);
                spd.endTransaction();
                break;
            case Activity.RESULT_CANCELED:
                Toast.makeText(context, "服务器未收到短信", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        progressDialog.dismiss();
    }
}
