/*
 * Pull-down listener whose refresh and load-more callbacks are both empty, so a PullDownView using
 * it triggers no request on InfoFragment.
 */
package com.jalvirex.garlalin.fragments;

import com.jalvirex.garlalin.pullDownView.PullDownView;

class NoOpPullDownListener implements PullDownView.OnPullDownListener {
    final InfoFragment fragment;

    NoOpPullDownListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
