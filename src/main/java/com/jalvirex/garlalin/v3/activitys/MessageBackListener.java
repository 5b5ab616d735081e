/*
 * Closes the owning MyMessageActivity by calling finish when the attached view is clicked.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

class MessageBackListener implements View.OnClickListener {

    final MyMessageActivity activity;

    MessageBackListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
