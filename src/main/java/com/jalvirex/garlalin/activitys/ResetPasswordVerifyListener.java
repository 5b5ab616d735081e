/*
 * Checks the typed code against MyApplication.userToken, which ResetPasswordHandler sets from the
 * code request reply. A match opens NewResetPasswordActivity with the phone number and finishes
 * this screen; otherwise a toast says the code is wrong or expired.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.v3.activitys.NewResetPasswordActivity;

/**
 * Verify listener for reset password activity
 */
class ResetPasswordVerifyListener implements View.OnClickListener {

    ResetPasswordVerifyListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //验证码校验，成功跳转页面，失败提示
        String vcStr = activity.validCodeEdit.getText().toString().trim();
        // TextUtils.equals treats null and any text as unequal, so a typed code cannot match
        // before a reply has arrived.
        if (TextUtils.equals(MyApplication.userToken, vcStr)) {
            Intent gotoResetIntent = new Intent(activity.getApplicationContext(), NewResetPasswordActivity.class);
            gotoResetIntent.putExtra("phoneNumber", activity.phoneEdit.getText().toString().trim());
            activity.startActivity(gotoResetIntent);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "验证码有误或者已经失效", TOAST_LENGTH_SHORT).show();
        }
    }

    final ResetPasswordActivity activity;

    private static final int TOAST_LENGTH_SHORT = Toast.LENGTH_SHORT;
}
