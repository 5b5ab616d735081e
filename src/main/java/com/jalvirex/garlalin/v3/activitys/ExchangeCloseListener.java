/*
 * Closes the owning MyCodeExchange screen by calling finish on it when the attached view is
 * clicked.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

class ExchangeCloseListener implements View.OnClickListener {

    final MyCodeExchange activity;

    ExchangeCloseListener(MyCodeExchange activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
