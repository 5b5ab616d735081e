/*
 * Shows quotes for a fixed set of market indexes and keeps them current on a 180000 ms
 * (three-minute) cycle. requestData starts an ExponentPriceCallBack. onDataLoaded copies the
 * cached "PriceExponentRequest" result into the adapter, shows the content and records
 * lastRefreshTime. refreshIfDue either requests at once or schedules a one-shot RefreshTask for
 * the rest of the interval, and onDestroy cancels any pending timer. onCreate only sets up the
 * views and the first timestamp; no data is requested until refreshIfDue, the refresh listener or
 * another caller asks for it.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.PriceHuShenListViewAdapter;
import com.jalvirex.android.price.views.CustomListView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.price.listeners.PriceExponentListener;
import app.cashflow.ExponentPriceCallBack;

public class PriceExponentActivity extends BasicActivity {
	public static PriceExponentActivity instance = null;
	public Timer refreshTimer;
	public RefreshTask refreshTask;
	public CustomListView listView;
	private PriceHuShenListViewAdapter adapter;
	public List dataList = new ArrayList();
	public static final int DEFAULT_STATE = 0;
	private PriceExponentListener clickListener = new PriceExponentListener();
	/** 加载动画 **/
	public LinearLayout loadingLayout;
	public LinearLayout errorLayout;
	public LinearLayout contentLayout;
	private long startTime;
	/** 上次按返回键的时间 **/
	private long lastBackPressTime;
	private MemberCache cache = DataCache.getInstance().getCache();
	/** 刷新监听器 **/
	private CustomListView.LoadListener refreshListener = new PriceExponentRefreshListener(this);
	/** 最后一次刷新时间 **/
	private long lastRefreshTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_exponent);
		PriceExponentActivity.instance = this;
		MyApplication.addActivity(this);
		// Counting starts at creation, so a refreshIfDue call within three minutes of onCreate
		// schedules a refresh rather than requesting one.
		this.lastRefreshTime = SystemClock.elapsedRealtime();
		initViews();

	}

	@Override
	protected void onDestroy() {
		// Cancelled before teardown, so a pending RefreshTask is discarded and does not request
		// data for a destroyed screen.
		if (this.refreshTimer != null) {
			this.refreshTimer.cancel();
		}
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second back press within 2000 ms of the first clears the application registry,
			// stops BootService and ends the process; otherwise a toast is shown and the press
			// time is recorded.
			if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
				Toast.makeText(getApplicationContext(), "再按一次退出应用,资讯可能无法正常推送!", Toast.LENGTH_LONG).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				MyApplication.clear();
				MyApplication.removeActivity(this);
				PriceExponentActivity.this.finish();
				stopService(new Intent(getApplicationContext(),BootService.class));
				System.exit(-1);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	public void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.exponent_ll);
		listView = (CustomListView) findViewById(R.id.exponent_listview);
		adapter = new PriceHuShenListViewAdapter(PriceExponentActivity.this, this.dataList);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(refreshListener);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_exponent_loading);
		errorLayout = (LinearLayout) findViewById(R.id.ll_exponent_loading_error);
		registerListener(7974913, errorLayout, clickListener);
		registerListener(7974916, listView, clickListener);
	}

	public void refreshIfDue() {
		// Uses elapsedRealtime, so wall-clock changes do not affect the interval. Example: 60000
		// ms after the last refresh it schedules a run in 120000 ms; at 180000 ms or later it
		// requests immediately.
		if (SystemClock.elapsedRealtime() - this.lastRefreshTime >= 180000L) {
			requestData();
		} else {
			scheduleRefresh(180000L - (SystemClock.elapsedRealtime() - this.lastRefreshTime));// 调度刷新
		}
	}

	public void onDataLoaded() {
		List dateList = (List) cache.getCacheItem("PriceExponentRequest");
		// A missing or empty cache entry keeps the rows already shown, but the loading and error
		// layouts are still hidden and the refresh timestamp still moves forward.
		if ((null != dateList) && dateList.size() > 0) {
			adapter.dataList.clear();
			for (int i = 0; i < dateList.size(); i++) {
				adapter.dataList.add(i, dateList.get(i));
			}
		}
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		this.lastRefreshTime = SystemClock.elapsedRealtime();
	}

	public static PriceExponentActivity getInstance() {
		return PriceExponentActivity.instance != null ? PriceExponentActivity.instance : null;
	}

	/**
	 * Replaces the contents of dataList with typeList's items in the same order.
	 */
	public void replaceData(int flag, List typeList) {
		dataList.clear();
		for (int i = 0; i < typeList.size(); i++) {
			dataList.add(i, typeList.get(i));
		}
	}

	public void requestData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf("1"));
		parameter.addParameter(
				"stock_list",
				String.valueOf("SH:000001|SZ:399001|SH:000300|SZ:399005|SZ:399006|SH:000002|SZ:399905|SH:000009|SH:000010|SH:000016|SZ:399106|SZ:399107|SH:000003|SZ:399108|SH:000011|SH:000012|SH:000013|"));
		parameter.addParameter("field",
				String.valueOf("22:23:24:2:3:1:21:12"));
		startTask(new ExponentPriceCallBack(parameter));
	}
	private void scheduleRefresh(long delay) {
		// A daemon timer, so it does not keep the process alive. Every call makes a new timer and
		// a one-shot task, after cancelling the previous timer.
		if (this.refreshTimer != null) {
			this.refreshTimer.cancel();
		}
		this.refreshTimer = new Timer(true);
		this.refreshTask = new RefreshTask();
		if (this.refreshTimer != null) {
			this.refreshTimer.schedule(this.refreshTask, delay);
		}

	}

	public class RefreshTask extends TimerTask {
		public RefreshTask() {
		}

		@Override
		public void run() {
			// Runs on the timer's background thread. After requesting data it cancels the task
			// stored in refreshTask, which is this one when scheduleRefresh created it.
			PriceExponentActivity.this.requestData();
			PriceExponentActivity.this.refreshTask.cancel();
		}
	}

}
