/*
 * Routes K-line chart results to the stock screen that delivered them. On code 0,
 * BigStockChartActivity reloads K-line data for its current period and redraws, while
 * StockDetailsActivity and StockActivity refresh their adapters. Codes 1, 2 and 5 refresh those
 * two screens the same way but switch the big chart to its error view. Screens are reached partly
 * through the context and partly through static getInstance() calls, so those instances must be
 * live when the result arrives. Codes 3, 4 and any other code are ignored.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;

class StockChartCallBack implements CallBack.MessageCallBack {

    final StockChartProvider provider;

    StockChartCallBack(StockChartProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {

            case 0:
                // The instanceof tests run in this order, and the first match wins.
                if (context instanceof StockDetailsActivity) {
                    StockDetailsActivity.getInstance().getPagerAdapter().refresh();
                } else if (context instanceof BigStockChartActivity) {
                    BigStockChartActivity bigChartActivity = ((BigStockChartActivity) context);
                    // Passes the activity's own chart and its klinePeriod field, so the reload
                    // uses whatever period is selected when the result arrives.
                    bigChartActivity.loadKLineData(bigChartActivity.getKLineChart(), bigChartActivity.klinePeriod);
                    // postInvalidate queues a redraw on the UI thread instead of drawing at once,
                    // and it can be called from any thread.
                    bigChartActivity.getKLineChart().postInvalidate();
                } else if (context instanceof StockActivity) {
                    StockActivity.getInstance().getChartAdapter().refresh();

                }

                break;

            case 1:
                if (context instanceof StockDetailsActivity) {
                    StockDetailsActivity.getInstance().getPagerAdapter().refresh();
                } else if (context instanceof BigStockChartActivity) {
                    BigStockChartActivity bigChartActivity = ((BigStockChartActivity) context);
                    // Keeps the loading container visible while hiding the spinner and showing the
                    // error layout.
                    bigChartActivity.klineLoadingLayout.setVisibility(View.VISIBLE);
                    bigChartActivity.klineLoadingView.setVisibility(View.GONE);
                    bigChartActivity.klineErrorLayout.setVisibility(View.VISIBLE);
                } else if (context instanceof StockActivity) {
                    StockActivity.getInstance().getChartAdapter().refresh();

                }
                break;
            // Same as code 1, except that the StockActivity branch refreshes through the context
            // instead of getInstance().
            case 2:
                if (context instanceof StockDetailsActivity) {
                    StockDetailsActivity.getInstance().getPagerAdapter().refresh();
                } else if (context instanceof BigStockChartActivity) {
                    BigStockChartActivity bigChartActivity = ((BigStockChartActivity) context);
                    bigChartActivity.klineLoadingLayout.setVisibility(View.VISIBLE);
                    bigChartActivity.klineLoadingView.setVisibility(View.GONE);
                    bigChartActivity.klineErrorLayout.setVisibility(View.VISIBLE);
                } else if (context instanceof StockActivity) {
                    ((StockActivity) context).getChartAdapter().refresh();
                }
                break;
            // Same handling as code 1.
            case 5:
                if (context instanceof StockDetailsActivity) {
                    StockDetailsActivity.getInstance().getPagerAdapter().refresh();
                } else if (context instanceof BigStockChartActivity) {
                    BigStockChartActivity bigChartActivity = ((BigStockChartActivity) context);
                    bigChartActivity.klineLoadingLayout.setVisibility(View.VISIBLE);
                    bigChartActivity.klineLoadingView.setVisibility(View.GONE);
                    bigChartActivity.klineErrorLayout.setVisibility(View.VISIBLE);
                } else if (context instanceof StockActivity) {
                    StockActivity.getInstance().getChartAdapter().refresh();
                }
                break;
        }
    }
}
