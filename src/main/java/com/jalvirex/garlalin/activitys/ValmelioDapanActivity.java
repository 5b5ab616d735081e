/*
 * Shows a market index screen. onCreate reads the index code, the market code and the quote fields
 * from the launching Intent. It builds a two-page pager with the time-share chart on page 0 and
 * the K-line chart on page 1, and starts one data task per chart with the same stock_code and
 * market values. One DapanPageListener receives the radio-group check events and the return,
 * refresh and select clicks, and holds the pager, the radio buttons and this activity.
 * showStockInfo then fills the header text views from an entity built out of the same extras.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.ViewListPagerAdapter;
import com.jalvirex.garlalin.chart.KChartView;
import com.jalvirex.garlalin.chart.TimeChartView;
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.ui.MyViewPager;
import app.valmelio.KlineTask;
import app.valmelio.TimeListRequest;
import app.garlalin.listeners.DapanPageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 大盘指数的页面
 * */
public class ValmelioDapanActivity extends BasicActivity{
	private ImageView returnImage;
	private RadioButton timeRadio,dayKlineRadio,weekKlineRadio,monthKlineRadio;
	private RadioGroup stockRadioGroup;
	private TextView refreshButton,selectButton;//刷新和自选列表
	private View rootView;
	private LayoutInflater inflater;
	/**
	 * Page list for the pager; the order in which charts are added decides which page shows which
	 * chart.
	 */
	public List  chartViews ;//头部的K线和分时
	private MyViewPager viewPager;//K线和分时的滑动页面panel
	private KChartView kChartView;
	private TimeChartView timeChartView;
	private FrameLayout chartContainer;
	/**
	 * Cache taken from the DataCache singleton; onCreate stores both chart data lists in it.
	 */
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private List timeDataList = new ArrayList();
	private List klineDataList = new ArrayList();
	/**
	 * Overwritten from the "stock_code" extra in onCreate; a missing extra replaces the empty
	 * default with null, and that null goes into both request parameter sets.
	 */
	private String stockCode = "";//股票代码
	private String marketCode = "";//市场代码
	private DapanPageListener clickListener;//点击事件
	
	public KChartView getKLineChart() {
		return kChartView;
	} 

	public TimeChartView getTimeChart() {
		return timeChartView;
	}
	
	public String getMarketCode() {
		return marketCode;
	}

	public String getStockCode() {
		return stockCode;
	}
	
	public FrameLayout getChartContainer() {
		return chartContainer;
	}
	
	@Override
	protected void onDestroy() {//活动销毁时，移除该活动
		super.onDestroy();
		// Pairs with the addActivity call in onCreate.
		MyApplication.removeActivity(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {//重写onCreate方法
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.valmelio_dapan_activity);
		MyApplication.addActivity(this);
		
		//缓存对象
		memberCache.addCacheItem("valmelioDapanTimeList", timeDataList);//大盘指数的分时
		memberCache.addCacheItem("valmelioDapanKlineleList", klineDataList);//大盘指数的日K线
		
		//页眉的控件---------------------------------------------------
		returnImage = (ImageView)findViewById(R.id.img_return_dapan_xq);
		stockRadioGroup = (RadioGroup)findViewById(R.id.rg_stock);
		timeRadio = (RadioButton)findViewById(R.id.rb_fenshi_dapan);
		dayKlineRadio = (RadioButton)findViewById(R.id.rb_daykline_dapan);
		refreshButton = (TextView)findViewById(R.id.but_dptitlebar_refresh);
		selectButton = (TextView)findViewById(R.id.but_dptitlebar_select);
		
		//获取上个活动传递过来的数据
		Intent intent = getIntent();
		String code = intent.getStringExtra("stock_code");
		String marketcode = intent.getStringExtra("market_code");
		stockCode = code;
		marketCode = marketcode;
		//头部
		viewPager = (MyViewPager)findViewById(R.id.conjuncyure_dapan_viewpager);
		inflater = LayoutInflater.from(this);
		timeChartView = (TimeChartView)inflater.inflate(R.layout.tschartview, null);
		kChartView = (KChartView)inflater.inflate(R.layout.kchartview, null);

		// Both charts start invisible, and nothing in this class makes them visible again.
		kChartView.setVisibility(View.INVISIBLE);
		timeChartView.setVisibility(View.INVISIBLE);

		chartViews = new ArrayList();
		chartViews.add(timeChartView);
		chartViews.add(kChartView);
		viewPager.setAdapter(new ViewListPagerAdapter(chartViews));
		// Page 0 is timeChartView because it was added to chartViews first.
		viewPager.setCurrentItem(0);//默认显示分时图
		viewPager.requestDisallowInterceptTouchEvent(true);
		viewPager.clearAnimation();
		
		//分时图的数据请求
		Parameter timeChartParams = new Parameter();
		timeChartParams.addParameter("funcno", "20001");
		timeChartParams.addParameter("version", "1");
		timeChartParams.addParameter("stock_code", getStockCode());
		timeChartParams.addParameter("market", getMarketCode());
		TimeListRequest timeQuoter = new TimeListRequest(timeChartParams);
		startTask(timeQuoter);
		
		//K线图的数据请求
		Parameter klineParams = new Parameter();
		klineParams.addParameter("funcno", "20002");
		klineParams.addParameter("version", "1");
		klineParams.addParameter("stock_code", getStockCode());
		klineParams.addParameter("market", getMarketCode());
		// The K-line request asks for count 100 and type "day"; the time-share request above sends
		// neither field.
		klineParams.addParameter("count", "100");
		klineParams.addParameter("type", "day");
		KlineTask klineTask = new KlineTask(klineParams);
		startTask(klineTask);
		
		// One listener instance serves all four registered views, so it gets the pager, the radios
		// and the activity before any registration.
		clickListener = new DapanPageListener();
		clickListener.setViewPager(viewPager);
		clickListener.setFenshiRadio(timeRadio);
		clickListener.setKlineRadio(dayKlineRadio);
		clickListener.setWeekRadio(weekKlineRadio);
		clickListener.setMonthRadio(monthKlineRadio);
		clickListener.setActivity(this);
		
		//统一添加监听器
		this.registerListener(DapanPageListener.checkedType, stockRadioGroup, clickListener);
		this.registerListener(DapanPageListener.clickType, returnImage, clickListener);
		this.registerListener(DapanPageListener.clickType, refreshButton, clickListener);
		this.registerListener(DapanPageListener.clickType, selectButton, clickListener);
		
		//显示股票的基本信息
		ValmelioDapanEntity entity = new ValmelioDapanEntity();
		entity.setStock_name(intent.getStringExtra("stock_name"));
		entity.setStock_code(intent.getStringExtra("stock_code"));
		entity.setCurrent_price(intent.getStringExtra("current_price"));
		entity.setZuiGaoJia(intent.getStringExtra("zuiGaoJia"));
		entity.setZuiDiJia(intent.getStringExtra("zuiDiJia"));
		entity.setOpening_price(intent.getStringExtra("opening_price"));
		entity.setYesterday_price(intent.getStringExtra("yesterday_price"));
		entity.setTotal_amount(intent.getStringExtra("total_amount"));
		entity.setZongLiang(intent.getStringExtra("zongliang"));
		entity.setMarket_code(intent.getStringExtra("market_code"));
		entity.setChange(intent.getStringExtra("change"));
		entity.setPriceChange(intent.getStringExtra("pricechange"));
		entity.setTurnover(intent.getStringExtra("turnover"));
		entity.setPe(intent.getStringExtra("pe"));
		entity.setNetW(intent.getStringExtra("netw"));
		entity.setGdp(intent.getStringExtra("gdp"));
		entity.setFlowvalue(intent.getStringExtra("flowvalue"));
		this.showStockInfo(entity);
	}

	/**
	 * 显示股市的详细信息
	 */
	public void showStockInfo(ValmelioDapanEntity tradeEntity){
		TextView dptitle = (TextView)this.findViewById(R.id.txt_title_xq);//页眉的板块名称
		TextView stockName = (TextView)this.findViewById(R.id.tv_stockchart_currentprice);//最新价
		TextView txtZhangfu = (TextView)this.findViewById(R.id.tv_stockchart_zhangfu);//涨幅
		TextView txtMaxPrice = (TextView)this.findViewById(R.id.tv_stockchart_maxprice);//最高价
		TextView txtOpenPrice = (TextView)this.findViewById(R.id.tv_stockchart_openprice);//开盘价
		TextView txtMinPrice = (TextView)this.findViewById(R.id.tv_stockchart_minprice);//最低价
		TextView txtAmount = (TextView)this.findViewById(R.id.tv_stockchart_amount);//总额
		
		dptitle.setText(tradeEntity.getStock_name());
		// Each field is formatted in its own try block, so one unusable value leaves only its own
		// view unchanged.
		try {
			stockName.setText(CommonUtils.formatDecimal(tradeEntity.getCurrent_price()));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Declared outside the try so the colour choice at the end can read it; if parsing fails
		// it stays 0.0, and the later not-positive (green) branch is taken.
		double zf = 0.0;
		try {
			String zhangfu = CommonUtils.formatDecimal(tradeEntity.getChange());
			String zhangfuFenshu = CommonUtils.formatPercent(tradeEntity.getPriceChange());
			zf = Double.parseDouble(zhangfu);
			// Only positive values get a "+" prefix, e.g. zf 1.5 gives "+" before both strings;
			// negative values keep their own minus sign and zero stays bare. The text is two
			// spaces, the change, four spaces, then the percentage.
			if(zf > 0){
				zhangfu = "+"+zhangfu;
				zhangfuFenshu = "+"+zhangfuFenshu;
			}
			txtZhangfu.setText("  "+zhangfu+"    "+zhangfuFenshu);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			txtMaxPrice.setText(CommonUtils.formatDecimal(tradeEntity.getZuiGaoJia()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The opening price is always red, whatever its value.
		txtOpenPrice.setTextColor(Color.rgb(255, 0, 0));
		try {
			txtOpenPrice.setText(CommonUtils.formatDecimal(tradeEntity.getOpening_price()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			double minPrice = Double.parseDouble(tradeEntity.getZuiDiJia());
			// A lowest price below the opening price turns green, otherwise red; e.g. low 9.8 and
			// open 10.0 gives green. If either parse fails, both colour and text stay unset.
			if(minPrice < Double.parseDouble(tradeEntity.getOpening_price())){
				txtMinPrice.setTextColor(Color.rgb(27, 143, 14));
			}else{
				txtMinPrice.setTextColor(Color.rgb(255, 0, 0));
			}
			txtMinPrice.setText(CommonUtils.formatDecimal(minPrice+""));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			double total_amount = Double.parseDouble(tradeEntity.getTotal_amount());
			// Converts the amount to units of 亿 (10^8): 250000000 becomes 2.5, which is passed to
			// formatDecimal as "2.5" and suffixed with 亿.
			double total_result = total_amount/100000000;
			txtAmount.setText(CommonUtils.formatDecimal(total_result+"")+"亿");
			// The change and highest-price colours are set inside this try, so a failed amount
			// parse leaves them at their layout colours.
			if(zf > 0){
				txtZhangfu.setTextColor(Color.rgb(255, 0, 0));
				txtMaxPrice.setTextColor(Color.rgb(255, 0, 0));
			}else{
				txtZhangfu.setTextColor(Color.rgb(27, 143, 14));
				txtMaxPrice.setTextColor(Color.rgb(27, 143, 14));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
