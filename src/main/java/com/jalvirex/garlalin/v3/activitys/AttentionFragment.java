/*
 * Shows news for the user's watched stocks in a pull-to-refresh list, with a placeholder that
 * opens stock search when there is nothing to show. The base class sets the fragment up by calling
 * findViews, initData and bindEvents in that order. initData and onRefresh request the first page
 * with tag 4 and onLoadMore requests the next page with tag 256; the presenter answers through
 * onProgress on success or onEvent on failure. The adapter's list is the shared state: tag 4
 * replaces it, tag 256 appends to it, and onLoadMore reads its page numbers from it.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.InfoAttentionAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.http.Parameters;
import com.jalvirex.garlalin.v3.ui.MyListview;
import app.information.NewsListPresenter;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseInfoFragment {
	/**
	 * Package-private so AttentionItemClickListener can read the tapped entry from its list. It is
	 * created in initData, and clearAndReload, onRefresh and onLoadMore all dereference it.
	 */
	InfoAttentionAdapter attentionAdapter;
	private MyListview attentionListView;
	private List items;
	private View emptyView;
	private TextView remainText;

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.info_listview_attention_v3, null);
	}

	@Override
	public void clearAndReload() {
		// The adapter's list can be null, so it is cleared only when present. onRefresh then sees
		// an empty list and shows the progress bar while page one reloads.
		if (attentionAdapter.getAlist() != null) {
			attentionAdapter.getAlist().clear();
		}
		attentionAdapter.notifyDataSetChanged();
		onRefresh();
	}

	@Override
	public void bindEvents() {
		attentionListView.setXListViewListener(this);
		attentionListView.setOnItemClickListener(new AttentionItemClickListener(this));
		emptyView.setOnClickListener(new SearchStockClickListener(this));
	}

	@Override
	public void initData() {
		attentionListView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		// This starting list stays the adapter's list only until the first non-empty tag 4 result,
		// which replaces it through setAlist.
		items = new ArrayList();
		attentionAdapter = new InfoAttentionAdapter(getActivity().getApplicationContext(), items);
		attentionListView.setAdapter(attentionAdapter);
		requestData(new NewsListPresenter(), 4, null);
	}

	/**
	 * Every response first stops both pull indicators and hides the progress bar, whatever tag it
	 * carries.
	 */
	public void onProgress(int tag, Object obj) {
		attentionListView.stopLoadMore();
		attentionListView.stopRefresh();
		List list = (List) obj;
		progressBar.setVisibility(View.GONE);
		// Tag 4 is a first page, and a non-empty result replaces the whole list. Fewer than 10
		// entries means there is no further page, so pull-to-load is turned off. An empty or null
		// result shows the placeholder with text chosen by hasFavorites.
		if (tag==4){
			if (list != null && !list.isEmpty()) {
				attentionListView.setVisibility(View.VISIBLE);
				attentionAdapter.setAlist(list);
				attentionAdapter.notifyDataSetChanged();
				emptyView.setVisibility(View.GONE);
				if (list.size() < 10) {
					attentionListView.setPullLoadEnable(false);
				} 
			}else {
				attentionListView.setVisibility(View.GONE);
				// The placeholder text separates having saved stocks or trades with no matching
				// news from having nothing saved at all.
				if(hasFavorites()){
					remainText.setText("没有相应的资讯");
				}else{
					remainText.setText("您还没有自选股");
				}
				emptyView.setVisibility(View.VISIBLE);
			}
		}else if (tag==256){
			if (list != null && !list.isEmpty()) {
				attentionListView.setVisibility(View.VISIBLE);
				attentionAdapter.getAlist().addAll(list);
				attentionAdapter.notifyDataSetChanged();
				emptyView.setVisibility(View.GONE);
				// Here the size of the new page decides, not the size of the whole list. A 7-entry
				// page disables pull-to-load even when 27 entries are already shown.
				if (list.size() < 10) {
					attentionListView.setPullLoadEnable(false);
				} 
			}else if (attentionAdapter.getAlist() == null || attentionAdapter.getAlist().isEmpty()) {
				attentionListView.setVisibility(View.GONE);
				if(hasFavorites()){
					remainText.setText("没有相应的资讯");
				}else{
					remainText.setText("您还没有自选股");
				}
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Reads the cached stock and trade code strings, treating a null item as empty. The result is
	 * true when at least one of them is a non-empty string; for example, stock null with trade
	 * holding text gives true.
	 */
	public boolean hasFavorites() {
		MemberCache cache = DataCache.getInstance().getCache();
		String stock = (String) cache.getCacheItem("stock");
		String scodes = stock == null ? "" : stock;
		String trade = (String) cache.getCacheItem("trade");
		String tcodes = trade == null ? "" : trade;
		if (!"".equals(scodes) || !"".equals(tcodes)) {
			return true;
		}
		return false;
	}

	/**
	 * On a request failure the list is hidden and the placeholder is shown, keeping whatever text
	 * it last had.
	 */
	@Override
	public void onEvent(int i, Object obj) {
		attentionListView.stopLoadMore();
		attentionListView.stopRefresh();
		progressBar.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		attentionListView.setVisibility(View.GONE);
	}

	public void findViews(View v) {
		attentionListView = (MyListview) v.findViewById(R.id.lv_attention);
		// Pull-to-load starts enabled here; a short page in onProgress turns it off.
		attentionListView.setPullLoadEnable(true);
		progressBar = (ProgressBar) v.findViewById(R.id.pb);
		emptyView = v.findViewById(R.id.optional_layout);
		remainText = (TextView) v.findViewById(R.id.remain_text);
	}

	@Override
	public void onRefresh() {
		List<InfoListEntity> list = attentionAdapter.getAlist();
		// The spinner is shown only when the list has no rows, so pulling on a filled list keeps
		// the rows visible without the spinner.
		if (list == null || list.isEmpty()) {
			progressBar.setVisibility(View.VISIBLE);
		}
		MyApplication.isLoginDialogShown = false;
		requestData(new NewsListPresenter(), 4, null);
	}

	@Override
	public void onLoadMore() {
		List<InfoListEntity> list = attentionAdapter.getAlist();
		if (list == null || list.isEmpty()) {
			attentionListView.stopLoadMore();
			return;
		}
		// The current page comes from the last entry and the total from the first. For example, a
		// last entry on page 2 of 5 requests cur_num 3, while page 5 of 5, or a total of 0, ends
		// with a short toast instead.
		int cur_page = list.get(list.size() - 1).getCur_page();
		int total_page = list.get(0).getTotal_page();

		StringBuilder sb = new StringBuilder();
		String product_and_date = "";
		// With no product id, the user's own product and date string is used. Otherwise the id,
		// the default subscription date and the current end date are joined with commas.
		// Integer.valueOf throws NumberFormatException if a set product id is not numeric.
		if (Utilities.isEmptyAsString(getProductId())) {
			product_and_date = SubscriptionHelper.getUserProductIdAndDate();
		} else {
			String date = SubscriptionHelper.getCurrentEndDateText(Integer
					.valueOf(getProductId()));
			sb.append(getProductId());
			sb.append(",")
					.append(SubscriptionHelper.getDefaultSubscriptionDate())
					.append(",");
			product_and_date = sb.append(date).toString();
		}

		if (total_page == 0 || cur_page == total_page) {
			attentionListView.stopLoadMore();
			Toast toast = Toast.makeText(context, "没有更多的数据",
					Toast.LENGTH_SHORT);
			toast.show();
		} else {
			cur_page++;
			String num = String.valueOf(cur_page);
			Parameters params = new Parameters();
			params.addParameter("funcid", "205046");
			params.addParameter("cur_num", num);
			params.addParameter("product_and_date", product_and_date);
			// Tag 256 makes onProgress append this page rather than replace the list.
			requestData(new NewsListPresenter(), 256, params);

		}
	}
}
