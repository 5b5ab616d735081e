/*
 * Shows the stocks of one industry, named and identified by the "industryName" and "industryCode"
 * extras, fifteen rows per page and ordered by sortOrder. requestList builds every request from
 * pageIndex and sortOrder. onRefresh and toggleSortOrder reset pageIndex to 1, and onLoadMore
 * increments it. appendData and refreshList both read pageIndex to decide between replacing and
 * appending rows and which list-view state to end, so pageIndex must still match the page whose
 * result is being handled. The cached "PriceBusinessListRequest" entry is removed when the screen
 * is destroyed.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.PriceHuShenListViewAdapter;
import com.jalvirex.android.price.views.customlistview.CustomListView;

import java.util.ArrayList;
import java.util.List;

import app.price.listeners.PriceBusinessListListener;
import app.cashflow.BusinessPriceLoader;

public class PriceBusinessListActivity extends BasicActivity implements CustomListView.LoadListener {
	private CustomListView listView;
	static PriceBusinessListActivity instance = null;
	public LinearLayout sortLayout;
	PriceHuShenListViewAdapter adapter;
	private ImageView backButton;
	private PriceBusinessListListener clickListener = new PriceBusinessListListener();
	public List dataList = new ArrayList();
	/**
	 * Either "0" or "1"; the arrow points down for "0" and up for "1". It starts at "0".
	 */
	private String sortOrder = "0";
	private String industryName = "";
	private String industryCode = "";
	private TextView titleText;
	private TextView typeText;
	/**
	 * 1-based page number sent as "curPage".
	 */
	public int pageIndex = 1;
	private ImageView sortArrow;
	MemberCache cache = DataCache.getInstance().getCache();

	public Handler handler = new PriceBusinessListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_list_activity);
		industryName = getIntent().getStringExtra("industryName");
		industryCode = getIntent().getStringExtra("industryCode");
		adapter = new PriceHuShenListViewAdapter(PriceBusinessListActivity.this, this.dataList);
		PriceBusinessListActivity.instance = this;
		initViews();
		// The first request always asks for page 1 in order "0".
		pageIndex = 1;
		requestList();

	}

	private void initViews() {
		listView = (CustomListView) findViewById(R.id.pricelist_lv);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);// 上拉加载更多使能
		listView.setXListViewListener(this);
		registerListener(7974916, listView,clickListener);
		backButton = (ImageView) findViewById(R.id.price_list_goback);
		registerListener(7974913, backButton, clickListener);
		titleText = (TextView) findViewById(R.id.topbar_title);
		typeText = (TextView) findViewById(R.id.list_type);
		typeText.setText("涨跌幅");
		titleText.setText(industryName);
		sortArrow = (ImageView) findViewById(R.id.list_up_down);
		if (sortOrder.equals("0")) {
			sortArrow.setImageResource(R.drawable.common_functionbar_arrow_down);
		} else if (sortOrder.equals("1")) {
			sortArrow.setImageResource(R.drawable.common_functionbar_arrow_up);
		}
		sortLayout = (LinearLayout) findViewById(R.id.list_type_linearlayout);
		registerListener(7974913, sortLayout, clickListener);
	}

	public void refreshList() {

		// Page 1 ends a pull-down refresh and re-enables load-more; later pages end load-more and
		// re-enable pull-down refresh.
		if (pageIndex == 1) {
			listView.enableToPullDowning();
			listView.setPullLoadEnable(true);// 上拉加载更多使能
			listView.stopRefresh();// 停止刷新

		} else {
			listView.enableToPullDowning();
			listView.stopLoadMore();
			listView.setPullRefreshEnable(true);
		}
	}

	public void requestList() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", String.valueOf("21100"));
		parameter.addParameter("version", String.valueOf("1"));
		// "sort" is fixed at "1", and only "order" changes with the arrow. Example: after one
		// toggle while on page 3, the request sends order "1" and curPage "1".
		parameter.addParameter("sort", String.valueOf("1"));
		parameter.addParameter("order", String.valueOf(sortOrder));
		parameter.addParameter("curPage", String.valueOf(pageIndex));
		parameter.addParameter("rowOfPage", String.valueOf("15"));
		parameter.addParameter("bk_code", String.valueOf(industryCode));
		parameter.addParameter("field", String.valueOf("22:23:24:2:1:21"));
		startTask(new BusinessPriceLoader(parameter));
	}

	public Handler getHandler() {
		return handler;
	}

	public static PriceBusinessListActivity getInstance() {
		return PriceBusinessListActivity.instance != null ? PriceBusinessListActivity.instance : null;
	}

	public void appendData(List list, List newDataList) {
		// On page 1 the rows already in the list are dropped first. Example: with 15 rows present
		// and 15 new ones, page 1 leaves 15 rows and page 2 leaves 30.
		if (pageIndex == 1) {
			list.clear();
		}
		for (int i = 0; i < newDataList.size(); i++) {
			list.add(newDataList.get(i));
		}
	}

	public void toggleSortOrder() {
		// Flips between "0" and "1" and swaps the arrow icon, then restarts at page 1 so the
		// reordered list does not mix with pages fetched in the old order.
		if (sortOrder.equals("1")) {
			sortOrder = "0";
			sortArrow.setImageResource(R.drawable.common_functionbar_arrow_down);
		} else if (sortOrder.equals("0")) {
			sortOrder = "1";
			sortArrow.setImageResource(R.drawable.common_functionbar_arrow_up);
		}
		pageIndex = 1;
		requestList();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen, and false is returned for every key, including back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the shared cache entry for this list after the base class teardown.
		cache.remove("PriceBusinessListRequest");
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		requestList();
	}

	@Override
	public void onLoadMore() {
		pageIndex += 1;
		requestList();
	}
}
