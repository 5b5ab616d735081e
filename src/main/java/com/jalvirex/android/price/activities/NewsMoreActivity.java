/*
 * Lists more news or announcements for one stock, chosen by the "type" extra ("1" news, "2"
 * announcements) and the "code" extra. onCreate fills the list from a cached first page when one
 * exists and otherwise requests page 1. Pull-to-refresh resets pageIndex to 1 and load-more
 * advances it, and each then calls requestNews. loadCachedNews merges the cached result into
 * newsList, which backs the adapter.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.StockActivityNewsListAdapter;
import com.jalvirex.android.price.views.customlistview.CustomListView;

import java.util.ArrayList;
import java.util.List;

import app.price.listeners.NewsMoreListener;
import app.cashflow.StockNewsLoader;

public class NewsMoreActivity extends BasicActivity implements
		CustomListView.LoadListener {
	public static NewsMoreActivity instance;

	private CustomListView listView;

	public TextView titleText;

	public ImageView backButton;

	/**
	 * 1-based page number sent as "curpage"; after two load-more calls it is 3.
	 */
	public int pageIndex = 1;

	private static final int PAGE_SIZE = 20;

	public String newsType = "";

	public String stockCode = "";

	public String placeholder = "";

	public List newsList = new ArrayList();

	public StockActivityNewsListAdapter adapter;

	private MemberCache cache = DataCache.getInstance().getCache();

	private NewsMoreListener clickListener = new NewsMoreListener();

	public static NewsMoreActivity getInstance() {
		return NewsMoreActivity.instance != null ? NewsMoreActivity.instance
				: null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_more_main);
		NewsMoreActivity.instance = this;
		newsType = getIntent().getStringExtra("type");
		stockCode = getIntent().getStringExtra("code");
		// Local list that shadows the field. It holds only the cached page, whose items are copied
		// into the field the adapter was built with. For a type other than "1" or "2" it stays
		// null, so a request is made.
		List newsList = null;
		adapter = new StockActivityNewsListAdapter(NewsMoreActivity.this, this.newsList);
		initViews();
		if (newsType.equals("1")) {
			titleText.setText("新闻");
			newsList = (ArrayList) cache.getCacheItem("StockDetailsActivityNews1Request");
		}
		else if (newsType.equals("2")) {
			titleText.setText("公告");
			newsList = (ArrayList) cache.getCacheItem("StockDetailsActivityNews2Request");
		}
		if (newsList == null || newsList.size() <= 0) {
			requestNews();
		} else {
			for (int i = 0; i < newsList.size(); i++) {
				this.newsList.add(i, newsList.get(i));
			}
			adapter.notifyDataSetChanged();
		}
	}

	public void initViews() {
		listView = (CustomListView) findViewById(R.id.news_more_lv);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);// 上拉加载更多使能
		listView.setXListViewListener(this);
		backButton = (ImageView) findViewById(R.id.news_more_goback);
		titleText = (TextView) findViewById(R.id.news_more_title);
		registerListener(7974916, listView,
				clickListener);
		registerListener(7974913, backButton,
				clickListener);
	}

	public void requestNews() {
		Parameter parameter = new Parameter();
		// Only types "1" and "2" add a funcNo; any other type sends the request without one.
		// Example: type "1" on page 2 sends funcNo 200100, curpage "2" and rowofpage "20".
		if ("1".equals(newsType)) {// 新闻
			parameter.addParameter("funcNo", "200100");
		} else if ("2".equals(newsType)) {// 公告
			parameter.addParameter("funcNo", "200102");
		}
		parameter.addParameter("stock_code", stockCode);
		parameter.addParameter("curpage", (pageIndex + ""));
		parameter.addParameter("rowofpage", (PAGE_SIZE + ""));
		super.startTask(new StockNewsLoader(parameter));
	}

	@SuppressWarnings("null")
	public void loadCachedNews() {
		List newsList = (List) cache
				.getCacheItem("StockDetailsActivityNews1Request");
		if (null != newsList && newsList.size() > 0) {
			// Page 1 replaces the list and ends the pull-down refresh; later pages append and end
			// the load-more state. With an empty or missing cache entry neither happens, and only
			// the adapter is notified.
			if (pageIndex == 1) {
				this.newsList.clear();
				listView.enableToPullDowning();
				listView.setPullLoadEnable(true);
				listView.stopRefresh();
			} else {
				listView.enableToPullDowning();
				listView.stopLoadMore();
				listView.setPullRefreshEnable(true);
			}
			for (int i = 0; i < newsList.size(); i++) {
				this.newsList.add(newsList.get(i));
			}
			adapter.notifyDataSetChanged();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	public void onListLoaded(List loadedList) {
	}

	@Override
	public void onRefresh() {
		// Refresh restarts from page 1, so loadCachedNews clears the old rows before adding new
		// ones.
		pageIndex = 1;
		requestNews();
	}

	@Override
	public void onLoadMore() {
		pageIndex += 1;
		requestNews();
	}

}
