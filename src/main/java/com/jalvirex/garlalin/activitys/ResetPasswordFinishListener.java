/*
 * Click handler that closes the reset password activity by calling finish on it.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

/**
 * Finish listener for reset password activity
 */
class ResetPasswordFinishListener implements View.OnClickListener {

    ResetPasswordFinishListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    final ResetPasswordActivity activity;
}
