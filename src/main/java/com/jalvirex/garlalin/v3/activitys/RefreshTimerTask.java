/*
 * Timer task that calls LiveTreeFragment.refreshNewer each time it runs, on the Timer's thread
 * rather than the UI thread.
 */
package com.jalvirex.garlalin.v3.activitys;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {

    final LiveTreeFragment fragment;

    RefreshTimerTask(LiveTreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshNewer();
    }
}
