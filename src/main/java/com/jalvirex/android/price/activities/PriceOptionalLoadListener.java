/*
 * Starts another stock fetch whenever PriceOptionalActivity's custom list view asks to load.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.views.CustomListView;

class PriceOptionalLoadListener implements CustomListView.LoadListener {

    final PriceOptionalActivity activity;

    PriceOptionalLoadListener(PriceOptionalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.fetchStocks();
    }

}
