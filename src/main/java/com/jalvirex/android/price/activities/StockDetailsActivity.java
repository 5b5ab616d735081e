/*
 * Shows one stock's detail screen: a quote header, a chart pager switching between a time-division
 * page and day, week and month K-line pages, and a ten-row ranked list switched by three radio
 * tabs. Name, code, type and market come from the launching intent; onCreate inflates and binds
 * the views, routes their events to one StockDetailsListener, then loadData starts the quote,
 * ranked-list and minute-chart requests through startTask. Ranked lists and sort flags are read
 * back from the shared MemberCache under string keys, which clearCache removes on destroy. A
 * static instance field exposes the screen last created or resumed, and two daemon Timers drive a
 * delayed quote refresh and a one-minute task.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.cashflow.HuShenDownpercentCallBack;
import app.cashflow.HuShenFluxCallBack;
import app.cashflow.HuShenTurnoverCallBack;
import app.cashflow.HuShenUppercentCallBack;
import app.cashflow.KlineCallBack;
import app.cashflow.MinuteChartLoader;
import app.cashflow.StkStateDateCallBack;
import app.cashflow.StockDetailsCallBack;
import app.cashflow.StockListTask;
import app.history.OptionalStockDao;
import app.price.listeners.StockDetailsListener;
import price.constants.DateFormatter;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.StockChartPagerAdapter;
import com.jalvirex.android.price.adapters.StockDetailsListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StockDetailsActivity extends BasicActivity {
	public StockDetailsListViewAdapter listAdapter;
	public StockChartPagerAdapter pagerAdapter;
	public Resources resources;
	public ColorStateList whiteColor;// 白色字体
	public ColorStateList grayColor;// 灰色字体
	public RadioGroup radioGroup;// 涨快x·换手三个状态RadioGroup
	public RadioButton upRadio;
	public RadioButton downRadio;
	public ListView listView;
	public LinearLayout footerLayout;
	private ImageView goBackImage;
	public LinearLayout buyLayout;
	public LinearLayout sellLayout;
	public LinearLayout addOptionalLayout;
	public LinearLayout optionalFootLayout;
	public LinearLayout loadingErrorLayout;
	public LinearLayout loadingLayout;
	private LayoutInflater inflater;// 动态载入布局
	public RadioButton turnoverRadio;
	public RadioButton timeDivisionButton;
	public RadioButton weekKButton;
	public RadioButton monthKButton;
	public RadioButton dayKButton;
	public OptionalStockDao optionalManager = new OptionalStockDao(this);// 数据库管理类
	public LinearLayout sortLayout;
	public LinearLayout titleLayout;
	public TextView sortText;
	public ImageView sortImage;// 排序箭头
	public ImageView addOptionalImage;// 增加选股按钮的图片
	public TextView addOptionalText;// 增加选股标签
	private TextView stockNameText;// 股票名称
	private TextView stateTime;// 休市，未开盘
	TextView nowPriceText;
	TextView upText;
	TextView upPercentText;
	TextView turnoverText;
	TextView highText;
	TextView lowText;
	TextView todayPriceText;
	TextView yesterdayPriceText;
	TextView volumeText;
	TextView fluxText;
	TextView amountText;
	TextView volumeRateText;
	TextView peRatioText;
	public ViewPager chartPager;// 图表viewPage控件
	/**
	 * Assigned in onCreate and again in onResume and not cleared in onDestroy, so it refers to
	 * whichever details screen ran either method last.
	 */
	public static StockDetailsActivity instance;
	public String stockName;
	public String stockCode;
	public String stockType;
	public String stockMarket;
	public PriceInfo priceInfo = new PriceInfo();

	/**
	 * Both constants equal 1: INITIAL_STATE fills the version and first-page parameters of the
	 * requests below, ACTIVE_STATE only the order of requestDownPercentList, so changing either
	 * changes those request values.
	 */
	public final static int ACTIVE_STATE = 1;
	private final static int INITIAL_STATE = 1;
	private StockDetailsListener eventListener = new StockDetailsListener();
	/**
	 * The handler gets a reference to this activity and is handed out through getHandler.
	 */
	public Handler handler = new StockDetailsHandler((this));
	/**
	 * Process-wide cache from the DataCache singleton; the string keys used here are shared with
	 * whatever code writes them, so a renamed key must change on both sides.
	 */
	public MemberCache cache = DataCache.getInstance().getCache();
	/**
	 * Read from the cache key stkStateDateRequest in onCreate and onResume, or set through
	 * setStateDateInfo; updateStateTime does nothing while it is null.
	 */
	private StkStateDateInFo stateDateInfo;
	/**
	 * Each start method replaces the timer and task pair with new objects; the cancel paths act
	 * only when both members of a pair are non-null.
	 */
	private Timer refreshTimer;
	private TimerTask refreshTask;
	private Timer delayTimer;
	private DelayedRefreshTask delayTask;
	// 自定义ScrollView以及LisetView
	CustomizationScrollView scrollView;
	public View bodyView;
	/**
	 * Installed on the custom scroll view in bindListeners.
	 */
	private CustomizationScrollView.RefreshListener refreshListener = new ScrollRefreshListener(
			StockDetailsActivity.this);
	/**
	 * Registered only when registerSocketReceiver is called, for broadcasts with the action
	 * SocketMsg.
	 */
	private BroadcastReceiver socketReceiver = new PriceBroadcastReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stock_details_main);
		MyApplication.addActivity(StockDetailsActivity.this);
		// Null until something has stored a value under this key, which leaves updateStateTime
		// inert until onResume reads the key again.
		stateDateInfo = (StkStateDateInFo) cache
				.getCacheItem("stkStateDateRequest");

		// 获取资源
		resources = getResources();
		whiteColor = resources.getColorStateList(R.color.white);
		grayColor = resources.getColorStateList(R.color.gray);
		// Static handle read by getInstance and refreshList; it points to the details screen last
		// created or resumed.
		instance = this;
		stockName = getIntent().getStringExtra("name");
		stockCode = getIntent().getStringExtra("code");
		stockType = getIntent().getStringExtra("type");
		stockMarket = getIntent().getStringExtra("market");
		// 放主界面发过来的
		if (stockType != null) {
			// Cached only when the intent supplies a type; clearCache removes the key when this
			// screen is destroyed.
			cache.addCacheItem("type", stockType);
		}
		inflater = LayoutInflater.from(this);
		scrollView = (CustomizationScrollView) findViewById(R.id.scrollview);
		// 载入详情主体布局
		bodyView = inflater.inflate(R.layout.stock_details_body, null);
		// The body is attached before bindViews runs, so its findViewById lookups can reach views
		// inside the inflated body.
		scrollView.addChild(bodyView, 1);
		// Created before bindViews because bindViews hands this adapter to the ListView.
		listAdapter = new StockDetailsListViewAdapter(StockDetailsActivity.this);
		bindViews();
		// bindListeners needs the views from bindViews, and it needs stockCode and stockMarket
		// from the intent for the chart adapter.
		bindListeners();
		// 判断个股是否为选股,如果在自选,那么button就是“取消”状态,否则就是“增加”状态
		if (!isOptionalStock()) {
			// The label and icon show the action a tap would take: add when the stock is not in
			// the optional table, cancel when it is.
			addOptionalText.setText("添加自选");
			addOptionalImage.setImageResource(R.drawable.add_optional);
		} else {
			addOptionalText.setText("取消自选");
			addOptionalImage.setImageResource(R.drawable.delect_optional);
		}
		// Runs last, after every view it toggles has been bound.
		loadData();
	}

	/**
	 * 当前个股是否已在自选中
	 */
	private boolean isOptionalStock() {
		// The stock counts as optional only if the table is non-empty and the returned row's name
		// equals stockName. A null or zero count skips the lookup.
		boolean optional = false;
		// countStocks returns a boxed Long, so the null check must come before the unboxing
		// comparison with 0L.
		Long counts = optionalManager.countStocks();
		if (counts != null && counts > 0L) {
			PriceInfo price = optionalManager.getStockByNameMarketCode(
					stockName, stockMarket, stockCode);
			if (price != null && price.getName().equals(stockName)) {
				optional = true;
			}
		}
		return optional;
	}

	/**
	 * Must run after setContentView and after stockName and stockCode are read from the intent,
	 * since it fills the title from them.
	 */
	public void bindViews() {
		buyLayout = (LinearLayout) findViewById(R.id.buy_layout);
		addOptionalLayout = (LinearLayout) findViewById(R.id.add_optional_layout);
		optionalFootLayout = (LinearLayout) findViewById(R.id.optional_foot);
		addOptionalText = (TextView) findViewById(R.id.add_optional_textview);
		addOptionalImage = (ImageView) findViewById(R.id.iv_add_optional);
		dividerImage = (ImageView) findViewById(R.id.iv_shuxian);
		sellLayout = (LinearLayout) findViewById(R.id.sell_layout);
		// Buy and sell become INVISIBLE and keep their space, while the divider and optional
		// footer become GONE and give theirs up.
		buyLayout.setVisibility(View.INVISIBLE);
		dividerImage.setVisibility(View.GONE);
		sellLayout.setVisibility(View.INVISIBLE);
		optionalFootLayout.setVisibility(View.GONE);
		goBackImage = (ImageView) findViewById(R.id.stock_details_goback);
		timeDivisionButton = (RadioButton) findViewById(R.id.rb_time_division);
		dayKButton = (RadioButton) findViewById(R.id.rb_day_k);
		monthKButton = (RadioButton) findViewById(R.id.rb_month_k);
		weekKButton = (RadioButton) findViewById(R.id.rb_week_k);
		stockNameText = (TextView) findViewById(R.id.topbar_title);
		// With name A and code 600000 the title reads A(600000); a missing extra shows as the text
		// null.
		stockNameText.setText(stockName + "(" + stockCode + ")");
		stateTime = (TextView) findViewById(R.id.state_time);
		nowPriceText = (TextView) findViewById(R.id.now);
		upText = (TextView) findViewById(R.id.up);
		upPercentText = (TextView) findViewById(R.id.uppercent);
		todayPriceText = (TextView) findViewById(R.id.todayPrice);
		amountText = (TextView) findViewById(R.id.amount);
		yesterdayPriceText = (TextView) findViewById(R.id.yesterdayPrice);
		fluxText = (TextView) findViewById(R.id.flus);
		highText = (TextView) findViewById(R.id.high);
		lowText = (TextView) findViewById(R.id.low);
		volumeText = (TextView) findViewById(R.id.volume);
		turnoverText = (TextView) findViewById(R.id.hsl);
		peRatioText = (TextView) findViewById(R.id.syl);
		volumeRateText = (TextView) findViewById(R.id.volrate);
		// 涨快x·换手三个状态
		radioGroup = (RadioGroup) findViewById(R.id.rg_group);
		upRadio = (RadioButton) findViewById(R.id.rb_goup_stk);
		downRadio = (RadioButton) findViewById(R.id.rb_godown_stk);
		turnoverRadio = (RadioButton) findViewById(R.id.rb_hsl_stk);
		// The up tab starts checked, matching loadData's first list request with sort 1 and order
		// 0.
		upRadio.setChecked(true);
		// 给数据控件设置一个adapter对象
		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(listAdapter);
		// 根据列表项重新计算ListView高度
		FormatUtils.setListViewHeightByChildren(listView);
		chartPager = (ViewPager) findViewById(R.id.vp_chart);
		loadingErrorLayout = (LinearLayout) findViewById(R.id.ll_loading_details_error);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_details);
		// Both status layouts start hidden; loadData then shows the loading layout while the first
		// list request is pending.
		loadingLayout.setVisibility(View.GONE);
		loadingErrorLayout.setVisibility(View.GONE);
		sortText = (TextView) findViewById(R.id.sort_tv);
		sortLayout = (LinearLayout) findViewById(R.id.sort_ll);
		sortImage = (ImageView) findViewById(R.id.sort_iv);
		titleLayout = (LinearLayout) findViewById(R.id.linearlayoutTitle);
		footerLayout = (LinearLayout) findViewById(R.id.footer_ll);
	}

	private void bindListeners() {
		// The chart adapter takes stockCode and stockMarket, which must already hold the intent
		// values.
		pagerAdapter = new StockChartPagerAdapter(this, stockCode, stockMarket);
		chartPager.setAdapter(pagerAdapter);
		// Page 0 and the time-division button are set together; PageChangeListener keeps them
		// paired on later swipes.
		chartPager.setCurrentItem(0);// 设置当前显示的是分时图
		timeDivisionButton.setChecked(true);// 设置分时图的xRadioButton是选中状态
		chartPager.setOnPageChangeListener(new PageChangeListener());
		scrollView.setonRefreshListener(refreshListener);
		// Clickable layouts and the back image share one registration code, the radio buttons a
		// second and the list a third, and all of them report to the same eventListener.
		registerListener(7974913, footerLayout, eventListener);
		registerListener(7974913, sortLayout, eventListener);
		registerListener(7974913, loadingErrorLayout, eventListener);
		registerListener(7974916, listView, eventListener);
		registerListener(7974913, buyLayout, eventListener);
		registerListener(7974913, sellLayout, eventListener);
		registerListener(7974913, addOptionalLayout, eventListener);
		registerListener(7974913, goBackImage, eventListener);
		registerListener(7974914, timeDivisionButton, eventListener);
		registerListener(7974914, dayKButton, eventListener);
		registerListener(7974914, monthKButton, eventListener);
		registerListener(7974914, weekKButton, eventListener);
		registerListener(7974914, upRadio, eventListener);
		registerListener(7974914, downRadio, eventListener);
		registerListener(7974914, turnoverRadio, eventListener);
	}

	/**
	 * Builds a timestamp from the cached state date and picks a status label from a series of
	 * server-time windows.
	 */
	public void updateStateTime() {
		if (stateDateInfo != null) {
			// Takes characters 4 to 13 of the date string in pairs and joins them as ab-cd
			// ef:gh:ij; a string shorter than 14 characters makes substring throw
			// StringIndexOutOfBoundsException.
			String dateTime = stateDateInfo.getZmDate().substring(4, 6)
					+ "-"
					+ stateDateInfo.getZmDate().substring(6, 8)
					+ " "
					+ stateDateInfo.getZmDate().substring(8, 10)
					+ ":"
					+ stateDateInfo.getZmDate().substring(10, 12)
					+ ":"
					+ stateDateInfo.getZmDate().substring(12, 14);// 数据从后台取得
			// The seven checks are independent ifs, so if more than one window matches, the last
			// one to set the text wins, and if none matches the text is left as it was.
			if (FormatUtils.isBeforeServerTime(" 00:00:00")
					&& !FormatUtils
							.isBeforeServerTime(" 08:00:00")) {
				// The closed-market labels at night and after the close show the cached state
				// date, while the labels in between show the current time from DateFormatter.
				stateTime.setText("已休市 " + dateTime);
			}
			if (FormatUtils.isBeforeServerTime(" 08:00:00")
					&& !FormatUtils
							.isBeforeServerTime(" 09:15:00")) {
				stateTime.setText("未开盘 " + DateFormatter.formatMonthDayTime());
			}
			if (FormatUtils.isBeforeServerTime(" 09:15:00")
					&& !FormatUtils
							.isBeforeServerTime(" 09:28:00")) {
				stateTime
						.setText("集合竞价 " + DateFormatter.formatMonthDayTime());
			}
			// The morning and afternoon trading windows share one label and are split by the
			// midday window that follows.
			if (FormatUtils.isBeforeServerTime(" 09:28:00")
					&& !FormatUtils
							.isBeforeServerTime(" 11:32:00")) {
				stateTime.setText("交易中 " + DateFormatter.formatMonthDayTime());
			}
			if (FormatUtils.isBeforeServerTime(" 11:32:00")
					&& !FormatUtils
							.isBeforeServerTime(" 12:58:00")) {
				stateTime
						.setText("午间休市 " + DateFormatter.formatMonthDayTime());
			}
			if (FormatUtils.isBeforeServerTime(" 12:58:00")
					&& !FormatUtils
							.isBeforeServerTime(" 15:04:00")) {
				stateTime.setText("交易中 " + DateFormatter.formatMonthDayTime());
			}
			if (FormatUtils.isBeforeServerTime(" 15:04:00")
					&& !FormatUtils
							.isBeforeServerTime(" 23:59:59")) {
				stateTime.setText("已休市 " + dateTime);
			}
		}
	}

	/**
	 * Only asks for fresh state data; updateStateTime shows the result after stateDateInfo is
	 * replaced by a cache read or by setStateDateInfo.
	 */
	public void requestStateData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		super.startTask(new StkStateDateCallBack(parameter));
	}

	/**
	 * Sets this screen's arrow from the sort flag of whichever tab is checked on the static
	 * instance.
	 */
	public void updateSortArrow() {
		// 刷新箭头状态
		StockDetailsActivity instance = StockDetailsActivity.getInstance();
		if (instance.upRadio.isChecked()) {
			// Each tab has its own flag key: stkSort for up, stkSort1 for turnover, stkSort2 for
			// down; 0 or a missing flag gives the down arrow, 1 the up arrow, and any other value
			// leaves the arrow unchanged.
			String sortKey = (String) cache.getCacheItem("stkSort");
			if (sortKey != null) {
				if (sortKey.equals("0")) {
					sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (sortKey.equals("1")) {
					sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			} else {
				sortImage
						.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		} else if (instance.turnoverRadio.isChecked()) {
			String sortKey = (String) cache.getCacheItem("stkSort1");
			if (sortKey != null) {
				if (sortKey.equals("0")) {
					sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (sortKey.equals("1")) {
					sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			} else {
				sortImage
						.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		} else if (instance.downRadio.isChecked()) {
			String sortKey = (String) cache.getCacheItem("stkSort2");
			if (sortKey != null) {
				if (sortKey.equals("0")) {
					sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (sortKey.equals("1")) {
					sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			} else {
				sortImage
						.setImageResource(R.drawable.common_functionbar_arrow_down);
			}
		}
	}

	/**
	 * 根据当前的股票类型去请求相应的请求参数
	 * 
	 * @param stockType
	 * @return 请求用的类型过滤串
	 */

	public String getStockTypeFilter(String stockType) {
		// The default is returned for null input and for any number not listed below.
		String typeFilter = "0:2:9:18";
		if (stockType != null) {
			// A non-numeric string makes parseInt throw NumberFormatException; leading zeros are
			// accepted, so 000001 parses to 1 and yields 9:10.
			switch (Integer.parseInt(stockType)) {
			case 1:
				typeFilter = "9:10";
				break;
			case 2:
				typeFilter = "0:2:9:18";
				break;
			case 3:
				typeFilter = "1:10";
				break;
			// Cases 8, 9 and 14 give the same filter.
			case 8:
				typeFilter = "9";
				break;
			case 9:
				typeFilter = "9";
				break;
			case 14:
				typeFilter = "9";
				break;
			// For example, 399006 yields 18 and 399106 yields 0:1:18.
			case 399001:
				typeFilter = "0:1";
				break;
			case 399006:
				typeFilter = "18";
				break;
			case 399106:
				typeFilter = "0:1:18";
				break;
			case 399107:
				typeFilter = "0";
				break;
			case 399108:
				typeFilter = "1";
				break;
			default:
				break;
			}
		}
		DebugLog.d("stockType", typeFilter);
		return typeFilter;
	}

	/**
	 * Shows the loading layout and hides the list, error and footer until results arrive, and
	 * starts the quote, first ranked list and minute-chart requests.
	 */
	public void loadData() {
		requestQuote();
		radioGroup.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		loadingErrorLayout.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
		// Sort 1 and order 0 match the up tab checked by default in bindViews.
		requestSortedList(String.valueOf(1), String.valueOf(0));
		requestStockInfo();
	}

	/**
	 * 请求实时行情数据
	 */
	public void requestQuote() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf(INITIAL_STATE));
		// 增加market
		parameter.addParameter("stock_list", String.valueOf(stockMarket + ":"
				+ stockCode));
		// The field list is passed to the server exactly as written; its codes are read only by
		// the response side.
		parameter.addParameter(
				"field",
				String.valueOf("22:23:24:2:3:1:9:12:14:16:10:11:6:8:21:13:15:31"));
		// Runs through the base activity's startTask, like every other request on this screen.
		super.startTask(new StockDetailsCallBack(parameter));
	}

	/**
	 * Builds one page of ten rows; sort selects the column and is also appended as the last field,
	 * so sort 8 asks for the fields 22:23:24:2:21:12:8.
	 */
	public void requestSortedList(String sort, String order) {
		Parameter parameter = new Parameter();
		// 代码为000001时按类型请求，否则按指数请求
		if (stockCode.equals("000001")) {
			parameter.addParameter("funcno", "21000");
			// Passes stockCode, so for the code 000001 the filter is the one for case 1: 9:10.
			parameter.addParameter("type", getStockTypeFilter(stockCode));
		} else {
			// Every other code asks for the list under its own index, given as market:code.
			parameter.addParameter("funcno", "21002");
			parameter.addParameter("stockIndex", stockMarket + ":" + stockCode);
		}
		parameter.addParameter("version", String.valueOf(INITIAL_STATE));
		parameter.addParameter("sort", String.valueOf(sort));
		parameter.addParameter("order", String.valueOf(order));
		parameter.addParameter("curPage", String.valueOf(INITIAL_STATE));
		parameter.addParameter("rowOfPage",
				String.valueOf("10"));
		parameter.addParameter("field", String.valueOf("22:23:24:2:21:12:"
				+ sort));
		super.startTask(new StockListTask(parameter));
	}

	/**
	 * 请求K线数据
	 * 
	 * @param type
	 *            K线类型
	 */
	public void requestKLine(String type) {
		// Asks for 100 K-line bars of the given type for this stock.
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf(INITIAL_STATE));
		parameter.addParameter("stock_code", stockCode);
		parameter.addParameter("market", stockMarket);
		parameter.addParameter("count", String.valueOf("100"));
		parameter.addParameter("type", type);
		super.startTask(new KlineCallBack(parameter));
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Cancels pending tasks; the Timer objects themselves are left alone.
	 */
	final void cancelTimers() {
		if (delayTimer != null && delayTask != null) {
			delayTask.cancel();
		}
		if (refreshTimer != null && refreshTask != null) {
			refreshTask.cancel();
		}
	}

	/**
	 * Loads the minute-chart data with this activity passed to the loader; start is sent as an
	 * empty string.
	 */
	public void requestStockInfo() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20001");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", stockCode);
		parameter.addParameter("market", stockMarket);
		parameter.addParameter("start", "");
		startTask(new MinuteChartLoader(parameter, this));
	}

	public void onListLoaded(List obj) {
	}

	/**
	 * 格式化成交量
	 * 
	 * @param volume
	 * @return
	 */
	public String formatVolume(double volume) {
		// Volume exactly at 100000000 or 10000 fails the strict comparison and falls to the next
		// smaller unit: 100000000 becomes 10000 in the ten-thousand branch.
		if (volume > 100000000) {
			// When the formatted quotient is longer than 5 characters it is rounded to a whole
			// number, keeping the label short.
			if (FormatUtils.formatPrice(volume / 100000000).length() > 5) {
				int rounded = (int) Math.round(Double.valueOf(FormatUtils
						.formatPrice(volume / 100000000)));
				return rounded + "亿手";
			} else {
				return FormatUtils.formatPrice(volume / 100000000) + "亿手";
			}
		} else {
			// Example: 150000 divides to 15 here and gets the ten-thousand suffix.
			if (volume > 10000) {
				if (FormatUtils.formatPrice(volume / 10000).length() > 5) {
					int rounded = (int) Math.round(Double.valueOf(FormatUtils
							.formatPrice(volume / 10000)));
					return rounded + "万手";
				} else {
					return FormatUtils.formatPrice(volume / 10000) + "万手";
				}
			} else {
				// Values of 10000 or less keep their own scale and allow one more character, 6,
				// before rounding.
				if (FormatUtils.formatPrice(volume).length() > 6) {
					int rounded = (int) Math.round(Double.valueOf(FormatUtils
							.formatPrice(volume)));
					return rounded + "手";
				} else {
					return FormatUtils.formatPrice(volume) + "手";
				}
			}
		}
	}

	public StockDetailsListViewAdapter getListAdapter() {
		return listAdapter;
	}

	public StockChartPagerAdapter getPagerAdapter() {
		return pagerAdapter;
	}

	public ViewPager getChartPager() {
		return chartPager;
	}

	public String getStockCode() {
		return stockCode;
	}

	public String getStockMarket() {
		return stockMarket;
	}

	/**
	 * Per-stock keys are built from stockMarket and stockCode, and must match how they were
	 * written. The sort keys are removed so the next details screen starts in the default order.
	 */
	public void clearCache() {
		cache.remove("type");
		// The chart keys have the form market:code followed by a data kind and a period, one each
		// for day, week and month.
		cache.remove(stockMarket + ":" + stockCode + "|vols|day");
		cache.remove(stockMarket + ":" + stockCode + "|vols|week");
		cache.remove(stockMarket + ":" + stockCode + "|vols|month");
		cache.remove(stockMarket + ":" + stockCode + "|OHLC|day");
		cache.remove(stockMarket + ":" + stockCode + "|OHLC|week");
		cache.remove(stockMarket + ":" + stockCode + "|OHLC|month");
		// The minute-list key puts its prefix directly before market:code with no separator.
		cache.remove("minuteInfoList" + stockMarket + ":" + stockCode);
		cache.remove("StockDetailsGoup");
		cache.remove("StockDetailsFlus");
		cache.remove("StockDetailsHsl");
		cache.remove("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP");
		cache.remove("STOCK_DETAILS_ACTIVITY_REQUEST_HSL");
		cache.remove("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS");
		cache.remove("StockDetailsActivityRequest");
		cache.remove("StockActivityErrormonth");
		cache.remove("StockActivityErrorday");
		cache.remove("StockActivityErrorweek");
		cache.remove("stkSort");
		cache.remove("stkSort1");
		cache.remove("stkSort2");
	}

	@Override
	protected void onDestroy() {
		MyApplication.removeActivity(StockDetailsActivity.this);
		// Only the delayed task is cancelled here; onPause has already cancelled both tasks.
		if (delayTask != null && delayTimer != null) {
			delayTask.cancel();
		}
		// Runs while stockMarket and stockCode still hold this screen's values, which the
		// per-stock keys need.
		clearCache();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Resets the static handle so a screen returned to from the back stack becomes the target
		// again.
		instance = this;
		requestStateData();
		requestQuote();
		super.onResume();
		if (pagerAdapter != null) {
			// The pager adapter is null only if onCreate has not reached bindListeners.
			pagerAdapter.refresh();
		}
		// Re-reads the cached state date, picking up whatever value the cache holds at this point.
		stateDateInfo = (StkStateDateInFo) cache
				.getCacheItem("stkStateDateRequest");
	}

	@Override
	protected void onStop() {
		// Cancels the pending delayed quote refresh so it does not fire while the screen is
		// stopped.
		if (delayTask != null && delayTimer != null) {
			delayTask.cancel();
		}
		super.onStop();
	}

	@Override
	protected void onPause() {
		// Both tasks are cancelled, so any periodic or delayed work has to be restarted after the
		// screen resumes.
		if (delayTimer != null && delayTask != null) {
			delayTask.cancel();
		}

		if (refreshTimer != null && refreshTask != null) {
			refreshTask.cancel();
		}
		super.onPause();
	}

	final void startDelayTask() {
		// A daemon timer, so it does not keep the process alive; each call replaces the previous
		// timer and task references.
		delayTimer = new Timer(true);
		delayTask = new DelayedRefreshTask();
		// 5秒后执行任务
		if (delayTimer != null) {
			// The task fires once, 5000 ms after scheduling, on the timer's background thread.
			delayTimer.schedule(delayTask, 5000);
		}
	}

	/**
	 * 启动1分钟后执行的超时任务
	 */
	public void startRefreshTimer() {
		// Fires once, 60 * 1000 = 60000 ms after scheduling, on a daemon timer thread.
		refreshTimer = new Timer(true);
		refreshTask = new RefreshTimeoutTask();
		if (refreshTimer != null) {
			refreshTimer.schedule(refreshTask, 60 * 1000);
		}
	}

	/**
	 * Its run method only cancels the task stored in refreshTask.
	 */
	public class RefreshTimeoutTask extends TimerTask {
		@Override
		public void run() {
			refreshTask.cancel();
		}
	}

	/**
	 * 延迟刷新行情数据的任务
	 */
	public class DelayedRefreshTask extends TimerTask {
		/**
		 * Runs on the timer thread: it starts requestQuote from there and then cancels the task in
		 * delayTask.
		 */
		@Override
		public void run() {
			requestQuote();
			// 取消任务自身
			delayTask.cancel();
		}
	}

	/**
	 * Keeps the chart radio buttons in step when the user swipes the pager.
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// Pages 0 to 3 map to time division, day, week and month; any other position leaves
			// the buttons as they are.
			switch (position) {
			case 0:
				timeDivisionButton.setChecked(true);
				break;
			case 1:
				dayKButton.setChecked(true);
				break;
			case 2:
				weekKButton.setChecked(true);
				break;
			case 3:
				monthKButton.setChecked(true);
				break;
			default:
				break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

	public StkStateDateInFo getStateDateInfo() {
		return stateDateInfo;
	}

	public void setStateDateInfo(StkStateDateInFo stateDateInfo) {
		this.stateDateInfo = stateDateInfo;
	}

	/**
	 * 切换涨跌换手数据源
	 */
	public void refreshList() {
		// Refills the list for the checked tab from the cached list that matches its sort flag, or
		// requests that list when the cache has none.
		StockDetailsActivity instance = getInstance();
		// Up tab: flag stkSort, sort column 1; 0 or a missing flag reads StockDetailsGoup, 1 reads
		// STOCK_DETAILS_ACTIVITY_REQUEST_GOUP.
		if (instance.upRadio.isChecked()) {
			// 根据缓存的排序标识选择数据
			String sortKey = (String) cache.getCacheItem("stkSort");
			// Any flag value other than 0 or 1 leaves the list and the arrow unchanged.
			if (sortKey != null) {
				if (sortKey.equals("0")) {
					// On a cache hit the adapter's list is cleared and refilled item by item, the
					// adapter is notified, and the ListView height is recomputed from its new
					// rows.
					List goupResult = (List) cache
							.getCacheItem("StockDetailsGoup");
					if (goupResult != null) {
						instance.listAdapter.dataList.clear();
						for (int i = 0; i < goupResult.size(); i++) {
							instance.listAdapter.dataList.add(
									goupResult.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance
								.listView);
					} else {
						// On a miss only a request is started; the list keeps its old rows until a
						// result is delivered.
						instance.requestSortedList(String.valueOf("1"),
								String.valueOf("0"));
					}
					instance.sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (sortKey.equals("1")) {
					List goupResult = (List) cache
							.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_GOUP");
					if (goupResult != null) {
						instance.listAdapter.dataList.clear();
						for (int i = 0; i < goupResult.size(); i++) {
							instance.listAdapter.dataList.add(
									goupResult.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance
								.listView);
					} else {
						instance.requestSortedList(String.valueOf("1"),
								String.valueOf("1"));
					}
					instance.sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			} else {
				instance.sortImage
						.setImageResource(R.drawable.common_functionbar_arrow_down);
				List goupResult = (List) cache.getCacheItem("StockDetailsGoup");
				if (goupResult != null) {
					instance.listAdapter.dataList.clear();
					for (int i = 0; i < goupResult.size(); i++) {
						instance.listAdapter.dataList.add(goupResult.get(i));
					}
					instance.listAdapter.notifyDataSetChanged();
					FormatUtils.setListViewHeightByChildren(instance
							.listView);
				} else {
					instance.requestSortedList(String.valueOf("1"),
							String.valueOf("0"));
				}
			}
		} else if (instance.turnoverRadio.isChecked()) {
			// Turnover tab: flag stkSort1, sort column 8, with the lists StockDetailsHsl and
			// STOCK_DETAILS_ACTIVITY_REQUEST_HSL.
			String sortKey1 = (String) cache.getCacheItem("stkSort1");
			if (sortKey1 != null) {
				if (sortKey1.equals("0")) {// 确定数据要不要再拉取
					List hsl = (List) cache.getCacheItem("StockDetailsHsl");
					if (hsl != null) {
						instance.listAdapter.dataList.clear();
						for (int i = 0; i < hsl.size(); i++) {
							instance.listAdapter.dataList.add(hsl.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance
								.listView);
					} else {
						instance.requestSortedList(String.valueOf("8"),
								String.valueOf("0"));
					}
					// 按照用户排序点击标识设置箭头
					instance.sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (sortKey1.equals("1")) {
					List hsl = (List) cache
							.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_HSL");
					if (hsl != null) {
						instance.listAdapter.dataList.clear();
						for (int i = 0; i < hsl.size(); i++) {
							instance.listAdapter.dataList.add(hsl.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance
								.listView);
					} else {
						instance.requestSortedList(String.valueOf("8"),
								String.valueOf("1"));
					}
					instance.sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			} else {
				instance.sortImage
						.setImageResource(R.drawable.common_functionbar_arrow_down);
				List hsl = (List) cache.getCacheItem("StockDetailsHsl");
				if (hsl != null) {
					instance.listAdapter.dataList.clear();
					for (int i = 0; i < hsl.size(); i++) {
						instance.listAdapter.dataList.add(hsl.get(i));
					}
					instance.listAdapter.notifyDataSetChanged();
					FormatUtils.setListViewHeightByChildren(instance
							.listView);
				} else {
					instance.requestSortedList(String.valueOf("8"),
							String.valueOf("0"));
				}
			}
		} else if (downRadio.isChecked()) {
			// Down tab: flag stkSort2, sort column 16, with the lists StockDetailsFlus and
			// STOCK_DETAILS_ACTIVITY_REQUEST_FLUS.
			String sortKey2 = (String) cache.getCacheItem("stkSort2");
			if (sortKey2 != null) {
				if (sortKey2.equals("0")) {
					List flus = (List) cache.getCacheItem("StockDetailsFlus");
					if (flus != null) {
						instance.listAdapter.dataList.clear();
						for (int i = 0; i < flus.size(); i++) {
							instance.listAdapter.dataList.add(flus.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance
								.listView);
					} else {
						requestSortedList(String.valueOf("16"),
								String.valueOf("0"));
					}
					instance.sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_down);
				} else if (sortKey2.equals("1")) {
					List flus = (List) cache
							.getCacheItem("STOCK_DETAILS_ACTIVITY_REQUEST_FLUS");
					if (flus != null) {
						instance.listAdapter.dataList.clear();
						for (int i = 0; i < flus.size(); i++) {
							instance.listAdapter.dataList.add(flus.get(i));
						}
						instance.listAdapter.notifyDataSetChanged();
						FormatUtils.setListViewHeightByChildren(instance
								.listView);
					} else {
						requestSortedList(String.valueOf("16"),
								String.valueOf("1"));
					}
					instance.sortImage
							.setImageResource(R.drawable.common_functionbar_arrow_up);
				}
			} else {
				instance.sortImage
						.setImageResource(R.drawable.common_functionbar_arrow_down);
				List flus = (List) cache.getCacheItem("StockDetailsFlus");
				if (flus != null) {
					instance.listAdapter.dataList.clear();
					for (int i = 0; i < flus.size(); i++) {
						instance.listAdapter.dataList.add(flus.get(i));
					}
					instance.listAdapter.notifyDataSetChanged();
					FormatUtils.setListViewHeightByChildren(instance
							.listView);
				} else {
					requestSortedList(String.valueOf("16"), String.valueOf("0"));
				}
			}
		}
	}

	/**
	 * The four list requests below ask for page 1 of 10 rows over the type set 0:1:2:9:10:18; only
	 * the sort column, the order and one field differ.
	 */
	public void requestUpPercentList(String sortState) {
		DebugLog.d("DownLoadUppercent", "DownLoadUppercent");
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf(INITIAL_STATE));
		// Sort column 1, with that column also in the field list, and the caller's order.
		parameter.addParameter("sort", String.valueOf(1));
		parameter.addParameter("order", sortState);
		parameter.addParameter("curpage", String.valueOf(INITIAL_STATE));
		parameter.addParameter("rowOfPage",
				String.valueOf("10"));
		parameter.addParameter("type",
				String.valueOf("0:1:2:9:10:18"));
		parameter.addParameter("field",
				String.valueOf("22:23:24:2:1:21:12"));
		super.startTask(new HuShenUppercentCallBack(parameter));
	}

	/**
	 * Same sort column as requestUpPercentList, but the order is fixed at ACTIVE_STATE instead of
	 * coming from a caller.
	 */
	public void requestDownPercentList() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf(INITIAL_STATE));
		parameter.addParameter("sort", String.valueOf(1));
		parameter
				.addParameter("order", String.valueOf(ACTIVE_STATE));
		parameter.addParameter("curpage", String.valueOf(INITIAL_STATE));
		parameter.addParameter("rowOfPage",
				String.valueOf("10"));
		parameter.addParameter("type",
				String.valueOf("0:1:2:9:10:18"));
		parameter.addParameter("field",
				String.valueOf("22:23:24:2:1:21:12"));
		DebugLog.d("", "DownLoadDownpercent执行获取数据");
		super.startTask(new HuShenDownpercentCallBack(parameter));
	}

	public void requestTurnoverList(String sortState) {
		DebugLog.d("DownLoadUppercent", "DownLoadHSL");
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf(INITIAL_STATE));
		// Sort column 8, with 8 in the field list.
		parameter.addParameter("sort", String.valueOf(8));
		parameter.addParameter("order", sortState);
		parameter.addParameter("curpage", String.valueOf(INITIAL_STATE));
		parameter.addParameter("rowOfPage",
				String.valueOf("10"));
		parameter.addParameter("type",
				String.valueOf("0:1:2:9:10:18"));
		parameter.addParameter("field",
				String.valueOf("22:23:24:2:8:21:12"));
		super.startTask(new HuShenTurnoverCallBack(parameter));
	}

	public void requestFluxList(String sortState) {
		DebugLog.d("DownLoadFlux", "DownLoadFlux");
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf(INITIAL_STATE));
		// Sort column 16, with 16 in the field list.
		parameter.addParameter("sort", String.valueOf(16));
		parameter.addParameter("order", sortState);
		parameter.addParameter("curpage", String.valueOf(INITIAL_STATE));
		parameter.addParameter("rowOfPage",
				String.valueOf("10"));
		parameter.addParameter("type",
				String.valueOf("0:1:2:9:10:18"));
		parameter.addParameter("field", String.valueOf("22:23:24:2:16:21:12"));
		super.startTask(new HuShenFluxCallBack(parameter));
	}

	/**
	 * Bound in bindViews and hidden there with GONE.
	 */
	public ImageView dividerImage;

	/**
	 * Returns null until onCreate or onResume of any details screen has run.
	 */
	public static StockDetailsActivity getInstance() {
		if (instance != null) {
			return instance;
		}
		return null;
	}

	/**
	 * Each call registers the same receiver object for the SocketMsg action.
	 */
	public void registerSocketReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("SocketMsg");
		// 收到socket更新个股详情接口信息
		registerReceiver(socketReceiver, filter);
	}
}
