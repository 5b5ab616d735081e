/*
 * Closes the owning SharePointActivity by calling finish when the attached view is clicked.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

class SharePointBackListener implements View.OnClickListener {

    final SharePointActivity activity;

    SharePointBackListener(SharePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
