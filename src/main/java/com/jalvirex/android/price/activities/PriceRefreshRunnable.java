/*
 * A Runnable that calls PriceActivity.startDownloadIfNeeded on whichever thread runs it.
 */
package com.jalvirex.android.price.activities;

class PriceRefreshRunnable implements Runnable {
    
	PriceRefreshRunnable(PriceActivity priceactivity) {
		activity = priceactivity;
	}

	final PriceActivity activity;
	@Override
	public void run() {
		activity.startDownloadIfNeeded();
	}
}
