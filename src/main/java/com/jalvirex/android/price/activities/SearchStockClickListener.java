/*
 * Starts a new search: the old results are cleared from the list and adapter first. The trimmed
 * query then goes to InfoListService together with the activity's handler.
 */
package com.jalvirex.android.price.activities;

import android.view.View;

import app.information.InfoListService;

class SearchStockClickListener implements View.OnClickListener {

    final SearchStockActivity activity;

    SearchStockClickListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.infoList.clear();
        activity.infoAdapter.notifyDataSetChanged();
        // 根据搜索内容查询资讯内容
        InfoListService service = new InfoListService();
        service.searchInfo(activity.infoSearchEdit.getText().toString().trim(), activity.handler);
    }

}
