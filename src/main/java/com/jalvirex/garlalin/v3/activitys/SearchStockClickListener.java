/*
 * Attached to AttentionFragment's empty placeholder, so tapping it opens the stock search screen
 * through the fragment's context, which onCreate set to the host activity.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Intent;
import android.view.View;

import com.jalvirex.android.price.activities.SearchStockActivity;

class SearchStockClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    SearchStockClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Intent searchStockIntent = new Intent(fragment.context,
                SearchStockActivity.class);
        fragment.context.startActivity(searchStockIntent);
    }
}
