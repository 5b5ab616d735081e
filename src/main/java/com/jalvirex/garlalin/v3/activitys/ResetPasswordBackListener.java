/*
 * Closes the owning NewResetPasswordActivity by calling finish when the attached view is clicked.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

class ResetPasswordBackListener implements View.OnClickListener {

    final NewResetPasswordActivity activity;

    ResetPasswordBackListener(NewResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
