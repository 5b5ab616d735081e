/*
 * Handler whose dispatchMessage override refreshes the LatestNewsManager adapter for every
 * message, whatever its content and without reaching handleMessage, on the Looper it was created
 * on.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import android.os.Handler;
import android.os.Message;

import app.ids.LatestNewsManager;

class RefreshHandler extends Handler {
    final BootService service;

    RefreshHandler(BootService service) {
        this.service = service;
    }

    @Override
    public void dispatchMessage(Message msg) {
        LatestNewsManager.getInstance().getAdapter().notifyDataSetChanged();
    }


}
