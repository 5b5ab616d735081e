/*
 * Merges a batch of live items into LiveFragment's list and refreshes its views. It is a Runnable
 * because it touches views and must run on the UI thread. Mode 1 puts the batch on top; any other
 * mode appends it.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

import com.jalvirex.garlalin.entitys.Live;

import java.util.Iterator;
import java.util.List;

class LiveListUpdater implements Runnable {
    final LiveFragment fragment;
    final List items;
    final int mode;

    LiveListUpdater(LiveFragment fragment, List items, int mode) {
        this.fragment = fragment;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (items != null) {
            int size = items.size();
            if (size > 0) {
                // 1: newer items go to the top of the list
                if (mode == 1) {
                    // Inserting at index 0 from the last item backward keeps the batch order:
                    // batch [a, b] added to list [c] gives [a, b, c].
                    for (int i = size - 1; i >= 0; i--) {
                        Live live = (Live) items.get(i);
                        fragment.liveList.add(0, live);
                    }
                } else {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Live live = (Live) iterator.next();
                        fragment.liveList.add(live);
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.stopLoadMore();
                fragment.listView.stopRefresh();
                fragment.progressBar.setVisibility(View.GONE);
                if (fragment.listView.getVisibility() == View.GONE) {
                    fragment.listView.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.listView.stopLoadMore();
                fragment.listView.stopRefresh();
            }
        }
    }
}
