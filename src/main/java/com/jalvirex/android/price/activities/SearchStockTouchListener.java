package com.jalvirex.android.price.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch opens the stock keyboard. Returning true consumes the event.
 */
class SearchStockTouchListener implements View.OnTouchListener {

    final SearchStockActivity activity;

    SearchStockTouchListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.keyboardHelper.setShown(true);
        activity.keyboardHelper.showKeyboard();
        return true;
    }

}
