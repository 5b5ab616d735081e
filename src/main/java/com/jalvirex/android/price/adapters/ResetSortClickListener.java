/*
 * Resets the sort value of one row in the business adapter's dataList to 0 and writes that
 * PriceInfo back through the adapter's database manager. It then refreshes the business screen's
 * list and the optional screen's views through their singletons, logs a debug line and flushes the
 * application's pending responses.
 */
package com.jalvirex.android.price.adapters;

import android.view.View;

import com.jalvirex.android.price.activities.PriceBusinessActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

class ResetSortClickListener implements View.OnClickListener {

	final int position;
	final PriceBusinessLvAdapter adapter;

	ResetSortClickListener(PriceBusinessLvAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		((PriceInfo) adapter.dataList.get(position)).setSort(0);
		adapter.mDbManager.insert((PriceInfo) adapter.dataList.get(position));
		PriceBusinessActivity.getInstance().adapter.notifyDataSetChanged();
		PriceOptionalActivity.getInstance().initViews();
		DebugLog.d("zhengping", "price---notify2");
		MyApplication.getInstance().flushResponses();
	}

}
