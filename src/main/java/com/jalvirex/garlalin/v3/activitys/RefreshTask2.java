/*
 * Timer task that asks its LiveListFragment for newer items each time it fires, on the Timer's
 * thread.
 */
package com.jalvirex.garlalin.v3.activitys;

import java.util.TimerTask;

class RefreshTask2 extends TimerTask {

    final LiveListFragment fragment;

    RefreshTask2(LiveListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshNewer();
    }
}
