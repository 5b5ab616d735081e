/*
 * On message 0, copies the cached PriceListRequest quotes into one of PriceListActivity's two
 * adapters and then ends the loading state.
 */
package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;

import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

class PriceListHandler extends Handler{

    final PriceListActivity activity;

    PriceListHandler(PriceListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                List<PriceInfo> list = (List<PriceInfo>) activity.requestCache.getCacheItem("PriceListRequest");
                if (list != null && list.size() > 0) {
                    // titleName picks the adapter: the first two titles use huShenAdapter and the
                    // other two use stockAdapter. Any other title, or a null or empty list,
                    // updates neither.
                    if ("涨幅".equals(activity.titleName) || "跌幅".equals(activity.titleName)) {
                        activity.copyList(activity.huShenAdapter.dataList, list);
                        activity.huShenAdapter.notifyDataSetChanged();
                    } else if ("换手率".equals(activity.titleName) || "振幅".equals(activity.titleName)) {
                        activity.copyList(activity.stockAdapter.dataList, list);
                        activity.stockAdapter.notifyDataSetChanged();
                    }
                }
                // Called for every message 0, even when nothing was copied, so the loading state
                // always ends.
                activity.finishLoading();
                break;
        }
    }
}
