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
        // Hides the stock keyboard only while it is shown. Returning false lets the touch still
        // reach the view.
        if (activity.keyboardHelper.getShown()) {
            // 股票键盘可见时，则隐藏它
            activity.keyboardHelper.setShown(false);
            activity.keyboardHelper.hideKeyboard();
        }
        return false;
    }

}
