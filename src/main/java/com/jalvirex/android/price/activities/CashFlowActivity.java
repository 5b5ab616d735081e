package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.price.listeners.CashFlowListener;
import app.cashflow.CashFlowFetcher;
import app.cashflow.CashFlowFetcher2;
import app.cashflow.CashFlowLoader;
import app.cashflow.CashFlowLoader2;
import app.cashflow.CashFlowQuery;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.ViewListPagerAdapter;
import com.jalvirex.android.price.beans.CashFlowInfo;
import com.jalvirex.android.price.beans.ChildCashFlowInfo;
import com.jalvirex.android.price.beans.XjllbInfo;

import java.util.ArrayList;

/**
 * Shows a cash flow statement in four swipeable pages with a period filter and a same-period
 * comparison check box. Results arrive through CashFlowHandler and the shared MemberCache.
 */
public class CashFlowActivity extends BasicActivity {

    private LinearLayout headerLayout;
    private LinearLayout containerLayout;
    private TextView titleView;
    private ImageView arrowView;
    private CheckBox checkBox;
    private ViewPager cashFlowPager;
    private RadioGroup pointRadioGroup;
    private RadioButton pointRadio1;
    private RadioButton pointRadio2;
    private RadioButton pointRadio3;
    private RadioButton pointRadio4;
    private RadioGroup cashFlowRadioGroup;
    private RadioButton allRadio;
    private RadioButton yearRadio;
    private RadioButton middleRadio;
    private RadioButton firstSeasonRadio;
    private RadioButton thirdSeasonRadio;
    private LayoutInflater layoutInflater;
    private ArrayList pageViews;
    private View pageView1;
    private View pageView2;
    private View pageView3;
    private View pageView4;
    private ViewListPagerAdapter viewPagerAdapter;
    private com.jalvirex.android.price.adapters.CashFlowAdapter adapter;
    private com.jalvirex.android.price.adapters.AddInfoAdapter cashFlowAdapter2;

    private ExpandableListView cashFlowList1;
    private ExpandableListView cashFlowList2;
    private ExpandableListView cashFlowList3;
    private ExpandableListView cashFlowList4;
    private ExpandableListView childSonList1;
    private ExpandableListView childSonList2;
    private ExpandableListView childSonList3;
    private ExpandableListView childSonList4;
    private CashFlowListener cashFlowBinder;

    private CashFlowInfo cashFlowInfo1;
    private CashFlowInfo cashFlowInfo2;
    private CashFlowInfo cashFlowInfo3;
    private CashFlowInfo cashFlowInfo4;
    private CashFlowInfo cashFlowInfo5;
    private CashFlowInfo cashFlowInfo6;
    private CashFlowInfo cashFlowInfo7;

    private ChildCashFlowInfo childInfo1;
    private ChildCashFlowInfo childInfo2;
    private ChildCashFlowInfo childInfo3;
    private ChildCashFlowInfo childInfo4;
    private ChildCashFlowInfo childInfo5;
    private ChildCashFlowInfo childInfo6;
    private ChildCashFlowInfo childInfo7;
    private ChildCashFlowInfo childInfo8;
    private ChildCashFlowInfo childInfo9;
    private ChildCashFlowInfo childInfo10;
    private ChildCashFlowInfo childInfo11;
    private ChildCashFlowInfo childInfo12;
    private ChildCashFlowInfo childInfo13;
    private ChildCashFlowInfo childInfo14;
    private ChildCashFlowInfo childInfo15;
    private ChildCashFlowInfo childInfo16;
    private ChildCashFlowInfo childInfo17;
    private ChildCashFlowInfo childInfo18;
    private ChildCashFlowInfo childInfo19;
    private ChildCashFlowInfo childInfo20;
    private ChildCashFlowInfo childInfo21;
    private ChildCashFlowInfo childInfo22;
    private ChildCashFlowInfo childInfo23;
    private ChildCashFlowInfo childInfo24;
    private ChildCashFlowInfo childInfo25;
    private ChildCashFlowInfo childInfo26;
    private ChildCashFlowInfo childInfo27;
    private ChildCashFlowInfo childInfo28;
    private ChildCashFlowInfo childInfo29;
    private ChildCashFlowInfo childInfo30;
    private ChildCashFlowInfo childInfo31;
    private ChildCashFlowInfo childInfo32;
    private ChildCashFlowInfo childInfo33;
    private ChildCashFlowInfo childInfo34;
    private ChildCashFlowInfo childInfo35;
    private ChildCashFlowInfo childInfo36;
    private ChildCashFlowInfo childInfo37;
    private ChildCashFlowInfo childInfo38;
    private ChildCashFlowInfo childInfo39;
    private ChildCashFlowInfo childInfo40;
    private ChildCashFlowInfo childInfo41;
    private ChildCashFlowInfo childInfo42;
    private ChildCashFlowInfo childInfo43;
    private ChildCashFlowInfo childInfo44;
    private ChildCashFlowInfo childInfo45;
    private ChildCashFlowInfo childInfo46;
    private ChildCashFlowInfo childInfo47;
    private ChildCashFlowInfo childInfo48;
    private ChildCashFlowInfo childInfo49;
    private ChildCashFlowInfo childInfo50;
    private ChildCashFlowInfo childInfo51;
    private ChildCashFlowInfo childInfo52;
    private ChildCashFlowInfo childInfo53;
    private ChildCashFlowInfo childInfo54;
    private ChildCashFlowInfo childInfo55;
    private ChildCashFlowInfo childInfo56;
    private ChildCashFlowInfo childInfo57;
    private ChildCashFlowInfo childInfo58;
    private ChildCashFlowInfo childInfo59;
    private ChildCashFlowInfo childInfo60;
    private ChildCashFlowInfo childInfo61;
    private ChildCashFlowInfo childInfo62;
    private ChildCashFlowInfo childInfo63;
    private ChildCashFlowInfo childInfo64;
    private ChildCashFlowInfo childInfo65;
    private ChildCashFlowInfo childInfo66;
    private ChildCashFlowInfo childInfo67;
    private ChildCashFlowInfo childInfo68;
    private ChildCashFlowInfo childInfo69;
    private ChildCashFlowInfo childInfo70;
    private ChildCashFlowInfo childInfo71;
    private ChildCashFlowInfo childInfo72;
    private ChildCashFlowInfo childInfo73;
    private ChildCashFlowInfo childInfo74;
    private ChildCashFlowInfo childInfo75;
    private ChildCashFlowInfo childInfo76;
    private ChildCashFlowInfo childInfo77;
    private ChildCashFlowInfo childInfo78;
    private ChildCashFlowInfo childInfo79;
    private ChildCashFlowInfo childInfo80;
    private ChildCashFlowInfo childInfo81;
    private ChildCashFlowInfo childInfo82;
    private ChildCashFlowInfo childInfo83;
    private ChildCashFlowInfo childInfo84;
    private ChildCashFlowInfo childInfo85;
    private ChildCashFlowInfo childInfo86;
    private ChildCashFlowInfo childInfo87;
    private ChildCashFlowInfo childInfo88;
    private ChildCashFlowInfo childInfo89;
    private ChildCashFlowInfo childInfo90;
    private ChildCashFlowInfo childInfo91;
    private ChildCashFlowInfo childInfo92;
    private ChildCashFlowInfo childInfo93;
    private ChildCashFlowInfo childInfo94;
    private ChildCashFlowInfo childInfo95;
    private ChildCashFlowInfo childInfo96;
    private ChildCashFlowInfo childInfo97;
    private ChildCashFlowInfo childInfo98;
    private ChildCashFlowInfo childInfo99;
    private ChildCashFlowInfo childInfo100;
    private ChildCashFlowInfo childInfo101;
    private ChildCashFlowInfo childInfo102;
    private ChildCashFlowInfo childInfo103;
    private ChildCashFlowInfo childInfo104;
    private ChildCashFlowInfo childInfo105;
    private ChildCashFlowInfo childInfo106;
    private ChildCashFlowInfo childInfo107;
    private ChildCashFlowInfo childInfo108;
    private ChildCashFlowInfo childInfo109;
    private ChildCashFlowInfo childInfo110;
    private ChildCashFlowInfo childInfo111;
    private ChildCashFlowInfo childInfo112;
    private ChildCashFlowInfo childInfo113;
    private ChildCashFlowInfo childInfo114;
    private ChildCashFlowInfo childInfo115;
    private ChildCashFlowInfo childInfo116;
    private ChildCashFlowInfo childInfo117;
    private ChildCashFlowInfo childInfo118;
    private ChildCashFlowInfo childInfo119;
    private ChildCashFlowInfo childInfo120;
    private ChildCashFlowInfo childInfo121;
    private ChildCashFlowInfo childInfo122;
    private ChildCashFlowInfo childInfo123;
    private ChildCashFlowInfo childInfo124;
    private ChildCashFlowInfo childInfo125;
    private ChildCashFlowInfo childInfo126;
    private ChildCashFlowInfo childInfo127;
    private ChildCashFlowInfo childInfo128;
    private ChildCashFlowInfo childInfo129;
    private ChildCashFlowInfo childInfo130;
    private ChildCashFlowInfo childInfo131;
    private ChildCashFlowInfo childInfo132;
    private ChildCashFlowInfo childInfo133;
    private ChildCashFlowInfo childInfo134;
    private ChildCashFlowInfo childInfo135;
    private ChildCashFlowInfo childInfo136;
    private ChildCashFlowInfo childInfo137;
    private ChildCashFlowInfo childInfo138;
    private ChildCashFlowInfo childInfo139;
    private ChildCashFlowInfo childInfo140;
    private ChildCashFlowInfo childInfo141;
    private ChildCashFlowInfo childInfo142;
    private ChildCashFlowInfo childInfo143;
    private ChildCashFlowInfo childInfo144;
    private ChildCashFlowInfo childInfo145;

    private ArrayList xjllbInfoList;
    private ArrayList tongBiList;
    private XjllbInfo currentInfo;
    private XjllbInfo previousInfo;
    private String stockCode;
    private String reportDate;
    private String reportYear;
    private String reportTitle;
    private int tabIndex;
    private Bundle messageData;
    private int reportType;
    private ArrayList cachedList;
    public Handler handler;
    /**
     * Taken from the DataCache singleton, so entries written by tasks or other screens are visible
     * here under the same keys.
     */
    private MemberCache memberCache = DataCache.getInstance().getCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must exist before initListeners hands them to the binder. The handler is created
        // last, so handler stays null until onCreate has finished.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_flow);
        initViews();
        initListeners();
        initIntentData();
    }

    public void initViews() {
        headerLayout = (LinearLayout) findViewById(R.id.data_loading);
        containerLayout = (LinearLayout) findViewById(R.id.ll_loading_error);
        titleView = (TextView) findViewById(R.id.tv_title);
        arrowView = (ImageView) findViewById(R.id.iv_back);
        checkBox = (CheckBox) findViewById(R.id.cb_onyearonyearbasis);
        cashFlowPager = (ViewPager) findViewById(R.id.vp_cash_flow);

        pointRadioGroup = (RadioGroup) findViewById(R.id.rg_point_cash_flow);
        pointRadio1 = (RadioButton) findViewById(R.id.rb_one);
        pointRadio2 = (RadioButton) findViewById(R.id.rb_two);
        pointRadio3 = (RadioButton) findViewById(R.id.rb_three);
        pointRadio4 = (RadioButton) findViewById(R.id.rb_four);

        cashFlowRadioGroup = (RadioGroup) findViewById(R.id.rg_cash_flow);
        allRadio = (RadioButton) findViewById(R.id.rb_all);
        yearRadio = (RadioButton) findViewById(R.id.rb_year);
        middleRadio = (RadioButton) findViewById(R.id.rb_middle);
        firstSeasonRadio = (RadioButton) findViewById(R.id.rb_first_season);
        thirdSeasonRadio = (RadioButton) findViewById(R.id.rb_third_season);

        pageViews = new ArrayList();
        layoutInflater = getLayoutInflater();
        // All four pages are inflated from the same layout. Each one must therefore be searched
        // through its own page view, because an activity-level findViewById would only find the
        // first copy.
        pageView1 = layoutInflater.inflate(R.layout.elv_cash_flow_page, null);
        pageView2 = layoutInflater.inflate(R.layout.elv_cash_flow_page, null);
        pageView3 = layoutInflater.inflate(R.layout.elv_cash_flow_page, null);
        pageView4 = layoutInflater.inflate(R.layout.elv_cash_flow_page, null);

        // Insertion order sets the pager position, so page 0 holds cashFlowList1 and
        // childSonList1, and so on.
        pageViews.add(pageView1);
        pageViews.add(pageView2);
        pageViews.add(pageView3);
        pageViews.add(pageView4);

        viewPagerAdapter = new ViewListPagerAdapter(pageViews);
        cashFlowPager.setAdapter(viewPagerAdapter);

        cashFlowList1 = (ExpandableListView) pageView1.findViewById(R.id.elv_cash_flow);
        cashFlowList2 = (ExpandableListView) pageView2.findViewById(R.id.elv_cash_flow);
        cashFlowList3 = (ExpandableListView) pageView3.findViewById(R.id.elv_cash_flow);
        cashFlowList4 = (ExpandableListView) pageView4.findViewById(R.id.elv_cash_flow);

        childSonList1 = (ExpandableListView) pageView1.findViewById(R.id.elv_child_son);
        childSonList2 = (ExpandableListView) pageView2.findViewById(R.id.elv_child_son);
        childSonList3 = (ExpandableListView) pageView3.findViewById(R.id.elv_child_son);
        childSonList4 = (ExpandableListView) pageView4.findViewById(R.id.elv_child_son);
    }

    private void initListeners() {
        // One binder instance receives the pager, check box, list, radio-group and error-view
        // events. It gets its widgets through setters before each registerListener call.
        cashFlowBinder = new CashFlowListener();

        cashFlowBinder.setPageButton0(pointRadio1);
        cashFlowBinder.setPageButton1(pointRadio2);
        cashFlowBinder.setPageButton2(pointRadio3);
        cashFlowBinder.setPageButton3(pointRadio4);
        registerListener(1, cashFlowPager, cashFlowBinder);

        cashFlowBinder.setHideCheckBox(checkBox);
        cashFlowBinder.setExpandAdapter(this.adapter);
        cashFlowBinder.setListAdapter(this.cashFlowAdapter2);
        registerListener(4, checkBox, cashFlowBinder);

        cashFlowBinder.setExpandList1(cashFlowList1);
        cashFlowBinder.setExpandList2(cashFlowList2);
        cashFlowBinder.setExpandList3(cashFlowList3);
        cashFlowBinder.setExpandList4(cashFlowList4);
        // The parent and child lists on all four pages share the same listener type and binder.
        registerListener(3, cashFlowList1, cashFlowBinder);
        registerListener(3, cashFlowList2, cashFlowBinder);
        registerListener(3, cashFlowList3, cashFlowBinder);
        registerListener(3, cashFlowList4, cashFlowBinder);
        registerListener(3, childSonList1, cashFlowBinder);
        registerListener(3, childSonList2, cashFlowBinder);
        registerListener(3, childSonList3, cashFlowBinder);
        registerListener(3, childSonList4, cashFlowBinder);

        cashFlowBinder.setRbAll(allRadio);
        cashFlowBinder.setRbYear(yearRadio);
        cashFlowBinder.setRbMiddle(middleRadio);
        cashFlowBinder.setRbFirstSeason(firstSeasonRadio);
        cashFlowBinder.setRbThirdSeason(thirdSeasonRadio);
        registerListener(5, cashFlowRadioGroup, cashFlowBinder);
        allRadio.setChecked(true);
    }

    /**
     * Every branch shows the loading state before sending its request. The view switches back only
     * when the handler gets a result or failure message.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0 :
                // reportType maps to (quarterType, page) as 0→(1,0), 1→(4,1), 2→(3,2) and 3→(2,3).
                // This matches the page table on requestPage. Any other reportType leaves the view
                // as it is and sends no request.
                switch (reportType) {
                    case 0 :
                        showState(0);
                        requestPage(1, 0);
                        break;
                    case 1 :
                        showState(0);
                        requestPage(4, 1);
                        break;
                    case 2 :
                        showState(0);
                        requestPage(3, 2);
                        break;
                    case 3 :
                        showState(0);
                        requestPage(2, 3);
                        break;
                }
                break;
            // Tabs 1 to 4 ask for quarter types 4, 2, 1 and 3 in that order, which is the annual,
            // interim, first-quarter and third-quarter report.
            case 1 :
                showState(0);
                requestQuarter(4);
                break;
            case 2 :
                showState(0);
                requestQuarter(2);
                break;
            case 3 :
                showState(0);
                requestQuarter(1);
                break;
            case 4 :
                showState(0);
                requestQuarter(3);
                break;
        }
    }

    /**
     * 根据季度等类型查询
     *
     * @param quarterType(一季报-1 中报-2 三季报-3 年报-4)
     */
    public void requestQuarter(int quarterType) {
        Parameter parameter = new Parameter();
        parameter.addParameter("funcNo", "200009");
        parameter.addParameter("stcok_code", "091001");
        parameter.addParameter("is_simple", "1");
        parameter.addParameter("quarter_type", quarterType + "");
        // Only the per-quarter query sends a count of 4. The per-page query sends no count.
        parameter.addParameter("count", "4");

        // Each quarter type is served by its own task class. A quarterType outside 1 to 4 builds
        // the parameter but starts no task, so a loading view shown by the caller stays up.
        switch (quarterType) {
            case 1 :
                CashFlowFetcher task1 = new CashFlowFetcher(parameter);
                startTask(task1);
                break;
            case 2 :
                CashFlowQuery task2 = new CashFlowQuery(parameter);
                startTask(task2);
                break;
            case 3 :
                CashFlowFetcher2 task3 = new CashFlowFetcher2(parameter);
                startTask(task3);
                break;
            case 4 :
                CashFlowLoader2 task4 = new CashFlowLoader2(parameter);
                startTask(task4);
                break;
        }
    }

    /**
     * 根据页数查询
     *
     * @param quarterType(一季报-1 中报-2 三季报-3 年报-4)
     * @param page                    (page=0 一季报， page=1 年报， page=2 三季报，page=3 中报)
     */
    public void requestPage(final int quarterType, final int page) {
        Parameter parameter = new Parameter();
        parameter.addParameter("funcNo", "200009");
        parameter.addParameter("stcok_code", "091001");
        parameter.addParameter("quarter_type", quarterType + "");
        parameter.addParameter("is_simple", "1");
        // Type and page are written to the shared cache before the task starts, so both are
        // already there when any result for this request comes in.
        memberCache.addCacheItem("type", quarterType);
        memberCache.addCacheItem("page", page);
        CashFlowLoader task = new CashFlowLoader(parameter, page);
        startTask(task);
    }

    /**
     * Exactly one of loading, pager and error view is visible for states 0, 1 and 2. Any other
     * value leaves visibility unchanged.
     */
    public void showState(int state) {
        switch (state) {
            case 0 :
                // headerLayout is the data_loading view and containerLayout is the
                // ll_loading_error view, despite their names.
                headerLayout.setVisibility(View.VISIBLE);
                cashFlowPager.setVisibility(View.GONE);
                containerLayout.setVisibility(View.GONE);
                break;
            case 1 :
                headerLayout.setVisibility(View.GONE);
                cashFlowPager.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                break;
            case 2 :
                headerLayout.setVisibility(View.GONE);
                cashFlowPager.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The code and name extras may be absent, in which case both fields are null.
     */
    private void initIntentData() {
        stockCode = getIntent().getStringExtra("code");
        reportDate = getIntent().getStringExtra("name");
        handler = new CashFlowHandler();
    }

    private void handleQueryResult(Message msg) {
        // Both records are read from the process-wide cache, under keys that must match the ones
        // the loading task writes. tongbiInfo is the comparison record for the same-period check
        // box.
        currentInfo = (XjllbInfo) memberCache.getCacheItem("xjllbInfo");
        previousInfo = (XjllbInfo) memberCache.getCacheItem("tongbiInfo");

        messageData = msg.getData();
        // query_type arrives as a string and page as an int. If query_type is missing or not
        // numeric, parseInt throws NumberFormatException. A missing or wrongly typed page falls
        // back to 0, which is the first-quarter title.
        int queryType = Integer.parseInt(messageData.getString("query_type"));
        int page = messageData.getInt("page");

        // The pager has already been made visible by the handler. When no xjllbInfo is cached, the
        // pager stays visible with nothing new bound to it.
        if (currentInfo != null) {
            reportYear = currentInfo.getYear();
            // The title is the report year plus a suffix for the page, so page 1 gives the year
            // followed by 年报. A page outside 0 to 3 keeps the previous reportTitle.
            switch (page) {
                case 0 :
                    reportTitle = reportYear + "一季报";
                    break;
                case 1 :
                    reportTitle = reportYear + "年报";
                    break;
                case 2 :
                    reportTitle = reportYear + "三季报";
                    break;
                case 3 :
                    reportTitle = reportYear + "中报";
                    break;
            }
            populateCashFlow(queryType);
        }
    }

    /**
     * The four showCashFlowList methods reload both lists from the cache on every call, then bind
     * them for the current reportType. They differ only in which report binder they call.
     */
    public void showCashFlowList1() {
        xjllbInfoList = (ArrayList) memberCache.getCacheItem("xjllbInfoList");
        tongBiList = (ArrayList) memberCache.getCacheItem("tongBiList");
        bindAnnualReport(xjllbInfoList, tongBiList, reportType);
    }

    public void showCashFlowList2() {
        xjllbInfoList = (ArrayList) memberCache.getCacheItem("xjllbInfoList");
        tongBiList = (ArrayList) memberCache.getCacheItem("tongBiList");
        bindInterimReport(xjllbInfoList, tongBiList, reportType);
    }

    public void showCashFlowList3() {
        xjllbInfoList = (ArrayList) memberCache.getCacheItem("xjllbInfoList");
        tongBiList = (ArrayList) memberCache.getCacheItem("tongBiList");
        bindQuarterOneReport(xjllbInfoList, tongBiList, reportType);
    }

    public void showCashFlowList4() {
        xjllbInfoList = (ArrayList) memberCache.getCacheItem("xjllbInfoList");
        tongBiList = (ArrayList) memberCache.getCacheItem("tongBiList");
        bindQuarterThreeReport(xjllbInfoList, tongBiList, reportType);
    }

    class CashFlowHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // what 0 is a single-report result, 1 is a load failure, and 2 to 5 bind one of the
            // four page lists. Each case first switches the screen to the matching state.
            switch (msg.what) {
                case 0 :
                    showState(1);
                    handleQueryResult(msg);
                    break;
                case 1 :
                    showState(2);
                    // The retry listener is registered on the error container again on every
                    // failure message.
                    registerListener(6, containerLayout, cashFlowBinder);
                    break;
                case 2 :
                    showState(1);
                    showCashFlowList1();
                    break;
                case 3 :
                    showState(1);
                    showCashFlowList2();
                    break;
                case 4 :
                    showState(1);
                    showCashFlowList3();
                    break;
                case 5 :
                    showState(1);
                    showCashFlowList4();
                    break;
            }
        }
    }
}
