/*
 * Links the scroll view's pull-to-refresh callback to the activity, so each refresh requests a new
 * quote.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.views.CustomizationScrollView;

class StockScrollListener implements CustomizationScrollView.RefreshListener{
    final StockActivity activity;

    StockScrollListener(StockActivity instance) {
        activity = instance;
    }

    @Override
    public void onRefresh() {
        activity.requestQuote();
    }
}
