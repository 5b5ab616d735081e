/*
 * Shows one stock's detail screen from a serialized entity passed in the "tradeEntity" extra.
 * onCreate takes the stock and market codes from that entity, builds a pager with the time-share
 * chart on page 0 and the K-line chart on page 1, and starts one request per chart. The time-share
 * request also carries the entity itself. One ValmelioSingleListener handles the tab group and the
 * return, refresh, select and stock buttons, and a SingleStockController is given this activity.
 * showStockInfo then fills the quote header, treating empty fields as zero or leaving their views
 * untouched.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.ViewListPagerAdapter;
import com.jalvirex.garlalin.chart.KChartView;
import com.jalvirex.garlalin.chart.TimeChartView;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.ui.MyViewPager;
import app.valmelio.SingleKLineRequest;
import app.valmelio.TimeChartDataCallBack;
import app.talvino.ValmelioSingleListener;
import app.talvino.SingleStockController;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票详情页面
 * */
public class ValmelioSingleActivity extends BasicActivity{
	private ImageView returnImage,leftImage,rightImage,addImage;//返回图标，添加到股票自选，K线、分时切换
	private RadioGroup stockRadioGroup;//页面中的图表切换按钮
	private TextView stockButton,refreshButton,selectButton;//选择股票的按钮，刷新按钮，自选列表
	private LayoutInflater inflater;
	private MyViewPager viewPager;//K线和分时的滑动页面panel
	private TimeChartView timeChartView;//分时图
	private KChartView kChartView;//日K线图
	private FrameLayout chartContainer;
	private List  chartViews ;//列表
	private List chartDataList;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private List timeDataList = new ArrayList();
	private List klineDataList = new ArrayList();
	private String stockCode = "";//股票代码
	private String marketCode = "";//市场代码
	//股票行情点击事件的,股票管理和界面的监听器
	private ValmelioSingleListener singleListener;
	private SingleStockController stockController;
	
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
	public TextView getSelectButton() {
		return selectButton;
	}
	
	@Override
	protected void onDestroy() {//活动销毁时，移除该活动
		super.onDestroy();
		MyApplication.removeActivity(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {//重写onCreate方法
		super.onCreate(savedInstanceState);
		// Here the activity is registered before setContentView, the reverse of the index screen.
		MyApplication.addActivity(this);
		setContentView(R.layout.valmelio_single_activity);
		
		//页眉的控件
		refreshButton = (TextView)findViewById(R.id.but_ggtitlebar_refresh);
		selectButton = (TextView)findViewById(R.id.but_ggtitlebar_select);
		stockButton = (TextView)findViewById(R.id.but_ggtitlebar_stock);
		stockRadioGroup = (RadioGroup)findViewById(R.id.rg_gegu_xq);
		returnImage = (ImageView)findViewById(R.id.img_return_single_xq);
		
		//获取上个活动传递过来的个股行情数据
		Intent intent = getIntent();
		// The extra is required: the entity is dereferenced on the next line, so without it
		// onCreate throws a NullPointerException.
		ValmelioSingleEntity tradeEntity = (ValmelioSingleEntity)intent.getSerializableExtra("tradeEntity");
		stockCode = tradeEntity.getStock_code();
		marketCode = tradeEntity.getMarket_code();
		
		//页面主体
		viewPager = (MyViewPager)findViewById(R.id.conjuncyure_viewpager);
		inflater = LayoutInflater.from(this);
		timeChartView = (TimeChartView)inflater.inflate(R.layout.tschartview, null);
		kChartView = (KChartView)inflater.inflate(R.layout.kchartview, null);
		// Both charts start invisible, and nothing in this class makes them visible again.
		timeChartView.setVisibility(View.INVISIBLE);
		kChartView.setVisibility(View.INVISIBLE);
		
		chartViews = new ArrayList();
		chartViews.add(timeChartView);
		chartViews.add(kChartView);
		
		viewPager.setAdapter(new ViewListPagerAdapter(chartViews));
		viewPager.setCurrentItem(0);//默认显示分时图
		viewPager.requestDisallowInterceptTouchEvent(true);
		viewPager.clearAnimation();
		
		//分时图的数据请求
		Parameter timeChartParams = new Parameter();
		timeChartParams.addParameter("funcno", "20001");
		timeChartParams.addParameter("version", "1");
		timeChartParams.addParameter("stock_code", getStockCode());
		timeChartParams.addParameter("market", getMarketCode());
		// Only the time-share request receives the whole entity in addition to the codes.
		timeChartParams.addParameter("entity", tradeEntity);
		TimeChartDataCallBack timeQuoter = new TimeChartDataCallBack(timeChartParams);
		startTask(timeQuoter);
		
		//日K线图的数据请求
		Parameter klineParams = new Parameter();
		klineParams.addParameter("funcno", "20002");
		klineParams.addParameter("version", "1");
		klineParams.addParameter("stock_code", getStockCode());
		klineParams.addParameter("market", getMarketCode());
		// Same K-line query as the index screen: count 100, type "day".
		klineParams.addParameter("count", "100");
		klineParams.addParameter("type", "day");
		SingleKLineRequest klineRequest = new SingleKLineRequest(klineParams);
		startTask(klineRequest);
		
		// The listener gets the activity, tab group and pager before it is registered, since every
		// registration below shares this one instance.
		stockController = new SingleStockController();
		stockController.setActivity(this);
		singleListener = new ValmelioSingleListener();
		singleListener.setActivity(this);
		singleListener.setTabGroup(stockRadioGroup);
		singleListener.setViewPager(viewPager);
		//统一添加监听器
		this.registerListener(ValmelioSingleListener.TYPE_RADIO_GROUP, stockRadioGroup, singleListener);
		this.registerListener(ValmelioSingleListener.TYPE_CLICK, returnImage, singleListener);
		this.registerListener(ValmelioSingleListener.TYPE_CLICK, refreshButton, singleListener);
		this.registerListener(ValmelioSingleListener.TYPE_CLICK, selectButton, singleListener);
		this.registerListener(ValmelioSingleListener.TYPE_CLICK, stockButton, singleListener);
		
		// Runs after both requests are started and reads only the entity, not any chart data.
		this.showStockInfo(tradeEntity);//显示股票的详细信息
	}
	
	/**
	 * 显示股市的详细信息
	 */
	public void showStockInfo(ValmelioSingleEntity tradeEntity){
		TextView txtTitle = (TextView)this.findViewById(R.id.txt_title_xq);//头部标题
		TextView txtOpenPrice = (TextView)this.findViewById(R.id.tv_stockchart_ggopenprice);//开盘价
		TextView stockName = (TextView)this.findViewById(R.id.tv_stockchart_ggcurrentprice);//最新价
		TextView txtZhangfu = (TextView)this.findViewById(R.id.tv_stockchart_ggzhangfu);//涨幅
		TextView txtMaxPrice = (TextView)this.findViewById(R.id.tv_stockchart_ggmaxprice);//最高价
		TextView total = (TextView)this.findViewById(R.id.tv_stockchart_ggtotal);//总手（万手）
		TextView txtMinPrice = (TextView)this.findViewById(R.id.tv_stockchart_ggminprice);//最低价
		TextView turnover = (TextView)this.findViewById(R.id.tv_stockchart_ggturnover);//换手率
		TextView txtAmount = (TextView)this.findViewById(R.id.tv_stockchart_ggamount);//总额
		TextView totalValue = (TextView)this.findViewById(R.id.tv_stockchart_totalvalue);//总市值
		TextView nw = (TextView)this.findViewById(R.id.tv_stockchart_nw);//每股净资产
		TextView flowValue  = (TextView)this.findViewById(R.id.tv_stockchart_flowvalue);//流通市值
		TextView pe = (TextView)this.findViewById(R.id.tv_stockchart_pe);//市盈率
		
		txtTitle.setText(tradeEntity.getStock_name());
		
		// Unlike the other fields, the current price is formatted without an empty check or a try
		// block.
		stockName.setText(CommonUtils.formatDecimal(tradeEntity.getCurrent_price()));
		
		// The "0" defaults keep the parseDouble below valid when either field is empty; zf is then
		// 0, and the not-positive branches are taken.
		String zhangfu = "0";
		String zhangfuFenshu = "0";
		if(!Utilities.isEmptyAsString(tradeEntity.getChange())){
			zhangfu = CommonUtils.formatDecimal(tradeEntity.getChange());
		}
		if(!Utilities.isEmptyAsString(tradeEntity.getPriceChange())){
			zhangfuFenshu = CommonUtils.formatPercent(tradeEntity.getPriceChange());
		}
		double zf = Double.parseDouble(zhangfu);
		if(zf > 0){
			zhangfu = "+"+zhangfu;
			zhangfuFenshu = "+"+zhangfuFenshu;
		}
		txtZhangfu.setText("  "+zhangfu+"    "+zhangfuFenshu);
		
		// An empty highest or opening price leaves that view's text as the layout set it.
		if(!Utilities.isEmptyAsString(tradeEntity.getZuiGaoJia())){
			txtMaxPrice.setText(CommonUtils.formatDecimal(tradeEntity.getZuiGaoJia()));
		}
		
		txtOpenPrice.setTextColor(Color.rgb(255, 0, 0));
		if(!Utilities.isEmptyAsString(tradeEntity.getOpening_price())){
			txtOpenPrice.setText(CommonUtils.formatDecimal(tradeEntity.getOpening_price()));
		}
		
		try{
			if(!Utilities.isEmptyAsString(tradeEntity.getZongLiang())){
				double zongliang = Double.parseDouble(tradeEntity.getZongLiang());
				// Volume in 万手: 1500000 divided by 10000 gives 150.0, which is formatted and
				// suffixed with 万手.
				zongliang = zongliang/10000;
				total.setText(CommonUtils.formatDecimal(zongliang+"") + "万手");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try {
			// An empty lowest price counts as 0. With a non-empty opening price it compares lower
			// and shows green with a formatted 0.0; if both are empty, 0 < 0 is false, so it shows
			// red.
			double minPrice = 0;
			if(!Utilities.isEmptyAsString(tradeEntity.getZuiDiJia())){
				minPrice = Double.parseDouble(tradeEntity.getZuiDiJia());
			}
			double openPrice = 0.0;
			if(!Utilities.isEmptyAsString(tradeEntity.getOpening_price())){
				openPrice = Double.parseDouble(tradeEntity.getOpening_price());
			}
			if(minPrice < openPrice)
				txtMinPrice.setTextColor(Color.rgb(27, 143, 14));
			else
				txtMinPrice.setTextColor(Color.rgb(255, 0, 0));
			txtMinPrice.setText(CommonUtils.formatDecimal(minPrice+""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(!Utilities.isEmptyAsString(tradeEntity.getTurnover())){
			turnover.setText(CommonUtils.formatPercent(tradeEntity.getTurnover()));
		}
		
		try {
			double total_amount = 0.0; 
			if(!Utilities.isEmptyAsString(tradeEntity.getTotal_amount())){
				total_amount = Double.parseDouble(tradeEntity.getTotal_amount());
			}
			// An empty amount becomes 0 and still shows a formatted zero with 亿; 300000000 is
			// shown as 3.0 formatted, plus 亿.
			double total_result = total_amount/100000000;
			txtAmount.setText(CommonUtils.formatDecimal(total_result+"")+"亿");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The colours depend only on zf, so they are applied even when the amount block above
		// fails.
		if(zf > 0){
			txtZhangfu.setTextColor(Color.rgb(255, 0, 0));
			txtMaxPrice.setTextColor(Color.rgb(255, 0, 0));
		}else{
			txtZhangfu.setTextColor(Color.rgb(27, 143, 14));
			txtMaxPrice.setTextColor(Color.rgb(27, 143, 14));
		}
		
		try {
			double gdp = 0.0;
			if(!Utilities.isEmptyAsString(tradeEntity.getGdp())){
				gdp = Double.parseDouble(Utilities.isEmptyAsString(tradeEntity.getGdp()) ? "0.0" : tradeEntity.getGdp());
			}
			// An empty, zero or negative total market value shows "--"; otherwise the raw double
			// string is shown, without formatDecimal.
			if(gdp <= 0)
				totalValue.setText("--");
			else
				totalValue.setText(gdp+"");
			double flowvalue = 0.0;
			if(!Utilities.isEmptyAsString(tradeEntity.getFlowvalue())){
				flowvalue = Double.parseDouble(tradeEntity.getFlowvalue());
			}
			// The circulating value is divided by 10^8 like the amount, but shown without the 亿
			// suffix. A parse failure here also skips the P/E text on the next line.
			flowValue.setText(CommonUtils.formatDecimal((flowvalue / 100000000) + ""));
			pe.setText(CommonUtils.formatDecimal(tradeEntity.getPe()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			double netAssetsPerShare = 0.0;
			if(!Utilities.isEmptyAsString(tradeEntity.getNetW())){
				netAssetsPerShare = Double.parseDouble(Utilities.isEmptyAsString(tradeEntity.getNetW()) ? "0" : tradeEntity.getNetW());
			}
			// Net assets per share follow the same rule as total market value: empty, zero or
			// negative shows "--".
			if(netAssetsPerShare <= 0)
				nw.setText("--");
			else
				nw.setText(netAssetsPerShare+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
