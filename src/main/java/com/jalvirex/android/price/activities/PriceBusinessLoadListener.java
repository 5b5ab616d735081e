/*
 * Pull-to-refresh callback for PriceBusinessActivity. When the list cached under
 * "PriceBusinessRequest205006" has items, it joins their non-null industry codes, each followed by
 * "|", and calls loadBusiness; otherwise it calls requestSummary. The join is the same one message
 * 0 of PriceBusinessHandler performs.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.views.CustomListView;

import java.util.List;

/**
 * 交易公告列表的刷新回调
 * 
 */
class PriceBusinessLoadListener  implements CustomListView.OnRefreshListener{
	
	
 PriceBusinessLoadListener(PriceBusinessActivity pricebusinessactivity) {
		activity = pricebusinessactivity;
	}

 final PriceBusinessActivity activity;
 
	/**
	 * 重新加载数据
	 */
	@Override
	public void onRefresh() {
		List itemCache = (List) activity.cache.getCacheItem("PriceBusinessRequest205006");
		if (itemCache != null && itemCache.size() > 0) {
			String industryCodes = "";
			for (int i = 0; i < itemCache.size(); i++) {
				PriceInfo mAddItem = (PriceInfo) itemCache.get(i);
				if (mAddItem.getIndustryCode() != null) {
					String industryCode = mAddItem.getIndustryCode();
					industryCodes += industryCode + "|";
				}
			}
			activity.loadBusiness(industryCodes);
		} else {
			activity.requestSummary();
		}
	}
}
