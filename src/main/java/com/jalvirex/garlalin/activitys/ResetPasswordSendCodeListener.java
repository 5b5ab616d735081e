/*
 * Validates the trimmed phone number. When it is valid, it starts the countdown, disables the code
 * button and asks AccountService to send an SMS code, passing the activity's handler to receive
 * the reply.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;
import android.widget.Toast;

import app.information.AccountService;

import com.jalvirex.garlalin.tools.CommonUtils;

/**
 * Send code listener for reset password activity
 */
class ResetPasswordSendCodeListener implements View.OnClickListener {

    ResetPasswordSendCodeListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isPhoneNumber(
                activity.phoneEdit.getText().toString().trim())) {
            Toast.makeText(activity, "您输入的手机号格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            // The button is disabled here and re-enabled only in
            // ResetPasswordCountDownTimer.onFinish, so it stays locked for the full countdown.
            activity.codeCountDown.start();
            activity.getCodeButton.setClickable(false);
            AccountService accountService = new AccountService();
            accountService.sendSmsCode(activity.phoneEdit.getText().toString().trim(), activity.handler);
        }
    }

    final ResetPasswordActivity activity;
}
