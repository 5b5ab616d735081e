package com.jalvirex.android.price.activities;

import android.view.MotionEvent;
import android.view.View;

class SearchStockDismissTouchListener implements View.OnTouchListener {

    final SearchStockActivity activity;

    SearchStockDismissTouchListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the search panel only while it is visible. Returning false lets the touch still
        // reach the view.
        if (activity.searchPanel.isVisible()) {
            // 搜索panel可见时，则隐藏它
            activity.searchPanel.setVisible(false);
            activity.searchPanel.clearFocus();
        }
        return false;
    }

}
