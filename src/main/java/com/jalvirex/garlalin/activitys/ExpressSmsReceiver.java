/*
 * Broadcast receiver that passes every intent and its result code from getResultCode to the
 * ResultCallback supplied at construction, so that callback decides what the result means.
 */
package com.jalvirex.garlalin.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * broadcast receiver for express activity
 */
class ExpressSmsReceiver extends BroadcastReceiver {

    ExpressSmsReceiver(ExpressActivity activity, ResultCallback smsCallback) {
        super();
        this.activity = activity;
        this.smsCallback = smsCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        smsCallback.onResult(context, intent, getResultCode());
    }

    final ResultCallback smsCallback;
    final ExpressActivity activity;
}
