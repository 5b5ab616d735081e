/*
 * On the UI thread, replaces the controller's macroscopicList contents with the loaded rows, then
 * requests macro data for the key.
 */
package app.info;

import android.view.View;

import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.ArrayList;

class ThirdListUpdater implements Runnable {
    final ThirdListCallback callback;
    final Object result;
    ThirdListUpdater(ThirdListCallback callback, Object result) { this.callback = callback; this.result = result; }
    @Override
    public void run() {
        ArrayList<InfoListEntity> data = (ArrayList<InfoListEntity>) result;
        callback.controller.macroscopicList.clear();
        callback.controller.macroscopicList.addAll(data);
        // No radio check here. With 10 or more rows the list is revealed and its refresh ends, and
        // requestMacroInfo runs after every result.
        if (callback.controller.macroscopicList.size() > 9) {
            callback.controller.macroListView.setVisibility(View.VISIBLE);
            callback.controller.macroListView.stopRefresh();
        }
        callback.controller.requestMacroInfo(callback.key);
    }
}
