package com.jalvirex.garlalin.v3.activitys;

import android.widget.AbsListView;
import android.widget.TextView;

import com.jalvirex.garlalin.entitys.Live;

import java.util.List;

/**
 * Keeps the fragment's date label on the date of the first row on screen.
 */
class LiveScrollListener implements AbsListView.OnScrollListener {
	final TextView timeView;
	final List items;

	LiveScrollListener(LiveFragment fragment) {
		this.timeView = fragment.timeView;
		this.items = fragment.liveList;
	}

	LiveScrollListener(LiveListFragment fragment) {
		this.timeView = fragment.timeView;
		this.items = fragment.liveItems;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// As in LiveListScrollListener, an out-of-range index is printed and dropped.
		try {
			timeView.setText(((Live) items.get(firstVisibleItem)).getDate());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
