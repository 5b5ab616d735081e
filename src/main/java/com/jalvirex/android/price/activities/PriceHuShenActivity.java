/*
 * Shows a grid of index quotes and a ten-row ranking list that can be ranked by one of three
 * radio-selected criteria, each ascending or descending. For the checked criterion,
 * refreshSortDisplay and refreshCurrentSort read an order flag from the shared MemberCache under
 * "sort", "sort1" or "sort2". They then either copy a cached result into listAdapter or build a
 * request Parameter and hand a callback to startTask. showContent hides the loading panes and
 * stamps lastRefreshTime. checkRefresh compares that stamp with a three-minute window and either
 * reloads at once or schedules AutoRefreshTask on a daemon Timer.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.PriceHuShenGridViewAdapter;
import com.jalvirex.android.price.adapters.PriceHushenLvAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.v3.uitl.DebugLog;
import app.cashflow.HuShenDownpercentCallBack;
import app.cashflow.HuShenFluxCallBack;
import app.cashflow.HuShenOtherCallBack;
import app.cashflow.HuShenTurnoverCallBack;
import app.cashflow.HuShenUppercentCallBack;
import app.price.listeners.PriceHuShenListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * function: 沪深类型Activity
 */
public class PriceHuShenActivity extends BasicActivity {
	// 界面状态
	public static final int VIEW_STATE_NONE = 0;
	public static final int VIEW_STATE_LOADING = 1;
	public static final int VIEW_STATE_ERROR = 2;
	public static final int VIEW_STATE_CONTENT = 3;
	public static final int VIEW_STATE_EMPTY = 4;
	public static final int VIEW_STATE_REFRESH = 5;

	/**
	 * Set in onCreate and returned by getInstance; many methods reach the activity through this
	 * field instead of this, which is the same object once onCreate has run. onDestroy does not
	 * clear it.
	 */
	public static PriceHuShenActivity instance = null;

	// 当前整个页面的 ScrollView
	public CustomizationScrollView scrollView;

	// gridView适配器
	public PriceHuShenGridViewAdapter gridAdapter;
	// 排行榜 ListView
	public ListView listView;
	// listView适配器
	public PriceHushenLvAdapter listAdapter;

	// 排行榜下方提示：加载中
	public LinearLayout loadingLayout;

	// 排行榜下方提示：加载失败
	public LinearLayout loadingErrorLayout;

	// 底部点击更多
	public LinearLayout footerLayout;

	// 下部排序布局
	public LinearLayout sortLayout;

	// RadioButton 涨跌幅
	public RadioButton uppercentRadio;
	// RadioButton 换手率
	public RadioButton hslRadio;
	// RadioButton 振幅
	public RadioButton fluxRadio;
	// 最后一个字段，跟随排序字段改变
	public TextView sortTextView;
	// 排序标识图片
	public ImageView sortImageView;

	// 缓存基础数据
	MemberCache cache = DataCache.getInstance().getCache();

	/**
	 * Handed to gridAdapter in initViews, so filling this list and calling
	 * gridAdapter.notifyDataSetChanged changes what the grid shows.
	 */
	public List<PriceInfo> dataList = new ArrayList<PriceInfo>();

	private LayoutInflater inflater;

	// 事件监听器
	private PriceHuShenListener clickListener = new PriceHuShenListener();

	/**
	 * Replaced by a new Timer on every scheduleRefresh call; the true argument makes its thread a
	 * daemon, so it does not keep the process alive.
	 */
	public Timer refreshTimer;
	/**
	 * Holds the task from the latest scheduleRefresh call; AutoRefreshTask.run cancels whatever
	 * this field points to when it finishes.
	 */
	public AutoRefreshTask refreshTask;

	// 当前选中的排序按钮，默认选择涨跌幅
	public int currentSortId = R.id.rb_upperacent_hushen;

	/**
	 * Built during construction with this activity and installed on scrollView as the last step of
	 * initViews.
	 */
	private CustomizationScrollView.RefreshListener refreshListener = new PriceHuShenScrollListener(
			this);
	// 最后一次刷新时间
	long lastRefreshTime;
	// 刷新次数
	public int refreshCount = 0;
	// 最后一次加载的时间
	private long lastLoadTime;
	// 最后一次按后退键的时间
	private long lastBackPressTime;
	/**
	 * handleMessage中的Handler
	 */
	public Handler handler = new PriceHuShenHandler(this);
	/**
	 * 指数 GridView
	 */
	private GridView otherGridView;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_hushen);
		inflater = LayoutInflater.from(this);
		// Assigned before registerSocketReceiver and initViews so that any code reached from them
		// through getInstance already sees this activity.
		instance = this;
		
		// socketReceiver is declared at the end of the class, but field initializers all run
		// during construction, so it already exists here. It is unregistered in onDestroy.
		registerSocketReceiver();
		initViews();
		
		// Stamping now means a checkRefresh call within the first three minutes schedules a
		// refresh instead of reloading at once.
		lastRefreshTime = SystemClock.elapsedRealtime();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered, so the two calls must
		// stay matched.
		unregisterReceiver(socketReceiver);
		super.onDestroy();
	}

	public void initViews() {
		scrollView = (CustomizationScrollView) findViewById(R.id.hushen_scrollview);

		final View view = inflater.inflate(R.layout.price_hushen_body,
				null);
		// Adds the inflated body to the scroll view at position 1. The findViewById lookups below
		// come after this so views from that body can be found once attached.
		scrollView.addChild(view, 1);

		// 初始化gridView
		otherGridView = (GridView) findViewById(R.id.hushen_gridview_other);
		// The adapter receives the dataList field itself rather than a fresh list.
		gridAdapter = new PriceHuShenGridViewAdapter(this,
				dataList);
		otherGridView.setAdapter(gridAdapter);
		gridAdapter.notifyDataSetChanged(); // 刷新gridView
	
		// 初始化ListView
		listView = (ListView) findViewById(R.id.hushen_listview);
		listAdapter = new PriceHushenLvAdapter(this);

		listView.setAdapter(listAdapter);
	
		// Sizes the list from its rows; the same call follows every change to listAdapter.dataList
		// in this class.
		FormatUtils.setListViewHeightByChildren(listView);
		
		

		// 排行三个按钮
		uppercentRadio = (RadioButton) findViewById(R.id.rb_upperacent_hushen);
		// Checked to agree with the default currentSortId, so refreshSortDisplay and
		// refreshCurrentSort take the change-percent branch until another button is picked.
		uppercentRadio.setChecked(true);
		hslRadio = (RadioButton) findViewById(R.id.rb_hsl_hushen);
		fluxRadio = (RadioButton) findViewById(R.id.rb_flux);

		// 最后一个字段
		sortTextView = (TextView) findViewById(R.id.sort_tv);
		// 最下部排序的 linearLayout
		sortLayout = (LinearLayout) findViewById(R.id.sort_ll);
		sortImageView = (ImageView) findViewById(R.id.sort_iv);

		footerLayout = (LinearLayout) findViewById(R.id.footer_ll);

		loadingLayout = (LinearLayout) findViewById(R.id.ll_hushen_loading);
		loadingErrorLayout = (LinearLayout) findViewById(R.id.ll_hushen_loading_error);

		// 注册
		registerListeners();

		// Registered only after all views are looked up and listeners attached.
		scrollView.setonRefreshListener(refreshListener);
	}

	/**
	 * 刷新排序显示
	 */
	public void refreshSortDisplay() {
		// Each radio branch has its own order flag in the cache. "0" shows the down arrow and
		// reads a mixed-case cache key, "1" shows the up arrow and reads an upper-case key. A
		// missing flag behaves like "0", and any other value hides the arrow and leaves the list
		// untouched. On a cache hit the rows are copied into listAdapter.dataList; on a miss a
		// load with that order is started instead.
		if (uppercentRadio.isChecked()) {
			instance.currentSortId = R.id.rb_upperacent_hushen;
			listView.setAdapter(listAdapter);
			instance.sortTextView.setText("涨跌幅");

			// 显示最后一个字段箭头和内容
			String cacheSort = (String) cache
					.getCacheItem("sort");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					// 设置显示数据，重新刷新
					List uppercents = (List) cache
							.getCacheItem("PriceHuShenUppercentRequest");
					if (uppercents != null) {
						// Cleared before copying so the list holds exactly the cached rows; for
						// example ten cached rows replace whatever was shown before.
						listAdapter.dataList.clear();

						for (int i = 0; i < uppercents.size(); i++) {
							listAdapter.dataList.add(uppercents.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance.listView);
					} else {
						// Cache miss: only a request is started here, and the rows already shown
						// stay until new data arrives.
						getInstance().loadUppercent("0");
					}
					sortImageView.setVisibility(View.VISIBLE);
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (cacheSort.equals("1")) {
					// 设置显示数据，重新刷新
					List uppercents = (List) cache.getCacheItem("PRICE_HUSHEN_UPPERCENT_REQUEST");
					if (uppercents != null) {
						listAdapter.dataList.clear();
						for (int i = 0; i < uppercents.size(); i++) {
							listAdapter.dataList.add(uppercents.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance.listView);
					} else {
						getInstance().loadUppercent("1");
					}
					sortImageView.setVisibility(View.VISIBLE);
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_up);
				} else {
					// Flag is neither "0" nor "1": the arrow is hidden and no data is loaded or
					// copied.
					sortImageView.setVisibility(View.GONE);
				}
			} else {
				// With no flag stored, the arrow is set first and the "0" cache key and order are
				// used.
				sortImageView.setVisibility(View.VISIBLE);
				sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				List uppercents = (List) cache
						.getCacheItem("PriceHuShenUppercentRequest");
				if (uppercents != null) {

					listAdapter.dataList.clear();

					for (int i = 0; i < uppercents.size(); i++) {
						listAdapter.dataList.add(uppercents.get(i));
					}
					instance.listAdapter.notifyDataSetChanged();
					FormatUtils.setListViewHeightByChildren(instance.listView);
				} else {
					getInstance().loadUppercent("0");
				}
			}

		} else if (hslRadio.isChecked()) {
			// Same flow as the change-percent branch, keyed on "sort1" and the turnover cache
			// keys, loading through loadHsl.
			instance.currentSortId = R.id.rb_hsl_hushen;
			listView.setAdapter(listAdapter);
			instance.sortTextView.setText("换手率");
			String cacheSort = (String) cache
					.getCacheItem("sort1");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					// 设置显示数据，重新刷新
					List uppercents = (List) cache
							.getCacheItem("PriceHuShenHSLRequest");
					if (uppercents != null) {
						listAdapter.dataList.clear();

						for (int i = 0; i < uppercents.size(); i++) {
							listAdapter.dataList.add(uppercents.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance.listView);
					} else {
						getInstance().loadHsl("0");
					}
					sortImageView.setVisibility(View.VISIBLE);
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (cacheSort.equals("1")) {
					// 设置显示数据，重新刷新
					List uppercents = (List) cache
							.getCacheItem("PRICE_HUSHEN_HLS_REQUEST");
					if (uppercents != null) {
						listAdapter.dataList.clear();

						for (int i = 0; i < uppercents.size(); i++) {
							listAdapter.dataList.add(uppercents.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance.listView);
					} else {
						getInstance().loadHsl("1");
					}
					sortImageView.setVisibility(View.VISIBLE);
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_up);
				} else {
					sortImageView.setVisibility(View.GONE);
				}

			} else {
				sortImageView.setVisibility(View.VISIBLE);
				sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				List uppercents = (List) cache
						.getCacheItem("PriceHuShenHSLRequest");
				if (uppercents != null) {

					listAdapter.dataList.clear();

					for (int i = 0; i < uppercents.size(); i++) {
						listAdapter.dataList.add(uppercents.get(i));
					}
					instance.listAdapter.notifyDataSetChanged();
					FormatUtils.setListViewHeightByChildren(instance.listView);
				} else {
					getInstance().loadHsl("0");
				}
			}

		} else if (fluxRadio.isChecked()) {
			// Same flow again, keyed on "sort2" and the amplitude cache keys, loading through
			// loadFlux.
			instance.currentSortId = R.id.rb_flux;
			listView.setAdapter(listAdapter);
			instance.sortTextView.setText("振幅");
			String cacheSort = (String) cache
					.getCacheItem("sort2");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					// 设置显示数据，重新刷新
					List uppercents = (List) cache
							.getCacheItem("PriceHuShenFluxRequest");
					if (uppercents != null) {
						listAdapter.dataList.clear();

						for (int i = 0; i < uppercents.size(); i++) {
							listAdapter.dataList.add(uppercents.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance.listView);
					} else {
						getInstance().loadFlux("0");
					}
					sortImageView.setVisibility(View.VISIBLE);
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (cacheSort.equals("1")) {
					// 设置显示数据，重新刷新
					List uppercents = (List) cache
							.getCacheItem("PRICE_HUSHEN_FLUX_REQUEST");
					if (uppercents != null) {
						listAdapter.dataList.clear();

						for (int i = 0; i < uppercents.size(); i++) {
							listAdapter.dataList.add(uppercents.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance.listView);
					} else {
						getInstance().loadFlux("1");
					}
					sortImageView.setVisibility(View.VISIBLE);
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_up);
				} else {
					sortImageView.setVisibility(View.GONE);
				}

			} else {
				sortImageView.setVisibility(View.VISIBLE);
				sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				List uppercents = (List) cache.getCacheItem("PriceHuShenFluxRequest");
				if (uppercents != null) {
					listAdapter.dataList.clear();

					for (int i = 0; i < uppercents.size(); i++) {
						listAdapter.dataList.add(uppercents.get(i));
					}
					instance.listAdapter.notifyDataSetChanged();
					FormatUtils.setListViewHeightByChildren(instance.listView);
				} else {
					getInstance().loadFlux("0");
				}
			}
		}

	}

	/**
	 * 根据所坐在的选项卡更新箭头
	 */
	public void updateSortIcons() {
		// Touches only the arrow image, never its visibility or the list data. A flag other than
		// "0" or "1" keeps the previous image.
		if (instance.uppercentRadio.isChecked()) {
			// 显示最后一个字段箭头
			String cacheSort = (String) cache
					.getCacheItem("sort");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (cacheSort.equals("1")) {
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_up);
				}

			} else {
				sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
			}

		} else if (instance.hslRadio.isChecked()) {
			String cacheSort = (String) cache
					.getCacheItem("sort1");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (cacheSort.equals("1")) {
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_up);
				}

			} else {
				sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
			}

		} else if (instance.fluxRadio.isChecked()) {
			String cacheSort = (String) cache
					.getCacheItem("sort2");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (cacheSort.equals("1")) {
					sortImageView.setImageResource(R.drawable.common_functionbar_arrow_up);
				}

			} else {
				sortImageView.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		}
	}

	/**
	 * description: 给对应的组件注册监听器
	 */
	private void registerListeners() {
		listView.setAdapter(listAdapter);
		// The first argument groups the views: the three layouts share one code, the three radio
		// buttons a second, the list and grid a third. Each view is tied to the same clickListener
		// through the inherited registerListener.
		registerListener(7974913, loadingErrorLayout, clickListener);
		registerListener(7974913, sortLayout, clickListener);
		registerListener(7974913, footerLayout, clickListener);
		registerListener(7974914, uppercentRadio, clickListener);
		registerListener(7974914, hslRadio, clickListener);
		registerListener(7974914, fluxRadio, clickListener);
		registerListener(7974916, listView, clickListener);
		registerListener(7974916, otherGridView, clickListener);

	}

	/**
	 * 检验是否需要重新刷新当前数据。
	 */
	public void checkRefresh() {
		// The window is 1000*60*3 = 180000 ms on elapsedRealtime, which is unaffected by
		// wall-clock changes. If 60000 ms have passed, the else branch schedules a refresh in
		// 180000 - 60000 = 120000 ms.
		if (SystemClock.elapsedRealtime() - lastRefreshTime >= 1000 * 60 * 3) {
			refreshCurrentSort();
		} else {
			scheduleRefresh((1000 * 60 * 3)
					- (SystemClock.elapsedRealtime() - lastRefreshTime));
		}
	}

	/**
	 * 隐藏加载提示，显示内容
	 */
	public void showContent() {
		// 切换状态
		loadingLayout.setVisibility(View.GONE);
		loadingErrorLayout.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
	
		// Stamping here makes checkRefresh measure three minutes from the last content display
		// rather than from when a request was sent.
		lastRefreshTime = SystemClock.elapsedRealtime();
		// Ends the scroll view's refresh state started through refreshListener.
		scrollView.onRefreshComplete();
	}

	/**
	 * 获取handleMessage中的handler
	 */
	public Handler getHandler() {
		return this.handler;
	}

	public void refreshAll() {
		// Always uses order "0" and ignores the checked radio and any cached flag, then reloads
		// the indices.
		loadUppercent("0");
		loadIndices();
	}

	/**
	 * 刷新当前排行
	 */
	public void refreshCurrentSort() {
		// 刷新HSZS数据
		loadIndices();
		// The indices are reloaded every time, and only the checked criterion's ranking follows. A
		// cached flag other than "0" or "1" means only the indices are requested.
		if (uppercentRadio.isChecked()) {
			String cacheSort = (String) cache
					.getCacheItem("sort");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					getInstance().loadUppercent("0");
				} else if (cacheSort.equals("1")) {
					getInstance().loadUppercent("1");
				}

			} else {
				getInstance().loadUppercent("0");
			}
		} else if (hslRadio.isChecked()) {
			String cacheSort = (String) cache
					.getCacheItem("sort1");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					getInstance().loadHsl("0");
				} else if (cacheSort.equals("1")) {
					getInstance().loadHsl("1");
				}

			} else {
				getInstance().loadHsl("0");
			}

		} else if (fluxRadio.isChecked()) {
			String cacheSort = (String) cache
					.getCacheItem("sort2");
			if (cacheSort != null) {
				if (cacheSort.equals("0")) {
					getInstance().loadFlux("0");
				} else if (cacheSort.equals("1")) {
					getInstance().loadFlux("1");
				}

			} else {
				getInstance().loadFlux("0");
			}
		}
	}

	public void loadIndices() {
		Parameter requestParams = new Parameter();
		requestParams.addParameter("version", String.valueOf("1"));
		requestParams.addParameter("stock_list", String
				.valueOf("SH:000001|SZ:399001|SZ:399006"));
		requestParams.addParameter("field", String
				.valueOf("22:23:24:2:3:1:21:9"));
		DebugLog.d("", "执行获取数据");

		// startTask is inherited; the callback object carries the parameters built above.
		startTask(new HuShenOtherCallBack(requestParams));
	}

	/**
	 * 涨幅排行
	 */
	public void loadUppercent(String order) {
		// order comes from callers as "0" or "1". The request asks for page 1 with 10 rows, and
		// the sort value equals the fifth entry of field (1 here), just as 8 does in loadHsl and
		// 16 in loadFlux.
		DebugLog.d("DownLoadUppercent", "DownLoadUppercent");
		Parameter requestParams = new Parameter();

		requestParams.addParameter("version", String.valueOf("1"));
		requestParams.addParameter("sort", String.valueOf("1"));
		requestParams.addParameter("order", order);
		requestParams.addParameter("curpage", String.valueOf("1"));
		requestParams.addParameter("rowOfPage", String.valueOf("10"));
		requestParams.addParameter("type", String
				.valueOf("0:1:2:9:10:18"));
		requestParams.addParameter("field", String
				.valueOf("22:23:24:2:1:21:12:9"));

		startTask(new HuShenUppercentCallBack(requestParams));

	}

	/**
	 * Builds the same parameters as loadUppercent("1") but passes them to a different callback
	 * class.
	 */
	public void loadDownpercent() {
		Parameter requestParams = new Parameter();

		requestParams.addParameter("version", String.valueOf("1"));
		requestParams.addParameter("sort", String.valueOf("1"));
		requestParams.addParameter("order", String.valueOf("1"));
		requestParams.addParameter("curpage", String.valueOf("1"));
		requestParams.addParameter("rowOfPage", String.valueOf("10"));
		requestParams.addParameter("type", String
				.valueOf("0:1:2:9:10:18"));
		requestParams.addParameter("field", String
				.valueOf("22:23:24:2:1:21:12:9"));
		DebugLog.d("", "DownLoadDownpercent执行获取数据");
		startTask(new HuShenDownpercentCallBack(requestParams));

	}

	/**
	 * 换手排行数据
	 */
	public void loadHsl(String order) {
		DebugLog.d("DownLoadUppercent", "DownLoadHSL");
		Parameter requestParams = new Parameter();
		requestParams.addParameter("version", String.valueOf("1"));
		// Same page, row count and type as loadUppercent; only sort, the fifth field entry and the
		// callback class differ.
		requestParams.addParameter("sort", String.valueOf("8"));
		requestParams.addParameter("order", order);
		requestParams.addParameter("curpage", String.valueOf("1"));
		requestParams.addParameter("rowOfPage", String.valueOf("10"));
		requestParams.addParameter("type", String
				.valueOf("0:1:2:9:10:18"));
		requestParams.addParameter("field", String
				.valueOf("22:23:24:2:8:21:12:9"));

		startTask(new HuShenTurnoverCallBack(requestParams));

	}

	/**
	 * 振幅排行
	 */
	public void loadFlux(String order) {
		DebugLog.d("DownLoadFlux", "DownLoadFlux");
		Parameter requestParams = new Parameter();

		requestParams.addParameter("version", String.valueOf("1"));
		// Sort and fifth field entry are 16, with HuShenFluxCallBack as the callback.
		requestParams.addParameter("sort", String.valueOf("16"));
		requestParams.addParameter("order", order);
		requestParams.addParameter("curpage", String.valueOf("1"));
		requestParams.addParameter("rowOfPage", String.valueOf("10"));
		requestParams.addParameter("type", String
				.valueOf("0:1:2:9:10:18"));
		requestParams.addParameter("field", String
				.valueOf("22:23:24:2:16:21:12:9"));

		startTask(new HuShenFluxCallBack(requestParams));

	}

	public static PriceHuShenActivity getInstance() {
		// Returns the static field as is, so it is null until the first onCreate.
		return instance != null ? instance : null;
	}

	/**
	 * Empty body; both arguments are ignored.
	 */
	public void onListLoaded(int what, List dataList) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press, or one more than 2000 ms after the last, only shows the toast and
			// restamps. For example a second press 1500 ms after the first exits, while one 2500
			// ms later shows the toast again.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(
						getApplicationContext(),
						"再按一次退出应用,资讯可能无法正常推送!",
						Toast.LENGTH_LONG).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Clears the application's state, drops this activity from its list and finishes
				// it before the service is stopped.
				MyApplication.clear();
		        MyApplication.removeActivity(this);
				finish();
				// 关闭push
				stopService(new Intent(getApplicationContext(),
						BootService.class));
				// Ends the whole process, so nothing runs after this in that branch.
				System.exit(-1);
			}
			// Returning true consumes every back press, so the default back handling never
			// finishes the activity.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 计划任务
	 * 
	 * @param delay 延迟毫秒数
	 */
	private void scheduleRefresh(long delay) {
		// Each call makes a new daemon Timer that runs refreshTask once after delay milliseconds.
		refreshTimer = new Timer(true);
		refreshTask = new AutoRefreshTask();
		if (refreshTimer != null) {
			refreshTimer.schedule(refreshTask, delay);
		}
	}

	public class AutoRefreshTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's background thread, not the UI thread. It resets refreshCount and
			// then reloads the indices and current ranking.
			refreshCount = 0;
			refreshCurrentSort();
			refreshTask.cancel();
		}
	}

	/**
	 * description: 注册SOCKET广播
	 */
	public void registerSocketReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts whose action is "SocketMsg" reach socketReceiver.
		intentFilter.addAction("SocketMsg");
		registerReceiver(socketReceiver, intentFilter);
	}

	/**
	 * SOCKET通讯返回值接收器
	 */
	private BroadcastReceiver socketReceiver = new PriceHuShenSocketReceiver(
			this);

}
