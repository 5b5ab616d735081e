/*
 * Shows a paged news list for category 1, starting from a cached list and then merging server
 * pages into it. initData shows the cached items and requests with tag 16, onRefresh asks for page
 * one with tag 4, and onLoadMore asks for the next page with tag 256. onProgress merges each
 * result into items according to its tag. items is the list the adapter was built with and the one
 * the click listener indexes, so each change shows after notifyDataSetChanged.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.information.FirstChannelList;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.InfoMacroscopicAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.http.Parameters;
import com.jalvirex.garlalin.v3.ui.MyListview;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MacroscopicFragment extends BaseInfoFragment{
	/**
	 * Taken from the cache under infoMacroscopicList in initData; it may be null when the cache
	 * holds nothing.
	 */
	List items;

	@Override
	public void onProgress(int tag, Object obj) {
		List<InfoListEntity> alist = (List<InfoListEntity>) obj;
		// Tag 16 adds only entries not already present, judged by equals, then sorts by
		// InfoListEntity's natural order. For example, cached [a, b] and response [b, c] become a
		// sorted [a, b, c].
		if (tag == 16) {
			for (InfoListEntity entity : alist) {
				if (!items.contains(entity)) {
					items.add(entity);
				}
			}
			Collections.sort(items);
		} else if (tag == 4) {
			// Tag 4 walks the response backward and inserts each new entry at the front, so the
			// new entries keep their response order before the sort.
			for (int i = alist.size() - 1; i >= 0; i--) {
				InfoListEntity entity = alist.get(i);
				if (!items.contains(entity)) {
					items.add(0, entity);
				}
			}
			Collections.sort(items);
		} else if (tag == 256) {
			// Tag 256 appends the page as it is, with no duplicate check and no sort; any other
			// tag replaces the whole list.
			items.addAll(alist);
		} else {
			items.clear();
			items.addAll(alist);
		}
		// The adapter is told after every change so it redraws from the updated list.
		adapter.notifyDataSetChanged();
		listView.stopLoadMore();
		listView.stopRefresh();
		progressBar.setVisibility(View.GONE);

		if (listView.getVisibility() == View.GONE) {
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A failure leaves the list as it was but still ends loading and reveals the list, so the
	 * cached rows stay on screen.
	 */
	@Override
	public void onEvent(int tag, Object obj) {
		listView.stopLoadMore();
		listView.stopRefresh();
		progressBar.setVisibility(View.GONE);
		if (listView.getVisibility() == View.GONE) {
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void bindEvents() {
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new MacroscopicItemClickListener(this));
	}

	@Override
	public void initData() {
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		items = (ArrayList) getCacheValue("infoMacroscopicList");
		adapter = new InfoMacroscopicAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		// This first request sends no page number, only the product and date string and the
		// category.
		requestData(new FirstChannelList(), 16, buildParameters());
	}

	public Parameters buildParameters() {
		String product_and_date = SubscriptionHelper.getUserProductIdAndDate();
		Parameters params = new Parameters();
		params.addParameter("funcid", "205046");
		params.addParameter("product_and_date", product_and_date);
		params.addParameter("category", getCategory());
		return params;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		// The category is set here, during onCreateView, so it is already 1 when initData builds
		// its parameters in onActivityCreated.
		setCategory("1");
		return inflater.inflate(R.layout.info_listview_hg_v3, null);
	}

	@Override
	public void findViews(View v) {
		listView = (MyListview) v.findViewById(R.id.lv_hg);
		progressBar = (ProgressBar) v.findViewById(R.id.pb);
		listView.setPullLoadEnable(true);
	}

	@Override
	public void clearAndReload() {
		// items can be null when the cache held nothing, so it is cleared only when present.
		if (items != null) {
			items.clear();
		}
		adapter.notifyDataSetChanged();
		onRefresh();
	}

	@Override
	public void onRefresh() {
		String product_and_date = "";
		StringBuilder sb = new StringBuilder();
		// With no product id, SubscriptionHelper's default product and dates string is used.
		// Otherwise the id, the default subscription date and the current end date are joined with
		// commas.
		if (Utilities.isEmptyAsString(getProductId())) {
			product_and_date = SubscriptionHelper.getDefaultProductIdAndDates(5);
		} else {
			String date = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(getProductId()));
			sb.append(getProductId());
			sb.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
			product_and_date = sb.append(date).toString();
		}

		DebugLog.d("strProductDate", product_and_date);
		Parameters params = new Parameters();
		DebugLog.d("strProductDate", product_and_date);
		params.addParameter("funcid", "205046");
		params.addParameter("category", getCategory());
		params.addParameter("keyword", getKeyword());
		params.addParameter("product_and_date", product_and_date);
		// A refresh always asks for page 1 with 10 entries per page, and it also sends the
		// keyword.
		params.addParameter("cur_num", "1");
		params.addParameter("page_num", "10");
		requestData(new FirstChannelList(), 4, params);
	}

	@Override
	public void onLoadMore() {
		if (items == null || items.isEmpty()) {
			listView.stopLoadMore();
			return;
		}
		int count = items.size();
		// Page numbers come from the last and first entries. A last entry on page 3 of 4 asks for
		// cur_num 4; page 4 of 4, or a total of 0, just stops the load indicator.
		int cur_page = ((InfoListEntity) items.get(count - 1)).getCur_page();
		int total_page = ((InfoListEntity) items.get(0)).getTotal_page();

		StringBuilder sb = new StringBuilder();
		String product_and_date = "";
		if (Utilities.isEmptyAsString(getProductId())) {
			product_and_date = SubscriptionHelper.getUserProductIdAndDate();
		} else {
			String date = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(getProductId()));
			sb.append(getProductId());
			sb.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
			product_and_date = sb.append(date).toString();
		}

		if (total_page == 0 || cur_page == total_page) {
			listView.stopLoadMore();
		} else {
			cur_page++;
			String num = String.valueOf(cur_page);
			Parameters params = new Parameters();
			params.addParameter("funcid", "205046");
			params.addParameter("category", getCategory());
			params.addParameter("cur_num", num);
			params.addParameter("product_and_date", product_and_date);
			// Tag 256 makes onProgress append this page.
			requestData(new FirstChannelList(), 256, params);
		}
	}

}
