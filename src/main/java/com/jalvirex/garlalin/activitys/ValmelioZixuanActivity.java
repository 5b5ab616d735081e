/*
 * Shows one stock's quote header and a two-page chart pager with time-share and K-line pages.
 * Name, code, market and both prices come from Intent string extras; the change and percent change
 * are computed from the current and previous prices. Fresh empty lists are put into the shared
 * cache under two keys before the intraday and daily K-line loader tasks start. A
 * ZixuanPageListener gets the activity and the pager and is registered on the radio group and the
 * back image.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.adapters.ViewListPagerAdapter;
import com.jalvirex.garlalin.ui.MyViewPager;
import app.valmelio.ValmelioZixuanTimeLoader;
import app.valmelio.KlineDataLoader;
import app.garlalin.listeners.ZixuanPageListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ValmelioZixuanActivity extends BasicActivity {

	/**
	 * Public so outside code, such as the page listener that receives this activity, can reach the
	 * chart pages and their subviews.
	 */
	public List pageViews;
	public View timeChartPage, klineChartPage, volumeView, ma5View, ma10View,
			ma20View, detailView;

	private ImageView addImage;
	private ImageView backImage;
	private ImageView directionImage;
	private ImageView favoriteImage;
	private TextView stockNameText;
	private TextView stockCodeText;
	private TextView changeText;
	private TextView changePercentText;
	private TextView currentPriceText;

	private RadioGroup stockTabGroup;
	private RadioGroup stockRadioGroup;
	private MyViewPager chartPager;
	private MyViewPager secondaryPager;
	private LayoutInflater inflater;

	private List timeList = new ArrayList();
	private List klineList = new ArrayList();
	public List priceView;

	private ZixuanPageListener clickListener;

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.valmelio_zixuan_activity);
		MyApplication.addActivity(this);

		// New lists are stored on every onCreate and replace any earlier ones under these keys.
		memberCache.addCacheItem("valmelioZixuanTimeList", timeList);
		memberCache.addCacheItem("valmelioZixuanKlineleList", klineList);

		stockNameText = (TextView) findViewById(R.id.stock_name_xq);
		stockCodeText = (TextView) findViewById(R.id.stock_code_xq);
		currentPriceText = (TextView) findViewById(R.id.current_price_xq);
		directionImage = (ImageView) findViewById(R.id.img_direction_xq);
		changeText = (TextView) findViewById(R.id.zhangdie_xq);
		changePercentText = (TextView) findViewById(R.id.zhangfu_xq);
		backImage = (ImageView) findViewById(R.id.img_return_zixuan_xq);
		stockTabGroup = (RadioGroup) findViewById(R.id.rg_stock);
		addImage = (ImageView) findViewById(R.id.img_jia);
		stockRadioGroup = (RadioGroup) findViewById(R.id.rg_zixuan_xq);
		Intent intent = getIntent();
		String stockName = intent.getStringExtra("stock_name");
		String stockCode = intent.getStringExtra("stock_code");
		String currentPrice = intent.getStringExtra("current_price");
		String yesterdayPrice = intent.getStringExtra("yesterday_price");
		String marketCode = intent.getStringExtra("market_code");
		// Both price extras must be numeric strings; Double.parseDouble throws on null or
		// non-numeric text.
		double current = Double.parseDouble(currentPrice);
		double previous = Double.parseDouble(yesterdayPrice);
		double zhangdie = current - previous;
		// For example, current 10.50 and previous 10.00 give a change of 0.50 and a percent of
		// 0.50 / 10.00 * 100 = 5.0, shown as "0.50" and "5.00%".
		double zhangfu = zhangdie / previous * 100;
		// DecimalFormat rounds to two places with HALF_EVEN by default.
		DecimalFormat df = new DecimalFormat("0.00");
		String zhangdiefinal = df.format(zhangdie);
		String zhangfufinal = df.format(zhangfu);
		stockNameText.setText(stockName);
		stockCodeText.setText(stockCode);
		currentPriceText.setText(currentPrice);
		changeText.setText(zhangdiefinal);
		changePercentText.setText(zhangfufinal + "%");


		chartPager = (MyViewPager) findViewById(R.id.conjuncyure_zixuan_viewpager);
		inflater = LayoutInflater.from(this);
		timeChartPage = inflater.inflate(R.layout.tschartview, null);
		klineChartPage = inflater.inflate(R.layout.kchartview, null);

		pageViews = new ArrayList();
		pageViews.add(timeChartPage);
		pageViews.add(klineChartPage);

		chartPager.setAdapter(new ViewListPagerAdapter(pageViews));// 适配器
		// Page 0 is the time-share chart, because it was added to pageViews first.
		chartPager.setCurrentItem(0);

		Parameter timepara = new Parameter();
		timepara.addParameter("funcno", "20001");
		timepara.addParameter("version", "1");
		timepara.addParameter("stock_code", stockCode);
		timepara.addParameter("market", marketCode);
		startTask(new ValmelioZixuanTimeLoader(timepara));

		Parameter klinepara = new Parameter();
		klinepara.addParameter("funcno", "20002");
		klinepara.addParameter("version", "1");
		klinepara.addParameter("stock_code", stockCode);
		klinepara.addParameter("market", marketCode);
		// Asks for 100 daily K-line entries.
		klinepara.addParameter("count", "100");
		klinepara.addParameter("type", "day");
		startTask(new KlineDataLoader(klinepara));
		
		//初始化点击事件
		clickListener=new ZixuanPageListener();
		// The activity and pager are given to the listener before it is registered, so they are
		// already set when the first event arrives.
		clickListener.setActivity(this);
		clickListener.setViewPager(chartPager);//指定viewpager对象
		registerListener(ZixuanPageListener.checkedType, stockRadioGroup, clickListener);//点击切换图表
		registerListener(ZixuanPageListener.clickType, backImage, clickListener);//返回

	}
}
