/*
 * Runnable that fetchArticle posts to the UI thread for category-2 articles. It inserts the
 * article into the trade fragment's adapter list and redraws it, and it must run on the main
 * thread because it touches the adapter.
 */
package com.jalvirex.garlalin.tools;

import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.InfoTradeAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.activitys.BaseInfoFragment;

import infopage.InfoPageHolder;

final class TradeListUpdater implements Runnable {

    final InfoPageHolder holder;
    final InfoListEntity entity;

    TradeListUpdater(InfoPageHolder holder, InfoListEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void run() {
        BaseInfoFragment tradeListFragment = holder.tradeFragment;
        // If the fragment or its adapter does not exist yet, nothing is shown; fetchArticle still
        // saves the article.
        if (tradeListFragment != null) {
            // The adapter must be an InfoTradeAdapter, or the cast throws ClassCastException.
            InfoTradeAdapter adapter = (InfoTradeAdapter) tradeListFragment.getAdapter();
            if (adapter != null) {
                // Index 0 puts the newest article first. launchCount 2 marks the trade list as
                // the one last changed.
                adapter.alist.add(0, entity);
                adapter.notifyDataSetChanged();
                MyApplication.launchCount = 2;
            }
        }
    }
}
