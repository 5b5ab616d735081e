/*
 * Receives the reset-password result. A what of 0 shows a success toast and finishes the activity.
 * Any other value shows a failure toast and restores the next button's text and clickability,
 * which ResetPasswordSubmitListener changed before the request.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class NewResetPasswordHandler extends Handler {

    final NewResetPasswordActivity activity;

    NewResetPasswordHandler(NewResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 0) {
            Toast.makeText(activity.getApplicationContext(), "密码重置成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "密码修改失败", Toast.LENGTH_SHORT).show();
            activity.next.setText("提交");
            activity.next.setClickable(true);
        }
    }
}
