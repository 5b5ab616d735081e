package com.jalvirex.garlalin.sn.service_broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

/**
 * Starts BootService once the device has finished booting.
 */
public class BootServiceBroadcastReceiver extends BroadcastReceiver {

	
	private static final String BOOT_ACTION = "android.intent.action.BOOT_COMPLETED";
	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.debug("开机brodcast", intent.getAction());
		if (intent.getAction().equals(BOOT_ACTION)) {
            // setClass makes the intent explicit, so the class, not the "RUN" action, selects the
            // service.
            Intent sayHelloInent = new Intent("android.intent.action.RUN");
            sayHelloInent.setClass(context, BootService.class);
            context.startService(sayHelloInent);
        }
	}

}
