package com.jalvirex.garlalin.activitys;

import app.account.UserSession;

/**
 * Thread that refreshes the user session, then posts back to the UI thread.
 */
class InfoRefreshThread extends Thread {

    InfoRefreshThread(InfoRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        UserSession userSession = UserSession.getInstance();
        userSession.refreshSubscriptions();

        handler.activity.runOnUiThread(new PushNoticeRunnable(this));
    }

    final InfoRefreshHandler handler;
}
