/*
 * Runnable that fetchArticle posts to the UI thread for category-1 articles. It inserts the
 * article into the macroscopic fragment's adapter list and redraws it, and it must run on the main
 * thread because it touches the adapter.
 */
package com.jalvirex.garlalin.tools;

import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.InfoMacroscopicAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.activitys.BaseInfoFragment;

import infopage.InfoPageHolder;

final class MacroscopicListUpdater implements Runnable {

    final InfoPageHolder holder;
    final InfoListEntity entity;

    MacroscopicListUpdater(InfoPageHolder holder, InfoListEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void run() {
        BaseInfoFragment macroscopicListFragment = holder.macroscopicFragment;
        // If the fragment or its adapter does not exist yet, nothing is shown; fetchArticle still
        // saves the article to the database.
        if (macroscopicListFragment != null) {
            // The adapter must be an InfoMacroscopicAdapter, or the cast throws
            // ClassCastException.
            InfoMacroscopicAdapter adapter = (InfoMacroscopicAdapter) macroscopicListFragment.getAdapter();
            if (adapter != null) {
                // Index 0 puts the newest article first. launchCount 1 marks the macroscopic
                // list as the one last changed.
                adapter.alist.add(0, entity);
                adapter.notifyDataSetChanged();
                MyApplication.launchCount = 1;
            }
        }
    }

}
