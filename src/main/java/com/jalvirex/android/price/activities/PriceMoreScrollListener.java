/*
 * Asks PriceMoreActivity for more price data each time the custom scroll view reports reaching its
 * bottom.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.views.CustomizationScrollView;

class PriceMoreScrollListener implements CustomizationScrollView.OnScrollListener {

    final PriceMoreActivity activity;

    PriceMoreScrollListener(PriceMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollToBottom() {
        activity.requestPriceData();
    }

}
