/*
 * Runs on a background thread when the details screen is left, and clears that listener's current
 * activity cache.
 */
package app.price.listeners;

class RefreshRunnable implements Runnable {

    private final StockDetailsListener listener;

    RefreshRunnable(final StockDetailsListener stockDetailsListener) {
        listener = stockDetailsListener;
    }

    @Override
    public void run() {
        // The activity field is read when the thread runs, not when this runnable is created.
        listener.activity.clearCache();
    }

}
