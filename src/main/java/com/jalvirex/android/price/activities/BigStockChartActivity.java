/*
 * Shows one stock full screen as either an intraday time-sharing chart or a day, week or month
 * candlestick chart with MA5, MA10 and MA20 lines, and fills a header of price text views.
 * onCreate reads the stock code, market and caller name from the intent and picks the cached
 * PriceInfo under a key built from them. It then calls bindViews and registerListeners and,
 * depending on the intent's "kline" extra, calls either loadTimeSharingData or loadKLineData. Both
 * load paths read the shared DataCache first and draw from it, or show a loading or no-data view
 * and start a network task. As a ChartEventListener, the activity takes cross-hair selections from
 * the K-line chart through notifyEvent and rewrites the header for the selected bar. A double tap
 * on the registered layouts closes the activity.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cashflow.KlineCallBack;
import app.cashflow.MinuteChartLoader;
import app.cashflow.MinuteLineCallBack;
import app.cashflow.WuDangTask;
import app.events.ChartEventListener;
import app.price.listeners.BigStockChartController;

import cn.limc.androidcharts.entity.DateValueEntity;
import cn.limc.androidcharts.entity.IChartData;
import cn.limc.androidcharts.entity.IStickEntity;
import cn.limc.androidcharts.entity.LineEntity;
import cn.limc.androidcharts.entity.ListChartData;
import cn.limc.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.MinXiAdapter;
import com.jalvirex.android.price.adapters.SingleWuDangAdapter1;
import com.jalvirex.android.price.adapters.ViewListPagerAdapter2;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.utils.FormatUtils;
import com.jalvirex.android.price.utils.MinXiSorter;
import com.jalvirex.android.price.utils.NetworkUtils;
import com.jalvirex.android.price.utils.NumberUtils;
import com.jalvirex.android.price.utils.TechnicalIndicators;
import com.jalvirex.android.price.utils.TimeUtils;
import com.jalvirex.android.price.utils.TradingTimes;
import com.jalvirex.android.price.views.KLineChartView;
import com.jalvirex.android.price.views.SingleStockLargeView;
import com.jalvirex.android.price.views.TwoXYGridChartView;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The caller name in activityName decides which intraday layout bindViews inflates, which cache
 * key supplies priceInfo, and which branch of loadTimeSharingData runs. Only "StockActivity" and
 * "StockDetailsActivity" are handled.
 */
public class BigStockChartActivity extends BasicActivity implements ChartEventListener {
    /**
     * Gets views, price data and the caller name in registerListeners, then is attached as the
     * handler for the period buttons, the close button and, for StockActivity, the radio group and
     * pager.
     */
    private BigStockChartController presenter = new BigStockChartController();
    private String activityName;
    /**
     * Shared application cache holding the quote, minute, order-book, tick and K-line lists, all
     * read by key in this class.
     */
    private MemberCache cache = DataCache.getInstance().getCache();
    private Intent intent;
    private PriceInfo priceInfo;
    public ColorStateList redColor, greenColor, blackColor, grayColor;
    /**
     * Static so that the static setupKLineChart can size fonts by screen width. Both this field
     * and resources are assigned in onCreate, which must run before any call to setupKLineChart.
     */
    private static WindowManager windowManager;
    private static Resources resources;
    private WuDangInfo wuDangInfo;
    private ArrayList minXiInfoList;//分钟细节
    private ArrayList minuteInfoList;

    private RadioButton wuDangRadio, minxiRadio;
    private List sellItems, buyItems;
    private TextView nameView, codeView, nowView, upView, upPercentView, openView, highView, volumeView, lowView, hslView, fluxView, nowPriceView;
    private TextView ma5View, ma10View, ma20View, klineDateView;
    /**
     * Only some of these are inflated, depending on activityName. Views for the other caller stay
     * null.
     */
    private View noDataView, singleStockPageView, wuDangPageView, minxiPageView, fenjiaPageView,zhishuPageView;
    private SingleStockLargeView singleStockView,detailsStockView;
    private ListView sellList, buyList, minxiList;
    private ViewListPagerAdapter2 pageAdapter;
    private List pageViews;
    private ViewPager rightPager;
    private int tapCount;//点击计数
    private long firstTapTime;//第一次点击的时间
    private long secondTapTime;//第二次点击的时间
    private int tapViewId;//点击的View的id



    public LinearLayout timeLineLayout;
    public LinearLayout klineLoadingLayout;
    public LinearLayout klineErrorLayout;
    public LinearLayout klineLoadingView;
    public LinearLayout loadingLayout;
    public RelativeLayout klineTitleLayout;

    //kline
    public View klineChartLayout;
    public KLineChartView klineChart;
    public String stockCode;
    public String market;
    public String klinePeriod;//k 线 day.week,month

    private LayoutInflater inflater;
    private RadioButton timeDivisionButton, dayKButton, weekKButton, monthKButton;
    private RadioGroup stockTypeGroup;
    private ImageButton closeButton;

    //压十字光标显示的值
    private String ma5Text = "--";
    private String ma10Text = "--";
    private String ma20Text = "--";
    private String dateRangeText = "--";

    /**
     * Number of OHLC bars last drawn by loadKLineData. updateMaLabels reads index dataCount - 1,
     * the newest bar.
     */
    private int dataCount;

    private boolean touchEnabled = true;
    /**
     * One shared instance, so the tap counters in the outer fields count presses across every view
     * it is attached to.
     */
    private DoubleTapListener touchListener = new DoubleTapListener();


    /**
     * Styles the chart and sets its data: grid and text colors, font sizes and title-area widths
     * chosen from the screen width, a grid density that depends on the bar count, and three
     * moving-average lines built from the OHLC list. The whole series is shown at first, starting
     * at bar 0.
     */
    public static void setupKLineChart(KLineChartView klineChartView, ArrayList volStickData, ArrayList OHLCStickData) {
        // 设置边框颜色
        klineChartView.setAxisXColor(resources.getColor(R.color.kline_gray));
        klineChartView.setAxisYColor(resources.getColor(R.color.kline_gray));
        // 设置纬线颜色
        klineChartView.setLatitudeColor(resources.getColor(R.color.kline_gray));
        // 设置经线颜色
        klineChartView.setLongitudeColor(resources.getColor(R.color.kline_gray));
        // 设置边框颜色
        klineChartView.setBorderColor(resources.getColor(R.color.kline_gray));
        // 设置经线文本颜色
        klineChartView.setLongitudeFontColor(resources.getColor(R.color.gray));
        // 设置纬线文本颜色
        klineChartView.setLatitudeFontColor(resources
                .getColor(R.color.gray));

        //判断屏幕大小
        int screenWidth = 0;
        // Screen width in pixels picks a size bucket. For example, a width of 1080 falls in the
        // 801 to 1280 bucket, which gives 23 for both font sizes and a Y title width of 70. A
        // width of exactly 800 still uses the smallest bucket.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        // 获取屏幕分辨 宽高

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        float scaledWidth = dm.widthPixels * density;
        float scaledHeight = dm.heightPixels * density;
        if (screenWidth <= 800) {
            // 设置经线文本字体大小
            klineChartView.setLongitudeFontSize(16);
            // 设置维度文本字体大小
            klineChartView.setLatitudeFontSize(16);
            //Y坐标轴尺寸比例
            klineChartView.setAxisYTitleQuadrantWidth(50);
            //X坐标轴尺寸比例
            klineChartView.setAxisXTitleQuadrantHeight(20);
        } else if (screenWidth > 800 && screenWidth <= 1280) {
            // 设置经线文本字体大小
            klineChartView.setLongitudeFontSize(23);
            // 设置维度文本字体大小
            klineChartView.setLatitudeFontSize(23);
            //Y坐标轴尺寸比例
            klineChartView.setAxisYTitleQuadrantWidth(70);
            //X坐标轴尺寸比例
            klineChartView.setAxisXTitleQuadrantHeight(20);
        } else if (screenWidth > 1280 && screenWidth <= 1700) {
            // 设置经线文本字体大小
            klineChartView.setLongitudeFontSize(25);
            // 设置维度文本字体大小
            klineChartView.setLatitudeFontSize(25);
            //Y坐标轴尺寸比例
            klineChartView.setAxisYTitleQuadrantWidth(85);
            //X坐标轴尺寸比例
            klineChartView.setAxisXTitleQuadrantHeight(20);
        } else if (screenWidth > 1700) {
            // 设置经线文本字体大小
            klineChartView.setLongitudeFontSize(28);
            // 设置维度文本字体大小
            klineChartView.setLatitudeFontSize(28);
            //Y坐标轴尺寸比例
            klineChartView.setAxisYTitleQuadrantWidth(95);
            //X坐标轴尺寸比例
            klineChartView.setAxisXTitleQuadrantHeight(20);
        }
        // 设置纬线数
        klineChartView.setLatitudeNum(4);
        // More bars get more vertical grid lines: under 20 bars get 1, 20 to 49 get 2, 50 to 79
        // get 4, and 80 or more get 5. The 100 bars asked for by requestHistoryPrice give 5.
        if (OHLCStickData.size() < 20) {
            klineChartView.setLongitudeNum(1);
        } else if (OHLCStickData.size() < 50) {
            klineChartView.setLongitudeNum(2);
        } else if (OHLCStickData.size() < 80) {
            klineChartView.setLongitudeNum(4);
        } else {
            klineChartView.setLongitudeNum(5);
        }
        // Shows every bar from index 0 and lets zooming go down to 5 bars, centered on the middle
        // of the view.
        klineChartView.setDisplayFrom(0);
        klineChartView.setDisplayNumber(OHLCStickData.size());
        klineChartView.setMinDisplayNumber(5);
        klineChartView.setZoomBaseLine(KLineChartView.ZOOM_BASE_LINE_CENTER);
        klineChartView.setResponseTouchEvent(true);
        klineChartView.setDisplayCrossXOnTouch(true);
        klineChartView.setAxisXPosition(1);
        klineChartView.setAxisYPosition(4);
        klineChartView.setMaxSticksNum(OHLCStickData.size());
        klineChartView.setVolStickData(new ListChartData(volStickData));
        klineChartView.setStickData(new ListChartData(OHLCStickData));
        // 设置数据图例
        List lines = new ArrayList();
        // 移动平线
        LineEntity ma5Line = new LineEntity();
        // The lines go in MA5, MA10, MA20 order. updateMaLabels and notifyEvent read them back by
        // position 0, 1 and 2, so this order must stay the same.
        ma5Line.setTitle("MA5");
        ma5Line.setLineColor(resources.getColor(R.color.kline_red));
        List ma5Data = TechnicalIndicators.movingAverage(OHLCStickData, 5);
        ma5Line.setLineData(ma5Data);
        lines.add(ma5Line);
        LineEntity ma10Line = new LineEntity();
        ma10Line.setTitle("MA10");
        ma10Line.setLineColor(0xFFF4BE04);
        ma10Line.setLineData(TechnicalIndicators.movingAverage(OHLCStickData, 10));
        lines.add(ma10Line);
        LineEntity ma20Line = new LineEntity();
        ma20Line.setTitle("MA20");
        ma20Line.setLineColor(0xFF0BA4C4);
        ma20Line.setLineData(TechnicalIndicators.movingAverage(OHLCStickData, 20));
        lines.add(ma20Line);
        klineChartView.setLinesData(lines);
    }

    /**
     * The setup order matters. The static window manager and resources are stored before any chart
     * call, the intent extras and priceInfo are read before bindViews (which branches on
     * activityName), and the views are bound before registerListeners and the data loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_big_stock_chart);

        windowManager = getWindowManager();
        resources = getResources();
        redColor = resources.getColorStateList(R.color.red);
        greenColor = resources.getColorStateList(R.color.green);
        blackColor = resources.getColorStateList(R.color.blacklittle);
        grayColor = resources.getColorStateList(R.color.gray);
        stockCode = getIntent().getStringExtra("code");
        market = getIntent().getStringExtra("market");
        activityName = getIntent().getStringExtra("mActivityName");
        // Each caller caches its quote under its own prefix plus market:code. Any other activity
        // name leaves priceInfo null.
        if ("StockActivity".equals(activityName)) {
            priceInfo = (PriceInfo) cache.getCacheItem("StockActivityRequest" + market + ":" + stockCode);
        } else if ("StockDetailsActivity".equals(activityName)) {
            priceInfo = (PriceInfo) cache.getCacheItem("StockDetailsActivityRequest" + market + ":" + stockCode);
        }
        bindViews();
        registerListeners();

        // Without a "kline" extra the intraday view is shown. With one, the chart layout is shown
        // and the extra picks the period.
        if (!getIntent().getExtras().containsKey("kline")) {
            //载入分时线图
            loadTimeSharingData();
            timeDivisionButton.setChecked(true);
            timeLineLayout.setVisibility(View.VISIBLE);
            klineChartLayout.setVisibility(View.GONE);
        } else {
            //载入K线图
            //load kline data with the given type
            timeLineLayout.setVisibility(View.GONE);
            klineChartLayout.setVisibility(View.VISIBLE);
            klinePeriod = getIntent().getStringExtra("kline");

            // Day and week are handled as alternatives and month by a separate test, so any other
            // period value loads no chart and checks no button.
            if (klinePeriod.equals("day")) {
                loadKLineData(klineChart, "day");
                dayKButton.setChecked(true);
            } else if (klinePeriod.equals("week")) {
                loadKLineData(klineChart, "week");
                weekKButton.setChecked(true);
            }

            if (klinePeriod.equals("month")) {
                loadKLineData(klineChart, "month");
                monthKButton.setChecked(true);
            }
            // Runs only on the K-line path, so the header shows the quote values before any bar is
            // selected.
            refreshPriceInfo();
        }
        // Registers this activity as the chart's listener, so cross-hair moves reach notifyEvent.
        ArrayList klineCharList = new ArrayList();
        klineCharList.add(this);
        klineChart.setNotifyList(klineCharList);
    }

    /**
     * Fills the MA labels with the three moving averages of the newest bar, at index dataCount -
     * 1. With 100 bars it reads index 99. It does nothing until setupKLineChart has set the lines.
     */
    public void updateMaLabels(KLineChartView crossxView) {
        List lines = crossxView.getLinesData();
        if (lines != null) {
            LineEntity ma5Line = (LineEntity) lines.get(0);
            LineEntity ma10Line = (LineEntity) lines.get(1);
            LineEntity ma20Line = (LineEntity) lines.get(2);
            List<DateValueEntity> ma5Values = ma5Line.getLineData();
            List<DateValueEntity> ma10Values = ma10Line.getLineData();
            List<DateValueEntity> ma20Values = ma20Line.getLineData();
            // Each text is stored in a field as well as shown on screen.
            ma5Text = FormatUtils.formatPrice(ma5Values.get(dataCount - 1).getValue());
            ma10Text = FormatUtils.formatPrice(ma10Values.get(dataCount - 1).getValue());
            ma20Text = FormatUtils.formatPrice(ma20Values.get(dataCount - 1).getValue());
            ma10View.setText(ma10Text);
            ma20View.setText(ma20Text);
            ma5View.setText(ma5Text);
            klineDateView.setText(dateRangeText);
        }
    }


    /**
     * Binds the header and K-line views from the activity layout and inflates an intraday page
     * chosen by activityName into timeLineLayout. activityName must already be set.
     */
    public void bindViews() {
        nameView = (TextView) findViewById(R.id.tv_name);
        codeView = (TextView) findViewById(R.id.tv_code);
        nowView = (TextView) findViewById(R.id.tv_now);
        upView = (TextView) findViewById(R.id.tv_up);
        upPercentView = (TextView) findViewById(R.id.tv_uppercent);
        openView = (TextView) findViewById(R.id.tv_open);
        highView = (TextView) findViewById(R.id.tv_high);
        volumeView = (TextView) findViewById(R.id.tv_volume);
        lowView = (TextView) findViewById(R.id.tv_low);
        hslView = (TextView) findViewById(R.id.tv_hsl);
        fluxView = (TextView) findViewById(R.id.tv_flux);

        klineTitleLayout = (RelativeLayout) findViewById(R.id.kline_title_layout);

        //time division layout
        timeLineLayout = (LinearLayout) findViewById(R.id.ll_time_line);
        inflater = LayoutInflater.from(this);

        // The StockActivity page has a pager with the order-book page at position 0 and the
        // tick-detail page at position 1. Their lists and the current-price text are looked up
        // inside those inflated pages.
        if ("StockActivity".equals(activityName)) {
            singleStockPageView = inflater.inflate(R.layout.single_stock_large_view, null);
            timeLineLayout.addView(singleStockPageView);
            singleStockView = (SingleStockLargeView) singleStockPageView.findViewById(R.id.sslv_single_stock_large_view);
            loadingLayout = (LinearLayout) singleStockPageView.findViewById(R.id.fenshi_data_loading);
            noDataView = singleStockPageView.findViewById(R.id.ll_no_data);
            stockTypeGroup = (RadioGroup) singleStockPageView.findViewById(R.id.rg_single_stock);
            wuDangRadio = (RadioButton) singleStockPageView.findViewById(R.id.rb_wudang);
            minxiRadio = (RadioButton) singleStockPageView.findViewById(R.id.rb_minxi);
            rightPager = (ViewPager) singleStockPageView.findViewById(R.id.vp_single_stock_right);
            wuDangPageView = inflater.inflate(R.layout.single_stock_large_wudang_page, null);
            minxiPageView = inflater.inflate(R.layout.single_stock_large_minxi_page, null);
            fenjiaPageView = inflater.inflate(R.layout.single_large_stock_fenjia_page, null);
            pageViews = new ArrayList();
            pageViews.add(wuDangPageView);
            pageViews.add(minxiPageView);
            pageAdapter = new ViewListPagerAdapter2(pageViews);
            rightPager.setAdapter(pageAdapter);
            sellList = (ListView) wuDangPageView.findViewById(R.id.lv_sell);
            buyList = (ListView) wuDangPageView.findViewById(R.id.lv_buy);
            nowPriceView = (TextView) wuDangPageView.findViewById(R.id.tv_now_price);
            minxiList = (ListView) minxiPageView.findViewById(R.id.lv_minxi);
        } else if ("StockDetailsActivity".equals(activityName)) {
            // The StockDetailsActivity page has only the chart and its loading and no-data views,
            // so its pager, lists and radio buttons stay null.
            zhishuPageView = inflater.inflate(R.layout.zhishu_large_view, null);
            timeLineLayout.addView(zhishuPageView);
            detailsStockView = (SingleStockLargeView) zhishuPageView.findViewById(R.id.sv_time_sharingplan);
            loadingLayout = (LinearLayout) zhishuPageView.findViewById(R.id.fenshi_data_loading);
            noDataView = zhishuPageView.findViewById(R.id.ll_no_data);

        }


        // kline layout
        klineChart = (KLineChartView) findViewById(R.id.kline_main);
        // The K-line views and the period buttons come from the activity layout and exist for both
        // callers.
        klineChartLayout = findViewById(R.id.ll_kline_chart);
        timeDivisionButton = (RadioButton) findViewById(R.id.rb_time_division);
        dayKButton = (RadioButton) findViewById(R.id.rb_day_k);
        monthKButton = (RadioButton) findViewById(R.id.rb_month_k);
        weekKButton = (RadioButton) findViewById(R.id.rb_week_k);
        closeButton = (ImageButton) findViewById(R.id.ibtn_close);
        ma10View = (TextView) findViewById(R.id.tv_ma10_value);
        ma5View = (TextView) findViewById(R.id.tv_ma5_value);
        ma20View = (TextView) findViewById(R.id.tv_ma20_value);
        klineDateView = (TextView) findViewById(R.id.tv_kline_date);
        klineLoadingLayout = (LinearLayout) findViewById(R.id.kline_data_loading);
        klineErrorLayout = (LinearLayout) findViewById(R.id.loading_kline_data_error);
        klineLoadingView = (LinearLayout) findViewById(R.id.loading_kline_data);
    }

    private void registerListeners() {
        // The same double-tap listener goes on the intraday layout, the K-line loading layout, the
        // chart layout and the chart itself.
        timeLineLayout.setOnTouchListener(touchListener);
        klineLoadingLayout.setOnTouchListener(touchListener);
        klineChartLayout.setOnTouchListener(touchListener);
        klineChart.setOnTouchListener(touchListener);
        // The presenter gets references to the current priceInfo, the radio buttons, the pager,
        // the caller name and the loading container, so it must run after bindViews and after
        // priceInfo is read.
        presenter.setPriceInfo(priceInfo);
        presenter.setWuDangRadio(wuDangRadio);
        presenter.setMinXiRadio(minxiRadio);
        presenter.setPager(rightPager);
        presenter.setSourceActivity(activityName);
        presenter.setContainer(loadingLayout);
        presenter.setWuDangInfo(wuDangInfo);
        presenter.setMinXiInfoList(minXiInfoList);

        //kline
        int klineClickEvent = 7974914;
        // All four period buttons share one event id, and the close button has its own. The
        // presenter tells the buttons apart when it handles the event.
        int closeClickEvent = 7974913;
        registerListener(klineClickEvent, timeDivisionButton, this.presenter);
        registerListener(klineClickEvent, dayKButton, this.presenter);
        registerListener(klineClickEvent, monthKButton, this.presenter);
        registerListener(klineClickEvent, weekKButton, this.presenter);
        registerListener(closeClickEvent, closeButton, this.presenter);

        // stockTypeGroup and rightPager exist only for StockActivity, so they are registered only
        // there.
        if ("StockActivity".equals(activityName)) {
            // These ids are the presenter's own constants for a radio group and a pager.
            registerListener(BigStockChartController.REGISTER_RADIO_GROUP, stockTypeGroup, this.presenter);
            registerListener(BigStockChartController.REGISTER_PAGER, rightPager, this.presenter);
        }

    }

    /**
     * 请求分钟细节
     */
    public void requestMinuteData() {
        // With no network, the intraday loading view is swapped for the no-data view, and the
        // network-failure message is shown instead of a request being started.
        if (!NetworkUtils.isNetworkConnected(this)) {
            loadingLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            TextView noDataTv = (TextView) noDataView.findViewById(R.id.tv_no_data_info);
            noDataTv.setText("暂时无法获取数据");
        } else {
            // The request passes the stock code and market, with an empty start, and is started
            // through the base activity's task runner. The loader also receives this activity.
            Parameter parameter = new Parameter();
            parameter.addParameter("funcno", "20001");
            parameter.addParameter("version", "1");
            parameter.addParameter("stock_code", stockCode);
            parameter.addParameter("market", market);
            parameter.addParameter("start", "");
            MinuteChartLoader minxiTask = new MinuteChartLoader(parameter, this);
            startTask(minxiTask);
        }

    }

    /**
     * 请求五档
     */
    public void requestQuote() {
        // Same offline handling as requestMinuteData.
        if (!NetworkUtils.isNetworkConnected(this)) {
            loadingLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            TextView noDataTv = (TextView) noDataView.findViewById(R.id.tv_no_data_info);
            noDataTv.setText("暂时无法获取数据");
        } else {
            // The order-book request takes a single stock_list entry in market:code form.
            Parameter parameter = new Parameter();
            parameter.addParameter("funcno", "20003");
            parameter.addParameter("version", "1");
            //拼接market+code
            parameter.addParameter("stock_list", market + ":" + stockCode);
            WuDangTask wudangTask = new WuDangTask(parameter);
            startTask(wudangTask);
        }

    }

    /**
     * 请求分笔
     */

    public void requestTickData() {
        // Same offline handling as the other intraday requests.
        if (!NetworkUtils.isNetworkConnected(this)) {
            loadingLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            TextView noDataTv = (TextView) noDataView.findViewById(R.id.tv_no_data_info);
            noDataTv.setText("暂时无法获取数据");
        } else {
            // Same parameters as the minute request except funcno. The code is concatenated with
            // "" so it is sent as a string even when null.
            Parameter parameter = new Parameter();
            parameter.addParameter("funcno", "20005");
            parameter.addParameter("version", "1");
            parameter.addParameter("stock_code", "" + stockCode);
            parameter.addParameter("market", market);
            parameter.addParameter("start", "");
            MinuteLineCallBack fenshitask = new MinuteLineCallBack(parameter);
            startTask(fenshitask);
        }

    }


    /**
     * Reads the intraday data from the cache and sets up the view for the caller. The tick list is
     * stored under a single key, while the minute list and order book are keyed by market:code.
     * Outside pre-market time, when no minutes are cached, one point is made from the quote. Any
     * exception is logged and leaves the views as they were.
     */
    public void loadTimeSharingData() {
        try {
            //<-------------------------------------------初始化数据---------------------------------->
            //读取缓存里的细节、分时图数据、日期和五档信息
            minXiInfoList = (ArrayList) cache.getCacheItem("minXiInfoList");
            // A missing cache entry leaves the field null, and the null checks below use that to
            // choose between drawing and the loading or no-data view.
            minuteInfoList = (ArrayList) cache.getCacheItem("minuteInfoList" + market + ":" + stockCode);
            String date = cache.getStringCacheItem("date");
            wuDangInfo = (WuDangInfo) cache.getCacheItem("wuDangInfo" + market + ":" + stockCode);
            //数据处理：没有分时数据时只合成一个点数据显示
            if (!TradingTimes.isPreMarketOpen()) {
                //判断是否有缓存的分时数据
                if (minuteInfoList == null) {
                    // A point is made only when the quote exists and has a positive price and
                    // volume, so an untraded stock keeps a null minute list.
                    if (priceInfo != null && priceInfo.getNow() > 0 && Double.valueOf(priceInfo.getVolume()) > 0) {
                        // Average price is amount divided by volume times 100. For example, an
                        // amount of 1,000,000 and a volume of 500 give 1,000,000 / 50,000 = 20.0.
                        minuteInfoList = new ArrayList<MinuteInfo>();
                        double nowPrice = priceInfo.getNow();
                        double minuteNow = nowPrice;
                        //成交量
                        double minuteVolume = Double.valueOf(priceInfo.getVolume());
                        //计算均价
                        double avgPrice = Double.valueOf(priceInfo.getAmount()) / (100 * Double.valueOf(priceInfo.getVolume()));
                        //进行时间合成
                        String minuteDate = TimeUtils.formatCurrentTime(3);
                        //计算分钟数
                        int minute = 570;
                        // The point carries the quote volume, in lots of 100 shares, and the
                        // average price.
                        MinuteInfo minuteInfo = new MinuteInfo(minuteDate, minute, minuteNow, avgPrice, minuteVolume);
                        // The made-up point is given to the chart view at once. The StockActivity
                        // branch also repaints, fires the view's click and fills the order book
                        // from the cached quote.
                        minuteInfoList.add(minuteInfo);
                        loadingLayout.setVisibility(View.GONE);
                        noDataView.setVisibility(View.GONE);
                        if ("StockDetailsActivity".equals(activityName)) {
                            detailsStockView.setPriceInfo(priceInfo);
                            detailsStockView.setDate(date);
                            detailsStockView.setTvNow(nowView);
                            detailsStockView.setTvUp(upView);
                            detailsStockView.setTvUppercent(upPercentView);
                            detailsStockView.setTvVolume(volumeView);
                            detailsStockView.setMinuteInfoList(minuteInfoList);

                        } else if ("StockActivity".equals(activityName)) {
                            singleStockView.setPriceInfo(priceInfo);
                            singleStockView.setDate(date);
                            singleStockView.setTvNow(nowView);
                            singleStockView.setTvUp(upView);
                            singleStockView.setTvUppercent(upPercentView);
                            singleStockView.setTvVolume(volumeView);
                            singleStockView.setMinuteInfoList(minuteInfoList);
                            singleStockView.postInvalidate();
                            singleStockView.performClick();
                            showWuDangData(wuDangInfo);
                        }
                    }
                }
                // Skipped when priceInfo is null, so the loading and no-data handling below still
                // runs.
                if (priceInfo != null) {
                    // Fills the header from the quote. updatePriceViews reads priceInfo without a
                    // null check, so it needs this guard.
                    updatePriceViews();
                }
            }

            // The chart is drawn only when the quote, date, minute list, order book and tick list
            // are all present. Otherwise a status code from the cache decides what is shown.
            if ("StockActivity".equals(activityName)) {
                if (priceInfo == null || Utilities.isEmptyAsString(date) || minuteInfoList == null || wuDangInfo == null || minXiInfoList == null) {
                    //loadingLayout，noLayout 的显示与隐藏
                    int state = cache.getIntegerCacheItem("state");
                    //无网络时按无法获取数据处理
                    if (!NetworkUtils.isNetworkConnected(this)) {
                        // With no network the code is forced to 3, so the no-data message is
                        // always shown when offline.
                        state = 3;
                    }
                    TextView noDataTv = (TextView) noDataView.findViewById(R.id.tv_no_data_info);
                    // The loading view is shown first, and only codes 1 to 3 replace it with the
                    // no-data message. Those codes are also removed from the cache so they are not
                    // reused. Any other code except 4 leaves the loading view up.
                    loadingLayout.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    if (state == 1 || state == 2 || state == 3) {
                        noDataTv.setText("暂时无法获取数据");
                        cache.remove("state");
                        loadingLayout.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    } else if (state == 4) {
                        //停牌
                        loadingLayout.setVisibility(View.GONE);
                        noDataView.setVisibility(View.GONE);
                        // Code 4 still draws the chart with whatever is cached and turns on the
                        // view's suspended flag. The order book is filled only if it is present.
                        singleStockView.setPriceInfo(priceInfo);
                        singleStockView.setDate(date);
                        singleStockView.setTvNow(nowView);
                        singleStockView.setTvUp(upView);
                        singleStockView.setTvUppercent(upPercentView);
                        singleStockView.setTvVolume(volumeView);
                        singleStockView.setMinuteInfoList(minuteInfoList);
                        singleStockView.setTingPaiState(true);
                        if (wuDangInfo != null) {
                            showWuDangData(wuDangInfo);
                        }
                    }
                } else {
                    // Logs every cached minute point before drawing.
                    DebugLog.log("stock", "分时图数据大小：" + minuteInfoList.size());
                    for (MinuteInfo minuteInfo : (ArrayList<MinuteInfo>) minuteInfoList) {
                        DebugLog.log("stock", "分时" + "---分钟数：" + minuteInfo.getMinute() + "日期：" + minuteInfo.getDate() + "均价：" + minuteInfo.getAvgPrice() + "现价：" + minuteInfo.getNow() + "成交量" + minuteInfo.getVolume());

                    }
                    // Full data path: hides both status views, gives the chart the quote, date and
                    // header views it updates, then repaints and fills the order book and tick
                    // list.
                    loadingLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    singleStockView.setPriceInfo(priceInfo);
                    singleStockView.setDate(date);
                    singleStockView.setTvNow(nowView);
                    singleStockView.setTvUp(upView);
                    singleStockView.setTvUppercent(upPercentView);
                    singleStockView.setTvVolume(volumeView);
                    singleStockView.setMinuteInfoList(minuteInfoList);
                    singleStockView.postInvalidate();
                    singleStockView.performClick();
                    showWuDangData(wuDangInfo);
                }
                // Runs in both branches, so on the missing-data path it throws when priceInfo is
                // null, and the catch below logs it.
                updatePriceViews();
            }
            if ("StockDetailsActivity".equals(activityName)) {

                // This caller needs only the quote, minute list and date, since its page has no
                // order book or tick list.
                if (priceInfo == null || minuteInfoList == null || Utilities.isEmptyAsString(date)) {
                    //loadingLayout，noLayout 的显示与隐藏
                    int state = cache.getIntegerCacheItem("state");
                    //无网络时按无法获取数据处理
                    if (!NetworkUtils.isNetworkConnected(this)) {
                        state = 3;
                    }
                    TextView noDataTv = (TextView) noDataView.findViewById(R.id.tv_no_data_info);
                    // Only codes 1 to 3 are handled here. Any other code leaves the loading view
                    // visible.
                    loadingLayout.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    if (state == 1 || state == 2 || state == 3) {
                        noDataTv.setText("暂时无法获取数据");
                        cache.remove("state");
                        loadingLayout.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }

                } else {
                    loadingLayout.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    detailsStockView.setPriceInfo(priceInfo);
                    detailsStockView.setDate(date);
                    detailsStockView.setTvNow(nowView);
                    detailsStockView.setTvUp(upView);
                    detailsStockView.setTvUppercent(upPercentView);
                    detailsStockView.setTvVolume(volumeView);
                    detailsStockView.setMinuteInfoList(minuteInfoList);
                }
                // Same as in the StockActivity branch: a null priceInfo makes this throw, and the
                // exception is logged.
                updatePriceViews();
            }
        } catch (Exception e) {
            Logger.info(BigStockChartActivity.class, "初始化分时图界面异常!", e);
        }
    }

    /**
     * Writes the quote into the header. Changes above zero are red with a "+" prefix, zero is
     * black, and below zero is green. Requires a non-null priceInfo.
     */
    private void updatePriceViews() {
        if (!Utilities.isEmptyAsString(priceInfo.getName())) {
            nameView.setText(priceInfo.getName());
        }
        // Concatenating with "" turns the value into a string. For a numeric getter that string is
        // never empty, so these checks let the value through.
        if (!Utilities.isEmptyAsString("" + priceInfo.getCode())) {
            codeView.setText("" + priceInfo.getCode());
        }
        if (!Utilities.isEmptyAsString("" + priceInfo.getNow())) {
            nowView.setText(NumberUtils.formatPrice(priceInfo.getNow()));
        }
//-------------涨跌幅处理-----------
        if (!Utilities.isEmptyAsString("" + priceInfo.getUppercent())) {
            // The percent and the current price share a color, so nowView follows the sign of the
            // percent, not of the absolute change.
            if (priceInfo.getUppercent() > 0) {
                nowView.setTextColor(redColor);
                upPercentView.setTextColor(redColor);
                upPercentView.setText("+" + NumberUtils.formatPrice((priceInfo.getUppercent())));
            } else if (priceInfo.getUppercent() == 0) {
                nowView.setTextColor(Color.BLACK);
                upPercentView.setTextColor(Color.BLACK);
                upPercentView.setText(NumberUtils.formatPrice((priceInfo.getUppercent())));
            } else {
                nowView.setTextColor(greenColor);
                upPercentView.setTextColor(greenColor);
                upPercentView.setText(NumberUtils.formatPrice((priceInfo.getUppercent())));
            }
        }
        if (!Utilities.isEmptyAsString("" + priceInfo.getUp())) {
            if (priceInfo.getUp() > 0) {
                upView.setTextColor(redColor);
                upView.setText("+" + NumberUtils.formatPrice(priceInfo.getUp()));
            } else if (priceInfo.getUp() == 0) {
                upView.setTextColor(Color.BLACK);
                upView.setText(NumberUtils.formatPrice(priceInfo.getUp()));
            } else {
                upView.setTextColor(greenColor);
                upView.setText(NumberUtils.formatPrice(priceInfo.getUp()));
            }
        }
        // 开盘
        if (!Utilities.isEmptyAsString("" + priceInfo.getOpen())) {
            openView.setText(NumberUtils.formatPrice(priceInfo.getOpen()));
        }
        // 最高
        if (!Utilities.isEmptyAsString("" + priceInfo.getHigh())) {
            highView.setText(NumberUtils.formatPrice(priceInfo.getHigh()));
        }
        // 成交量
        if (!Utilities.isEmptyAsString(priceInfo.getVolume())) {
            // Volume is in lots. Values under 10000 are shown as they are, with zero printed as
            // "0" through the int literal. Larger values are divided by 10000, so 25000 lots shows
            // the formatted 2.5 with the ten-thousand-lot suffix.
            double volume = Double.parseDouble(priceInfo.getVolume());
            if (volume < 10000) {
                if (0 == volume) {
                    volumeView.setText(0 + "手");
                } else {
                    volumeView.setText(volume + "手");
                }
            } else {
                volumeView.setText(NumberUtils.formatPrice(volume / 10000) + "万手");
            }
        }
        // 最低
        if (!Utilities.isEmptyAsString("" + priceInfo.getLow())) {
            lowView.setText(NumberUtils.formatPrice(priceInfo.getLow()));
        }
        // 换手率
        if (!Utilities.isEmptyAsString("" + priceInfo.getHsl())) {
            hslView.setText(NumberUtils.formatPrice(priceInfo.getHsl()) + "%");
        }
        // 振幅
        if (!Utilities.isEmptyAsString("" + priceInfo.getFlux())) {
            // Positive amplitude gets a "+" prefix, and zero or negative values print as they are,
            // followed by "%".
            if (priceInfo.getFlux() > 0) {
                fluxView.setText("+" + NumberUtils.formatPrice(priceInfo.getFlux()) + "%");
            } else {
                fluxView.setText(NumberUtils.formatPrice(priceInfo.getFlux()) + "%");
            }
        }
    }


    /**
     * K-line data is cached under market:code|vols|period and market:code|OHLC|period. The chart
     * is drawn only when both lists are non-empty. Otherwise the loading view is shown and 100
     * bars are requested.
     */
    public void loadKLineData(KLineChartView klineChartView, String period) {
        // Any exception, such as a cached entry that is not an ArrayList, is printed and leaves
        // the chart views as they were.
        try {
            ArrayList fiveDayVolInfos;
            ArrayList fiveDayKLineInfos;
            fiveDayVolInfos = (ArrayList) cache.getCacheItem(market + ":" + stockCode + "|vols|" + period);
            fiveDayKLineInfos = (ArrayList) cache.getCacheItem(market + ":" + stockCode + "|OHLC|" + period);

            // Both the volume list and the OHLC list must be non-empty. If either is missing, a
            // new request is made.
            if (fiveDayVolInfos != null && fiveDayVolInfos.size() > 0 && fiveDayKLineInfos != null && fiveDayKLineInfos.size() > 0) {
                dataCount = fiveDayKLineInfos.size();

                // The date range runs from the first bar to the last, each converted from an int
                // date by formatDate. The range is kept in dateRangeText so updateMaLabels can
                // show it again.
                dateRangeText = formatDate(((IStickEntity) fiveDayKLineInfos.get(0)).getDate()) + " ~ " + formatDate(((IStickEntity) fiveDayKLineInfos.get(fiveDayKLineInfos.size() - 1)).getDate());
                klineDateView.setText(dateRangeText);

                klineLoadingLayout.setVisibility(View.GONE);
                klineTitleLayout.setVisibility(View.VISIBLE);
                klineChart.setVisibility(View.VISIBLE);
                // setupKLineChart must run before updateMaLabels, because the labels read the
                // lines it sets.
                setupKLineChart(klineChartView, fiveDayVolInfos, fiveDayKLineInfos);
                updateMaLabels(klineChart);
            } else {
                // Shows the loading indicator rather than the error layout, hides the chart and
                // its title, then requests the period's bars.
                klineLoadingLayout.setVisibility(View.VISIBLE);
                klineLoadingView.setVisibility(View.VISIBLE);
                klineErrorLayout.setVisibility(View.GONE);
                klineChart.setVisibility(View.GONE);
                klineTitleLayout.setVisibility(View.GONE);
                requestHistoryPrice(period);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns an int date in yyyyMMdd form into yyyy-MM-dd. If parsing fails, it prints the
     * exception and returns an empty string.
     */
    public static String formatDate(int date) {
        DateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat inFormat = new SimpleDateFormat("yyyyMMdd");
        String dateString = "";

        try {
            Date d = inFormat.parse(String.valueOf(date));
            dateString = outFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Asks for the last 100 bars of the given period for this stock and market through the base
     * activity's task runner. Unlike the intraday requests, it does not check the network first.
     */
    public void requestHistoryPrice(String type) {
        DebugLog.debug("getHistoryPriceBy", "getHistoryPriceBy");

        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("market", market);
        parameter.addParameter("count", "100");
        parameter.addParameter("type", type);
        super.startTask(new KlineCallBack(parameter));
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public KLineChartView getKLineChart() {
        return klineChart;
    }

    public String getMarket() {
        return market;
    }

    /**
     * Called by the chart when the cross-hair moves. A selected bar rewrites the header with that
     * bar's values and the change from the previous close. An index of -1 puts back the quote
     * values.
     */
    @Override
    public void notifyEvent(TwoXYGridChartView view) {
        KLineChartView klineChart = (KLineChartView) view;
        int index = klineChart.getSelectedIndex();
        IChartData stickData = klineChart.getStickData();
        IChartData volStickData = klineChart.getVolStickData();
        List<?> linesData = klineChart.getLinesData();
        // Nothing happens until the chart has both bars and MA lines.
        if (stickData == null || linesData == null) {
            return;
        }
        // -1 restores the quote header, and the range check below then returns. Any other
        // out-of-range index returns without changes.
        if (-1 == index) {
            // 恢复初始值
            refreshPriceInfo();
        }
        if (index < 0 || index >= stickData.size()) {
            return;
        } else {
            OHLCEntity o = (OHLCEntity) stickData.get(index);
            int selectedIndex = index < stickData.size() ? index : stickData.size() - 1;
            // The first bar has no previous bar, so it is compared with its own close and shows a
            // change of 0.
            double previousPrice = selectedIndex > 0 ? ((OHLCEntity) stickData.get(selectedIndex - 1)).getClose() : o.getClose();
            // The int casts drop the fraction, so a price of 10.87 shows as 10.
            openView.setText(String.valueOf(((int) o.getOpen())));
            highView.setText(String.valueOf(((int) o.getHigh())));
            lowView.setText(String.valueOf(((int) o.getLow())));
            klineDateView.setText(String.valueOf(o.getDate()));

            double up = o.getClose() - previousPrice;
            // The percent is cut to two decimals by truncating: a close of 10.5 after 10.0 gives
            // 0.05 * 10000 = 500, then 500 / 100 = 5.0%.
            String uppercent = String.valueOf((int) (up / previousPrice * 10000) / 100f) + "%";

            // The volume is the high value of the volume stick at the same index.
            double volume = ((IStickEntity) volStickData.get(selectedIndex)).getHigh();
            // Only a rise is red. A change of zero or below takes the green branch without a sign
            // prefix.
            if (up > 0) {
                upView.setText("+" + NumberUtils.formatPrice(up));
                upPercentView.setText("+" + uppercent);
                nowView.setText(String.valueOf(((int) o.getClose())));
                upView.setTextColor(redColor);
                upPercentView.setTextColor(redColor);
                nowView.setTextColor(redColor);
            } else {
                upView.setText("" + NumberUtils.formatPrice(up));
                upPercentView.setText("" + uppercent);
                nowView.setText(String.valueOf(((int) o.getClose())));
                upView.setTextColor(greenColor);
                upPercentView.setTextColor(greenColor);
                nowView.setTextColor(greenColor);
            }
            volumeView.setText(FormatUtils.formatHand(volume));
            // Turnover and amplitude are quote-level values, so they are shown as "--" for a past
            // bar.
            hslView.setText("--");
            fluxView.setText("--");

            // Lines are read by the position set in setupKLineChart: MA5, MA10, MA20.
            LineEntity ma5Line = (LineEntity) linesData.get(0);
            LineEntity ma10Line = (LineEntity) linesData.get(1);
            LineEntity ma20Line = (LineEntity) linesData.get(2);
            List<DateValueEntity> ma5Values = ma5Line.getLineData();
            List<DateValueEntity> ma10Values = ma10Line.getLineData();
            List<DateValueEntity> ma20Values = ma20Line.getLineData();
            ma10View.setText(FormatUtils.formatPrice(ma10Values.get(selectedIndex)
                    .getValue()));
            ma20View.setText(FormatUtils.formatPrice(ma20Values.get(selectedIndex)
                    .getValue()));
            ma5View.setText(FormatUtils.formatPrice(ma5Values.get(selectedIndex)
                    .getValue()));
        }
    }

    /**
     * Writes the quote into the header, mostly as plain string concatenation, and then puts back
     * the last bar's MA labels. It does nothing when priceInfo is null.
     */
    public void refreshPriceInfo() {
        if (priceInfo != null) {
            if (!Utilities.isEmptyAsString(priceInfo.getVolume())) {
                volumeView.setText(FormatUtils.formatHand(Double.valueOf(priceInfo.getVolume())));
            }
            nowView.setText(NumberUtils.formatPrice(priceInfo.getNow()));
            hslView.setText(String.valueOf(priceInfo.getHsl()));
            codeView.setText(priceInfo.getCode());
            fluxView.setText(priceInfo.getFlux() + "%");
            highView.setText(String.valueOf(priceInfo.getHigh()));
            lowView.setText(String.valueOf(priceInfo.getLow()));
            nameView.setText(priceInfo.getName());
            openView.setText(String.valueOf(priceInfo.getOpen()));

            // Plain color ints are resolved from resources here, unlike the ColorStateList fields
            // used elsewhere.
            int colorUp = getResources().getColor(R.color.red);
            int colorDown = getResources().getColor(R.color.green);
            int colorEq = getResources().getColor(android.R.color.black);

            // The sign of the absolute change colors the change, the percent and the current
            // price: red above zero, green below, black at zero.
            if (priceInfo.getUp() > 0) {
                upView.setText("+" + priceInfo.getUp());
                upPercentView.setText("+" + priceInfo.getUppercent() + "%");
                upView.setTextColor(colorUp);
                upPercentView.setTextColor(colorUp);
                nowView.setTextColor(colorUp);
            } else if (priceInfo.getUp() < 0) {
                upView.setText("" + priceInfo.getUp());
                upPercentView.setText(priceInfo.getUppercent() + "%");
                upPercentView.setTextColor(colorDown);
                upView.setTextColor(colorDown);
                nowView.setTextColor(colorDown);
            } else if (priceInfo.getUp() == 0) {
                upView.setText("" + priceInfo.getUp());
                upPercentView.setText(priceInfo.getUppercent() + "%");
                upPercentView.setTextColor(colorEq);
                upView.setTextColor(colorEq);
                nowView.setTextColor(colorEq);
            }
            // Shows the newest bar's averages again and the full date range, replacing any values
            // written by a cross-hair selection.
            updateMaLabels(klineChart);
        }
    }

    /**
     * Fills the order-book lists and the tick list on the StockActivity page. It needs non-null
     * wuDangInfo and the views bound in that branch.
     */
    private void showWuDangData(WuDangInfo wuDangInfo) {
        //<--------------------------------设置五档相关属性 -------------------------------->
        sellItems = new ArrayList();
        // Each row gets its level label and the whole quote, so the adapter picks that level's
        // price and size from the shared quote.
        buyItems = new ArrayList();
        SingleWuDangInfo sell5 = new SingleWuDangInfo("卖5", wuDangInfo);
        SingleWuDangInfo sell4 = new SingleWuDangInfo("卖4", wuDangInfo);
        SingleWuDangInfo sell3 = new SingleWuDangInfo("卖3", wuDangInfo);
        SingleWuDangInfo sell2 = new SingleWuDangInfo("卖2", wuDangInfo);
        SingleWuDangInfo sell1 = new SingleWuDangInfo("卖1", wuDangInfo);
        // The sell list runs from level 5 down to level 1, while the buy list runs from 1 to 5.
        sellItems.add(sell5);
        sellItems.add(sell4);
        sellItems.add(sell3);
        sellItems.add(sell2);
        sellItems.add(sell1);

        SingleWuDangInfo buy1 = new SingleWuDangInfo("买1", wuDangInfo);
        SingleWuDangInfo buy2 = new SingleWuDangInfo("买2", wuDangInfo);
        SingleWuDangInfo buy3 = new SingleWuDangInfo("买3", wuDangInfo);
        SingleWuDangInfo buy4 = new SingleWuDangInfo("买4", wuDangInfo);
        SingleWuDangInfo buy5 = new SingleWuDangInfo("买5", wuDangInfo);
        buyItems.add(buy1);
        buyItems.add(buy2);
        buyItems.add(buy3);
        buyItems.add(buy4);
        buyItems.add(buy5);
        SingleWuDangAdapter1 sellAdapter = new SingleWuDangAdapter1(sellItems, this);
        SingleWuDangAdapter1 buyAdapter = new SingleWuDangAdapter1(buyItems, this);
        sellList.setAdapter(sellAdapter);
        buyList.setAdapter(buyAdapter);
        // The current price comes from the order-book quote, not from priceInfo.
        nowPriceView.setText("当前价（元）:" + NumberUtils.formatPrice(wuDangInfo.getNow()));
        // Ticks are sorted by minute before being shown. The sorter gets the list read from the
        // cache in loadTimeSharingData.
        MinXiAdapter minXiAdapter = new MinXiAdapter(MinXiSorter.sortByMinute(minXiInfoList), this);
        minxiList.setAdapter(minXiAdapter);
        minXiAdapter.notifyDataSetChanged();
    }

    // 双击（300 毫秒内两次按下）关闭页面
    private class DoubleTapListener implements View.OnTouchListener {
        /**
         * Counts presses across all views it is attached to. If the second press comes within 300
         * ms of the first, the activity finishes. For example, presses at 0 ms and 250 ms close
         * it, while a second press at 400 ms becomes a new first press.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // tapViewId is stored on the first press but only tested against zero, so the two
                // presses may land on different registered views.
                if (firstTapTime != 0 && tapViewId != 0) {
                    long timeInterval = System.currentTimeMillis() - firstTapTime;
                    // A first press older than 300 ms is dropped, so the current press is counted
                    // as a new first press.
                    if (timeInterval > 300) {
                        tapCount = 0;
                        tapViewId = 0;
                    }
                }
                tapCount++;

                if (tapCount == 1) {
                    firstTapTime = System.currentTimeMillis();
                    tapViewId = v.getId();
                } else if (tapCount == 2) {
                    secondTapTime = System.currentTimeMillis();
                    // The second check repeats the 300 ms limit, measured at the time of the
                    // second press.
                    if (secondTapTime - firstTapTime < 300) {
                        finish();
                    }
                    // Counters are reset after any second press, whether or not it finished the
                    // activity.
                    clear();
                }
            }
            // Returning false lets the chart and the other views still handle the touch for zoom
            // and the cross-hair.
            return false;
        }

        private void clear() {
            tapCount = 0;
            firstTapTime = 0;
            secondTapTime = 0;
            tapViewId = 0;
        }
    }
}
