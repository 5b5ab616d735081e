/*
 * A TimerTask that calls LiveFragment.onRefresh; a Timer runs it on its own thread, not the UI
 * thread.
 */
package com.jalvirex.garlalin.v3.activitys;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final LiveFragment fragment;

    RefreshTask(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
