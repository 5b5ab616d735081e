/*
 * Puts a news item's text into the activity's content view when a message with what 1 arrives,
 * skipping it when the news or its content is null; other message codes are ignored.
 */
package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;

class ContentHandler extends Handler{
    final NewsContentActivity activity;
    ContentHandler(NewsContentActivity instance) {
        activity = instance;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (activity.newsInfo != null
                        && activity.newsInfo.getContent() != null) {
                    activity.contentText
                            .setText(activity.newsInfo.getContent());
                }
                break;
        }
    }
}
