package com.jalvirex.android.price.activities;

import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import app.information.InfoListService;

class SearchStockLoadListener implements XListView.IXListViewListener {

    final SearchStockActivity activity;

    SearchStockLoadListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-to-refresh does nothing on this screen.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The last loaded entry is the paging anchor, or null when there are no results yet. The
        // same trimmed query is used again.
        int newsListCount = 0;
        if (activity.resultList != null) {
            newsListCount = activity.resultList.size();
        }
        InfoListService service = new InfoListService();
        service.loadMore(newsListCount > 0? (InfoListEntity) activity.resultList.get(newsListCount - 1) : null,
        		activity.searchInput.getText().toString().trim(), activity.searchHandler);
    }

}
