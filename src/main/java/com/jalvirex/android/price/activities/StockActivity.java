/*
 * Shows one stock's detail screen: a quote header, a pager of four charts, a news and report list,
 * and an information panel that swaps between capital-flow, profile, finance and shareholder
 * layouts. onCreate reads name, code, type and market from the launching Intent, builds the views,
 * attaches the shared StockActivityController to its buttons, tabs and lists, and starts request
 * tasks through BasicActivity.startTask. Data moves through the shared MemberCache: the fill and
 * show methods read keys such as "zcfzbJInfo", "xjllbjInfo" and "ZixunInfoRuquest", and clearCache
 * drops them when the back key leaves. The show methods index informationViews, so initViews must
 * have run first, and fillCompanyInfo needs showProfilesView to have bound its views. Two daemon
 * timers each run one delayed refresh, one of the quote and one of the capital-flow request.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.cashflow.BalanceSheetSummaryTask;
import app.cashflow.CashFlowTask;
import app.cashflow.DataRequestHandler;
import app.cashflow.DividendCallBack;
import app.cashflow.KlineCallBack;
import app.cashflow.MinuteChartLoader;
import app.cashflow.MinuteLineCallBack;
import app.cashflow.NewsListCallBack;
import app.cashflow.ProfilesLoader;
import app.cashflow.ProfitInfoCallBack;
import app.cashflow.RawResultCallBack;
import app.cashflow.ShareHolderListTask;
import app.cashflow.ShareHolderPageTask;
import app.cashflow.ShareHolderSummaryTask;
import app.cashflow.StkStateDateCallBack;
import app.cashflow.StockNewsCallBack;
import app.cashflow.StockNewsListCallBack;
import app.cashflow.StockQuoteCallBack;
import app.cashflow.WuDangTask;

import app.history.OptionalStockDao;
import app.price.listeners.StockActivityController;
import price.constants.DateFormatter;

import cn.limc.androidcharts.entity.ListChartData;
import cn.limc.androidcharts.entity.StickEntity;
import cn.limc.androidcharts.entity.TitleValueColorEntity;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.FhspAdapter;
import com.jalvirex.android.price.adapters.StkActivityF10GridViewAdapter;
import com.jalvirex.android.price.adapters.StockActivityNewsListAdapter;
import com.jalvirex.android.price.adapters.StockChartPagerAdapter;
import com.jalvirex.android.price.adapters.StockHolderLvAdapter;
import com.jalvirex.android.price.adapters.ZixunAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.ProfilesInfo;
import com.jalvirex.android.price.beans.ProfitInfo;
import com.jalvirex.android.price.beans.ShareHolderInfo;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.beans.XjllbjInfo;
import com.jalvirex.android.price.beans.ZcfzbJInfo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.utils.NumberParser;
import com.jalvirex.android.price.utils.NumberUtils;
import com.jalvirex.android.price.views.CapitalFlowsView;
import com.jalvirex.android.price.views.CapitalFlowsVolumnView;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields sit after the methods; their initializers (cache, controller, list fields, handler,
 * receiver) run when the object is constructed, before onCreate, so onCreate can use cache and
 * listener at once.
 */
public class StockActivity extends BasicActivity {
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with MyApplication.addActivity in onCreate, so the application's record of open
		// activities drops this one once it is destroyed.
		MyApplication.removeActivity(this);
		// The reference is cleared only while it still points here; if a newer StockActivity
		// already took it, destroying this older one leaves the newer reference in place.
		if (instance == this) {
			instance = null;
		}
	}

	/**
	 * Order matters here: the layout is set before initViews looks up views, the Intent extras are
	 * read before initViews writes the title and before registerListeners hands code and market to
	 * the chart adapter, and listeners are attached only after initViews has checked the default
	 * tabs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		MyApplication.addActivity(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stock_details_main);
		// getInstance returns whichever StockActivity last ran onCreate or onResume, until it is
		// destroyed.
		instance = this;
		
		inflater = LayoutInflater.from(this);
		// Database access for the optional-stock list; isInOptionalList queries it to choose the
		// add or remove label below.
		stockDataManager = new OptionalStockDao(this);
		
		// 股票状态，以此控制一些操作
		stateDateInfo = (StkStateDateInFo)cache.getCacheItem("stkStateDateRequest");
		
		// Any of these extras can be absent and then stays null; stockCode and market are later
		// joined as "market:code" for request parameters and cache keys, and a null is
		// concatenated as the text "null".
		stockName = getIntent().getStringExtra("name");
		stockCode = getIntent().getStringExtra("code");
		type = getIntent().getStringExtra("type");
		market = getIntent().getStringExtra("market");
		
		// Only a present type is written to the cache; with no type extra, an entry left by an
		// earlier stock screen stays unless clearCache removed it when that screen was left with
		// the back key.
		if (type != null) {
			cache.addCacheItem("type", type);
		}
		
		// 初始化视图
		initViews();
		// 构建新闻页签
		buildNewsTabs();
		//　设置监听
		registerListeners();
		
		// 更新是否是自选股票
		if (!isInOptionalList()) {
			// The stock is not in the list yet, so the bottom button offers adding it; the else
			// branch offers removal with the other icon.
			addOptionalText.setText("添加自选");
			addOptionalIcon.setImageResource(R.drawable.add_optional);
		} else {
			addOptionalText.setText("取消自选");
			addOptionalIcon.setImageResource(R.drawable.delect_optional);
		}
		
		// Starts the quote request and the first news category and shows the progress view; the
		// three requests after it start MinuteChartLoader, the MinuteLineCallBack task and the
		// WuDangTask task.
		resetLoadingView();
		// 加载默认数据
		requestFinanceStats();
		requestProfile();
		requestCapitalFlow();

		// Gives this activity to the shared controller once the views, listeners and first
		// requests are set up.
		listener.refreshYanbaoNews(this);
	}
	
	/**
	 * 是否是自选股票
	 */
	private boolean isInOptionalList() {
		
		// countStocks may return null or zero; either makes the method answer false without doing
		// the name, market and code lookup.
		Long count = stockDataManager.countStocks();
		if (count != null && count > 0) {
			
			PriceInfo priceInfo = stockDataManager.getStockByNameMarketCode(stockName, market, stockCode);
			// A row found by name, market and code counts only if its stored name equals stockName
			// exactly, so a null result or a differently stored name reads as not in the list.
			if (priceInfo != null && priceInfo.getName().equals(stockName)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 加载
	 */
	final void resetLoadingView() {
		
		// 最新交易行情
		requestQuote();
		
		// 隐藏资讯列表和底部
		newsListView.setVisibility(View.GONE);
		// The list and footer stay hidden and the progress view shows until fillNews swaps in
		// either the list or the error view.
		footerLayout.setVisibility(View.GONE);
		
		// 显示进度条，隐藏错误视图
		loadingLayout.setVisibility(View.VISIBLE);
		newsErrorLayout.setVisibility(View.GONE);
		
		// 默认加载第一类资讯
		requestTrend("1");
	}
	
	/**
	 * 资金流向
	 */
	public void showCapitalView() {
		// Emptying the container first keeps exactly one panel in it; index 0 is the capital
		// layout, the first one inflated in initViews. The chart views are looked up inside that
		// panel on each call and then configured with fixed sample data.
		infoContainer.removeAllViews();
		View view = (View) informationViews.get(0);
		infoContainer.addView(view);
		
		capitalFlowsChart = (CapitalFlowsView) view
				.findViewById(R.id.capitalflowschart);
		capitalVolumeChart = (CapitalFlowsVolumnView) view
				.findViewById(R.id.slipminusstickchart);
		
		setupCapitalChart();
		setupStickChart();
	}
	
	/**
	 * 公司简介
	 */
	public void showProfilesView() {
		// Index 1 is the profile layout. Binding the text views here is what lets fillCompanyInfo
		// write to them; called before this, fillCompanyInfo finds null views and its catch only
		// logs the failure.
		infoContainer.removeAllViews();
		View view = (View) informationViews.get(1);
		infoContainer.addView(view);
		
		companyNameView = (TextView) view.findViewById(R.id.company_name);
		listedDateView = (TextView) view.findViewById(R.id.time);
		issuePriceView = (TextView) view.findViewById(R.id.price);
		issueShareView = (TextView) view.findViewById(R.id.number);
		cityView = (TextView) view.findViewById(R.id.district);
		businessView = (TextView) view.findViewById(R.id.business);
		serviceView = (TextView) view.findViewById(R.id.service);

		incomeListView = (ListView) view.findViewById(R.id.shouru_listview);
		dividendListView = (ListView) view.findViewById(R.id.fenhong_listview);
	}
	
	/**
	 * 财务分析
	 */
	public void showFinanceView() {
		// Uses the panel at index 2. Profit data and the balance sheet must both be cached for the
		// panel to show; cash-flow data is optional, because fillCashFlow skips itself when
		// "xjllbjInfo" is absent.
		infoContainer.removeAllViews();
		View view = (View) informationViews.get(2);
		infoContainer.addView(view);
		
		ProfitInfo profitInfo = new ProfitInfo();
		profitInfo = (ProfitInfo) cache.getCacheItem("CwLrb");
		// 资产负债表
		balanceSheetInfo = (ZcfzbJInfo) cache.getCacheItem("zcfzbJInfo");
		// 现金流量
		cashFlowInfo = (XjllbjInfo) cache.getCacheItem("xjllbjInfo");
		
		// Either missing entry hides the container and the loading view and shows the error
		// layout, which registerListeners registers with the controller.
		if(profitInfo == null || balanceSheetInfo == null){
			infoContainer.setVisibility(View.GONE);
			infoLoadingLayout.setVisibility(View.GONE);
			infoErrorLayout.setVisibility(View.VISIBLE);
		}
		else{
			infoContainer.setVisibility(View.VISIBLE);
			infoLoadingLayout.setVisibility(View.GONE);
			infoErrorLayout.setVisibility(View.GONE);
			
			fillBalanceSheet();
			fillCashFlow();
		}
	}
	
	/**
	 * Each figure falls back to "--" when Utilities.isEmptyAsString reports the cached string
	 * empty. The balance sheet is read from the cache again here, so the entry current at call
	 * time is shown.
	 */
	private void fillBalanceSheet() {
		// 资产负债表
		balanceSheetInfo = (ZcfzbJInfo) cache.getCacheItem("zcfzbJInfo");
		if(balanceSheetInfo != null){
			
			// 每股净资产
			if (!Utilities.isEmptyAsString(balanceSheetInfo.getBvps())) {
				bvpsView.setText(balanceSheetInfo.getBvps());
			} else {
				bvpsView.setText("--");
			}

			// 净资产收益率
			if (!Utilities.isEmptyAsString(balanceSheetInfo.getRoe())) {
				// ROE is shown as the raw string followed by a percent sign, with no scaling.
				roeView.setText(balanceSheetInfo.getRoe() + "%");
			} else {
				roeView.setText("--");
			}

			// 总资产
			if (!Utilities.isEmptyAsString(balanceSheetInfo.getTotalAsset())) {
				// The raw total goes to NumberParser.parseScaled with 100000000, which is one 亿,
				// the unit appended to the text; the liability line below uses the same divisor
				// and suffix.
				totalAssetView.setText(NumberUtils.formatPrice(NumberParser
						.parseScaled(balanceSheetInfo.getTotalAsset(), 100000000))
						+ "亿元");
			} else {
				totalAssetView.setText("--");
			}
			// 总负债
			if (!Utilities.isEmptyAsString(balanceSheetInfo.getTotalLiab())) {
				totalLiabView.setText(NumberUtils.formatPrice(NumberParser
						.parseScaled(balanceSheetInfo.getTotalLiab(), 100000000))
						+ "亿元");
			} else {
				totalLiabView.setText("--");
			}
		}
	}
	
	public void fillCashFlow(){
		// 现金流量
		cashFlowInfo = (XjllbjInfo) cache.getCacheItem("xjllbjInfo");
		// Without cached cash-flow data the four views keep whatever text they had.
		if(cashFlowInfo != null){
			// 每股现金流量净额
			if (!Utilities.isEmptyAsString(cashFlowInfo.getNetCashFlowPs())) {
				// Values are parsed with Double.parseDouble and nothing in this method catches
				// NumberFormatException, so a non-numeric cached string ends the call with that
				// exception, after any lines already filled.
				netCashFlowPsView.setText(NumberUtils.formatPrice(Double.parseDouble(cashFlowInfo.getNetCashFlowPs())));
			} else {
				netCashFlowPsView.setText("--");
			}
			// 每股经营活动产生的现金流量
			if(!Utilities.isEmptyAsString(cashFlowInfo.getNetCashFlowOperPs())){
				netCashFlowOperView.setText(NumberUtils.formatPrice(Double.parseDouble(cashFlowInfo.getNetCashFlowOperPs())) + "百万元");
			} else {
				netCashFlowOperView.setText("--");
			}
			// 投资产生的现金流
			if(!Utilities.isEmptyAsString(cashFlowInfo.getInvestIncome())){
				investIncomeView.setText(NumberUtils.formatPrice(Double.parseDouble(cashFlowInfo.getInvestIncome())) + "亿元");
			} else {
				investIncomeView.setText("--");
			}
			// 筹资产生的现金流
			if(!Utilities.isEmptyAsString(cashFlowInfo.getFinancingIncome())){
				financingIncomeView.setText(NumberUtils.formatPrice(Double.parseDouble(cashFlowInfo.getFinancingIncome())) + "百万元");
			} else {
				financingIncomeView.setText("--");
			}
		}
	}
	
	/**
	 * 股东
	 */
	public void showStockholderView() {
		infoContainer.removeAllViews();
		View view = (View) informationViews.get(2);
		infoContainer.addView(view);
		
		// 总股本
		TextView totalSharesView = (TextView) view.findViewById(R.id.zgb);
		// 流通A股
		TextView aFloatsView = (TextView) view.findViewById(R.id.ltag);
		// 股东总数
		TextView totalHoldersView = (TextView) view.findViewById(R.id.gdrs);
		// 人均持股
		TextView avgShareView = (TextView) view.findViewById(R.id.rjcg);
		// 十大流通列表
		ListView gudongListView = (ListView) view.findViewById(R.id.sdltgd_listview);
		// 基金持股
		ListView fundListView = (ListView) view.findViewById(R.id.jjcg_listview);

		// New adapters are built over whatever lists the setters last stored, and
		// FormatUtils.setListViewHeightByChildren is called on each list after its adapter is set,
		// so it works on the new rows.
		StockHolderLvAdapter fundAdapter = new StockHolderLvAdapter(this,fundHolders);
		fundListView.setAdapter(fundAdapter);
		fundAdapter.notifyDataSetChanged();
		FormatUtils.setListViewHeightByChildren(fundListView);
		
		StockHolderLvAdapter circulatingAdapter = new StockHolderLvAdapter(this,circulatingHolders);
		gudongListView.setAdapter(circulatingAdapter);
		circulatingAdapter.notifyDataSetChanged();
		FormatUtils.setListViewHeightByChildren(gudongListView);

		if (shareHolderInfo != null) {
			// Each figure is parsed with Double.valueOf; a parse failure jumps to the empty catch,
			// so figures already set stay and the rest keep their previous text. A null getter
			// result only skips its own line.
			try {
				if (shareHolderInfo.getTotalShares() != null) {
					totalSharesView.setText(FormatUtils.formatVolumeCompact(Double.valueOf(shareHolderInfo.getTotalShares()).doubleValue()));
				}

				if (shareHolderInfo.getaFloats() != null) {
					aFloatsView.setText(FormatUtils.formatVolumeCompact(Double.valueOf(shareHolderInfo.getaFloats()).doubleValue()));
				}

				if (shareHolderInfo.getTotalSh() != null) {
					totalHoldersView.setText(FormatUtils.formatVolumeCompact(Double.valueOf(shareHolderInfo.getTotalSh()).doubleValue()));
				}

				if (shareHolderInfo.getAvgShare() != null) {
					avgShareView.setText(FormatUtils.formatVolumeCompact(Double.valueOf(shareHolderInfo.getAvgShare()).doubleValue()));
				}

			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Sets a ListView's height to fit every row: each row view is built by the adapter, measured
	 * with measure(0, 0), the heights are summed, and one divider is added between each pair of
	 * rows. Example: three rows of 60 px with 2 px dividers give 180 + 2 × 2 = 184. With no
	 * adapter nothing changes; with an empty adapter the sum is 0 and the divider term is −1 ×
	 * dividerHeight.
	 */
	public void setListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {

			return;
		}
		int totalHeight = 0;
		int count = listAdapter.getCount();
		for (int i = 0; i < count; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
	
	/**
	 * Must run after setContentView and after stockName and stockCode are read, because it writes
	 * the title from them; each call appends three more panels to informationViews.
	 */
	public void initViews() {
		
		// The insertion order fixes the indices the show methods use: 0 is the capital layout, 1
		// the profiles layout, 2 the stockholder layout. Inflating with a null parent keeps these
		// views detached until a show method adds one to infoContainer.
		informationViews.add(inflater.inflate(R.layout.stock_main_capital, null));
		informationViews.add(inflater.inflate(R.layout.stock_main_profiles, null));
		informationViews.add(inflater.inflate(R.layout.stock_main_stockholder, null));

		scrollView = (CustomizationScrollView) findViewById(R.id.scrollview);
		View view = inflater.inflate(R.layout.stock_main_body, null);
		scrollView.addChild(view, 1);

		// 最下面的
		buyLayout = (LinearLayout) findViewById(R.id.buy_layout);
		addOptionalLayout = (LinearLayout) findViewById(R.id.add_optional_layout);
		addOptionalText = (TextView) findViewById(R.id.add_optional_textview);
		addOptionalIcon = (ImageView) findViewById(R.id.iv_add_optional);
		sellLayout = (LinearLayout) findViewById(R.id.sell_layout);
        
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.stock_details_goback);

		// 四个标签
		timeDivisionTab = (RadioButton) findViewById(R.id.rb_time_division);
		dayKTab = (RadioButton) findViewById(R.id.rb_day_k);
		monthKTab = (RadioButton) findViewById(R.id.rb_month_k);
		weekKTab = (RadioButton) findViewById(R.id.rb_week_k);
		chartPager = (ViewPager) findViewById(R.id.vp_chart);
		// 主标题
		topBarTitle = (TextView) findViewById(R.id.topbar_title);
        topBarTitle.setText(stockName + "(" + stockCode + ")");
        // 状态和时间
        stateTimeView = (TextView) findViewById(R.id.state_time);
        tipView = (TextView) findViewById(R.id.tp_tv);
        tipView.setVisibility(View.GONE);
        // 当前价格
        currentPriceView = (TextView) findViewById(R.id.stock_now);
        // 涨跌价格
        changeView = (TextView) findViewById(R.id. stock_up);
        // 涨幅幅度
        changePercentView = (TextView) findViewById(R.id.stock_uppercent);
        // 今开
        openPriceView = (TextView) findViewById(R.id.stock_todayPrice);
        // 成交额
        amountView = (TextView) findViewById(R.id.stock_amount);
        // 昨收
        prevCloseView = (TextView) findViewById(R.id.stock_yesterdayPrice);
        // 振幅
        amplitudeView = (TextView) findViewById(R.id.stock_flux);
        // 最高
        highView = (TextView) findViewById(R.id.stock_high);
        // 最低
        lowView = (TextView) findViewById(R.id.stock_low);
        // 成交量
        volumeView = (TextView) findViewById(R.id.stock_volume);
        // 内盘
        insideVolumeView = (TextView) findViewById(R.id.stock_inside);
        // 外盘
        outsideVolumeView = (TextView) findViewById(R.id.stock_outside);
        // 总市值
        totalMarketValueView = (TextView) findViewById(R.id.stock_ZSZ);
        // 市盈率
        peRatioView = (TextView) findViewById(R.id.stock_SYL);
        // 流通市值
        floatMarketValueView = (TextView) findViewById(R.id.stock_LTSZ);
        // 换手率
        turnoverView = (TextView) findViewById(R.id.stock_hsl);
         
		// 动态页签（默认是研报）
		newsTab = (RadioButton) findViewById(R.id.rb_news);
		noticeTab = (RadioButton) findViewById(R.id.rb_notice);
		reportTab = (RadioButton) findViewById(R.id.rb_yanbao);
		// Checking the default tabs here, before registerListeners attaches listeners, means this
		// initial selection reaches no tab handler; the same holds for profilesTab below.
		reportTab.setChecked(true);
		newsListView = (ListView) findViewById(R.id.news_listview);
		// newsAdapter wraps newsList itself, which fillNewsPreview refills in place; fillNews
		// later sets zixunAdapter on this same ListView, replacing this adapter.
		newsAdapter = new StockActivityNewsListAdapter(this, newsList);
		newsListView.setAdapter(newsAdapter);
		
		// 信息页签（默认简介）
		capitalTab = (RadioButton) findViewById(R.id.rb_capital);
		profilesTab = (RadioButton) findViewById(R.id.rb_profiles);
		profilesTab.setChecked(true);
		financeTab = (RadioButton) findViewById(R.id.rb_finance);
		stockholderTab = (RadioButton) findViewById(R.id.rb_stockholder);

		// footer
		footerLayout = (LinearLayout) findViewById(R.id.footer_ll);

		// 信息容器
		infoContainer = (LinearLayout) findViewById(R.id.information_linearlayout);
		// The information container starts hidden; showFinanceView makes it visible when both
		// required cache entries exist and keeps it hidden when either is missing.
		infoContainer.setVisibility(View.GONE);
		
		//　子视图
		loadingLayout = (LinearLayout) findViewById(R.id.linearlayout_data_loading);
		newsErrorLayout = (LinearLayout) findViewById(R.id.ll_loading_news_error);
		infoLoadingLayout = (LinearLayout) findViewById(R.id.ll_loading_information);
		infoLoadingLayout.setVisibility(View.GONE);
		infoErrorLayout =  (LinearLayout) findViewById(R.id.ll_loading_information_error);
		infoErrorLayout.setVisibility(View.GONE);

		f10GridView = (GridView) findViewById(R.id.f10_gridview);
		f10GridView.setVisibility(View.GONE);
		
		// zixunAdapter is built over zixunList but is only placed on newsListView by fillNews,
		// which writes its dataList directly.
		zixunAdapter = new ZixunAdapter(this, zixunList);
	}
		
	/**
	 * Attaches the shared controller to each clickable view and tab; the integer first argument is
	 * passed unchanged to BasicActivity.registerListener and repeats for views of the same kind.
	 * The chart pager set up here needs stockCode and market, so the Intent must have been read
	 * first.
	 */
	public void registerListeners() {
		// 交易（点击事件）
		registerListener(7974913, buyLayout, listener);
		registerListener(7974913, sellLayout, listener);
		registerListener(7974913, addOptionalLayout, listener);
		registerListener(7974913, backButton, listener);
		// 图表页签（选中事件）
		registerListener(7974914, timeDivisionTab, listener);
		registerListener(7974914, dayKTab, listener);
		registerListener(7974914, monthKTab, listener);
		registerListener(7974914, weekKTab, listener);
		//　研报（列表项点击事件）
		registerListener(7974916, newsListView, listener);
		registerListener(7974914, newsTab, listener);
		registerListener(7974914, noticeTab, listener);
		registerListener(7974914, reportTab, listener);
		// 个股页签
		registerListener(7974914, profilesTab, listener);
		registerListener(7974914, financeTab, listener);
		registerListener(7974914, stockholderTab, listener);
		// 更多
		registerListener(7974913, findViewById(R.id.tv_news_more), listener);
		// 公司简介重试
		registerListener(7974913, infoErrorLayout, listener);

		// 其他
		registerListener(7974916, f10GridView, listener);
		
		// 图表
		chartAdapter = new StockChartPagerAdapter(this, stockCode, market);
		// The pager starts on page 0; PageChangeListener then keeps the four chart tabs checked in
		// step with swipes.
		chartPager.setAdapter(chartAdapter);
		chartPager.setCurrentItem(0);
		chartPager.setOnPageChangeListener(new PageChangeListener());
		
		// scrollView刷新监听
		scrollView.setonRefreshListener(scrollListener);
	}
	
	/**
	 * Writes the market state and time into the header only when stateDateInfo is set. The ifs are
	 * separate rather than chained with else, so if more than one pair of
	 * FormatUtils.isBeforeServerTime checks holds, the text of the last matching block stays; if
	 * none holds, the view keeps its old text.
	 */
	public void updateTradingStatus() {
		if (stateDateInfo != null) {
			// Cuts characters 4 to 13 of zmDate into "MM-dd HH:mm:ss", which expects a
			// 14-character value of four year digits followed by month, day, hour, minute and
			// second; a shorter string throws StringIndexOutOfBoundsException here. Only the two
			// closed-market branches show this stored time; the others show
			// DateFormatter.formatMonthDayTime().
			String date = stateDateInfo.getZmDate().substring(4, 6) + "-"
					+ stateDateInfo.getZmDate().substring(6, 8) + " "
					+ stateDateInfo.getZmDate().substring(8, 10) + ":"
					+ stateDateInfo.getZmDate().substring(10, 12) + ":"
					+ stateDateInfo.getZmDate().substring(12, 14);

			if (FormatUtils.isBeforeServerTime(" 00:00:00")
					&& (!FormatUtils.isBeforeServerTime(" 08:00:00"))) {

				stateTimeView.setText("已休市 " + date);

			}
			if (FormatUtils.isBeforeServerTime(" 08:00:00")
					&& (!FormatUtils.isBeforeServerTime(" 09:15:00"))) {

				stateTimeView.setText("未开盘 "
						+ DateFormatter.formatMonthDayTime());

			}
			if (FormatUtils.isBeforeServerTime(" 09:15:00")
					&& (!FormatUtils.isBeforeServerTime(" 09:28:00"))) {

				stateTimeView.setText("集合竞价 "
						+ DateFormatter.formatMonthDayTime());

			}
			if (FormatUtils.isBeforeServerTime(" 09:28:00")
					&& (!FormatUtils.isBeforeServerTime(" 11:32:00"))) {

				stateTimeView.setText("交易中 " + DateFormatter.formatMonthDayTime());

			}
			if (FormatUtils.isBeforeServerTime(" 11:32:00")
					&& (!FormatUtils.isBeforeServerTime(" 12:58:00"))) {
				stateTimeView.setText("午间休市 " + DateFormatter.formatMonthDayTime());
			}
			if (FormatUtils.isBeforeServerTime(" 12:58:00")
					&& (!FormatUtils.isBeforeServerTime(" 15:04:00"))) {
				stateTimeView.setText("交易中 " + DateFormatter.formatMonthDayTime());

			}
			if (FormatUtils.isBeforeServerTime(" 15:04:00")
					&& (!FormatUtils.isBeforeServerTime(" 23:59:59"))) {

				stateTimeView.setText("已休市 " + date);

			}
		}
	}

	// 版本
	public void requestVersion() {
		// Only starts the StkStateDateCallBack task; onCreate and onResume take stateDateInfo from
		// the "stkStateDateRequest" cache entry.
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		startTask(new StkStateDateCallBack(parameter));
	}

	/**
	 * Like the request methods below, this builds a Parameter of string pairs and hands a task to
	 * startTask; nothing is returned, and the handling of the response belongs to the task class.
	 */
	public void requestTradingDay() {
		Parameter parameter = new Parameter();
		parameter.addParameter("stcok_code", stockCode);
		parameter.addParameter("trading_day", "0");
		super.startTask(new RawResultCallBack(parameter));
	}

	public void requestYearlyData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("stcok_code", stockCode);
		parameter.addParameter("year", "0");
		super.startTask(new ShareHolderSummaryTask(parameter));
	}

	public void requestYearlyReport() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("stcok_code", stockCode);
		// Sends a fixed year value, while requestYearlyData and requestAnnualData send "0".
		parameter.addParameter("year", "2011");
		super.startTask(new ShareHolderPageTask(parameter));
	}

	public void requestAnnualData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("stcok_code", stockCode);
		parameter.addParameter("year", "0");
		super.startTask(new ShareHolderListTask(parameter));
	}

	// 最近五天
	public void requestRecentDays() {
		Parameter parameter = new Parameter();
		parameter.addParameter("stcok_code", stockCode);
		parameter.addParameter("trading_day", "0");
		parameter.addParameter("days", "5");
		super.startTask(new DataRequestHandler(parameter));
	}

	// 个股资讯
	public void requestTrend(String type) {
		// Type "1", "2" or "3" selects the funcNo; any other value, null included, sends no funcNo
		// at all, yet the request still starts. Only the first page of 20 rows is asked for.
		Parameter parameter = new Parameter();
		if ("1".equals(type)) {
			parameter.addParameter("funcNo", "200100");
		} else if ("2".equals(type)) {
			parameter.addParameter("funcNo", "200102");
		} else if ("3".equals(type)) {
			parameter.addParameter("funcNo", "200104");
		}
		parameter.addParameter("stock_code", stockCode);
		parameter.addParameter("curpage", "1");
		parameter.addParameter("rowofpage", "20");
		super.startTask(new StockNewsListCallBack(parameter));
	}

	public void requestMoneyFlow() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200104");
		parameter.addParameter("stock_code", stockCode);
		// 200104
		super.startTask(new StockNewsCallBack(parameter));
	}

	public void requestTradeDetail(String type) {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", stockCode);
		parameter.addParameter("market", market);
		parameter.addParameter("count", "100");
		// type is forwarded as given to KlineCallBack, along with market and a count of 100.
		parameter.addParameter("type", type);
		super.startTask(new KlineCallBack(parameter));
	}

	public void requestQuote() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf("1"));
		// stock_list takes the "market:code" form that requestCapitalFlow, requestHolders and the
		// keys in clearCache also use. String.valueOf on a String returns the same text, so these
		// wrappers leave the values unchanged.
		parameter.addParameter("stock_list", String.valueOf(market + ":" + stockCode));
		parameter.addParameter("field", String.valueOf("22:23:24:2:3:1:9:12:14:16:10:11:6:18:19:31:13:27:8:21"));
		startTask(new StockQuoteCallBack(parameter));
	}

	public void requestCompare() {
		Parameter parameter = new Parameter();
		parameter.addParameter("stcok_code", stockCode);
		parameter.addParameter("is_compare", "0");
		parameter.addParameter("is_simple", "0");
		parameter.addParameter("order", "0");
		parameter.addParameter("count", "1");
		startTask(new ProfitInfoCallBack(parameter));
	}

	public void requestHolders() {
		String stockCodes = market + ":" + stockCode;
		// The product and date value comes from SubscriptionHelper at call time and is sent with
		// fixed paging values.
		String productIdAndDate = SubscriptionHelper.getUserProductIdAndDate();
		
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205046");
		parameter.addParameter("product_and_date", productIdAndDate);
		parameter.addParameter("stock_codes", stockCodes);
		parameter.addParameter("cur_num", "1");
		parameter.addParameter("page_num", "5");
		startTask(new NewsListCallBack(parameter));
	}

	/**
	 * Replaces zixunAdapter's dataList with the items of list in order; the loop exits when i
	 * reaches the size, so an empty list leaves dataList empty. The adapter is not notified here.
	 */
	private void replaceZixunData(List<?> list) {
		this.zixunAdapter.dataList.clear();
		for (int i = 0;; i++) {
			if (i >= list.size()) {
				return;
			}
			this.zixunAdapter.dataList.add(list.get(i));
		}
	}
	
	/**
	 * 填充资讯列表
	 */
	public void fillNews() {
		// Reads the full cached list, not the five-item preview that fillZixunPreview keeps, and
		// copies every item.
		ArrayList<?> newsList = (ArrayList<?>) this.cache.getCacheItem("ZixunInfoRuquest");
		
		if ((newsList != null) && (newsList.size() > 0)) {
			
			DebugLog.debug("yanbao", "开始填充数据");
			
			this.loadingLayout.setVisibility(View.GONE);
			this.newsErrorLayout.setVisibility(View.GONE);
			this.newsListView.setVisibility(View.VISIBLE);
			
			this.zixunAdapter.dataList.clear();
			// On reaching the end, the loop sets the adapter, calls
			// FormatUtils.setListViewHeightByChildren and notifies the adapter before returning;
			// setting the adapter after filling means the height call works on all rows.
			for (int i = 0;; i++) {
				if (i >= newsList.size()) {
					this.newsListView.setAdapter(this.zixunAdapter);
					FormatUtils.setListViewHeightByChildren(newsListView);

					this.zixunAdapter.notifyDataSetChanged();
					return;
				}
				
				this.zixunAdapter.dataList.add(newsList.get(i));
			}

		} else {
			// A missing or empty entry ends loading with the error view in place of the list.
			this.loadingLayout.setVisibility(View.GONE);
			this.newsListView.setVisibility(View.GONE);
			this.newsErrorLayout.setVisibility(View.VISIBLE);
		}
	}

	// 分时
	public void requestFinanceStats() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20001");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", "" + stockCode);
		parameter.addParameter("market", market);
		parameter.addParameter("start", "");
		// start is sent as an empty string. MinuteChartLoader also receives this activity, while
		// the other tasks here get only their parameters.
		final MinuteChartLoader minuteChartLoader = new MinuteChartLoader(parameter, this);
		startTask(minuteChartLoader);
	}

	public void requestCapitalFlow() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20003");
		parameter.addParameter("version", "1");
		// RefreshTask calls this method again 30 seconds after scheduleRefresh.
		parameter.addParameter("stock_list", market + ":" + stockCode);
		startTask(new WuDangTask(parameter));
	}

	public void requestProfile() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20005");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", "" + stockCode);
		parameter.addParameter("market", market);
		parameter.addParameter("start", "");
		startTask(new MinuteLineCallBack(parameter));
	}

	public void requestFinanceDetail() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200002");
		parameter.addParameter("stcok_code", stockCode);
		// 200002
		startTask(new ProfilesLoader(parameter));
	}

	public void requestPeerCompare() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200003");
		parameter.addParameter("stcok_code", "" + stockCode);
		// 200003
		startTask(new DividendCallBack(parameter));
	}

	public void requestPeerRank() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200008");
		parameter.addParameter("stcok_code", stockCode);
		parameter.addParameter("is_compare", "0");
		parameter.addParameter("is_simple", "0");
		parameter.addParameter("order", "0");
		parameter.addParameter("count", "1");
		// 200008
		startTask(new BalanceSheetSummaryTask(parameter));
	}

	public void requestNews() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcNo", "200009");
		parameter.addParameter("stcok_code", stockCode);
		parameter.addParameter("is_compare", "0");
		parameter.addParameter("is_simple", "0");
		parameter.addParameter("order", "0");
		parameter.addParameter("count", "1");
		// 200009
		startTask(new CashFlowTask(parameter));
	}

	/**
	 * Writes profilesInfo into the views bound by showProfilesView. Empty values show "--", except
	 * the listing date, which keeps its previous text. A null profilesInfo or unbound views raise
	 * an exception that the catch logs, leaving the remaining views untouched.
	 */
	final void fillCompanyInfo() {
		
		try {
			
			// 公司名称
			if (!Utilities.isEmptyAsString(profilesInfo.getChiName())) {
				companyNameView.setText(profilesInfo.getChiName());
			} else {
				companyNameView.setText("--");
			}

			// 公司简介-上市日期
			if(!Utilities.isEmptyAsString(profilesInfo.getListedDate())) {
				listedDateView.setText(profilesInfo.getListedDate());
			}

			// 公司简介-发行价格
			if(!Utilities.isEmptyAsString(profilesInfo.getcIssuePrice())) {
				issuePriceView.setText(profilesInfo.getcIssuePrice());
			} else {
				issuePriceView.setText("--");
			}

			// 公司简介-发行股数
			if (!Utilities.isEmptyAsString(profilesInfo.getIssueShareOn())) {
				issueShareView.setText(profilesInfo.getIssueShareOn());
			} else {
				issueShareView.setText("--");
			}

			// 公司简介-地区
			if (!Utilities.isEmptyAsString(profilesInfo.getCityName())) {
				cityView.setText(profilesInfo.getCityName());
			} else {
				cityView.setText("--");
			}

			// 公司简介-主营业务
			if (!Utilities.isEmptyAsString(profilesInfo.getCoreBusiness())) {
				businessView.setText(profilesInfo.getCoreBusiness());
			} else {
				businessView.setText("--");
			}

			// 公司简介-所属行业
			if (!Utilities.isEmptyAsString(profilesInfo.getOneLevelName())) {
				serviceView.setText(profilesInfo.getOneLevelName());
			} else {
				serviceView.setText("--");
			}
		} catch (Exception e) {
			Logger.info(StockActivity.class, "简况数据异常!", e);
		}
	}

	/**
	 * Called on the back key before finish. The per-stock keys are rebuilt from market and
	 * stockCode, so they match only entries stored under the same two values; the other keys are
	 * removed whatever stock they belong to.
	 */
	public void clearCache() {
		
		cache.remove("type");
		cache.remove(market + ":" + stockCode + "|vols|day");
		cache.remove(market + ":" + stockCode + "|vols|week");
		cache.remove(market + ":" + stockCode + "|vols|month");
		cache.remove(market + ":" + stockCode + "|OHLC|day");
		cache.remove(market + ":" + stockCode + "|OHLC|week");
		cache.remove(market + ":" + stockCode + "|OHLC|month");
		cache.remove("minuteInfoList" + market + ":" + stockCode);
		cache.remove("StockDetailsActivityNews1Request");
		cache.remove("StockDetailsActivityNews2Request");
		cache.remove("StockDetailsActivityNews3Request");
		cache.remove("StockActivityRequest");
		cache.remove("ZixunInfoRuquest");
		cache.remove("StockActivityErrormonth");
		cache.remove("StockActivityErrorday");
		cache.remove("StockActivityErrorweek");
		cache.remove("wuDangInfo" + market + ":" + stockCode);
		cache.remove("minXiInfoList");
		cache.remove("minuteInfoList" + market + ":" + stockCode);
		cache.remove("date");
		cache.remove("state");
	}

	/**
	 * Takes the instance slot again, re-requests the state and the quote, refreshes the chart
	 * pager's adapter, then re-reads stateDateInfo from the cache. On the first resume
	 * chartAdapter is already set, since onCreate runs registerListeners first.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
		instance = this;
		requestVersion();
		requestQuote();
		if (chartAdapter != null) {
			chartAdapter.refresh();
		}

		this.stateDateInfo = ((StkStateDateInFo) this.cache
				.getCacheItem("stkStateDateRequest"));
	}

	/**
	 * Cancels pending one-shot tasks so no refresh fires while paused; TimerTask.cancel on a task
	 * that already ran or was cancelled has no effect, so repeated pauses change nothing. The
	 * Timer objects themselves are kept.
	 */
	@Override
	protected void onPause() {
		if (this.priceTimer != null) {
			if (this.priceTask != null)
				this.priceTask.cancel();
		}

		if (this.refreshTimer != null) {
			if (this.refreshTask != null) {
				this.refreshTask.cancel();
			}
		}
		super.onPause();
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * The same check as onPause for the quote task alone; only the most recent PriceRefreshTask is
	 * reachable, because schedulePriceTimer overwrites the field on each call.
	 */
	final void cancelPriceTimer() {
		if (this.priceTimer != null) {
			if (this.priceTask != null)
				this.priceTask.cancel();
		}
	}

	/**
	 * Each call makes a new daemon Timer, the true argument, so it does not keep the process
	 * alive, and schedules one PriceRefreshTask to run once after 5000 ms.
	 */
	final void schedulePriceTimer() {
		this.priceTimer = new Timer(true);
		this.priceTask = new PriceRefreshTask();
		if (this.priceTimer != null)
			this.priceTimer.schedule(this.priceTask, 5000L);
	}

	/**
	 * As schedulePriceTimer, but with RefreshTask after 30000 ms; the task fires once, so
	 * continued refreshing needs another call.
	 */
	public void scheduleRefresh() {
		this.refreshTimer = new Timer(true);
		this.refreshTask = new RefreshTask();
		if (this.refreshTimer != null)
			this.refreshTimer.schedule(this.refreshTask, 30000L);
	}

	/**
	 * Back clears this stock's cache entries, finishes the activity and consumes the event. Other
	 * keys return false without calling super.onKeyDown, so Activity's default handling for them
	 * is not run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			clearCache();
			finish();
			return true;
		}
		return false;
	}

	/**
	 * Fills the capital volume chart with five fixed sample sticks, then sizes fonts, stick
	 * spacing and padding by the display width in pixels: up to 480, 481 to 720, 721 to 1080, and
	 * above 1080. A 720-pixel display, for example, takes the second block, with 25-pixel fonts
	 * and 45-pixel spacing.
	 */
	private void setupStickChart() {
		List<StickEntity> stickData = new ArrayList<StickEntity>();
		
		stickData.add(new StickEntity(200, 0, 20110603));
		stickData.add(new StickEntity(0, -430, 20110604));
		stickData.add(new StickEntity(100, 0, 20110605));
		stickData.add(new StickEntity(200, 0, 20110606));
		stickData.add(new StickEntity(0, -300, 20110607));

		int screenWidth = this.getWindowManager().getDefaultDisplay()
				.getWidth();

		if (screenWidth <= 480) {
			capitalVolumeChart.setmDateFontSize(17);
			capitalVolumeChart.setmPriceFontSize(17);
			capitalVolumeChart.setStickSpacing(35);

			// 设定相差左侧坐标
			capitalVolumeChart.setDataQuadrantPaddingLeft(40);
			// 设定相差右侧坐标
			capitalVolumeChart.setDataQuadrantPaddingRight(20);

			// 设定相差底部坐标
			capitalVolumeChart.setDataQuadrantPaddingBottom(25);

			// 设定最小动态最小刻度Y轴到上一动态最大坐标的距离
			capitalVolumeChart.setLowYMarginTop(23);
			// 设定最小动态最小刻度Y轴到底部的距离
			capitalVolumeChart.setLowYMarginBottom(10);
		} else if (screenWidth > 480 && screenWidth <= 720) {
			capitalVolumeChart.setmDateFontSize(25);
			capitalVolumeChart.setmPriceFontSize(25);
			capitalVolumeChart.setStickSpacing(45);

			// 设定相差左侧坐标
			capitalVolumeChart.setDataQuadrantPaddingLeft(50);
			// 设定相差右侧坐标
			capitalVolumeChart.setDataQuadrantPaddingRight(30);

			// 设定相差底部坐标
			capitalVolumeChart.setDataQuadrantPaddingBottom(45);

			// 设定最小动态最小刻度Y轴到上一动态最大坐标的距离
			capitalVolumeChart.setLowYMarginTop(30);
			// 设定最小动态最小刻度Y轴到底部的距离
			capitalVolumeChart.setLowYMarginBottom(20);
		} else if (screenWidth > 720 && screenWidth <= 1080) {
			capitalVolumeChart.setmDateFontSize(35);
			capitalVolumeChart.setmPriceFontSize(35);
			capitalVolumeChart.setStickSpacing(75);
			// 设定相差左侧坐标
			capitalVolumeChart.setDataQuadrantPaddingLeft(90);
			// 设定相差右侧坐标
			capitalVolumeChart.setDataQuadrantPaddingRight(40);

			// 设定相差底部坐标
			capitalVolumeChart.setDataQuadrantPaddingBottom(45);

			// 设定最小动态最小刻度Y轴到上一动态最大坐标的距离
			capitalVolumeChart.setLowYMarginTop(50);
			// 设定最小动态最小刻度Y轴到底部的距离
			capitalVolumeChart.setLowYMarginBottom(20);
		} else if (screenWidth > 1080) {
			capitalVolumeChart.setmDateFontSize(48);
			capitalVolumeChart.setmPriceFontSize(38);
			capitalVolumeChart.setStickSpacing(80);
			// 设定相差左侧坐标
			capitalVolumeChart.setDataQuadrantPaddingLeft(100);
			// 设定相差右侧坐标
			capitalVolumeChart.setDataQuadrantPaddingRight(50);

			// 设定相差底部坐标
			capitalVolumeChart.setDataQuadrantPaddingBottom(55);

			// 设定最小动态最小刻度Y轴到上一动态最大坐标的距离
			capitalVolumeChart.setLowYMarginTop(50);
			// 设定最小动态最小刻度Y轴到底部的距离
			capitalVolumeChart.setLowYMarginBottom(20);
		}

		// 画边框
		capitalVolumeChart.setBorderColor(Color.TRANSPARENT);
		// 坐标线颜色
		capitalVolumeChart.setAxisXColor(Color.TRANSPARENT);
		capitalVolumeChart.setAxisYColor(Color.TRANSPARENT);

		// 纵坐标标题颜色
		capitalVolumeChart.setLatitudeFontColor(Color.WHITE);
		// 纬线颜色
		capitalVolumeChart.setLatitudeColor(Color.TRANSPARENT);

		// 横坐标标题颜色
		capitalVolumeChart.setLongitudeFontColor(Color.WHITE);
		// 经线颜色
		capitalVolumeChart.setLongitudeColor(Color.TRANSPARENT);
		
		// 设置纬线数目
		capitalVolumeChart.setLatitudeNum(0);

		// 设置经线数目
		capitalVolumeChart.setLongitudeNum(stickData.size() - 1);

		// 数据从某位开始显示
		capitalVolumeChart.setDisplayFrom(0);

		// 数据显示个数
		capitalVolumeChart.setDisplayNumber(stickData.size());

		// 最小显示个数
		capitalVolumeChart.setMinDisplayNumber(0);

		// 环比参照基准线
		capitalVolumeChart.setZoomBaseLine(0);

		// 是否显示顶部的项目标题
		capitalVolumeChart.setDisplayLongitudeTitle(true);
		capitalVolumeChart.setDisplayLatitudeTitle(false);

		// 设置慢速滑动情况下，手指点的地方出现十字线
		capitalVolumeChart.setDisplayCrossXOnTouch(false);
		capitalVolumeChart.setDisplayCrossYOnTouch(false);

		// 设置是否显示纬线
		capitalVolumeChart.setDisplayLatitude(false);
		// 设置是否显示经线
		capitalVolumeChart.setDisplayLongitude(false);

		capitalVolumeChart.setStickBorderColor(Color.TRANSPARENT);

		capitalVolumeChart.setDataQuadrantPaddingTop(5);
		capitalVolumeChart.setAxisYTitleQuadrantWidth(0);
		capitalVolumeChart.setAxisXTitleQuadrantHeight(0);

		capitalVolumeChart.setAxisXPosition(1);
		capitalVolumeChart.setAxisYPosition(4);

		// 设置字体大小
		capitalVolumeChart.setLatitudeFontSize(20);
		capitalVolumeChart.setLongitudeFontSize(20);

		ListChartData data = new ListChartData(stickData);
		capitalVolumeChart.setStickData(data);
	}

	/**
	 * Builds the four-slice capital-flow chart from fixed values 1, 2, 1 and 1, coloured from
	 * resources, and gives the chart the display width before setting font sizes from the same
	 * width buckets as setupStickChart. The data is set last.
	 */
	private void setupCapitalChart() {
		List<TitleValueColorEntity> pieChartData = new ArrayList<TitleValueColorEntity>();

		pieChartData.add(new TitleValueColorEntity("散户流出", 1,
				getResources().getColor(R.color.piechart_green_little)));
		pieChartData.add(new TitleValueColorEntity("主力流出", 2,
				getResources().getColor(R.color.piechart_green)));
		pieChartData.add(new TitleValueColorEntity("主力流入", 1,
				getResources().getColor(R.color.piechart_red)));
		pieChartData.add(new TitleValueColorEntity("散户流入", 1,
				getResources().getColor(R.color.piechart_red_little)));

		

		int screenWidth = this.getWindowManager().getDefaultDisplay()
				.getWidth();
		capitalFlowsChart.setScreenWidth(screenWidth);
		if (screenWidth <= 480) {

			capitalFlowsChart.setTextFontSize(21);
			capitalFlowsChart.setTitleFontSize(16);
			capitalFlowsChart.setCapitalflowsSize(12);

		} else if (screenWidth > 480 && screenWidth <= 720) {
			capitalFlowsChart.setTextFontSize(22);
			capitalFlowsChart.setTitleFontSize(17);
			capitalFlowsChart.setCapitalflowsSize(13);

		} else if (screenWidth > 720 && screenWidth <= 1080) {

			capitalFlowsChart.setTextFontSize(45);
			capitalFlowsChart.setTitleFontSize(29);
			capitalFlowsChart.setCapitalflowsSize(28);

		} else if (screenWidth > 1080) {
			capitalFlowsChart.setTextFontSize(48);
			capitalFlowsChart.setTitleFontSize(30);
			capitalFlowsChart.setCapitalflowsSize(30);
		}

		
		capitalFlowsChart.setData(pieChartData);

	}

	/**
	 * Maps pager positions to chart tabs: 0 time-division, 1 day, 2 week, 3 month, so the pager
	 * puts week before month; positions outside 0 to 3 change nothing.
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {

			switch (position) {
			case 0:
				timeDivisionTab.setChecked(true);
				break;

			case 1:
				dayKTab.setChecked(true);
				break;
			case 2:
				weekKTab.setChecked(true);
				break;
			case 3:
				monthKTab.setChecked(true);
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

	/**
	 * Runs once on the Timer's background thread, not the UI thread: it starts the quote request
	 * there and then cancels the task held in priceTask.
	 */
	public class PriceRefreshTask extends TimerTask {
		public PriceRefreshTask() {
		}

		@Override
		public void run() {
			StockActivity.this.requestQuote();
			StockActivity.this.priceTask.cancel();
		}
	}

	/**
	 * The same pattern for the capital-flow request, after the 30-second delay.
	 */
	public class RefreshTask extends TimerTask {
		public RefreshTask() {
		}

		@Override
		public void run() {
			StockActivity.this.requestCapitalFlow();
			StockActivity.this.refreshTask.cancel();
		}
	}

	public void setPendingList(List list) {
		this.pendingList = list;
	}

	/**
	 * Refills newsList in place with at most the first five items, so newsAdapter, which wraps
	 * this same list, sees them: eight items keep indices 0 to 4, three items keep all three. A
	 * null or empty list leaves it empty. The adapter is not notified here.
	 */
	public void fillNewsPreview(List<?> list) {
		this.newsList.clear();
		if ((list != null) && (list.size() > 0)) {
			if (list.size() > 5) {
				for (int i = 0; i < 5; i++) {
					this.newsList.add(i, list.get(i));
				}
			} else if (list.size() <= 5) {
				for (int i = 0; i < list.size(); i++)
					this.newsList.add(i, list.get(i));
			}
		}

	}

	/**
	 * At most the first 5 items are kept. A null list (the news answered before the reports)
	 * leaves zixunList empty; fillNews shows the reports when they arrive.
	 */
	public void fillZixunPreview(List<?> list) {
		this.zixunList.clear();
		if (list == null) {
			return;
		}
		if (list.size() > 5) {
			for (int i = 0; i < 5; i++) {
				this.zixunList.add(i, list.get(i));
			}
		} else if (list.size() <= 5) {
			for (int i = 0; i < list.size(); i++)
				this.zixunList.add(i, list.get(i));
		}
	}

	/**
	 * Rounds through text with the pattern "#.00": 3.14159 formats as "3.14" and parses back to
	 * 3.14, and 0.5 formats as ".50" and parses to 0.5. DecimalFormat rounds half-even by default,
	 * so 2.125 gives 2.12.
	 */
	public double roundTo2Decimals(double value) {
		return Double.valueOf(new DecimalFormat("#.00").format(value))
				.doubleValue();
	}

	/**
	 * One process-wide cache: this class writes "type" into it and reads entries such as "CwLrb",
	 * "zcfzbJInfo" and "stkStateDateRequest" from it by key.
	 */
	MemberCache cache = DataCache.getInstance().getCache();
	/**
	 * A single controller instance receives the events of every view passed to registerListener,
	 * and is also handed this activity in onCreate.
	 */
	StockActivityController listener = new StockActivityController();
	public PriceInfo priceInfo = new PriceInfo();

	public RadioButton capitalTab,profilesTab,financeTab,stockholderTab;
	public LinearLayout infoContainer;
	public LinearLayout footerLayout;
	public LinearLayout loadingLayout;
	public LinearLayout newsErrorLayout;
	public LinearLayout infoLoadingLayout;
	public LinearLayout infoErrorLayout;
	/**
	 * Filled by initViews in the fixed order capital, profiles, stockholder; the show methods
	 * fetch panels by index.
	 */
	public List informationViews = new ArrayList();
	public List newsList = new ArrayList();
	List pendingList = new ArrayList();
	public List zixunList = new ArrayList();
	private List cachedList = new ArrayList();

	/**
	 * Starts as an empty bean rather than null, so showStockholderView enters its field block even
	 * before setShareHolderInfo stores real data.
	 */
	ShareHolderInfo shareHolderInfo = new ShareHolderInfo();
	/**
	 * Both holder lists are replaced through their setters; showStockholderView builds fresh
	 * adapters over whichever lists are current.
	 */
	List circulatingHolders = new ArrayList();
	List fundHolders = new ArrayList();
	/**
	 * Filled by buildNewsTabs with eight fixed titles.
	 */
	public List newsTitles = new ArrayList();
	/**
	 * 股票名称
	 */
	public String stockName;
	/**
	 * 股票代码
	 */
	public String stockCode;
	/**
	 * 交易类型
	 */
	public String type;
	/**
	 * 股票交易市场
	 */
	public String market;
	/**
	 * 交易状态
	 */
	private StkStateDateInFo stateDateInfo;

	CustomizationScrollView scrollView;
	/**
	 * Read by fillCompanyInfo; while it is null, that method only logs.
	 */
	public ProfilesInfo profilesInfo;
	private TextView companyNameView;
	private TextView listedDateView;
	private TextView issuePriceView;
	private TextView issueShareView;
	private TextView cityView;
	private TextView businessView;
	private TextView serviceView;
	private ListView incomeListView;
	ListView dividendListView;

	private TextView bvpsView;
	private TextView roeView;
	private TextView financeTextView3;
	private TextView totalAssetView;
	private TextView financeTextView5;
	private TextView financeTextView6;
	private TextView financeTextView7;
	private TextView totalLiabView;
	private TextView financeTextView9;
	public ZcfzbJInfo balanceSheetInfo;

	private XjllbjInfo cashFlowInfo;
	private TextView netCashFlowPsView;
	private TextView netCashFlowOperView;
	private TextView investIncomeView;
	private TextView financingIncomeView;
	public GridView f10GridView;
	public StkActivityF10GridViewAdapter f10Adapter;

	public static String sharedText;
	private static final int FIRST_PAGE = 1;
	public WuDangInfo wuDangInfo;
	public ArrayList wuDangList;

	public FhspAdapter fhspAdapter;
	public ArrayList holderList;

	public ZixunAdapter zixunAdapter;

	// 交易
	public LinearLayout buyLayout;
	public LinearLayout sellLayout;

	// 自选
	public LinearLayout addOptionalLayout;
	public TextView addOptionalText;
	public ImageView addOptionalIcon;
	// 自选管理类
	public OptionalStockDao stockDataManager;

	// 图表的四个
	public RadioButton timeDivisionTab;
	public RadioButton dayKTab;
	public RadioButton weekKTab;
	public RadioButton monthKTab;
	public ViewPager chartPager;
	public StockChartPagerAdapter chartAdapter;

	// 新闻分页选项
	public RadioButton newsTab;
	public RadioButton noticeTab;
	public RadioButton reportTab;
	public ListView newsListView;
	public StockActivityNewsListAdapter newsAdapter;
	
	/**
	 * The timer fields are replaced by schedulePriceTimer and scheduleRefresh; onPause and
	 * cancelPriceTimer cancel only the task fields, not the timers.
	 */
	private Timer priceTimer;
	private PriceRefreshTask priceTask;
	private Timer refreshTimer;
	private TimerTask refreshTask;
	
	// topbar标题
	private TextView topBarTitle;
	// 状态和时间
	private TextView stateTimeView;
	
	TextView currentPriceView;
	TextView changeView;
	TextView changePercentView;
	TextView openPriceView;
	TextView amountView;
	TextView prevCloseView;
	TextView amplitudeView;
	TextView highView;
	TextView lowView;
	TextView volumeView;
	TextView insideVolumeView;
	TextView outsideVolumeView;
	TextView totalMarketValueView;
	TextView peRatioView;
	TextView floatMarketValueView;
	TextView turnoverView;
	
	private ImageView backButton;
	
	TextView tipView;
	
	private LayoutInflater inflater;
	
	private CapitalFlowsView capitalFlowsChart;
	private CapitalFlowsVolumnView capitalVolumeChart;

	// 主线程Handler
	public Handler handler = new StockActivityHandler(this);

	/**
	 * 刷新监听
	 */
	private CustomizationScrollView.RefreshListener scrollListener = new StockScrollListener(this);
	
	public StockChartPagerAdapter getChartAdapter() {
		return chartAdapter;
	}

	public ViewPager getChartPager() {
		return chartPager;
	}

	public String getStockCode() {
		return stockCode;
	}

	public String getStockName() {
		return stockName;
	}
	
	public String getMarket() {
		return market;
	}

	public void setCachedList(List cachedList) {
		this.cachedList = cachedList;
	}
	
	public StkStateDateInFo getStateDateInfo() {
		return stateDateInfo;
	}

	/**
	 * Lets other code replace the state read from the cache; updateTradingStatus uses whatever is
	 * stored here.
	 */
	public void setStateDateInfo(StkStateDateInFo stateDateInfo) {
		this.stateDateInfo = stateDateInfo;
	}

	public ShareHolderInfo getShareHolderInfo() {
		return shareHolderInfo;
	}

	public void setShareHolderInfo(ShareHolderInfo shareHolderInfo) {
		this.shareHolderInfo = shareHolderInfo;
	}

	public List getCirculatingHolders() {
		return circulatingHolders;
	}

	public void setCirculatingHolders(List circulatingHolders) {
		this.circulatingHolders = circulatingHolders;
	}

	public List getFundHolders() {
		return fundHolders;
	}

	public void setFundHolders(List fundHolders) {
		this.fundHolders = fundHolders;
	}
	
	/**
	 * Set in onCreate and onResume and cleared in onDestroy only by the activity it points to.
	 */
	public static StockActivity instance;
	
	public static StockActivity getInstance() {
		// The conditional returns instance either way, so callers get null when no screen holds
		// the slot.
		return instance != null ? instance : null;
	}
	
	/**
	 * 默认打开页签
	 */
	public static final int defaultTab = 0;
	
	/**
	 * Adds eight title entries in a fixed order, each with guid "-1"; onCreate calls it once, and
	 * any further call would append eight more.
	 */
	private void buildNewsTabs() {
		StkNewsInfo stkNewsInfo = new StkNewsInfo();
		stkNewsInfo.setTitle("公司简况");
		stkNewsInfo.setGuid("-1");
		this.newsTitles.add(stkNewsInfo);
		StkNewsInfo stkNewsInfo2 = new StkNewsInfo();
		stkNewsInfo2.setTitle("财务分析");
		stkNewsInfo2.setGuid("-1");
		this.newsTitles.add(stkNewsInfo2);
		StkNewsInfo stkNewsInfo3 = new StkNewsInfo();
		stkNewsInfo3.setTitle("经营分析");
		stkNewsInfo3.setGuid("-1");
		this.newsTitles.add(stkNewsInfo3);
		StkNewsInfo stkNewsInfo4 = new StkNewsInfo();
		stkNewsInfo4.setTitle("行业分析");
		stkNewsInfo4.setGuid("-1");
		this.newsTitles.add(stkNewsInfo4);
		StkNewsInfo stkNewsInfo5 = new StkNewsInfo();
		stkNewsInfo5.setTitle("股东情况");
		stkNewsInfo5.setGuid("-1");
		this.newsTitles.add(stkNewsInfo5);
		StkNewsInfo stkNewsInfo6 = new StkNewsInfo();
		stkNewsInfo6.setTitle("股本股改");
		stkNewsInfo6.setGuid("-1");
		this.newsTitles.add(stkNewsInfo6);
		StkNewsInfo stkNewsInfo7 = new StkNewsInfo();
		stkNewsInfo7.setTitle("分红扩股");
		stkNewsInfo7.setGuid("-1");
		this.newsTitles.add(stkNewsInfo7);
		StkNewsInfo stkNewsInfo8 = new StkNewsInfo();
		stkNewsInfo8.setTitle("价值分析");
		stkNewsInfo8.setGuid("-1");
		this.newsTitles.add(stkNewsInfo8);
	}	
	
	
	/**
	 * socket广播
	 */
	private BroadcastReceiver socketReceiver = new StockActivityReceiver(this);

	/**
	 * Listens for broadcasts with the action "SocketMsg" through StockActivityReceiver. A
	 * registration failure is printed with its stack trace and does not propagate to the caller.
	 */
	public void registerSocketReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("SocketMsg");
		try {
			this.registerReceiver(socketReceiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
