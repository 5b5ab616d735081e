/*
 * Supplies the four pages of a stock chart pager. Page 0 is a minute chart and pages 1 to 3 are
 * day, week and month K-line charts, all drawn from data read out of a shared member cache. The
 * constructor records which of two activities hosts the adapter. That name picks the page 0
 * layout, the cache key for price data and which views get filled. Pages are redrawn from the
 * cache each time the pager instantiates them, and because getItemPosition reports every page as
 * changed, refresh() rebuilds all of them. Tap listeners open the enlarged chart with the same
 * code, market and cached data, or restart loading tasks in the host activity.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.cashflow.MinuteChartLoader;
import app.cashflow.MinuteLineCallBack;
import app.cashflow.WuDangTask;

import cn.limc.androidcharts.entity.LineEntity;
import cn.limc.androidcharts.entity.ListChartData;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.utils.NetworkUtils;
import com.jalvirex.android.price.utils.TechnicalIndicators;
import com.jalvirex.android.price.utils.TimeUtils;
import com.jalvirex.android.price.utils.TradingTimes;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.views.KLineChartView;
import com.jalvirex.android.price.views.SingleStockLargeView;

import java.util.ArrayList;
import java.util.List;

public class StockChartPagerAdapter extends PagerAdapter{

	/**
	 * Shared cache from DataCache; every page reads its chart data, error flags and load state
	 * from it by string keys.
	 */
	private MemberCache cache; 
	private String date;
	private PriceInfo priceInfo = null;
	private WuDangInfo wuDangInfo;
	/**
	 * Raw lists because they are passed to Intent.putParcelableArrayListExtra; loadMinuteChart
	 * replaces minuteInfoList on every page 0 load.
	 */
	private ArrayList minuteInfoList,minXiInfoList;
	private SingleWuDangAdapter1 buyAdapter, sellAdapter;
	private Boolean[] tabLoaded = new Boolean[] { false, false, false, false };
	/**
	 * Set to true by loadMinuteChart when trading is suspended or the cached state is 4, and never
	 * set back to false here; when it is true, OpenBigChartClickListener opens the big chart
	 * without needing minXiInfoList.
	 */
	private boolean suspended ;
	private SingleStockLargeView singleStockView, detailsStockView;
	/**
	 * Looked up in page 0's root view on first load and then kept, so later refreshes reuse the
	 * same view objects.
	 */
	private View loadingView, noDataView;
	private LinearLayout fenshiView;
	private ListView buyListView,sellListView;
	
	private List sellInfoList;//卖五档
	private List buyInfoList;//买五档

	Context context;
	String code,market;
	private List<View> pageViews;
	/**
	 * Static but assigned in every constructor call, so the most recently created adapter's
	 * context supplies it; drawKLine reads the MA5 colour from it.
	 */
	private static Resources resources;
	
	/**
	 * Either "StockActivity" or "StockDetailsActivity"; for any other context it stays null, no
	 * page 0 layout is added and getCount returns 3.
	 */
	String activityName;
	
	/**
	 * activityName must be set before the page list is built, because it decides which layout
	 * becomes page 0.
	 */
	public StockChartPagerAdapter(Context context, String code, String market){
		super();
		this.cache = DataCache.getInstance().getCache();
		this.resources = context.getResources();
		this.context = context;
		this.code = code;
		this.market = market;
		
		//由传进来的参数获取当前调用该adapter的activity以进行日后分支判断
		if(context instanceof StockDetailsActivity){
			activityName = "StockDetailsActivity";
		}else if(context instanceof StockActivity ){
			activityName = "StockActivity";
		}
		
		this.pageViews = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(context);
		
		if("StockActivity".equals(activityName)){
			pageViews.add(LayoutInflater.from(context).inflate(R.layout.singlestockpage, null));
		}
		else if("StockDetailsActivity".equals(activityName)){
			pageViews.add(LayoutInflater.from(context).inflate(R.layout.timesharingplan, null));
		}
		// Pages 1 to 3 share one layout; instantiateItem binds them to the day, week and month
		// periods.
		pageViews.add(inflater.inflate(R.layout.stock_chart, null));
		pageViews.add(inflater.inflate(R.layout.stock_chart, null));
		pageViews.add(inflater.inflate(R.layout.stock_chart, null));
	}
	
	/**
	 * 重绘线
	 * @param stickChart
	 * @param volList
	 * @param klineDataList
	 */
	public void drawKLine(KLineChartView stickChart, ArrayList volList,
			ArrayList klineDataList) {
		
		// Assumes the context is a BasicActivity; the cast is used only to read the screen width.
		BasicActivity basicActivity = (BasicActivity) context;
		Display display = basicActivity.getWindowManager()
				.getDefaultDisplay();
		int widthPixels = display.getWidth();
		// Font size steps up with screen width: a 480-pixel screen gets 15, 720 gets 18, 1080 gets
		// 26 and anything wider gets 35; the x-axis title height is 20 in every band.
		if (widthPixels <= 480) {
			stickChart.setLongitudeFontSize(15);
			stickChart.setLatitudeFontSize(15);
			stickChart.setAxisXTitleQuadrantHeight(20);
		} else if (widthPixels > 480 && widthPixels <= 720) {
			stickChart.setLongitudeFontSize(18);
			stickChart.setLatitudeFontSize(18);
			stickChart.setAxisXTitleQuadrantHeight(20);
		} else if (widthPixels > 720 && widthPixels <= 1080) {
			stickChart.setLongitudeFontSize(26);
			stickChart.setLatitudeFontSize(26);
			stickChart.setAxisXTitleQuadrantHeight(20);
		} else if (widthPixels > 1080) {
			stickChart.setLongitudeFontSize(35);
			stickChart.setLatitudeFontSize(35);
			stickChart.setAxisXTitleQuadrantHeight(20);
		}
		stickChart.setAxisXColor(Color.GRAY);
		stickChart.setAxisYColor(Color.GRAY);
		stickChart.setLatitudeColor(Color.GRAY);
		stickChart.setLongitudeColor(Color.GRAY);
		stickChart.setBorderColor(Color.GRAY);
		stickChart.setLongitudeFontColor(Color.GRAY);
		stickChart.setLatitudeFontColor(Color.GRAY);

		// Vertical grid lines grow with the bar count: 19 bars give 1 line, 25 give 2 and 50 give
		// 3.
		if (klineDataList.size() < 20) {
			stickChart.setLongitudeNum(1);
		} else if (klineDataList.size() < 30) {
			stickChart.setLongitudeNum(2);
		} else {
			stickChart.setLongitudeNum(3);
		}

		stickChart.setDefaultNumber(50);
		// The displayed count is the real bar count, at most 50 after loadKLine trims the lists,
		// so every passed bar is shown.
		stickChart.setDisplayNumber(klineDataList.size());
		stickChart.setZoomBaseLine(KLineChartView.ZOOM_BASE_LINE_CENTER);
		stickChart.setAxisXPosition(1);
		stickChart.setAxisYPosition(4);

		stickChart.setMaxSticksNum(klineDataList.size());
		stickChart.setVolStickData(new ListChartData(volList));
		stickChart.setStickData(new ListChartData(klineDataList));

		// Three moving-average overlays are computed by TechnicalIndicators over the same bars
		// with windows of 5, 10 and 20; only MA5 takes its colour from resources, while the other
		// two use fixed ARGB values.
		List lines = new ArrayList();
		LineEntity _line1 = new LineEntity();
		_line1.setTitle("MA5");
		_line1.setLineColor(resources.getColor(R.color.kline_red));
		List fdata = TechnicalIndicators.movingAverage(klineDataList, 5);
		_line1.setLineData(fdata);
		lines.add(_line1);

		LineEntity _line2 = new LineEntity();
		_line2.setTitle("MA10");
		_line2.setLineColor(0xfff4be04);
		fdata = TechnicalIndicators.movingAverage(klineDataList, 10);
		_line2.setLineData(fdata);
		lines.add(_line2);

		LineEntity _line3 = new LineEntity();
		_line3.setTitle("MA20");
		_line3.setLineColor(0xff0ba4c4);
		fdata = TechnicalIndicators.movingAverage(klineDataList, 20);
		_line3.setLineData(fdata);
		lines.add(_line3);
		stickChart.setLinesData(lines);
	
	}

	@Override

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		//从缓存中读取行情数据以进行图表的绘制
		if("StockActivity".equals(activityName)){
			// The key joins the host name, market and code, so market M and code C give
			// "StockActivityRequestM:C". priceInfo is re-read for every page, but only
			// loadMinuteChart uses it.
			priceInfo = (PriceInfo)cache.getCacheItem("StockActivityRequest"+market+":"+code);
		}else if ("StockDetailsActivity".equals(activityName)) {
			priceInfo = (PriceInfo)cache.getCacheItem("StockDetailsActivityRequest"+market+":"+code);
		}
		
		// Every instantiation reloads the page from the cache, so a page scrolled back into view
		// shows the latest cached data.
		switch (position) {
		case 0:
			loadMinuteChart(pageViews.get(0));
			break;
		case 1:
			loadKLine(pageViews.get(1), "day");
			break;
		case 2:
			loadKLine(pageViews.get(2), "week");
			break;
		case 3:
			loadKLine(pageViews.get(3), "month");
			break;
		default:
			break;
		}
		
		// The inflated view itself is returned as the page key, which is what isViewFromObject
		// compares against.
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
		// attached pages; refresh relies on this to redraw from the cache.
		return POSITION_NONE;
	}
	
	@Override
	public int getCount() {
		return pageViews.size();
	}

	/**
	 * 从缓存重新加载所有页的图表
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * 从缓存重新加载分时图
	 */
	public void refreshMinuteChart() {
		// Redraws page 0 in place without going through the pager, using the views cached on its
		// first load.
		loadMinuteChart(pageViews.get(0));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	/**
	 * Restarts data loading in the host activity from Parameter objects stored in the cache;
	 * nothing starts unless minuteParameter is cached.
	 */
	class TaskClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try{
			Parameter minuteParameter = (Parameter) cache.getCacheItem("minuteParameter");
			if (minuteParameter != null) {
				// StockActivity starts three tasks (MinuteChartLoader, MinuteLineCallBack and
				// WuDangTask), while StockDetailsActivity starts only MinuteChartLoader.
				if("StockActivity".equals(activityName)){
					Parameter minxiParameter = (Parameter) cache.getCacheItem("minxiParameter");
					Parameter wudangParameter = (Parameter) cache.getCacheItem("wudangParameter");
					if (context instanceof StockActivity) {
						StockActivity stock = (StockActivity) context;
						
						stock.startTask(new MinuteChartLoader(minuteParameter, context));

						stock.startTask(new MinuteLineCallBack(minxiParameter));

						stock.startTask(new WuDangTask(wudangParameter));
					}
				}else if ("StockDetailsActivity".equals(activityName) && (context instanceof StockDetailsActivity)) {
					StockDetailsActivity stockDetails = (StockDetailsActivity)context;
					stockDetails.startTask(new MinuteChartLoader(minuteParameter, context));
				}
			}
			}catch(Exception e){
				// Any failure, such as a cached item that is not a Parameter, is caught and logged
				// with an empty message.
				Logger.info(StockChartPagerAdapter.class, "");
			}
		}
	}
	
	/**
	 * 分时图单击事件
	 *
	 */
	class OpenBigChartClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The big chart opens only when the data it needs is loaded. For StockActivity that is
			// priceInfo and minuteInfoList, plus minXiInfoList unless suspended. Otherwise the tap
			// does nothing.
			if("StockActivity".equals(activityName)){
				if(suspended){
					if (priceInfo != null && minuteInfoList != null) {
						Intent intent = new Intent(context, BigStockChartActivity.class);

						intent.putExtra("date", date);
						intent.putExtra("code", code);
						intent.putExtra("market", market);
						intent.putExtra("mActivityName", activityName);

						// Extra keys carry the same market:code suffix as the cache keys they were
						// read from.
						intent.putExtra("wuDangInfo"+market+":"+code, wuDangInfo);
						intent.putParcelableArrayListExtra("minuteInfoList"+market+":"+code, minuteInfoList);
						intent.putParcelableArrayListExtra("minXiInfoList", minXiInfoList);

						context.startActivity(intent);
					}
				}else{
					if (priceInfo != null && minuteInfoList != null
							&& minXiInfoList != null) {
						Intent intent = new Intent(context, BigStockChartActivity.class);

						intent.putExtra("date", date);
						intent.putExtra("code", code);
						intent.putExtra("market", market);
						intent.putExtra("mActivityName", activityName);

						intent.putExtra("wuDangInfo"+market+":"+code, wuDangInfo);
						intent.putParcelableArrayListExtra("minuteInfoList"+market+":"+code, minuteInfoList);
						intent.putParcelableArrayListExtra("minXiInfoList", minXiInfoList);

						context.startActivity(intent);
					}
				}
			}else if ("StockDetailsActivity".equals(activityName)) {
				// StockDetailsActivity does not pass minXiInfoList, so only priceInfo and
				// minuteInfoList must be loaded.
				if (priceInfo != null && minuteInfoList != null) {
					Intent intent = new Intent(context, BigStockChartActivity.class);
					
					intent.putExtra("date", date);
					intent.putExtra("code", code);
					intent.putExtra("market", market);
					intent.putExtra("mActivityName", activityName);
					
					intent.putExtra("wuDangInfo"+market+":"+code, wuDangInfo);
					intent.putParcelableArrayListExtra("minuteInfoList"+market+":"+code, minuteInfoList);
					
					context.startActivity(intent);
				}
			}
		}
	}
	
	class ListItemClickListener implements AdapterView.OnItemClickListener{

		private Intent intent;
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
		
	}
	/**
	 * 加载K线页面（日、周、月）
	 */

	private void loadKLine(View kView, String kline){
		try {
			// These cache keys are built from market, code and period.
			ArrayList vols = (ArrayList) cache.getCacheItem(market + ":" + code + "|vols|" + kline);
			// For the day period the keys are market:code|vols|day and market:code|OHLC|day;
			// volume and OHLC bars are read as two parallel lists.
			ArrayList klineDatas = (ArrayList) cache.getCacheItem(market + ":" + code + "|OHLC|" + kline);
			
			// Each load first resets the page to its loading state, so a page with no data and no
			// error flag keeps showing the loading view.
			KLineChartView klChart = (KLineChartView) kView.findViewById(R.id.kl_chart);
			klChart.setVisibility(View.GONE);
			View loadingView = kView.findViewById(R.id.ll_data_loading);
			loadingView.setVisibility(View.VISIBLE);
			
			View errorView = kView.findViewById(R.id.ll_data_loading_error);
			errorView.setVisibility(View.GONE);
			
			// A new listener replaces the earlier one on every load; tapping the page opens the
			// big chart for this period.
			kView.setOnClickListener(new KLineClickListener(this, kline));
			//数据不为空时绘制K线，最多取最近50条
			if (vols != null && vols.size() > 0 && klineDatas != null && klineDatas.size() > 0){
				
				
				ArrayList volList = new ArrayList();
				ArrayList klineDataList = new ArrayList();
				
				// Only the latest 50 bars are drawn: when both lists hold 120 entries, indices 70
				// to 119 are copied into new lists, and with 50 or fewer the cached lists are
				// passed unchanged.
				if(klineDatas.size()>50){
					for (int i = vols.size()-50; i < vols.size(); i++) {
						volList.add(vols.get(i));
						klineDataList.add(klineDatas.get(i));
					}
					drawKLine(klChart, volList, klineDataList);
				}else{
					drawKLine(klChart, vols, klineDatas);					
				}
				
				loadingView.setVisibility(View.GONE);
				klChart.setVisibility(View.VISIBLE);
			} else {
				// With no data, the error view appears only when the cache holds 1 under
				// "StockActivityError" plus the period, for example "StockActivityErrorweek".
				int KLineError = cache.getIntegerCacheItem("StockActivityError"+kline);
				if (KLineError == 1){
					loadingView.setVisibility(View.GONE);
					errorView.setVisibility(View.VISIBLE);
					klChart.setVisibility(View.GONE);
				}

			}
		} catch (Exception e) {
			// A failure, such as a missing view or a cached item of the wrong type, only prints
			// the stack trace and leaves the page as it was at that point.
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills page 0 in stages: suspended state, order book, minute chart, a one-point fallback,
	 * then the error state. Later stages can override the visibility that earlier ones set.
	 */
	private void loadMinuteChart(View rootView){
		
		try{
			minXiInfoList = (ArrayList) cache.getCacheItem("minXiInfoList");
			minuteInfoList = (ArrayList<MinuteInfo>) cache.getCacheItem("minuteInfoList"+market+":"+code);
			date = cache.getStringCacheItem("date");
			wuDangInfo = (WuDangInfo) cache.getCacheItem("wuDangInfo"+market+":"+code);
			
			// A missing state entry counts as 0, which triggers none of the state-based branches
			// below.
			int state = (cache.getCacheItem("state") == null) ? 0 : cache.getIntegerCacheItem("state");
			
			// Views are found once and kept in fields, which assumes rootView is always the same
			// page 0 view.
			if(loadingView == null){
				this.loadingView = rootView.findViewById(R.id.ll_data_loading);
			}
			if(noDataView == null){
				this.noDataView = rootView.findViewById(R.id.ll_no_data);
			}
			if("StockActivity".equals(activityName)){
				if(fenshiView == null){
					this.fenshiView =(LinearLayout) rootView.findViewById(R.id.ll_fenshi_view);
				}
				if(singleStockView == null){
					// singleStockView and both order-book lists are looked up inside fenshiView,
					// so fenshiView has to be found first.
					this.singleStockView = (SingleStockLargeView) fenshiView.findViewById(R.id.ssv_single_stock_view);
				}
				if(sellListView == null){
					this.sellListView = (ListView) fenshiView.findViewById(R.id.lv_wudang_sell);
				}
				if(buyListView == null){
					this.buyListView = (ListView) fenshiView.findViewById(R.id.lv_wudang_buy);
				}
				
			}else if("StockDetailsActivity".equals(activityName)){
				if(detailsStockView == null){
					this.detailsStockView = (SingleStockLargeView)rootView.findViewById(R.id.dtsp_time_sharing_plan);
				}
			}
			
			if(priceInfo != null){
				// When suspended, the order book is filled with rows built from null, and the
				// chart is drawn in suspended mode with an empty minute list.
				if(TradingTimes.isSuspended(priceInfo)||state == 4){
					suspended = true;
					if("StockActivity".equals(activityName)){
						fillWuDangLists(null);
						fenshiView.setVisibility(View.VISIBLE);
						
						minuteInfoList = new ArrayList<MinuteInfo>();//避免由于停牌导致的空值现象
						
						if(FormatUtils.isBeforeServerTime(" 09:10:00") && !FormatUtils.isBeforeServerTime(" 09:28:00")){
							minuteInfoList = new ArrayList<MinuteInfo>();
						}else{
							minuteInfoList =   new ArrayList<MinuteInfo>(240);
						}
						singleStockView.setPriceInfo(priceInfo);
						singleStockView.setTingPaiState(true);
						singleStockView.setMinuteInfoList(minuteInfoList);
						
						fenshiView.setOnClickListener(new OpenBigChartClickListener());
						buyListView.setOnItemClickListener(new ListItemClickListener());
						sellListView.setOnItemClickListener(new ListItemClickListener());
						loadingView.setVisibility(View.GONE);
						noDataView.setVisibility(View.GONE);
					}else if ("StockDetailsActivity".equals(activityName)){
						
					}
				}
			}
			
			// Runs after the suspended branch, so a cached order book replaces the rows built from
			// null there.
			if(wuDangInfo != null && "StockActivity".equals(activityName)){//绘制买卖盘
				fillWuDangLists(wuDangInfo);
				loadingView.setVisibility(View.GONE);
				noDataView.setVisibility(View.GONE);
				fenshiView.setVisibility(View.VISIBLE);
			}
			
			// The minute chart is drawn only when the current price is non-zero. For
			// StockDetailsActivity the whole page becomes the tap target instead of fenshiView.
			if(minuteInfoList != null && priceInfo != null && 0. != priceInfo.getNow()){
				loadingView.setVisibility(View.GONE);
				noDataView.setVisibility(View.GONE);
				if("StockActivity".equals(activityName)){//绘制分时图
					Log.e("huizhi", "绘制ing");
					singleStockView.setMinuteInfoList(minuteInfoList);
					singleStockView.setPriceInfo(priceInfo);
					fenshiView.setVisibility(View.VISIBLE);
					fenshiView.setOnClickListener(new OpenBigChartClickListener());
					buyListView.setOnItemClickListener(new ListItemClickListener());
					sellListView.setOnItemClickListener(new ListItemClickListener());
				}else if ("StockDetailsActivity".equals(activityName)) {
					detailsStockView.setMinuteInfoList(minuteInfoList);
					detailsStockView.setPriceInfo(priceInfo);
					detailsStockView.setVisibility(View.VISIBLE);
					rootView.setOnClickListener(new OpenBigChartClickListener());
				}
				
			}
			// Outside pre-market, when no minute data is cached but price and volume are positive,
			// a single point is built so the chart is not empty. The point carries the current
			// volume and the average price; the volume is in lots of 100 shares.
			if(!TradingTimes.isPreMarketOpen()){
				if(minuteInfoList == null && priceInfo != null && priceInfo.getNow() > 0. && Double.valueOf(priceInfo.getVolume()) > 0.){
					minuteInfoList = new ArrayList<MinuteInfo>();
					double now = new Double(priceInfo.getNow());
					double vol = Double.valueOf(priceInfo.getVolume());
					// The average price is amount divided by 100 times volume: an amount of
					// 1,000,000 with a volume of 500 gives 1,000,000 / 50,000 = 20.
					double avg = Double.valueOf(priceInfo.getAmount())/(100*Double.valueOf(priceInfo.getVolume()));
					String time = TimeUtils.formatCurrentTime(3);
					int timeDigit = 570;
					MinuteInfo minuteInfo = new MinuteInfo(time, timeDigit, now, avg, vol);
					minuteInfoList.add(minuteInfo);
					if("StockDetailsActivity".equals(activityName)){
						detailsStockView.setMinuteInfoList(minuteInfoList);
						detailsStockView.setPriceInfo(priceInfo);
						detailsStockView.setVisibility(View.VISIBLE);
						rootView.setOnClickListener(new OpenBigChartClickListener());
					}else if("StockActivity".equals(activityName)){
						singleStockView.setMinuteInfoList(minuteInfoList);
						singleStockView.setPriceInfo(priceInfo);
						fenshiView.setVisibility(View.VISIBLE);
						fenshiView.setOnClickListener(new OpenBigChartClickListener());
						buyListView.setOnItemClickListener(new ListItemClickListener());
						sellListView.setOnItemClickListener(new ListItemClickListener());
					}
				}
			}
			
			
			// States 1 to 3 end with the no-data view showing a fixed message; the loading view
			// made visible at the start of this block is hidden again at its end.
			if(state == 1 || state == 2 || state == 3){
					loadingView.setVisibility(View.VISIBLE);
					noDataView.setVisibility(View.GONE);
					if(!NetworkUtils.isNetworkConnected(context)){//判断网络状况
					}
				TextView tv = (TextView) rootView.findViewById(R.id.tv_no_data_info);
				rootView.setOnClickListener(new OpenBigChartClickListener());
				tv.setText("暂时无法获取数据");
				
				// Removing the entry means the next load reads state 0 and skips this block until
				// the cache holds a state again.
				cache.remove("state");
				
				loadingView.setVisibility(View.GONE);
				noDataView.setVisibility(View.VISIBLE);
			}
		}catch(Exception e){
			// Any failure ends the load at that point and only logs a fixed message, so the views
			// may be left partly updated.
			Log.e("huizhi", "画分时图异常!");
		}
	}
	
	/**
	 * 绑定买卖盘ListView到Adapter
	 */
	private void fillWuDangLists(WuDangInfo wuDangInfo){
		
		sellInfoList = new ArrayList();//新建五档卖列表
		SingleWuDangInfo sellWuDangInfo5 = new SingleWuDangInfo("卖"+5, wuDangInfo);
		SingleWuDangInfo sellWuDangInfo4 = new SingleWuDangInfo("卖"+4, wuDangInfo);
		SingleWuDangInfo sellWuDangInfo3 = new SingleWuDangInfo("卖"+3, wuDangInfo);
		SingleWuDangInfo sellWuDangInfo2 = new SingleWuDangInfo("卖"+2, wuDangInfo);
		SingleWuDangInfo sellWuDangInfo1 = new SingleWuDangInfo("卖"+1, wuDangInfo);
		sellInfoList.add(sellWuDangInfo5);
		sellInfoList.add(sellWuDangInfo4);
		sellInfoList.add(sellWuDangInfo3);
		sellInfoList.add(sellWuDangInfo2);
		sellInfoList.add(sellWuDangInfo1);
		SingleWuDangInfo buyWuDangInfo1 = new SingleWuDangInfo("买"+1, wuDangInfo);
		SingleWuDangInfo buyWuDangInfo2 = new SingleWuDangInfo("买"+2, wuDangInfo);
		SingleWuDangInfo buyWuDangInfo3 = new SingleWuDangInfo("买"+3, wuDangInfo);
		SingleWuDangInfo buyWuDangInfo4 = new SingleWuDangInfo("买"+4, wuDangInfo);
		SingleWuDangInfo buyWuDangInfo5 = new SingleWuDangInfo("买"+5, wuDangInfo);
		
		buyInfoList = new ArrayList();
		buyInfoList.add(buyWuDangInfo1);
		buyInfoList.add(buyWuDangInfo2);
		buyInfoList.add(buyWuDangInfo3);
		buyInfoList.add(buyWuDangInfo4);
		buyInfoList.add(buyWuDangInfo5);
		
		// Needs sellListView and buyListView to be found already; loadMinuteChart does this before
		// calling here.
		sellAdapter = new SingleWuDangAdapter1(sellInfoList, context);
		buyAdapter = new SingleWuDangAdapter1(buyInfoList, context);
		sellListView.setAdapter(sellAdapter);
		buyListView.setAdapter(buyAdapter);
	}
}
