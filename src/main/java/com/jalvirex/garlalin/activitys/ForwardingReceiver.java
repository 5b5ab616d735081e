/*
 * Broadcast receiver that passes each received intent, its context and the current broadcast
 * result code from getResultCode to the stored ResultCallback.
 */
package com.jalvirex.garlalin.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ForwardingReceiver extends BroadcastReceiver
{
    final ResultCallback callback;
    final Context activity;

    ForwardingReceiver(Context activity, ResultCallback callback)
    {
        super() ;
        this.activity = activity ;
        this.callback = callback ;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        callback.onResult(context, intent, getResultCode()) ;
    }
}
