package com.jalvirex.garlalin.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that starts a SubscriptionHolder for each message.
 */
class SubscriptionHandler extends Handler {

    SubscriptionHandler(InfoSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        SubscriptionHolder thread = new SubscriptionHolder(this);
        thread.start();
    }

    final InfoSubscriptionActivity activity;
}
