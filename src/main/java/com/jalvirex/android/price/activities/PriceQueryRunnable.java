/*
 * A Runnable that calls PriceActivity.loadStockDataByDate on whichever thread runs it.
 */
package com.jalvirex.android.price.activities;

class PriceQueryRunnable implements Runnable {
	PriceQueryRunnable(PriceActivity priceactivity) {
		activity = priceactivity;
	}

	final PriceActivity activity;

	@Override
	public void run() {
		activity.loadStockDataByDate();
	}
}
