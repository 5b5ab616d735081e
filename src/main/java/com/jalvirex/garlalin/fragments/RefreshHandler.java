/*
 * Stops the single-stock pull-down refresh indicator of a ValmelioFragment when a message whose
 * what is 1 arrives, and ignores every other message.
 */
package com.jalvirex.garlalin.fragments;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler{
	
	final ValmelioFragment fragment;
	
	RefreshHandler(ValmelioFragment conJunFragment){
		
		fragment = conJunFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Must stay equal to MSG_REFRESH in ValmelioFragment.
		case 1:
			fragment.singleStockPullDown.notifyDidRefresh();
			break;

		default:
			break;
		}
	}

}
