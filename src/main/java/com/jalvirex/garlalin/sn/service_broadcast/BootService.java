package com.jalvirex.garlalin.sn.service_broadcast;

import android.content.Intent;
import android.os.IBinder;

import com.jalvirex.adf.core.BasicService;

/**
 * A started service only: onBind returns null, so clients cannot bind to it.
 */
public class BootService extends BasicService {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
