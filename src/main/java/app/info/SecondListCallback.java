/*
 * Callback for the second list load. It moves from the loader thread to the UI thread through
 * MainActivity and hands the result and key to SecondListUpdater.
 */
package app.info;

import com.jalvirex.garlalin.activitys.MainActivity;

/** Passes the loaded list to the UI thread. */
class SecondListCallback implements DataLoader.Callback {
    final InfoPageController controller;
    final String key;
    SecondListCallback(InfoPageController controller, String key) { this.controller = controller; this.key = key; }
    @Override
    public void onLoaded(Object result) {
        MainActivity.getInstance().runOnUiThread(new SecondListUpdater(this, result));
    }
}
