/*
 * Routes a PullDownView's refresh and load-more to InfoFragment.refreshList and loadMore with type
 * 6, so the same fragment methods serve lists of several types.
 */
package com.jalvirex.garlalin.fragments;

import com.jalvirex.garlalin.pullDownView.PullDownView;

class PullDownTypeSixListener implements PullDownView.OnPullDownListener {
    final InfoFragment fragment;

    PullDownTypeSixListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshList(6);
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadMore(6);
    }
}
