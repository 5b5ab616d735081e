/*
 * Merges a fetched page of Live items into LiveTreeFragment's liveItems on the UI thread, then
 * refreshes the adapter and stops the list's refresh and load-more states. With MODE_LOAD_INITIAL
 * the page goes to the front in its given order; any other mode appends it.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

import com.jalvirex.garlalin.entitys.Live;

import java.util.List;

class ListUpdateRunnable implements Runnable {

    final LiveTreeFragment fragment;

    final List items;

    final int mode;

    ListUpdateRunnable(LiveTreeFragment fragment, List items, int mode) {
        this.fragment = fragment;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void run() {
        // A null list does nothing, so the loading indicators are not stopped either.
        if (items != null) {
            int size = items.size();
            if (size > 0) {
                if (mode == LiveFragment.MODE_LOAD_INITIAL) {
                    // Walking backwards while inserting at 0 keeps the order: page [9,8] goes in
                    // as 8 and then 9, giving [9,8,old...].
                    for (int i = size - 1; i >= 0; i--) {
                        Live live = (Live) items.get(i);
                        fragment.liveItems.add(0, live);
                    }
                } else {
                    for (Live live : (List<Live>) items) {
                        fragment.liveItems.add(live);
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.stopLoadMore();
                fragment.listView.stopRefresh();
                fragment.progressBar.setVisibility(View.GONE);
                if (fragment.listView.getVisibility() == View.GONE)
                    fragment.listView.setVisibility(View.VISIBLE);
            } else {
                fragment.listView.stopLoadMore();
                fragment.listView.stopRefresh();

            }
        }

    }
}
