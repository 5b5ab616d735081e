/*
 * On every broadcast it receives, it creates a WeChat API object from the receiving context and
 * registers the fixed app id with it, without looking at the intent.
 */
package com.jalvirex.garlalin.entitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXAppRegister extends BroadcastReceiver {   

    @Override
    public void onReceive(Context context, Intent intent) {
        
        WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID");
    }
    
}
