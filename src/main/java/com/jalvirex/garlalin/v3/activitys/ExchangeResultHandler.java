/*
 * Handles the result message of a code exchange on the handler's Looper thread. A what of 101
 * shows a success toast and finishes the screen. Any other value shows msg.obj as the error text,
 * or a default failure text when obj is null, then restores the confirm button so the user can try
 * again.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalvirex.android.event.R;

class ExchangeResultHandler extends Handler {

    final MyCodeExchange activity;

    ExchangeResultHandler(MyCodeExchange activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 101) {
            Toast.makeText(activity, "兑换成功!", Toast.LENGTH_SHORT)
                    .show();
            activity.finish();
            return;
        } else {
            // obj is cast to String, so a sender must put a String or null there.
            String errorResult = msg.obj == null ? "兑换失败" : (String) msg.obj;
            Toast.makeText(activity, errorResult, Toast.LENGTH_SHORT)
                    .show();

            activity.confirmButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
            activity.confirmButton.setText("兑换");
            // Clearing this flag lets the confirm button start a new exchange.
            activity.exchanging = false;
            return;
        }
    }
}
