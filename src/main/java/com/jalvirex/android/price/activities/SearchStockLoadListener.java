/*
 * Loads further search results for SearchStockActivity when the list view asks; onRefresh does
 * nothing.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import app.information.InfoListService;

class SearchStockLoadListener implements XListView.IXListViewListener {

    final SearchStockActivity activity;

    SearchStockLoadListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The last loaded entry is passed to loadMore; with 20 items that is index 19. A null or
        // empty list passes null. The trimmed query is sent along too.
        int newsListCount = 0;
        if (activity.infoList != null) {
            newsListCount = activity.infoList.size();
        }
        InfoListService service = new InfoListService();
        service.loadMore(newsListCount > 0? (InfoListEntity) activity.infoList.get(newsListCount - 1) : null,
        		activity.infoSearchEdit.getText().toString().trim(), activity.handler);
    }

}
