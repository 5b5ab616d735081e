/*
 * UserInfoLoader sends this UI-side callback after a decoded user-info reply. It restarts the boot
 * service only when that loader was built with refreshType -1.
 */
package app.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

class ServiceRestartCallBack implements CallBack.MessageCallBack {

	final UserInfoLoader loader;

	ServiceRestartCallBack(UserInfoLoader loader) {
		this.loader = loader;
	}

	public void handler(Context context, int what, Bundle data) {
		if (loader.refreshType == -1) {
			Intent intent = new Intent();
			intent.setAction("com.jalvirex.garlalin.sn.service_broadcast.BOOT_SERVICE");
			// Stopping and then starting means a service that is already running is torn down and
			// created again.
			context.stopService(intent);
			context.startService(intent);
			DebugLog.debug("devlog", "startservice");
		}
	}
}
