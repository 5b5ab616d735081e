/*
 * Shows a paged news list for the market and code passed in the launching intent. onCreate keeps a
 * static reference, builds a ZixunAdapter over dataList, binds the views and requests page 0.
 * Pull-to-refresh resets currentPage to 0 and load-more increments it; both show the progress bar
 * and call requestNews, which sends the page index and PAGE_SIZE through a NewsListCallBack.
 * addItems and finishRefresh, which this class never calls itself, replace or append the data and
 * stop the matching pull state.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.cashflow.NewsListCallBack;
import app.price.listeners.InfoNewsListListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.ZixunAdapter;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.jalvirex.garlalin.tools.SubscriptionHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsMoreActivity2 extends BasicActivity implements
		com.jalvirex.android.price.views.customlistview.CustomListView.LoadListener {
	public ImageView returnButton;// 返回按钮
	public ImageView refreshButton;// 刷新按钮
	public TextView titleView;// 标题
	private CustomListView listView;// 列表
	public ProgressBar progressBar;// 等待进度圈
	public ZixunAdapter adapter;
	/**
	 * Zero-based page index sent as cur_num; for example, two load-more gestures after a refresh
	 * make it 2.
	 */
	public int currentPage = 0;// 当前页数
	private static final int PAGE_SIZE = 20;
	/**
	 * 证券市场
	 */
	private String market;

	/**
	 * Set in onCreate and never cleared in this class; getInstance returns null until some
	 * instance has been created.
	 */
	public static NewsMoreActivity2 instance;
	public static NewsMoreActivity2 getInstance() {
		return instance != null ? instance : null;
	}

	public String stateText = "";

	public String code = "";
	public String extraText = "";
	public List dataList = new ArrayList();

	private MemberCache cache = DataCache.getInstance().getCache();

	private InfoNewsListListener listener = new InfoNewsListListener();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_more_main);
		instance = this;
		market = getIntent().getStringExtra("market");
		code = getIntent().getStringExtra("code");
		// The adapter must exist before initViews, which attaches it to the list view.
		adapter = new ZixunAdapter(this, dataList);

		initViews();
		titleView.setText("上证报资讯");
		requestNews();// 请求资讯
	}

	/**
	 * Replaces the adapter's items with the list cached under "ZixunInfoRuquest"; a missing or
	 * empty entry leaves the current items untouched.
	 */
	public void showCachedNews() {
		ArrayList itemCache = (ArrayList) cache.getCacheItem("ZixunInfoRuquest");
		if (null != itemCache && itemCache.size() > 0) {
			adapter.dataList.clear();
			for (int i = 0; i < itemCache.size(); i++) {
				adapter.dataList.add(itemCache.get(i));
			}
			adapter.notifyDataSetChanged();
			FormatUtils.setListViewHeightByChildren(listView);
		}
	}

	private void initViews() {
		listView = (CustomListView) findViewById(R.id.news_more_lv);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		returnButton = (ImageView) findViewById(R.id.news_more_goback);
		refreshButton = (ImageView) findViewById(R.id.news_more_refresh);
		titleView = (TextView) findViewById(R.id.news_more_title);
		progressBar = (ProgressBar) findViewById(R.id.stocks_pro);

		// The same listener handles the list and the back button, registered under two numeric
		// type codes.
		registerListener(7974916, listView, listener);
		registerListener(7974913, returnButton, listener);
	}

	public void requestNews() {
		StringBuilder curNum = new StringBuilder();
		String product = SubscriptionHelper.getUserProductIdAndDate();
		Parameter param = new Parameter();
		param.addParameter("funcid", "205046");
		param.addParameter("product_and_date", product);
		// Joined as market + ":" + code, so market "X" and code "123" give "X:123"; a missing
		// extra appears as the text "null".
		param.addParameter("stock_codes", market + ":" + code);
		param.addParameter("cur_num", currentPage + "");
		param.addParameter("page_num", PAGE_SIZE + "");

		startTask(new NewsListCallBack(param));

	}

	/**
	 * A page index of 0 means a refresh just ended, so the header refresh stops and load-more is
	 * enabled again; otherwise the footer load stops and pull refresh is enabled again.
	 */
	public void finishRefresh() {
		this.adapter.notifyDataSetChanged();
		if (currentPage == 0) {
			listView.enableToPullDowning();
			listView.setPullLoadEnable(true);
			listView.stopRefresh();
		} else {
			listView.enableToPullDowning();
			listView.stopLoadMore();
			listView.setPullRefreshEnable(true);
		}
	}

	@Override
	public void onRefresh() {
		currentPage = 0;
		refreshButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		requestNews();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, so requestNews asks for the next page.
		currentPage++;
		refreshButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		requestNews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// Returning true consumes Back after finish, so super never sees it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Clears the list only when currentPage is 0. For any other page, newdata is
	 * appended to the existing items.
	 */
	public void addItems(List newdata) {
		if (currentPage == 0) {
			dataList.clear();
		}
		// addItems does not notify the adapter; finishRefresh does. Example: on page 1 with 20
		// items shown and 20 received, dataList ends with 40; on page 0 it ends with 20.
		for (int i = 0; i < newdata.size(); i++) {
			dataList.add(newdata.get(i));
		}
	}
}
