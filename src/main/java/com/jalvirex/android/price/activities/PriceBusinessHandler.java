/*
 * Acts on two message codes for PriceBusinessActivity and ignores all others. Code 0 joins the
 * industry codes from the list cached under "PriceBusinessRequest205006" and passes them to
 * loadBusiness. Code 1 shows the list, copies the "PriceBusinessRequest" cache into the adapter
 * and ends the pull refresh.
 */
package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.List;

/**
 * 交易公告消息回调
 * 
 */
class PriceBusinessHandler extends Handler {
	PriceBusinessHandler(PriceBusinessActivity pricebusinessactivity) {
		activity = pricebusinessactivity;
	}

	final PriceBusinessActivity activity;

	/**
	 * 刷新消息回调
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		DebugLog.d("devtrace", "mHandler.what=" + msg.what);
		switch (msg.what) {
		case 0:
			List itemCache = (List) activity.cache.getCacheItem("PriceBusinessRequest205006");
			if (null != itemCache && itemCache.size() > 0) {
				String industryCodes = "";
				// Each non-null code is followed by "|", so codes A, null and B give "A|B|".
				for (int i = 0; i < itemCache.size(); i++) {
					PriceInfo mAddItem = (PriceInfo) itemCache.get(i);
					if (mAddItem.getIndustryCode() != null) {
						String industryCode = mAddItem.getIndustryCode();
						industryCodes += industryCode + "|";
					}
				}
				activity.loadBusiness(industryCodes);
			}
			break;
		case 1:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.errorLayout.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			List info = (List) activity.cache.getCacheItem("PriceBusinessRequest");
			if (null != info && info.size() > 0) {
				activity.adapter.dataList.clear();
				for (int i = 0; i < info.size(); i++) {
					activity.adapter.dataList.add(info.get(i));
				}
				activity.adapter.notifyDataSetChanged();
			}
			// Notifying and ending the refresh sit outside the check, so the pull refresh ends
			// even when the cache is empty.
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			break;
		}
	}
}
