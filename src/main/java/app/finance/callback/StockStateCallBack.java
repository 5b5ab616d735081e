/*
 * Reacts to market-state results for the stock screens. Codes 1 and 2 write their own number to
 * the shared "state" cache entry, code 3 writes 4 only while TradingTimes reports pre-market open,
 * and code 0 writes nothing. Each code then notifies the receiving screen: StockDetailsActivity
 * through handler message 4 on code 0 or a pager refresh otherwise, StockActivity through handler
 * messages 12 to 15 for codes 0 to 3, and BigStockChartActivity by reloading time-sharing data.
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

public class StockStateCallBack implements CallBack.MessageCallBack {

    private MemberCache cache = DataCache.getInstance().getCache();


    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {
            case 0:

                // Code 0 is the only case where StockDetailsActivity gets a handler message
                // instead of a pager refresh.
                if (context instanceof StockDetailsActivity) {
                    ((StockDetailsActivity) context).getHandler().sendEmptyMessage(4);
                } else if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(12);
                } else if (context instanceof BigStockChartActivity) {
                    ((BigStockChartActivity) context).loadTimeSharingData();
                }
                break;
            case 1:
                // The state is written before the screen is notified, so a refresh that reads
                // "state" sees this value.
                cache.addCacheItem("state", 1);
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
                // Outside pre-market the previous state stays cached, but the screens are still
                // refreshed.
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
