/*
 * Result handler that SendRegisterSmsClickListener registers with the progress dialog it shows.
 * RESULT_OK only logs and leaves the progress dialog open; every other code shows a send-failure
 * toast and dismisses it.
 */
package com.jalvirex.garlalin.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jalvirex.garlalin.activitys.ResultCallback;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

class SmsSendResultCallback implements ResultCallback {

    final SendRegisterSmsClickListener parent;
    final ProgressDialog progressDialog;

    SmsSendResultCallback(SendRegisterSmsClickListener parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Context context, Intent intent, int resultCode) {////短信发送结果回调对象
        switch (resultCode) {
            case Activity.RESULT_OK:
                DebugLog.d("====>", "Activity.RESULT_OK" );
                break;
            // Every code other than RESULT_OK is treated as a failed send.
            default:////未发送成功
                Toast.makeText(context, "短信发送失败", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                break;
        }// end switch
    }
}
