package com.jalvirex.garlalin.activitys;

import app.account.UserSession;

/**
 * Thread that refreshes the user's subscriptions, then posts PushHintRunnable to the UI thread.
 */
class SubscriptionHolder extends Thread {

    SubscriptionHolder(SubscriptionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UserSession.getInstance().refreshSubscriptions();

        owner.activity.runOnUiThread(new PushHintRunnable(this));
    }

    final SubscriptionHandler owner;
}
