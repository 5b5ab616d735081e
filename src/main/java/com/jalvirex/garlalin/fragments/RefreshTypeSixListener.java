/*
 * XListView listener that refreshes type 6 through InfoFragment.refreshList; its load-more
 * callback is empty, so a load-more request fetches nothing.
 */
package com.jalvirex.garlalin.fragments;

import com.jalvirex.android.xListView.XListView;

class RefreshTypeSixListener implements XListView.RefreshListener {
    final InfoFragment fragment;

    RefreshTypeSixListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshList(6);
    }

    @Override
    public void onLoadMore() {
    }
}
