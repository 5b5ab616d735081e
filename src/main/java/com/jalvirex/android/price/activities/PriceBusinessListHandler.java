/*
 * On message 0, appends the list cached under "PriceBusinessListRequest" to
 * PriceBusinessListActivity's adapter data and notifies the adapter; other codes are ignored.
 */
package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 *  交易公告列表消息回调
 * 
 */
class PriceBusinessListHandler extends Handler {
	PriceBusinessListHandler(PriceBusinessListActivity pricebusinesslistactivity) {
		activity = pricebusinesslistactivity;
	}

	final PriceBusinessListActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			List itemCache = (List) activity.cache.getCacheItem("PriceBusinessListRequest");
			if (itemCache != null && itemCache.size() > 0) {
				activity.appendData(activity.adapter.dataList, itemCache);
				activity.adapter.notifyDataSetChanged();
			}
			// Runs whether or not new data arrived, so an empty cache still reaches refreshList.
			activity.refreshList();
			break;
		}
	}
}
