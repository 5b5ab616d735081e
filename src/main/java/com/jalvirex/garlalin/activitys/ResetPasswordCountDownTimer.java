/*
 * Drives the label of the reset-password code button. Each tick shows the seconds left, and when
 * the timer finishes it re-enables the button that ResetPasswordSendCodeListener disabled.
 */
package com.jalvirex.garlalin.activitys;

import android.os.CountDownTimer;

/**
 * Count down timer for reset password activity
 */
class ResetPasswordCountDownTimer extends CountDownTimer {

    ResetPasswordCountDownTimer(ResetPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows 59.
        activity.getCodeButton
                .setText((millisUntilFinished / 1000) + "秒后可重发");
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setClickable(true);
        activity.getCodeButton.setText("获取验证码");
    }

    final ResetPasswordActivity activity;
}
