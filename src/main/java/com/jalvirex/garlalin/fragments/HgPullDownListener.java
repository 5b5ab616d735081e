package com.jalvirex.garlalin.fragments;

import com.jalvirex.garlalin.pullDownView.PullDownView;

class HgPullDownListener implements PullDownView.OnPullDownListener {
    final InfoFragment fragment;

    HgPullDownListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshList(1);
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadMore(1);
    }
}
