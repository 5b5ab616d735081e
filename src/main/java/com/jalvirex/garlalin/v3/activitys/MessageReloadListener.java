/*
 * On click, calls updateImageState on the message activity with GONE for all three states and no
 * bitmap.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

class MessageReloadListener implements View.OnClickListener {

    final MyMessageActivity activity;

    MessageReloadListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateImageState(View.GONE, View.GONE, View.GONE, null);
    }
}
