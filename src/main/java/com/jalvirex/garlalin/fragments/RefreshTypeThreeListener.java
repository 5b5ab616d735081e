/*
 * XListView listener that passes type 3 to InfoFragment.refreshList on pull-to-refresh and to
 * loadMore when the list asks for more rows.
 */
package com.jalvirex.garlalin.fragments;

import com.jalvirex.android.xListView.XListView;

class RefreshTypeThreeListener implements XListView.RefreshListener {
    final InfoFragment fragment;

    RefreshTypeThreeListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshList(3);
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadMore(3);
    }
}
