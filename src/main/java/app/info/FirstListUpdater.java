/*
 * On the UI thread, replaces the controller's singleList contents with the loaded rows, then
 * decides whether to request fresh data for the key.
 */
package app.info;

import android.view.View;

import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.ArrayList;

class FirstListUpdater implements Runnable {
    final FirstListCallback callback;
    final Object result;
    FirstListUpdater(FirstListCallback callback, Object result) { this.callback = callback; this.result = result; }
    @Override
    public void run() {
        ArrayList<InfoListEntity> data = (ArrayList<InfoListEntity>) result;
        callback.controller.singleList.clear();
        callback.controller.singleList.addAll(data);
        // With 10 or more rows, the list is shown and the request is made only when noFilterRadio
        // is checked. With 9 or fewer rows, the request is always made.
        if (callback.controller.singleList.size() > 9) {
            callback.controller.singleListView.stopRefresh();
            callback.controller.singleListView.setVisibility(View.VISIBLE);
            if (!callback.controller.noFilterRadio.isChecked()) return;
        }
        callback.controller.requestSingleInfo(callback.key);
    }
}
