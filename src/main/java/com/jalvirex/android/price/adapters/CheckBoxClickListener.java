/*
 * Toggles the checked state of one row in the hosting activity's stockList, has the activity
 * recompute its delete state, and refreshes its optional adapter so the checkbox redraws. The row
 * index is fixed when the listener is created.
 */
package com.jalvirex.android.price.adapters;

import android.view.View;

import com.jalvirex.android.price.beans.PriceInfo;

class CheckBoxClickListener implements View.OnClickListener {

	final int position;
	final DragSortListViewAdapter adapter;

	CheckBoxClickListener(DragSortListViewAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (((PriceInfo) adapter.mActivity.stockList.get(position)).isCheckBoxBooean()) {
			((PriceInfo) adapter.mActivity.stockList.get(position)).setCheckBoxBooean(false);
		} else {
			if (!((PriceInfo) adapter.mActivity.stockList.get(position)).isCheckBoxBooean()) {
				((PriceInfo) adapter.mActivity.stockList.get(position)).setCheckBoxBooean(
						true);
			}
		}
		adapter.mActivity.updateDeleteState();
		adapter.mActivity.optionalAdapter.notifyDataSetChanged();
	}

}
