/*
 * Broadcast receiver that hands each received intent, its context and the broadcast result code
 * from getResultCode to the ResultCallback given at construction.
 */
package com.jalvirex.garlalin.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SecondForwardingReceiver extends BroadcastReceiver
{

    final Context activity;
    final ResultCallback callback;
    SecondForwardingReceiver(final Context activity,final ResultCallback callback)
    {
        super() ;
        this.activity = activity ;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        callback.onResult(context, intent, getResultCode()) ;
    }
}
