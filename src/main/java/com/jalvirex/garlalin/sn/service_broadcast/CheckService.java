package com.jalvirex.garlalin.sn.service_broadcast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binding is not supported; onBind returns null.
 */
public class CheckService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
