/*
 * Shows industry sectors. onCreate wires the adapter, listeners and refresh listener, shows only
 * the loading layout and calls requestSummary to fetch the industry list. loadBusiness then
 * fetches prices for the given sector codes. Results come back through the handler and the
 * listener objects built with this activity, which reach it through the public fields and
 * getInstance. The activity is added to MyApplication's registry on create and removed on destroy.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.PriceBusinessLvAdapter;
import com.jalvirex.android.price.views.CustomListView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;

import java.util.ArrayList;
import java.util.List;

import app.price.listeners.PriceBusinessListener;
import app.cashflow.IndustryListLoader;
import app.cashflow.IndustryPriceLoader;

public class PriceBusinessActivity extends BasicActivity {
	public static PriceBusinessActivity instance;
	public CustomListView listView;
	/** 加载动画 **/
	public LinearLayout loadingLayout;
	public LinearLayout errorLayout;
	public PriceBusinessLvAdapter adapter;
	MemberCache cache = DataCache.getInstance().getCache();
	private PriceBusinessListener clickListener = new PriceBusinessListener();
	public List dataList = new ArrayList();
	private long startTime;

	/** 上次按返回键的时间 **/
	private long lastBackPressTime;
	/** 刷新监听器 **/
	private CustomListView.LoadListener refreshListener = new PriceBusinessLoadListener(this);

	/**
	 * Built around this activity and returned by getHandler, so loaders and listeners can post
	 * results back to this screen.
	 */
	public Handler handler = new PriceBusinessHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_business);
		PriceBusinessActivity.instance = this;
		MyApplication.addActivity(this);
		adapter = new PriceBusinessLvAdapter(PriceBusinessActivity.this, this.dataList);
		initViews();
		registerListeners();
		// The adapter is created in onCreate before initViews, and is set on the list only after
		// the views are found.
		listView.setAdapter(adapter);
		listView.setonRefreshListener(refreshListener);
		// The loading layout starts visible, with the error layout and the list hidden, before the
		// industry list is requested. Nothing in this class shows the list again.
		loadingLayout.setVisibility(View.VISIBLE);// 加载动画显示
		errorLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);// 隐藏listview
		requestSummary();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

	public void initViews() {
		listView = (CustomListView) findViewById(R.id.lv_business);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_exponent_loading);
		errorLayout = (LinearLayout) findViewById(R.id.ll_exponent_loading_error);
	}

	public void registerListeners() {
		registerListener(7974913, errorLayout, clickListener);
		registerListener(7974916, listView,
				clickListener);
	}

	public void onDataLoaded() {

	}

	public Handler getHandler() {
		return handler;
	}

	public static PriceBusinessActivity getInstance() {
		return PriceBusinessActivity.instance != null ? PriceBusinessActivity.instance : null;
	}

	/**
	 * 按两次回退键退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A first back press, or one more than 2000 ms after the last, only shows a toast and
			// records the time. Example: presses at t and t+1500 exit the app, while presses at t
			// and t+2500 show the toast twice. Because lastBackPressTime starts at 0, the first
			// press always takes the toast branch.
			if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
				Toast.makeText(getApplicationContext(), "再按一次退出应用,资讯可能无法正常推送!",
						Toast.LENGTH_LONG).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Exit clears the application registry, finishes this screen and stops BootService
				// before System.exit ends the process, since nothing runs after exit.
				MyApplication.clear();
				MyApplication.removeActivity(this);
				PriceBusinessActivity.this.finish();
				stopService(new Intent(getApplicationContext(),BootService.class));
				System.exit(-1);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * 请求行业列表
	 */
	public void requestSummary() {
		Parameter parameter = new Parameter();
		// Requests the sector list with funcid 205006 and no other parameters.
		parameter.addParameter("funcid", "205006");
		startTask(new IndustryListLoader(parameter));

	}

	/**
	 * 请求行业价格
	 * @param code
	 */
	public void loadBusiness(String code) {

		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20100");
		parameter.addParameter("version", String.valueOf("1"));
		// The code string is sent unchanged as "bk_list"; String.valueOf turns a null code into
		// "null".
		parameter.addParameter("bk_list", String.valueOf(code));
		startTask(new IndustryPriceLoader(parameter));

	}

}
