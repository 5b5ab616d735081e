/*
 * Turns a "SocketMsg" broadcast into message 2 on the activity's handler, so the pushed-quote
 * update runs on that handler's thread.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PriceHuShenSocketReceiver extends BroadcastReceiver {

    final PriceHuShenActivity activity;

    PriceHuShenSocketReceiver(PriceHuShenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored.
        if (action.equals("SocketMsg")) {
            activity.handler.sendEmptyMessage(2); //2为订阅刷新
        }
    }

}
