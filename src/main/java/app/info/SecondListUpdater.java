/*
 * On the UI thread, replaces the controller's tradeList contents with the loaded rows. It ends the
 * trade list's refresh state before deciding whether to request again.
 */
package app.info;

import android.view.View;

import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.ArrayList;

class SecondListUpdater implements Runnable {
    final SecondListCallback callback;
    final Object result;
    SecondListUpdater(SecondListCallback callback, Object result) { this.callback = callback; this.result = result; }
    @Override
    public void run() {
        ArrayList<InfoListEntity> data = (ArrayList<InfoListEntity>) result;
        callback.controller.tradeList.clear();
        callback.controller.tradeListView.stopRefresh();
        callback.controller.tradeList.addAll(data);
        // As with the first list, 10 or more rows show the list and request only when
        // noFilterRadio is checked. With 9 or fewer rows, requestTradeInfo always runs for the
        // key.
        if (callback.controller.tradeList.size() > 9) {
            callback.controller.tradeListView.stopRefresh();
            callback.controller.tradeListView.setVisibility(View.VISIBLE);
            if (!callback.controller.noFilterRadio.isChecked()) return;
        }
        callback.controller.requestTradeInfo(callback.key);
    }
}
