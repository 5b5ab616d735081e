/*
 * Applies a pushed quote to PriceOptionalActivity's stocks on a "SocketMsg" broadcast. The latest
 * PriceInfo is taken from the activity's cache and matched by market plus code. Matched rows are
 * persisted through stockDao and redrawn, and the next refresh is scheduled.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

class PriceOptionalSocketReceiver extends BroadcastReceiver {

    final PriceOptionalActivity activity;

    PriceOptionalSocketReceiver(PriceOptionalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("SocketMsg")) {
            PriceInfo priceInfo = (PriceInfo) activity.cache.getCacheItem("BoradcastReceiverPriceInfo");
            if (priceInfo != null) {
                boolean isRefresh = false;
                // Matching joins market and code, so market "A" and code "123" match "A123"; every
                // matching row is updated.
                for (int i = 0; i < activity.stockList.size(); i++) {
                    if (priceInfo.getCode().equals(activity.stockList.get(i).getMarket() + activity.stockList.get(i).getCode())) {
                        DebugLog.d("PriceOptionalActivity", "3.11处理action名字相对应的广播=====3.11PriceOptionalActivity");
                        isRefresh = true;
                        activity.stockList.get(i).setNow(priceInfo.getNow());
                        // Change is measured from the open price here. For example, open 20 and
                        // now 21 give up 1 and uppercent 5. An open of 0 or less sets both to 0,
                        // avoiding division by zero.
                        if (activity.stockList.get(i).getOpen() > 0) {
                            double up = priceInfo.getNow() - activity.stockList.get(i).getOpen();
                            activity.stockList.get(i).setUp(up);
                            double uppercent = (up * 100) / activity.stockList.get(i).getOpen();
                            activity.stockList.get(i).setUppercent(uppercent);
                        } else {
                            activity.stockList.get(i).setUp(0.0);
                            activity.stockList.get(i).setUppercent(0.0);
                        }
                        activity.stockDao.updateStock(activity.stockList.get(i));
                        activity.adapter.dataList.clear();
                        for (int j = 0; j < activity.stockList.size(); j++) {
                            activity.adapter.dataList.add(activity.stockList.get(j));
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                }

                // Only after a match: notify, scheduleRefresh with 3000L, stamp lastRefreshTime
                // and end the list view's refresh.
                if (isRefresh) {
                    activity.adapter.notifyDataSetChanged(); //adapter触发本身数据
                    activity.scheduleRefresh(3000L);
                    activity.lastRefreshTime = SystemClock.elapsedRealtime();
                    activity.listView.onRefreshComplete();
                }
            }
        }
    }

}
