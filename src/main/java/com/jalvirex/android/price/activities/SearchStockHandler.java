package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索股票handler
 */
class SearchStockHandler extends Handler {
	
	final SearchStockActivity activity ;
	
	SearchStockHandler(SearchStockActivity activity){
		
		this.activity = activity ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Every message, whatever its what value, shows the progress view and hides the list
		// container before the switch runs.
		activity.progressView.setVisibility(View.VISIBLE);
		activity.listContainer.setVisibility(View.GONE);
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			List<SearchStock> fiveSearchs = new ArrayList<SearchStock>();

			// Case 0 takes its results from the cache under "SearchStockRequest", not from
			// msg.obj. At most the first 10 are handed to loadPage.
			activity.searchResults = (List<SearchStock>) activity.cacheManager.getCacheItem("SearchStockRequest");
			if (activity.searchResults != null && activity.searchResults.size() > 0) {
				
				if (activity.searchResults.size() <= 10) {
						
					activity.listView.setPullLoadEnable(false);
					
					for (int i = 0; i < activity.searchResults.size(); i++) {
						fiveSearchs.add(activity.searchResults.get(i));
					}
				}

				else if (activity.searchResults.size() > 10) {
					// Pull-to-load is enabled only when more than 10 results exist. For example,
					// with 25 cached results the first 10 are shown and pull-to-load is on.
					activity.listView.setPullLoadEnable(true);
					for (int i = 0; i < 10; i++) {
						fiveSearchs.add(activity.searchResults.get(i));
					}
				}
			}
			activity.loadPage(0, fiveSearchs);

			// stockList is checked after loadPage. If it is empty, pull-to-load is turned off, a
			// centred toast is shown and the handler returns after refreshing the adapter.
			if (activity.stockList == null || activity.stockList.size() == 0) {
				activity.listView.setPullLoadEnable(false);
				Toast toast = Toast
						.makeText(activity, "无数据,请检查股票信息输入是否正确！",
								Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				activity.stockAdapter.notifyDataSetChanged();
				return;
			}
			activity.stockAdapter.notifyDataSetChanged();
			break;
			
		case 2:

			List<SearchStock> more = (List<SearchStock>) msg.obj;
			activity.leftTab.setVisibility(View.VISIBLE);
			activity.rightTab.setVisibility(View.VISIBLE);
			for (int i = 0; i < more.size(); i++) {
				// add(i, ...) places the batch ahead of the existing rows and keeps its order. For
				// example, [A, B] plus [x, y] gives [x, y, A, B].
				activity.stockList.add(i, more.get(i));

			}

			if (activity.stockList != null && activity.stockList.size() > 0) {
				activity.stockAdapter.notifyDataSetChanged();
			}
			break;
		case 1000:
			// Scrolls to the last existing row before the new batch is appended.
			if (activity.moreList.size() > 0) {
				
				activity.moreListView.setSelection(activity.moreList.size() - 1);
				
			}
			List<SearchStock> returnData = (List<SearchStock>) msg.obj;
			DebugLog.log("returnData", returnData.size() + "/*/*");
			// A null or empty batch only shows the "没有了" toast. stopLoadMore runs in both cases.
			if (returnData == null || returnData.isEmpty()) {
				
				Toast.makeText(activity.getApplicationContext(), "没有了", Toast.LENGTH_SHORT)
						.show();
			} else {
				
				activity.moreList.addAll(returnData);
				activity.moreAdapter.notifyDataSetChanged();
				
			}
			activity.moreListView.stopLoadMore();
			
			break;
		}
	}
}
