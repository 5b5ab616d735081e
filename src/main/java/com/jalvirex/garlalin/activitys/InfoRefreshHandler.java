/*
 * Overrides dispatchMessage, so every message, whatever its what or callback, starts a new
 * InfoRefreshThread and never reaches handleMessage.
 */
package com.jalvirex.garlalin.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that starts an InfoRefreshThread for each message.
 */
class InfoRefreshHandler extends Handler {

    InfoRefreshHandler(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        InfoRefreshThread thread = new InfoRefreshThread(this);
        thread.start();
    }

    final InfoActivity activity;
}
