/*
 * Routes minute-data results to whichever chart screen is the receiving context. Code 0 caches the
 * delivered list under "minXiInfoList" for any context, then signals StockActivity's handler or
 * makes BigStockChartActivity reload. Codes 1 and 2 write their own number to the shared "state"
 * entry, and code 3 writes 4 only while TradingTimes reports pre-market open; each then refreshes
 * the screen. Cases 1 to 3 match StockStateCallBack, including the StockActivity message numbers
 * 13 to 15, and both classes write the same "state" key.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.utils.TradingTimes;

import java.util.ArrayList;

/**
 * 分时数据
 */
public class MinuteDataCallBack implements CallBack.MessageCallBack {
    /**
     * Holds the last list received under code 0; it is replaced on each code-0 call.
     */
    private ArrayList minXiInfoList;

    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {
            case 0:
                // A missing key yields null, and that null is cached as well.
                minXiInfoList = bundle.getParcelableArrayList("minXiInfoList");


                cache.addCacheItem("minXiInfoList", minXiInfoList);


                // Case 0 has no StockDetailsActivity branch; that screen gets only the cache
                // update.
                if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(12);
                } else if (context instanceof BigStockChartActivity) {
                    ((BigStockChartActivity) context).loadTimeSharingData();
                }
                break;
            case 1:
                // The state is written for every context, before the screen is told to refresh.
                cache.addCacheItem("state", 1);
                // The branches are tried in order, so a context that matches several of these
                // types only takes the first branch.
                if (context instanceof StockDetailsActivity) {
                    ((StockDetailsActivity) context).getPagerAdapter().refresh();
                } else if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(13);
                } else if (context instanceof BigStockChartActivity) {
                    ((BigStockChartActivity) context).loadTimeSharingData();
                }
                break;
            case 2:
                cache.addCacheItem("state", 2);
                if (context instanceof StockDetailsActivity) {
                    ((StockDetailsActivity) context).getPagerAdapter().refresh();
                } else if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(14);
                } else if (context instanceof BigStockChartActivity) {
                    ((BigStockChartActivity) context).loadTimeSharingData();
                }
                break;
            case 3:
                // Outside pre-market the state entry keeps its previous value, yet the screen is
                // still refreshed.
                if (TradingTimes.isPreMarketOpen()) {
                    cache.addCacheItem("state", 4);
                }
                if (context instanceof StockDetailsActivity) {
                    ((StockDetailsActivity) context).getPagerAdapter().refresh();
                } else if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(15);
                } else if (context instanceof BigStockChartActivity) {
                    ((BigStockChartActivity) context).loadTimeSharingData();
                }
                break;

        }
    }
}
