/*
 * Calls refreshCurrentSort on PriceHuShenActivity for every scroll callback from a
 * CustomizationScrollView, so each reported scroll triggers one refresh.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.views.CustomizationScrollView;

/**
 * 滚动视图滚动后的数据刷新回调接口
 * 
 */
class PriceHuShenScrollListener implements CustomizationScrollView.OnScrollListener {
	PriceHuShenScrollListener(
			final PriceHuShenActivity priceHuShenActivity) {
       activity = priceHuShenActivity;
	}

	final PriceHuShenActivity activity;

	@Override
	public void onScroll() {
		activity.refreshCurrentSort();
	}

}
