/*
 * Handles the add button on a search-result row. It resets the chosen PriceInfo's sort, change and
 * market-value fields, passes its market and code to the adapter's AddOptionalDate, stores it
 * through the adapter's database manager, and greys the button with the added label. It then
 * refreshes the search screen, rebuilds the price and optional screens, and flushes the
 * application's pending responses.
 */
package com.jalvirex.android.price.adapters;

import android.view.View;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.sn.application.MyApplication;

class AddStockClickListener implements View.OnClickListener {

	/**
	 * Index into adapter.dataList, fixed when the listener is built, so it must still point at the
	 * same row when the click arrives.
	 */
	final int position;
	final SearchStockListViewAdapter adapter;

	AddStockClickListener(SearchStockListViewAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		MyApplication.isLoginDialogShown = true;
		((PriceInfo) adapter.dataList.get(position)).setSort(0);
		((PriceInfo) adapter.dataList.get(position)).setUp(0.0);
		((PriceInfo) adapter.dataList.get(position)).setZsz("0");
		adapter.AddOptionalDate(((PriceInfo) adapter.dataList.get(position)).getMarket(),
				((PriceInfo) adapter.dataList.get(position)).getCode(), "0");
		adapter.mDbManager.insertStock((PriceInfo) adapter.dataList.get(position));
		adapter.mListItemView.addButton.setText(R.string.stock_added);
		adapter.mListItemView.addButton.setTextColor(adapter.mContext.getResources()
				.getColor(R.color.gray));
		SearchStockActivity.getInstance().adapter.notifyDataSetChanged();
		// The price and optional screens are refreshed only when their getInstance returns
		// non-null, while the search screen's instance is used directly.
		if (PriceActivity.getInstance() != null) {
			PriceActivity.getInstance().initEditPopup();
		}
		if (PriceOptionalActivity.getInstance() != null) {
			PriceOptionalActivity.getInstance().initViews();
		}
		MyApplication.getInstance().flushResponses();
	}

}
