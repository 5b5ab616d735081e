/*
 * Merges a fetched batch of live items into a LiveListFragment's liveItems on the UI thread, then
 * refreshes the adapter and stops the loading indicators. The head id is read once before merging
 * and decides whether each item goes to the top or the bottom. Init batches are appended, newer
 * batches go to the top in order, and older batches replace any existing copy and are placed by
 * their id against the head. A null batch changes nothing, including the indicators.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.View;

import com.jalvirex.garlalin.entitys.Live;

import java.util.List;

class PostResultsRunnable implements Runnable {
    final LiveListFragment fragment;
    final List items;
    final int mode;

    PostResultsRunnable(LiveListFragment liveListFragment, List items, int mode) {
        fragment = liveListFragment;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (items == null) {
            return;
        }
        int size = items.size();
        if (size > 0) {
            int maxId = 0;
            // With an empty list maxId stays 0, and each item is placed by mode alone.
            if (fragment.liveItems.size() > 0) {
                maxId = Integer.parseInt(((Live) fragment.liveItems.get(0)).getId());
            }
            // The batch is walked from its last item to its first, and an item already listed keeps
            // its place so no item is listed twice. Example: head 100 and batch
            // [103,102,101] insert 101, 102, 103 at index 0, giving [103,102,101,100,…]. Ids not
            // above the head go to the end.
            if (mode == LiveListFragment.MODE_NEWER) {//刷新获取最新的
                //更新liveItems
                for (int i = size - 1; i >= 0; i--) {
                    Live live = (Live) items.get(i);
                    if (fragment.liveItems.contains(live)) {
                        continue;
                    }
                    if (maxId != 0) {
                        if (Integer.parseInt(live.getId()) > maxId) {
                            fragment.liveItems.add(0, live);
                        } else {
                            fragment.liveItems.add(live);
                        }
                    } else {
                        fragment.liveItems.add(0, live);
                    }
                }
            } else if (mode == LiveListFragment.MODE_INIT) {
                // Init batches keep server order and skip items already present; contains finds
                // duplicates through Live.equals.
                for (Object object : items) {
                    Live live = (Live) object;
                    if (fragment.liveItems.contains(live) == false) {
                        fragment.liveItems.add(live);
                    }
                }
            } else {//加载获取更多的
                // Older batch: an existing copy is removed and added again, so it moves to where
                // its id places it. Example: head 100 and batch [99,98] append 99, then 98; an id
                // of 105 in that batch would go to index 0.
                for (Object object : items) {
                    Live live = (Live) object;
                    if (fragment.liveItems.contains(live)) {
                        fragment.liveItems.remove(live);
                    }
                    if (maxId != 0) {
                        if (Integer.parseInt(live.getId()) > maxId) {
                            fragment.liveItems.add(0, live);
                        } else {
                            fragment.liveItems.add(live);
                        }
                    } else {
                        fragment.liveItems.add(live);
                    }
                }
            }
            // Runs only after every insert, so the adapter sees the finished list.
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.stopLoadMore();
            fragment.listView.stopRefresh();
            fragment.progressBar.setVisibility(View.GONE);
            if (fragment.listView.getVisibility() == View.GONE) {
                fragment.listView.setVisibility(View.VISIBLE);
            }

        } else {
            // An empty batch stops the pull indicators and ends the initial spinner.
            fragment.listView.stopLoadMore();
            fragment.listView.stopRefresh();
            fragment.progressBar.setVisibility(View.GONE);
            if (fragment.listView.getVisibility() == View.GONE) {
                fragment.listView.setVisibility(View.VISIBLE);
            }
        }
    }
}
