/*
 * Reads live items from the local database on a background thread. Any non-empty result is handed
 * to LiveFragment.updateList along with the same load type.
 */
package com.jalvirex.garlalin.v3.activitys;

import app.articledb.LiveDao;

import com.jalvirex.garlalin.entitys.Live;

import java.util.ArrayList;
import java.util.List;

class LiveLoadThread extends Thread {
    final LiveFragment fragment;
    final int loadType;

    LiveLoadThread(LiveFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    public void run() {
        try {
            List<Live> liveList = new ArrayList<Live>();
            LiveDao liveDao = LiveDao.getInstance();
            LiveDao.initialize(fragment.getActivity());
            liveDao.openReadableDatabase();
            // 3: initial load from the local live table
            if (loadType == 3) {
                // Fetches the first 20 rows of the live table.
                liveList = liveDao.queryLives(
                        "select * from live limit 0,20", null, false);
            } else if (loadType == 2) {
                int fristId = fragment.liveList.size();
                int lastIndex = Integer.parseInt(((Live) fragment.liveList
                        .get(fristId - 1)).getId());
            } else {
                int firstIndex = Integer.parseInt(((Live) fragment.liveList
                        .get(0)).getId());
            }
            // The database is closed before the hand-off, and updateList is skipped when nothing
            // was read.
            liveDao.closeDatabase();
            if (liveList != null && liveList.size() > 0) {
                fragment.updateList(liveList, loadType);
            }
        } catch (Exception e) {
            // Any exception, including a non-numeric id, is printed and dropped, so a failed read
            // leaves the list unchanged.
            e.printStackTrace();
        }
    }
}
