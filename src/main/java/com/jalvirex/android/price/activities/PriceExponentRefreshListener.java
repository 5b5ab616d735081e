/*
 * Forwards each pull-to-refresh from a CustomListView to PriceExponentActivity.requestData and
 * keeps no state of its own.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.views.CustomListView;

/**
 * 列表刷新回调
 * 
 */
class PriceExponentRefreshListener implements CustomListView.OnRefreshListener {
	PriceExponentRefreshListener(final PriceExponentActivity priceexponentactivity) {
		activity = priceexponentactivity;
	}
	final PriceExponentActivity activity;

	@Override
	public void onRefresh() {
		activity.requestData();
	}

}
