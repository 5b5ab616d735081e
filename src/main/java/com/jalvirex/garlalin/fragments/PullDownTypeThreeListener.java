/*
 * Routes a PullDownView's refresh and load-more to InfoFragment.refreshList and loadMore with type
 * 3, so the same fragment methods serve lists of several types.
 */
package com.jalvirex.garlalin.fragments;

import com.jalvirex.garlalin.pullDownView.PullDownView;

class PullDownTypeThreeListener implements PullDownView.OnPullDownListener {
    final InfoFragment fragment;

    PullDownTypeThreeListener(InfoFragment fragment) {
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
