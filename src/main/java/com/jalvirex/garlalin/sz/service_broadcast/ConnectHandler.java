/*
 * Android Handler that keeps the NetConnect it is built with and overrides no message handling.
 */
package com.jalvirex.garlalin.sz.service_broadcast;

import android.os.Handler;

class ConnectHandler extends Handler {

	final NetConnect connect;

	ConnectHandler(NetConnect connect){
		this.connect = connect;
	}

}
