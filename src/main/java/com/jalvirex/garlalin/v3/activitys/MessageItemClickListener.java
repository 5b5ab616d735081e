/*
 * Handles a click on a message row. It calls updateImageState with VISIBLE, VISIBLE, GONE and no
 * bitmap, stores the clicked message's "url" entry as the activity's currentUrl, and then starts
 * ImageDecodeThread.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

import java.util.Map;

class MessageItemClickListener implements View.OnClickListener {

    final MyMessageActivity.MessageAdapter adapter;

    final int position;

    MessageItemClickListener(MyMessageActivity.MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.updateImageState(View.VISIBLE, View.VISIBLE, View.GONE, null);
        // This is set before the thread starts because the thread reads currentUrl rather than
        // receiving the URL.
        adapter.activity.currentUrl = (String) ((Map) adapter.activity.messages.get(position)).get("url");

        new ImageDecodeThread(this).start();
    }
}
