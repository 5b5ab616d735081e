/*
 * Handles the result of the SMS code request and overrides dispatchMessage, so every message comes
 * here. A non-null String in obj is stored in MyApplication.userToken and makes the next button
 * clickable. A null obj shows a toast saying the phone number does not exist.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalvirex.android.sn.application.MyApplication;

/**
 * Handler for reset password activity
 */
class ResetPasswordHandler extends Handler {

    ResetPasswordHandler(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        String responseString = (String) msg.obj;
        if (responseString != null) {
            MyApplication.userToken = responseString;
            activity.nextButton.setClickable(true);
        } else {
            Toast.makeText(activity.getApplicationContext(), "手机号码不存在", Toast.LENGTH_SHORT).show();
        }
    }

    final ResetPasswordActivity activity;
}
