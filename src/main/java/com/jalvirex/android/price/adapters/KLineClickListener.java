/*
 * Opens the enlarged chart screen when a K-line page is tapped. It passes the page's period along
 * with the stock code, the market and the host screen name, all read from the pager adapter that
 * created the listener.
 */
package com.jalvirex.android.price.adapters;

import android.content.Intent;
import android.view.View;

import com.jalvirex.android.price.activities.BigStockChartActivity;

class KLineClickListener implements View.OnClickListener {
	final StockChartPagerAdapter adapter;
    final String period;
    
    KLineClickListener(StockChartPagerAdapter adapter, String period){
    	this.adapter = adapter;
        this.period = period;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, BigStockChartActivity.class);

		intent.putExtra("kline", period);
		
		intent.putExtra("code", adapter.code);
		intent.putExtra("market", adapter.market);
		intent.putExtra("mActivityName", adapter.activityName);
		
		adapter.context.startActivity(intent);
	}
}
