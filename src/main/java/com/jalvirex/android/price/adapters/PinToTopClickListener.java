/*
 * Moves one stock to the top of the activity's optional list. It shows a centred toast with the
 * item's name and the pinned-to-top text, removes the item and reinserts it at index 0, moves the
 * drag list's check state from the old position to 0, and then saves the new order.
 */
package com.jalvirex.android.price.adapters;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.price.beans.PriceInfo;

class PinToTopClickListener implements View.OnClickListener {

	final int position;
	final DragSortListViewAdapter adapter;

	PinToTopClickListener(DragSortListViewAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Toast topToast = Toast.makeText(adapter.mActivity, adapter
				.getItem(position).getName() + "置顶成功", Toast.LENGTH_SHORT);
		topToast.setGravity(Gravity.CENTER, 0, 0);
		topToast.show();

		PriceInfo item = adapter.mActivity.optionalAdapter.getItem(position);
		adapter.mActivity.optionalAdapter.remove(item);
		adapter.mActivity.optionalAdapter.insert(item, 0);
		adapter.mActivity.dragListView.moveCheckState(position, 0);
		adapter.mActivity.saveSortOrder();
	}
}
