package com.jalvirex.garlalin.sn.service_broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

/**
 * Starts BootService when the user unlocks the device.
 */
public class UserPresentReceiver extends BroadcastReceiver {

	private static final String USER_PRESENT_ACTION = "android.intent.action.USER_PRESENT";
	
	@Override
	public void onReceive(Context context,  Intent intent) {
		DebugLog.debug("清扫后启动服务", "receive broadcast");

        Intent serviceIntent = new Intent("android.intent.action.RUN");
        // Other actions are logged and ignored.
        if (USER_PRESENT_ACTION.equals(intent.getAction())) {
        	serviceIntent.setClass(context, BootService.class);
        	context.startService(serviceIntent);
        }
	}

}
