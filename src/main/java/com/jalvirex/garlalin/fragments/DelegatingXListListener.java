/*
 * Forwards an XListView's pull-to-refresh to InfoFragment.loadZixuanQuotes and its load-more to
 * loadMoreAttention, so the fragment decides what each gesture fetches.
 */
package com.jalvirex.garlalin.fragments;

import com.jalvirex.android.xListView.XListView;

class DelegatingXListListener implements XListView.RefreshListener {
    final InfoFragment fragment;

    DelegatingXListListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadZixuanQuotes();
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadMoreAttention();
    }
}
