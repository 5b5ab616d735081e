/*
 * Passes the XListView pull-to-refresh and load-more gestures on to the express activity's
 * refreshData and loadMore, and keeps no state of its own.
 */
package com.jalvirex.garlalin.activitys;

import com.jalvirex.android.xListView.XListView;

/**
 * list view listener for express activity
 */
class ExpressListViewListener implements XListView.RefreshListener {

    ExpressListViewListener(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        activity.refreshData();
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        activity.loadMore();
    }

    final ExpressActivity activity;
}
