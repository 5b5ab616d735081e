/*
 * Runnable that puts one info entry at the top of the list shown by the holder's current fragment
 * and redraws it, stopping early if either the fragment or its adapter is null; when it does
 * insert, it also sets MyApplication.launchCount to 3.
 */
package com.jalvirex.garlalin.tools;

import infopage.InfoPageHolder;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.InfoSingleAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.v3.activitys.BaseInfoFragment;

final class AddInfoRunnable implements Runnable {
	final InfoPageHolder pagerAdapter;
	final InfoListEntity entity;

	AddInfoRunnable(InfoPageHolder holder, InfoListEntity entity) {
		this.pagerAdapter = holder;
		this.entity = entity;
	}

	@Override
	public void run() {
		BaseInfoFragment fragment = pagerAdapter.fragment;
		if (fragment == null)
			return;
		// The cast assumes the fragment's adapter is an InfoSingleAdapter; any other adapter type
		// throws ClassCastException here.
		InfoSingleAdapter adapter = (InfoSingleAdapter) fragment.getAdapter();
		if (adapter == null) {
			return;
		}
		// Index 0 puts the newest entry first, and notifyDataSetChanged must follow or the list
		// keeps drawing the old rows.
		adapter.alist.add(0, entity);
		adapter.notifyDataSetChanged();
		MyApplication.launchCount = 3;
	}
}
