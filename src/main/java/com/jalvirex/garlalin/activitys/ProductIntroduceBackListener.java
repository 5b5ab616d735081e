/*
 * Click handler that closes the product introduction activity by calling finish on it.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;

/**
 * Back listener for product introduce activity
 */
class ProductIntroduceBackListener implements View.OnClickListener {

    ProductIntroduceBackListener(ProductIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    final ProductIntroduceActivity activity;

}
