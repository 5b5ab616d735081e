/*
 * Loads one batch of live items off the UI thread for a LiveListFragment. For an init load it
 * first clears the fragment's list on the UI thread and then posts up to 40 rows from the local
 * database. For a newer or older load it reads the id of the list's first or last item instead.
 * The finally block then builds the request from that id and mode, fetches from the network and
 * hands the batch to postResults, which moves it to the UI thread.
 */
package com.jalvirex.garlalin.v3.activitys;

import com.jalvirex.garlalin.entitys.Live;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.articledb.LiveDao;
import app.information.LiveNewsFetcher;

import java.util.ArrayList;
import java.util.List;

class FetchThread extends Thread {
    final LiveListFragment fragment;
    final int mode;

    FetchThread(LiveListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Stays 0 for an init load, so buildUrl adds no id filter to the request.
        int maxId = 0;
        try {
            List items = new ArrayList();
            if (mode == LiveListFragment.MODE_INIT) {
                // An init load starts again from an empty list, cleared on the UI thread ahead of the
                // results posted below.
                if (fragment.liveItems.isEmpty() == false) {
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment.liveItems.clear();
                            fragment.adapter.notifyDataSetChanged();
                        }
                    });
                }
                //本地数据库
                LiveDao db = LiveDao.getInstance();
                LiveDao.initialize(fragment.getActivity());
                db.openReadableDatabase();
                // The local query returns at most the 40 newest rows.
                String sql = "select * from live  order by date desc,hour desc limit 0,40";
                items = db.queryLives(sql, null, false);
                db.closeDatabase();
            } else if (mode == LiveListFragment.MODE_OLDER) {
                int size = fragment.liveItems.size();
                // Older loads page below the id of the tail item, the oldest in the newest-first
                // list, so the list must not be empty here.
                maxId = Integer.parseInt(((Live) fragment.liveItems.get(size - 1)).getId());
            } else {
                // Newer loads page above the id of the head item, the highest shown id.
                maxId = Integer.parseInt(((Live) fragment.liveItems.get(0)).getId());
            }
            if (items != null && items.size() > 0) {
                fragment.postResults(items, mode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return, so a failed local step is still
            // followed by the network fetch.
            return;
        } finally {
            String url = fragment.buildUrl(maxId, mode);
            LiveNewsFetcher parser = new LiveNewsFetcher();
            List items = parser.fetchLives(url, mode);
            DebugLog.log("liveService",items.size()+"---");
            // The network batch is posted even when local rows were posted just above, so
            // PostResultsRunnable must skip items already listed.
            fragment.postResults(items, mode);
        }
    }
}
