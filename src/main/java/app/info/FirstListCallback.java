/*
 * Callback for the first list load. It moves from the loader thread to the UI thread through
 * MainActivity and hands the result and key to FirstListUpdater.
 */
package app.info;

import com.jalvirex.garlalin.activitys.MainActivity;

/** Passes the loaded list to the UI thread. */
class FirstListCallback implements DataLoader.Callback {
    final InfoPageController controller;
    final String key;
    FirstListCallback(InfoPageController controller, String key) { this.controller = controller; this.key = key; }
    @Override
    public void onLoaded(Object result) {
        MainActivity.getInstance().runOnUiThread(new FirstListUpdater(this, result));
    }
}
