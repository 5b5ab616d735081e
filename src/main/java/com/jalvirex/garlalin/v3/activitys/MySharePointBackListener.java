/*
 * Closes the owning MySharePointActivity by calling finish when the attached view is clicked.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

class MySharePointBackListener implements View.OnClickListener {

    final MySharePointActivity activity;

    MySharePointBackListener(MySharePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
