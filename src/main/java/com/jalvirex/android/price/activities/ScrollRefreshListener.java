/*
 * Pull-to-refresh callback for the stock details scroll view; each refresh gesture asks the owning
 * activity for a new quote.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.views.CustomizationScrollView;

/**
 * 股票详情页滚动视图的回调，触发行情请求
 */
class ScrollRefreshListener implements CustomizationScrollView.OnScrollListener {

	final StockDetailsActivity activity;

	ScrollRefreshListener(StockDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollRefresh() {
		activity.requestQuote();
	}

}
