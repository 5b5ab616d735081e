/*
 * Checks the two password fields. If they pass, it locks the submit button and asks AccountService
 * to reset the password, with the result going to the activity's handler.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.information.AccountService;

class ResetPasswordSubmitListener implements View.OnClickListener {

    final NewResetPasswordActivity activity;

    ResetPasswordSubmitListener(NewResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pwdStr = activity.new_pwd_et.getText().toString().trim();
        String pwdConfirmStr = activity.new_pwd_confirm_et.getText().toString().trim();
        // Both trimmed values must be non-empty, equal and 6 to 12 characters long. For example,
        // "abc12" (5 characters) or any 13-character value gets a toast and no request.
        if (TextUtils.isEmpty(pwdStr) || TextUtils.isEmpty(pwdConfirmStr) ||
                !(TextUtils.equals(pwdStr, pwdConfirmStr)) || (pwdStr.length() < 6) ||
                (pwdStr.length() > 12)) {
            Toast.makeText(activity.getApplicationContext(), "密码输入有误", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.next.setText("密码重置中...");
        // Disabled so a second tap cannot send another request; NewResetPasswordHandler re-enables
        // it on failure.
        activity.next.setClickable(false);
        new AccountService().resetPassword(activity.phoneNumber, pwdStr, pwdConfirmStr, activity.handler);
    }
}
