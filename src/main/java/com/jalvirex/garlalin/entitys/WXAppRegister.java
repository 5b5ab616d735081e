package com.jalvirex.garlalin.entitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import au.c_2;

public class WXAppRegister extends BroadcastReceiver {   

    /**
     * Runs for each delivered broadcast; the intent itself is never read.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        
        c_2.a(context, null).a("YOUR_WECHAT_APP_ID");
    }
    
}
