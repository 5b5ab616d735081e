/*
 * Moves a dragged stock row in PriceActivity's optional list, keeps the drag list's checked
 * positions in step, and saves the new order; a drop onto the starting position changes nothing.
 */
package com.jalvirex.android.price.activities;

import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.views.dragsortlist.DragSortListView;

/**
 * 股票排序列表中项与项之间的拖拽接口
 * 
 */
class PriceDropListener implements DragSortListView.DropListener {
	
	PriceDropListener(PriceActivity priceactivity) {
		activity = priceactivity;
	}

	final PriceActivity activity;
	@Override
	public void drop(int from, int to) {
		if (from != to){
			// 获取拖动的数据
			PriceInfo item = new PriceInfo();
			item = activity.optionalAdapter.getItem(from);
			// 删除拖动的数据
			activity.optionalAdapter.remove(item);
			// 在拖动后的位置插入数据
			activity.optionalAdapter.insert(item, to);
			// 在拖动的列表里维护选中的位置
			activity.dragListView.moveCheckState(from, to);
			// 保存当前的排序
			activity.saveSortOrder();
		}
	}
}
