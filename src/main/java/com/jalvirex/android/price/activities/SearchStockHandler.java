package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.entitys.InfoListEntity;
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
		// Every message, whatever its what value, shows the progress bar and hides the search
		// image before the switch runs.
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.searchImage.setVisibility(View.GONE);
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			List<PriceInfo> fiveSearchs = new ArrayList<PriceInfo>();

			// Case 0 takes its results from the cache under "SearchStockRequest", not from
			// msg.obj. At most the first 10 are handed to addResults.
			activity.allResults = (List<PriceInfo>) activity.memberCache.getCacheItem("SearchStockRequest");
			if (activity.allResults != null && activity.allResults.size() > 0) {
				
				if (activity.allResults.size() <= 10) {
						
					activity.searchListView.setPullLoadEnable(false);
					
					for (int i = 0; i < activity.allResults.size(); i++) {
						fiveSearchs.add(activity.allResults.get(i));
					}
				}

				else if (activity.allResults.size() > 10) {
					// Pull-to-load is enabled only when more than 10 results exist. For example,
					// with 25 cached results the first 10 are shown and pull-to-load is on.
					activity.searchListView.setPullLoadEnable(true);
					for (int i = 0; i < 10; i++) {
						fiveSearchs.add(activity.allResults.get(i));
					}
				}
			}
			activity.addResults(0, fiveSearchs);

			// searchResults is checked after addResults. If it is empty, pull-to-load is turned off, a
			// centred toast is shown and the handler returns after refreshing the adapter.
			if (activity.searchResults == null || activity.searchResults.size() == 0) {
				activity.searchListView.setPullLoadEnable(false);
				Toast toast = Toast
						.makeText(activity, "无数据,请检查股票信息输入是否正确！",
								Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				activity.adapter.notifyDataSetChanged();
				return;
			}
			activity.adapter.notifyDataSetChanged();
			break;
			
		case 2:

			List<PriceInfo> more = (List<PriceInfo>) msg.obj;
			activity.searchLayout.setVisibility(View.VISIBLE);
			activity.searchListView.setVisibility(View.VISIBLE);
			for (int i = 0; i < more.size(); i++) {
				// add(i, ...) places the batch ahead of the existing rows and keeps its order. For
				// example, [A, B] plus [x, y] gives [x, y, A, B].
				activity.searchResults.add(i, more.get(i));

			}

			if (activity.searchResults != null && activity.searchResults.size() > 0) {
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 1000:
			// Scrolls to the last existing row before the new batch is appended.
			if (activity.infoList.size() > 0) {
				
				activity.infoListView.setSelection(activity.infoList.size() - 1);
				
			}
			List<InfoListEntity> returnData = (List<InfoListEntity>) msg.obj;
			DebugLog.log("returnData", (returnData == null ? 0 : returnData.size()) + "/*/*");
			// A null or empty batch only shows the "没有了" toast. stopLoadMore runs in both cases.
			if (returnData == null || returnData.isEmpty()) {
				
				Toast.makeText(activity.getApplicationContext(), "没有了", Toast.LENGTH_SHORT)
						.show();
			} else {
				
				activity.infoList.addAll(returnData);
				activity.infoAdapter.notifyDataSetChanged();
				
			}
			activity.infoListView.stopLoadMore();
			
			break;
		}
	}
}
