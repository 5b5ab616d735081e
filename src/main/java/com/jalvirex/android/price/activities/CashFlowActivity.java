/*
 * Loads one company's cash flow statement through background tasks and draws it as fully expanded
 * group lists on four pager pages. selectTab turns a tab and reportType into requestPage or
 * requestQuarter. Each of these builds a Parameter and starts a task while the loading pane shows.
 * CashFlowHandler then switches on msg.what. Message 0 sends one cached current and comparison
 * pair to populateCashFlow, messages 2 to 5 send cached lists through a show*Report and
 * bind*Report pair to bindCashFlowData, and message 1 shows the error pane. Both builders
 * overwrite shared row fields, rebuild the seven groups in cachedList and attach a new
 * CashFlowAdapter to one page's list.
 */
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
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.CashFlowAdapter;
import com.jalvirex.android.price.utils.ExpandableListHeightHelper;

import java.util.ArrayList;

/**
 * Shows a cash flow statement in four swipeable pages with a period filter and a same-period
 * comparison check box. Results arrive through CashFlowHandler and the shared MemberCache.
 * 类描述：现金流动表界面
 * Screen that lays out a cash flow table as expandable groups. Each child row pairs a
 * current-period value from currentInfo with the matching value from previousInfo.
 * populateCashFlow builds the whole table in one pass and shows it in one of four lists.
 */
public class CashFlowActivity extends BasicActivity {

    /**
     * One of the three panes that showState switches. It is visible only in state 0, while a
     * request is outstanding.
     */
    private LinearLayout loadingLayout;
    /**
     * Visible only in state 2. CashFlowHandler registers it with the binder as LAYOUT_KIND when a
     * failure message arrives, so this pane is registered from the handler and not from
     * initListeners.
     */
    private LinearLayout errorLayout;
    private TextView titleView;
    private ImageView arrowView;
    /**
     * Given to the binder through setHideCheckBox and registered as CHECK_KIND in initListeners.
     */
    private CheckBox checkBox;
    /**
     * Holds the four inflated pages. showState hides it while loading and on error. Its page order
     * is the order of pageViews, so page 0 is pageView1 and holds cashFlowList1.
     */
    private ViewPager cashFlowPager;
    private RadioGroup pointRadioGroup;
    /**
     * Given to the binder as page button 0. pointRadio2 to pointRadio4 become buttons 1 to 3, so
     * each button number is one less than the field's suffix.
     */
    private RadioButton pointRadio1;
    private RadioButton pointRadio2;
    private RadioButton pointRadio3;
    private RadioButton pointRadio4;
    /**
     * The period filter, registered as RADIO_GROUP_KIND. Its five buttons (all, year, middle,
     * first season, third season) reach the binder through the setRb* setters.
     */
    private RadioGroup cashFlowRadioGroup;
    /**
     * Checked at the very end of initListeners, after every registration.
     */
    private RadioButton allRadio;
    private RadioButton yearRadio;
    private RadioButton middleRadio;
    private RadioButton firstSeasonRadio;
    private RadioButton thirdSeasonRadio;
    private LayoutInflater layoutInflater;
    /**
     * Raw list of the four page roots in pager order. ViewListPagerAdapter receives it once all
     * four are added.
     */
    private ArrayList pageViews;
    /**
     * All four pages are inflated from the same layout, so each has its own elv_cash_flow and
     * elv_child_son view with the same ids.
     */
    private View pageView1;
    private View pageView2;
    private View pageView3;
    private View pageView4;
    private ViewListPagerAdapter viewPagerAdapter;
    /**
     * Replaced on each populateCashFlow or bindCashFlowData call. A list set by an earlier call
     * keeps its own older adapter.
     */
    private com.jalvirex.android.price.adapters.CashFlowAdapter adapter;
    private com.jalvirex.android.price.adapters.AddInfoAdapter addInfoAdapter;

    /**
     * Receives the adapter when populateCashFlow gets index 1.
     * 头列表一
     */
    private ExpandableListView cashFlowList1;
    /**
     * Receives the adapter when populateCashFlow gets index 4.
     * 头列表二
     */
    private ExpandableListView cashFlowList2;
    /**
     * Receives the adapter when populateCashFlow gets index 3.
     * 头列表三
     */
    private ExpandableListView cashFlowList3;
    /**
     * Receives the adapter when populateCashFlow gets index 2.
     * 头列表四
     */
    private ExpandableListView cashFlowList4;
    /**
     * Second expandable list inside page one, found through elv_child_son. Here it is only
     * registered as GROUP_KIND in initListeners.
     */
    private ExpandableListView childSonList1;
    private ExpandableListView childSonList2;
    private ExpandableListView childSonList3;
    private ExpandableListView childSonList4;
    /**
     * 监听器
     */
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

    /**
     * Refreshed from the cache key xjllbInfoList by every show*Report call. bind*Report reads at
     * most its first four entries and casts each to XjllbInfo.
     */
    private ArrayList xjllbInfoList;
    /**
     * Comparison list from the cache key tongBiList. It is paired with xjllbInfoList by index:
     * entry n of one list is bound against entry n of the other.
     */
    private ArrayList tongBiList;
    /**
     * Set in handleQueryResult from the cache key xjllbInfo. Every row of populateCashFlow reads
     * it first, and an empty value here turns both columns of that row into "--".
     */
    private XjllbInfo currentInfo;
    /**
     * Set from the cache key tongbiInfo. populateCashFlow reads it with no null check whenever a
     * row's current value is non-empty, so a result that has a current report needs this entry as
     * well.
     */
    private XjllbInfo previousInfo;
    /**
     * Read from the intent extra code in initIntentData and sent as stcok_code with every request.
     * onCreate runs initIntentData before initListeners, so it is set before the first request can
     * go out.
     */
    private String stockCode;
    /**
     * 当前时间标题
     */
    private String reportDate;
    /**
     * Year of the report bound most recently. A bind* method overwrites it only when it finds both
     * entries.
     */
    private String reportYear;
    /**
     * 当前年份标题
     * Year plus report-kind suffix, updated together with reportYear.
     */
    private String reportTitle;
    /**
     * 当前页
     */
    private int tabIndex;
    /**
     * Data bundle of the last success message. handleQueryResult reads query_type from it as a
     * String and page as an int.
     */
    private Bundle messageData;
    /**
     * Set through setReportType; selectTab and the show*Report methods read it.
     */
    private int reportType;
    /**
     * The seven top-level groups in display order, header first. It is replaced, not appended
     * to, on each populateCashFlow or bindCashFlowData call.
     */
    private ArrayList cachedList;
    /**
     * Created in initIntentData as a CashFlowHandler on the thread running onCreate. It is public,
     * and it is also exposed through getHandler and can be replaced through setHandler.
     */
    public Handler handler;
    /**
     * The shared cache, taken once when the activity object is built. requestPage writes type and
     * page into it, and the result readers take xjllbInfo, tongbiInfo, xjllbInfoList and
     * tongBiList out of it.
     */
    private MemberCache memberCache = DataCache.getInstance().getCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must exist before initListeners hands them to the binder, and the stock code must
        // be read before initListeners checks the first period, which sends the first request.
        super.onCreate(savedInstanceState);
        // Must come before initViews, because its findViewById calls search this layout and would
        // return null without it.
        setContentView(R.layout.cash_flow);
        initViews();
        initIntentData();
        initListeners();
    }

    /**
     * Looks up the fixed widgets, inflates four copies of elv_cash_flow_page and gives them to the
     * pager. The expandable lists are found on each page root, because the four pages carry
     * identical ids and only the root tells them apart.
     */
    public void initViews() {
        loadingLayout = (LinearLayout) findViewById(R.id.data_loading);
        errorLayout = (LinearLayout) findViewById(R.id.ll_loading_error);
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
        // Inflated with a null parent, so no container layout params are applied to these roots.
        pageView1 = layoutInflater.inflate(R.layout.elv_cash_flow_page, null);
        pageView2 = layoutInflater.inflate(R.layout.elv_cash_flow_page, null);
        pageView3 = layoutInflater.inflate(R.layout.elv_cash_flow_page, null);
        pageView4 = layoutInflater.inflate(R.layout.elv_cash_flow_page, null);

        // Add order is pager order: pageView1 is page 0, pageView4 is page 3. The builders' list
        // choices rely on this order.
        pageViews.add(pageView1);
        pageViews.add(pageView2);
        pageViews.add(pageView3);
        pageViews.add(pageView4);

        // Created after all four adds, so the adapter starts with the full page list.
        viewPagerAdapter = new ViewListPagerAdapter(pageViews);
        cashFlowPager.setAdapter(viewPagerAdapter);

        // Each lookup goes through its page's own findViewById. A lookup on the activity could not
        // tell the four identical elv_cash_flow ids apart.
        cashFlowList1 = (ExpandableListView) pageView1.findViewById(R.id.elv_cash_flow);
        cashFlowList2 = (ExpandableListView) pageView2.findViewById(R.id.elv_cash_flow);
        cashFlowList3 = (ExpandableListView) pageView3.findViewById(R.id.elv_cash_flow);
        cashFlowList4 = (ExpandableListView) pageView4.findViewById(R.id.elv_cash_flow);

        childSonList1 = (ExpandableListView) pageView1.findViewById(R.id.elv_child_son);
        childSonList2 = (ExpandableListView) pageView2.findViewById(R.id.elv_child_son);
        childSonList3 = (ExpandableListView) pageView3.findViewById(R.id.elv_child_son);
        childSonList4 = (ExpandableListView) pageView4.findViewById(R.id.elv_child_son);
    }

    /**
     * Hands widgets to one CashFlowListener and registers it by kind: PAGER_KIND for the pager,
     * CHECK_KIND for the box, GROUP_KIND for all eight expandable lists and RADIO_GROUP_KIND for
     * the filter. Each set of setters runs before its registerListener call.
     */
    private void initListeners() {
        cashFlowBinder = new CashFlowListener();

        // Button numbering starts at zero: pointRadio1 is button 0 and pointRadio4 is button 3.
        cashFlowBinder.setPageButton0(pointRadio1);
        cashFlowBinder.setPageButton1(pointRadio2);
        cashFlowBinder.setPageButton2(pointRadio3);
        cashFlowBinder.setPageButton3(pointRadio4);
        registerListener(CashFlowListener.PAGER_KIND, cashFlowPager, cashFlowBinder);

        cashFlowBinder.setHideCheckBox(checkBox);
        // this.adapter is assigned only in populateCashFlow and bindCashFlowData, which run later,
        // so here it still holds null. Reassigning the field later does not change the value this
        // call passed.
        cashFlowBinder.setExpandAdapter(this.adapter);
        cashFlowBinder.setListAdapter(this.addInfoAdapter);
        registerListener(CashFlowListener.CHECK_KIND, checkBox, cashFlowBinder);

        cashFlowBinder.setExpandList1(cashFlowList1);
        cashFlowBinder.setExpandList2(cashFlowList2);
        cashFlowBinder.setExpandList3(cashFlowList3);
        cashFlowBinder.setExpandList4(cashFlowList4);
        // The eight lists, including the four child-son lists, all share the same GROUP_KIND
        // registration with one binder.
        registerListener(CashFlowListener.GROUP_KIND, cashFlowList1, cashFlowBinder);
        registerListener(CashFlowListener.GROUP_KIND, cashFlowList2, cashFlowBinder);
        registerListener(CashFlowListener.GROUP_KIND, cashFlowList3, cashFlowBinder);
        registerListener(CashFlowListener.GROUP_KIND, cashFlowList4, cashFlowBinder);
        registerListener(CashFlowListener.GROUP_KIND, childSonList1, cashFlowBinder);
        registerListener(CashFlowListener.GROUP_KIND, childSonList2, cashFlowBinder);
        registerListener(CashFlowListener.GROUP_KIND, childSonList3, cashFlowBinder);
        registerListener(CashFlowListener.GROUP_KIND, childSonList4, cashFlowBinder);

        // The five filter buttons reach the binder before the group itself is registered.
        cashFlowBinder.setRbAll(allRadio);
        cashFlowBinder.setRbYear(yearRadio);
        cashFlowBinder.setRbMiddle(middleRadio);
        cashFlowBinder.setRbFirstSeason(firstSeasonRadio);
        cashFlowBinder.setRbThirdSeason(thirdSeasonRadio);
        registerListener(CashFlowListener.RADIO_GROUP_KIND, cashFlowRadioGroup, cashFlowBinder);
        // Runs after the radio group's registration, so whatever that registration attached is in
        // place when the check changes. If the layout already marks this button as checked,
        // setChecked(true) changes nothing and raises no change event.
        allRadio.setChecked(true);
    }

    /**
     * Tab 0 requests one report by page; tabs 1 to 4 request lists by quarter type. Under tab 0,
     * reportType picks the pair: 0 gives type 1 for page 0, 1 gives type 4 for page 1, 2 gives
     * type 3 for page 2, and 3 gives type 2 for page 3. Tabs 1 to 4 send types 4, 2, 1 and 3. An
     * index outside 0 to 4, or tab 0 with reportType outside 0 to 3, does nothing, not even the
     * loading pane.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0 :
                switch (reportType) {
                    case 0 :
                        // The loading pane goes up before the task starts. Only CashFlowHandler
                        // takes it down again, through showState(1) or showState(2).
                        showState(0);
                        requestPage(1, 0);
                        break;
                    case 1 :
                        showState(0);
                        // Example: with reportType 1, page 1 with type 4 is requested. The
                        // result's title suffix becomes 年报 and its list is cashFlowList2.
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
            case 1 :
                // Tab 1 asks for quarter type 4, the annual kind according to the notes on
                // requestQuarter.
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
        // Query for a multi-period list. It uses the same funcNo as requestPage, plus count 4 and
        // no page. A count of four lines up with bind*Report, which reads at most four entries
        // from each list.
        Parameter parameter = new Parameter();
        parameter.addParameter("funcNo", "200009");
        parameter.addParameter("stcok_code", stockCode);
        parameter.addParameter("is_simple", "1");
        // The int is appended to an empty string, so type 4 goes out as the text "4".
        parameter.addParameter("quarter_type", quarterType + "");
        parameter.addParameter("count", "4");

        // The quarter type picks the task class: 1 CashFlowFetcher, 2 CashFlowQuery, 3
        // CashFlowFetcher2, 4 CashFlowLoader2. Any other type builds the parameter and starts
        // nothing, so the loading pane a caller put up stays visible.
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
        // Single-report request. It has no count parameter, and the page is passed both through
        // the cache and directly to the task.
        Parameter parameter = new Parameter();
        parameter.addParameter("funcNo", "200009");
        parameter.addParameter("stcok_code", stockCode);
        parameter.addParameter("quarter_type", quarterType + "");
        parameter.addParameter("is_simple", "1");
        // Written before startTask, so both values are in the cache before the task begins. Each
        // call overwrites the type and page left by the previous request.
        memberCache.addCacheItem("type", quarterType);
        memberCache.addCacheItem("page", page);
        // CashFlowLoader is the only task class here that receives the page directly, alongside
        // the parameter.
        CashFlowLoader task = new CashFlowLoader(parameter, page);
        startTask(task);
    }

    /**
     * Each state sets all three panes, so after 0, 1 or 2 exactly one of loading, pager and error
     * is visible. Any other value changes nothing.
     */
    public void showState(int state) {
        switch (state) {
            case 0 :
                loadingLayout.setVisibility(View.VISIBLE);
                // GONE and not INVISIBLE, so the hidden pane takes no layout space while another
                // one shows.
                cashFlowPager.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case 1 :
                loadingLayout.setVisibility(View.GONE);
                cashFlowPager.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                break;
            case 2 :
                loadingLayout.setVisibility(View.GONE);
                cashFlowPager.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reads the intent extras and creates the handler. reportDate, taken from the extra name,
     * becomes the second text of every header group either builder makes.
     */
    private void initIntentData() {
        // getStringExtra returns null for a missing extra, so stockCode and reportDate can each be
        // null here.
        stockCode = getIntent().getStringExtra("code");
        reportDate = getIntent().getStringExtra("name");
        // The no-argument Handler constructor binds to the Looper of the calling thread. onCreate
        // runs on the main thread, so handleMessage runs there too and may touch views.
        handler = new CashFlowHandler();
    }

    /**
     * Both infos are read again from the cache on every success message, so they reflect the cache
     * at that moment, not anything carried in the message.
     */
    private void handleQueryResult(Message msg) {
        currentInfo = (XjllbInfo) memberCache.getCacheItem("xjllbInfo");
        previousInfo = (XjllbInfo) memberCache.getCacheItem("tongbiInfo");

        messageData = msg.getData();
        // query_type arrives as a String and is parsed here. If it is missing or not numeric,
        // Integer.parseInt throws NumberFormatException before anything is rebuilt.
        int queryType = Integer.parseInt(messageData.getString("query_type"));
        // getInt falls back to 0 when page is absent, which picks the 一季报 suffix below.
        int page = messageData.getInt("page");

        // A null currentInfo skips the rebuild. The pager, which the handler has already made
        // visible, keeps whatever it showed before.
        if (currentInfo != null) {
            reportYear = currentInfo.getYear();
            // page picks the suffix: 0 一季报, 1 年报, 2 三季报, 3 中报. Example: if getYear returns Y and
            // page is 2, reportTitle becomes Y followed by 三季报. A page outside 0 to 3 keeps the
            // previous reportTitle even though reportYear is new.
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
            // queryType, not page, picks the list: populateCashFlow sends 1, 4, 3 and 2 to
            // cashFlowList1 to cashFlowList4. For the pair requestPage(4, 1) sends, the 年报 title
            // and cashFlowList2 both belong to pager page 1.
            populateCashFlow(queryType);
        }
    }

    /**
     * The four show*Report methods reload both lists from the cache on every call, then bind
     * them for the current reportType. They differ only in which report binder they call.
     */
    public void showAnnualReport() {
        // If the cache gives null for either key, bindAnnualReport fails with NullPointerException
        // on the size() calls, so both lists must be cached before message 2 arrives.
        xjllbInfoList = (ArrayList) memberCache.getCacheItem("xjllbInfoList");
        tongBiList = (ArrayList) memberCache.getCacheItem("tongBiList");
        // reportType is passed as pagePos, so it picks the entry pair and, inside
        // bindCashFlowData, the list. Example: reportType 2 binds the third entries of both lists
        // onto cashFlowList3.
        bindAnnualReport(xjllbInfoList, tongBiList, reportType);
    }

    public void showInterimReport() {
        xjllbInfoList = (ArrayList) memberCache.getCacheItem("xjllbInfoList");
        tongBiList = (ArrayList) memberCache.getCacheItem("tongBiList");
        // Same pair and list selection as the annual path. Only the title suffix differs, here 中报.
        bindInterimReport(xjllbInfoList, tongBiList, reportType);
    }

    public void showQuarterOneReport() {
        xjllbInfoList = (ArrayList) memberCache.getCacheItem("xjllbInfoList");
        tongBiList = (ArrayList) memberCache.getCacheItem("tongBiList");
        // Same selection again, with the 一季报 suffix. This is also the suffix handleQueryResult
        // uses for page 0.
        bindQuarterOneReport(xjllbInfoList, tongBiList, reportType);
    }

    public void showQuarterThreeReport() {
        xjllbInfoList = (ArrayList) memberCache.getCacheItem("xjllbInfoList");
        tongBiList = (ArrayList) memberCache.getCacheItem("tongBiList");
        // Same selection, with the 三季报 suffix. This is also the suffix handleQueryResult uses for
        // page 2.
        bindQuarterThreeReport(xjllbInfoList, tongBiList, reportType);
    }


	/**
	 * First group of populateCashFlow's list. It has an empty title, reportDate and reportTitle as
	 * its two texts, an empty fourth text and no children. bindCashFlowData builds its own header
	 * in headerGroup instead.
	 */
	private CashFlowInfo headerCashFlow;
	/**
	 * Holds 58 child rows, whose order is set by the add calls near the end of populateCashFlow.
	 * 经营活动产生的现金流量
	 */
	private CashFlowInfo operatingCashFlow;
	/**
	 * Holds 20 child rows, with absorbInvestmentReceived last.
	 * 投资活动产生的现金流量
	 */
	private CashFlowInfo investingCashFlow;
	/**
	 * Row fields for populateCashFlow. Each call replaces every one of them with a new object.
	 * Many, such as this one, are also written by bindCashFlowData, so a field holds whichever
	 * builder ran last, while each built group keeps the row objects it was given.
	 */
	private ChildCashFlowInfo taxRefundReceived;
	private ChildCashFlowInfo otherLiabilityInflow;
	private ChildCashFlowInfo uncollectiblesRecovered;
	private ChildCashFlowInfo collectionsOutflow;
	private ChildCashFlowInfo mortgageAssetCash;
	/**
	 * populateCashFlow's row from getNcfotocl, at operating position 27. bindCashFlowData puts its
	 * row for the same getter into otherOperatingCashReceived instead.
	 */
	private ChildCashFlowInfo otherOperatingCashInflow;
	private ChildCashFlowInfo operatingInflowSubtotal;
	private ChildCashFlowInfo depositReserve;
	private ChildCashFlowInfo bankAndInterbankDepositNet;
	private ChildCashFlowInfo otherDepositCash;
	private ChildCashFlowInfo fundLendingOutflow;
	private ChildCashFlowInfo centralBankLoanRepayment;
	private ChildCashFlowInfo depositPaid;
	private ChildCashFlowInfo interbankDepositReduction;
	private ChildCashFlowInfo interbankBorrowingRepayment;
	private ChildCashFlowInfo repurchaseRepayment;
	private ChildCashFlowInfo buyResaleNetPayment;
	private ChildCashFlowInfo tradingAssetsDisposalOutflow;
	private ChildCashFlowInfo interestCommissionPaid;
	private ChildCashFlowInfo interestPaid;
	private ChildCashFlowInfo commissionPaid;
	private ChildCashFlowInfo payrollPaid;
	private ChildCashFlowInfo taxesPaid;
	private ChildCashFlowInfo operatingExpensePaid;
	private ChildCashFlowInfo financialInstitutionNetPayment;
	private ChildCashFlowInfo discountCashPaid;
	/**
	 * Holds 15 child rows, ending with beginningCashBalance and minorityInterest.
	 * 筹资活动产生的现金流量
	 */
	private CashFlowInfo financingCashFlow;
	/**
	 * Built from a fixed literal and not from either info object.
	 * 汇率变动对现金及现金等价物的影响
	 */
	private CashFlowInfo exchangeRateEffect;
	/**
	 * Only populateCashFlow writes this field. Its value text is currentInfo.getCashEquivalents()
	 * and its only child is assetImpairmentProvision. bindCashFlowData uses netCashIncreaseGroup
	 * for the same slot.
	 */
	private CashFlowInfo netIncreaseCashFlow;
	/**
	 * Only populateCashFlow writes this field. It is a single line whose value text is
	 * currentInfo.getFinalBalanceEquivalent(). bindCashFlowData uses endingCashGroup instead.
	 */
	private CashFlowInfo endingBalanceCashFlow;
	private ChildCashFlowInfo loanAdvanceNetDecrease;
	private ChildCashFlowInfo centralBankBorrowingNetIncrease;
	private ChildCashFlowInfo customerAndInterbankDepositNet;
	private ChildCashFlowInfo customerDeposit;
	private ChildCashFlowInfo tradeAndOtherFinancial;
	private ChildCashFlowInfo institutionDeposit;
	private ChildCashFlowInfo withdrawInstitutions;
	private ChildCashFlowInfo lendingFundsInflow;
	private ChildCashFlowInfo buyBackResaleNet;
	private ChildCashFlowInfo disposalTradingAssetsNet;
	private ChildCashFlowInfo feeCommissionReceived;
	private ChildCashFlowInfo interestReceived;
	private ChildCashFlowInfo poundageReceived;
	private ChildCashFlowInfo financialIncomeReceived;
	private ChildCashFlowInfo intermediateBusinessCash;
	private ChildCashFlowInfo exchangeGainCash;
	/**
	 * Meaning depends on which builder ran last. populateCashFlow fills it from getOtherNono and
	 * adds it at operating position 16. bindCashFlowData fills it from getNcfotocl and adds it at
	 * position 27.
	 */
	private ChildCashFlowInfo otherOperatingCashReceived;
	private ChildCashFlowInfo depositReceived;
	private ChildCashFlowInfo entrustedFundsReceived;
	private ChildCashFlowInfo preciousMetalInflow;
	private ChildCashFlowInfo discountCashReceived;
	private ChildCashFlowInfo salesServicesCashReceived;
	private ChildCashFlowInfo otherInvestingCashPaid;
	private ChildCashFlowInfo investingOutflowSubtotal;
	private ChildCashFlowInfo investingNetCashFlow;
	private ChildCashFlowInfo absorbInvestmentReceived;
	private ChildCashFlowInfo assetSecuritizationCashReceived;
	private ChildCashFlowInfo bondIssuanceCashReceived;
	private ChildCashFlowInfo subordinatedBondCashReceived;
	private ChildCashFlowInfo equityIncreaseCashReceived;
	private ChildCashFlowInfo otherFinancingCashReceived;
	private ChildCashFlowInfo financingInflowSubtotal;
	private ChildCashFlowInfo debtRepaymentPaid;
	private ChildCashFlowInfo dividendInterestPaid;
	private ChildCashFlowInfo interestRepaymentPaid;
	private ChildCashFlowInfo newIssueExpensePaid;
	private ChildCashFlowInfo otherFinancingCashPaid;
	private ChildCashFlowInfo financingOutflowSubtotal;
	private ChildCashFlowInfo financingNetCashFlow;
	private ChildCashFlowInfo beginningCashBalance;
	private ChildCashFlowInfo minorityInterest;
	private ChildCashFlowInfo assetImpairmentProvision;
	private ChildCashFlowInfo badDebtProvision;
	private ChildCashFlowInfo loanLossProvision;
	private ChildCashFlowInfo interbankImpairmentReversal;
	private ChildCashFlowInfo fixedAssetDepreciation;
	private ChildCashFlowInfo investmentPropertyDepreciation;
	private ChildCashFlowInfo intangibleAmortization;
	private ChildCashFlowInfo chargedOffLoanRecovery;
	private ChildCashFlowInfo entrustedFundsReduction;
	private ChildCashFlowInfo preciousMetalOutflow;
	private ChildCashFlowInfo goodsServicesCashPaid;
	private ChildCashFlowInfo otherBorrowingNetDecrease;
	private ChildCashFlowInfo otherAssetsReductionCash;
	private ChildCashFlowInfo otherReceivableCash;
	private ChildCashFlowInfo otherOperatingCashPaid;
	private ChildCashFlowInfo operatingOutflowSubtotal;
	private ChildCashFlowInfo operatingNetCashFlow;
	private ChildCashFlowInfo investmentRecovered;
	private ChildCashFlowInfo investmentIncomeReceived;
	private ChildCashFlowInfo dividendProfitReceived;
	private ChildCashFlowInfo bondInterestReceived;
	private ChildCashFlowInfo fixedAssetDisposalReceived;
	private ChildCashFlowInfo equityDisposalReceived;
	private ChildCashFlowInfo subsidiaryNetCashReceived;
	private ChildCashFlowInfo otherInvestingCashReceived;
	private ChildCashFlowInfo investingInflowSubtotal;
	private ChildCashFlowInfo investmentPaid;
	private ChildCashFlowInfo equityInvestmentPaid;
	private ChildCashFlowInfo bondInvestmentPaid;
	private ChildCashFlowInfo subsidiaryJointVentureInvestment;
	private ChildCashFlowInfo constructionInProgressPaid;
	private ChildCashFlowInfo longTermAssetsPaid;
	private ChildCashFlowInfo subsidiaryNetCashPaid;
	private ChildCashFlowInfo fixedAssetInvestment;
	private ChildCashFlowInfo debtToCapital;
	private ChildCashFlowInfo convertibleBondDueWithinYear;
	private ChildCashFlowInfo financeLeaseFixedAssets;

	/**
	 * Supplementary rows (补充资料). They are rebuilt by populateCashFlow but not added to any
	 * group.
	 */
	private ChildCashFlowInfo intangibleAssetsAmortization;
	private ChildCashFlowInfo longTermPrepaidAmortization;
	private ChildCashFlowInfo longTermAssetDisposalLoss;
	private ChildCashFlowInfo investmentPropertyDisposalLoss;
	private ChildCashFlowInfo fixedAssetScrapLoss;
	private ChildCashFlowInfo financialExpense;
	private ChildCashFlowInfo investmentLoss;
	private ChildCashFlowInfo fairValueChange;
	private ChildCashFlowInfo exchangeLoss;
	private ChildCashFlowInfo derivativesTradingGain;
	private ChildCashFlowInfo discountWriteBack;
	private ChildCashFlowInfo inventoryDecrease;
	private ChildCashFlowInfo loanDecrease;
	private ChildCashFlowInfo depositIncrease;
	private ChildCashFlowInfo netLendingIncrease;
	private ChildCashFlowInfo estimatedDebtIncrease;
	private ChildCashFlowInfo writtenOffReceived;
	private ChildCashFlowInfo deferredTaxAssetDecrease;
	private ChildCashFlowInfo deferredTaxLiabilityIncrease;
	private ChildCashFlowInfo operatingReceivablesIncrease;
	private ChildCashFlowInfo operatingPayablesIncrease;
	private ChildCashFlowInfo otherOperatingAssetsDecrease;
	private ChildCashFlowInfo otherOperatingLiabilitiesIncrease;
	private ChildCashFlowInfo otherItem;
	private ChildCashFlowInfo fixedAssetDebtRepayment;
	private ChildCashFlowInfo investmentDebtRepayment;
	private ChildCashFlowInfo cashEndingBalance;
	private ChildCashFlowInfo cashEndingBalanceDeduct;
	private ChildCashFlowInfo cashEquivalentsEndingBalance;
	private ChildCashFlowInfo cashEquivalentsBeginningBalance;
	private ChildCashFlowInfo cashEquivalentsNetIncrease;

	/**
	 * Builds every row from currentInfo and previousInfo, groups them into seven CashFlowInfo
	 * entries and attaches a new CashFlowAdapter to the list chosen by index. The rule for each
	 * row: an empty current value gives "--" in both columns. Otherwise the current value is
	 * shown, and the comparison column shows previousInfo's value unless that is empty or exactly
	 * "NaN", in which case it shows "--". Values are shown as text exactly as the getters return
	 * them; no formatting or arithmetic happens here.
	 */
	public void populateCashFlow(int index) {
		// reportDate and reportTitle are read at this moment. handleQueryResult sets the title
		// just before calling, so the header carries this result's year and suffix.
		headerCashFlow = new CashFlowInfo("", reportDate, reportTitle, "", null);
		// Operating position 0. Example: current "12.5" with comparison "NaN" gives the row
		// (label, 12.5, --). An empty current value gives (label, --, --) without reading
		// previousInfo at all. A getter may be called up to three times per row, so the rows rely
		// on it returning the same text on each call.
		if (!Utilities.isEmptyAsString(currentInfo.getLoanAdvance())) {
			if (!Utilities.isEmptyAsString(previousInfo.getLoanAdvance())
					&& !"NaN".equals(previousInfo.getLoanAdvance())) {
				loanAdvanceNetDecrease = new ChildCashFlowInfo("\t客户贷款及垫款净减少额\t"
						.trim(), currentInfo.getLoanAdvance(),
						previousInfo.getLoanAdvance());
			} else {
				loanAdvanceNetDecrease = new ChildCashFlowInfo("\t客户贷款及垫款净减少额\t"
						.trim(), currentInfo.getLoanAdvance(), "--");
			}
		} else {
			loanAdvanceNetDecrease = new ChildCashFlowInfo("\t客户贷款及垫款净减少额\t"
					.trim(), "--", "--");
		}
		// Operating position 1. bindCashFlowData writes the same field from its own report. Any
		// group built here keeps this row object, because a group stores the reference it was
		// given, not the field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBorrowingFromCbank())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getBorrowingFromCbank())
					&& !"NaN".equals(previousInfo
							.getBorrowingFromCbank())) {
				centralBankBorrowingNetIncrease = new ChildCashFlowInfo(
						"\t中央行借款净增加额\t".trim(),
						currentInfo.getBorrowingFromCbank(),
						previousInfo.getBorrowingFromCbank());
			} else {
				centralBankBorrowingNetIncrease = new ChildCashFlowInfo(
						"\t中央行借款净增加额\t".trim(),
						currentInfo.getBorrowingFromCbank(), "--");
			}
		} else {
			centralBankBorrowingNetIncrease = new ChildCashFlowInfo(
					"\t中央行借款净增加额\t".trim(), "--",
					"--");

		}
		// Operating position 2, read from getBorrowingCbank. bindCashFlowData keeps its row for
		// this getter in customerAndInterbankDepositNetIncrease, so only this method writes this
		// field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBorrowingCbank())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getBorrowingCbank())
					&& !"NaN".equals(previousInfo
							.getBorrowingCbank())) {
				customerAndInterbankDepositNet = new ChildCashFlowInfo(
						"\t客户存款和同业存放款项净增加额\t".trim(),
						currentInfo.getBorrowingCbank(),
						previousInfo.getBorrowingCbank());
			} else {
				customerAndInterbankDepositNet = new ChildCashFlowInfo(
						"\t客户存款和同业存放款项净增加额\t".trim(),
						currentInfo.getBorrowingCbank(), "--");
			}
		} else {
			customerAndInterbankDepositNet = new ChildCashFlowInfo(
					"\t客户存款和同业存放款项净增加额\t".trim(), "--",
					"--");
		}
		// Operating position 3, the first of two 其中 rows placed directly under position 2. Only
		// the add order below keeps them together; nothing in the data links them.
		if (!Utilities.isEmptyAsString(currentInfo
				.getCustomerDeposit())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCustomerDeposit())
					&& !"NaN".equals(previousInfo
							.getCustomerDeposit())) {
				customerDeposit = new ChildCashFlowInfo(
						"\t其中:客户存款\t".trim(),
						currentInfo.getCustomerDeposit(),
						previousInfo.getCustomerDeposit());
			} else {
				customerDeposit = new ChildCashFlowInfo(
						"\t其中:客户存款\t".trim(),
						currentInfo.getCustomerDeposit(), "--");
			}
		} else {
			customerDeposit = new ChildCashFlowInfo(
					"\t其中:客户存款\t".trim(), "--",
					"--");
		}
		// Operating position 4, the second 其中 row under position 2. trim removes only the tabs at
		// both ends, so the colon and text inside the label are kept.
		if (!Utilities.isEmptyAsString(currentInfo
				.getTradeAndOtherFinancial())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getTradeAndOtherFinancial())
					&& !"NaN".equals(previousInfo
							.getTradeAndOtherFinancial())) {
				tradeAndOtherFinancial = new ChildCashFlowInfo(
						"\t其中:同业及其他金融\t".trim(),
						currentInfo.getTradeAndOtherFinancial(),
						previousInfo.getTradeAndOtherFinancial());
			} else {
				tradeAndOtherFinancial = new ChildCashFlowInfo(
						"\t其中:同业及其他金融\t".trim(),
						currentInfo.getTradeAndOtherFinancial(),
						"--");

			}
		} else {
			tradeAndOtherFinancial = new ChildCashFlowInfo(
					"\t其中:同业及其他金融\t".trim(), "--",
					"--");
		}
		// Operating position 5, from getMechanismOfStoring. bindCashFlowData stores its row for
		// this getter in a field named mechanismOfStoring, so the two builders use different
		// fields here.
		if (!Utilities.isEmptyAsString(currentInfo
				.getMechanismOfStoring())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getMechanismOfStoring())
					&& !"NaN".equals(previousInfo
							.getMechanismOfStoring())) {
				institutionDeposit = new ChildCashFlowInfo(
						"\t机构存放款\t".trim(),
						currentInfo.getMechanismOfStoring(),
						previousInfo.getMechanismOfStoring());
			} else {
				institutionDeposit = new ChildCashFlowInfo(
						"\t机构存放款\t".trim(),
						currentInfo.getMechanismOfStoring(),
						"--");
			}
		} else {
			institutionDeposit = new ChildCashFlowInfo(
					"\t机构存放款\t".trim(), "--",
					"--");
		}
		// Operating position 6. This field is shared with bindCashFlowData, as are most rows whose
		// field names match between the two builders.
		if (!Utilities.isEmptyAsString(currentInfo
				.getWithdrawInstitutions())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getWithdrawInstitutions())
					&& !"NaN".equals(previousInfo
							.getWithdrawInstitutions())) {
				withdrawInstitutions = new ChildCashFlowInfo(
						"\t收回存放同业及其他金融机构净额\t".trim(),
						currentInfo.getWithdrawInstitutions(),
						previousInfo.getWithdrawInstitutions());
			} else {
				withdrawInstitutions = new ChildCashFlowInfo(
						"\t收回存放同业及其他金融机构净额\t".trim(),
						currentInfo.getWithdrawInstitutions(),
						"--");
			}
		} else {
			withdrawInstitutions = new ChildCashFlowInfo(
					"\t收回存放同业及其他金融机构净额\t".trim(), "--",
					"--");
		}
		// Operating position 7, from getPutdownInflows. The other builder keeps its version in
		// putdownInflows, which this method never writes.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPutdownInflows())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPutdownInflows())
					&& !"NaN".equals(previousInfo
							.getPutdownInflows())) {
				lendingFundsInflow = new ChildCashFlowInfo(
						"\t拆放资金现金流入\t".trim(),
						currentInfo.getPutdownInflows(),
						previousInfo.getPutdownInflows());
			} else {
				lendingFundsInflow = new ChildCashFlowInfo(
						"\t拆放资金现金流入\t".trim(),
						currentInfo.getPutdownInflows(),
						"--");
			}
		} else {
			lendingFundsInflow = new ChildCashFlowInfo(
					"\t拆放资金现金流入\t".trim(), "--",
					"--");
		}
		// Operating position 8, a shared field. Edge case: a comparison value of "nan" in lower
		// case is not equal to "NaN", so it would be shown as the comparison figure.
		if (!Utilities.isEmptyAsString(currentInfo
				.getNetBackItem())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getNetBackItem())
					&& !"NaN".equals(previousInfo
							.getNetBackItem())) {
				buyBackResaleNet = new ChildCashFlowInfo(
						"\t收回的买入反售项净额\t".trim(),
						currentInfo.getNetBackItem(),
						previousInfo.getNetBackItem());
			} else {
				buyBackResaleNet = new ChildCashFlowInfo(
						"\t收回的买入反售项净额\t".trim(),
						currentInfo.getNetBackItem(),
						"--");
			}
		} else {
			buyBackResaleNet = new ChildCashFlowInfo(
					"\t收回的买入反售项净额\t".trim(), "--",
					"--");
		}
		// Operating position 9, from getTheDisposalIncrease. bindCashFlowData uses
		// tradingAssetDisposalNetIncrease for the same getter.
		if (!Utilities.isEmptyAsString(currentInfo
				.getTheDisposalIncrease())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTheDisposalIncrease())
					&& !"NaN".equals(previousInfo
							.getTheDisposalIncrease())) {
				disposalTradingAssetsNet = new ChildCashFlowInfo(
						"\t处置交易性金融资产净增加额\t".trim(),
						currentInfo.getTheDisposalIncrease(),
						previousInfo.getTheDisposalIncrease());
			} else {
				disposalTradingAssetsNet = new ChildCashFlowInfo(
						"\t处置交易性金融资产净增加额\t".trim(),
						currentInfo.getTheDisposalIncrease(),
						"--");
			}
		} else {
			disposalTradingAssetsNet = new ChildCashFlowInfo(
					"\t处置交易性金融资产净增加额\t".trim(), "--",
					"--");
		}
		// Operating position 10, from getComnissionInterest. Row 40 reads getCommissionInterest, a
		// different getter whose name differs by one letter, so keep the two apart when editing
		// either row.
		if (!Utilities.isEmptyAsString(currentInfo
				.getComnissionInterest())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getComnissionInterest())
					&& !"NaN".equals(previousInfo
							.getComnissionInterest())) {
				feeCommissionReceived = new ChildCashFlowInfo(
						"\t收取利息,手续费及佣金的现金\t".trim(),
						currentInfo.getComnissionInterest(),
						previousInfo.getComnissionInterest());
			} else {
				feeCommissionReceived = new ChildCashFlowInfo(
						"\t收取利息,手续费及佣金的现金\t".trim(),
						currentInfo.getComnissionInterest(),
						"--");
			}
		} else {
			feeCommissionReceived = new ChildCashFlowInfo(
					"\t收取利息,手续费及佣金的现金\t".trim(), "--",
					"--");
		}
		// Operating position 11, the first 其中 row under row 10. Shared with bindCashFlowData.
		if (!Utilities.isEmptyAsString(currentInfo
				.getInterestReceived())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getInterestReceived())
					&& !"NaN".equals(previousInfo
							.getInterestReceived())) {
				interestReceived = new ChildCashFlowInfo(
						"\t其中:收到利息\t".trim(),
						currentInfo.getInterestReceived(),
						previousInfo.getInterestReceived());
			} else {
				interestReceived = new ChildCashFlowInfo(
						"\t其中:收到利息\t".trim(),
						currentInfo.getInterestReceived(),
						"--");
			}
		} else {
			interestReceived = new ChildCashFlowInfo(
					"\t其中:收到利息\t".trim(), "--",
					"--");
		}
		// Operating position 12, the second 其中 row under row 10. Nothing checks that rows 11 and
		// 12 add up to row 10.
		if (!Utilities.isEmptyAsString(currentInfo
				.getReceivePoundage())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getReceivePoundage())
					&& !"NaN".equals(previousInfo
							.getReceivePoundage())) {
				poundageReceived = new ChildCashFlowInfo(
						"\t其中:收到的手续费\t".trim(),
						currentInfo.getReceivePoundage(),
						previousInfo.getReceivePoundage());
			} else {
				poundageReceived = new ChildCashFlowInfo(
						"\t其中:收到的手续费\t".trim(),
						currentInfo.getReceivePoundage(),
						"--");
			}
		} else {
			poundageReceived = new ChildCashFlowInfo(
					"\t其中:收到的手续费\t".trim(), "--",
					"--");
		}
		// Operating position 13. The nested test is split over several lines, but it is the same
		// empty-then-NaN check as in every other row.
		if (!Utilities.isEmptyAsString(currentInfo
				.getFinancialIncomeReceived())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFinancialIncomeReceived())
					&& !"NaN".equals(previousInfo
							.getFinancialIncomeReceived())) {
				financialIncomeReceived = new ChildCashFlowInfo(
						"\t金融企业往来收入收到的现金\t".trim(),
						currentInfo.getFinancialIncomeReceived(),
						previousInfo.getFinancialIncomeReceived());
			} else {
				financialIncomeReceived = new ChildCashFlowInfo(
						"\t金融企业往来收入收到的现金\t".trim(),
						currentInfo.getFinancialIncomeReceived(),
						"--");
			}
		} else {
			financialIncomeReceived = new ChildCashFlowInfo(
					"\t金融企业往来收入收到的现金\t".trim(), "--",
					"--");
		}
		// Operating position 14. This label literal has a space before its closing tab; trim
		// strips every character up to U+0020 at both ends, so the stored label ends without the
		// space.
		if (!Utilities.isEmptyAsString(currentInfo
				.getNtermediateCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getNtermediateCash())
					&& !"NaN".equals(previousInfo
							.getNtermediateCash())) {
				intermediateBusinessCash = new ChildCashFlowInfo(
						"\t中间业务收入收到的现金 \t".trim(),
						currentInfo.getNtermediateCash(),
						previousInfo.getNtermediateCash());
			} else {
				intermediateBusinessCash = new ChildCashFlowInfo(
						"\t中间业务收入收到的现金 \t".trim(),
						currentInfo.getNtermediateCash(), "--");
			}
		} else {
			intermediateBusinessCash = new ChildCashFlowInfo(
					"\t中间业务收入收到的现金 \t".trim(), "--",
					"--");
		}
		// Operating position 15, a shared field. Example: current "-3.1" and comparison "0.8" give
		// (label, -3.1, 0.8). The minus sign is kept as part of the text.
		if (!Utilities.isEmptyAsString(currentInfo.getExchangeGain())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getExchangeGain())
					&& !"NaN".equals(previousInfo
							.getExchangeGain())) {
				exchangeGainCash = new ChildCashFlowInfo(
						"\t汇兑净收益收到的现金\t".trim(),
						currentInfo.getExchangeGain(),
						previousInfo.getExchangeGain());
			} else {
				exchangeGainCash = new ChildCashFlowInfo(
						"\t汇兑净收益收到的现金\t".trim(),
						currentInfo.getExchangeGain(), "--");
			}
		} else {
			exchangeGainCash = new ChildCashFlowInfo(
					"\t汇兑净收益收到的现金\t".trim(), "--",
					"--");
		}
		// Operating position 16, from getOtherNono. bindCashFlowData reuses this same field for
		// its getNcfotocl row at position 27, so after a bind the field no longer holds this row.
		if (!Utilities.isEmptyAsString(currentInfo.getOtherNono())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOtherNono())
					&& !"NaN".equals(previousInfo
							.getOtherNono())) {
				otherOperatingCashReceived = new ChildCashFlowInfo(
						"\t其他营业及营业外净收入收到的现金\t".trim(),
						currentInfo.getOtherNono(),
						previousInfo.getOtherNono());
			} else {
				otherOperatingCashReceived = new ChildCashFlowInfo(
						"\t其他营业及营业外净收入收到的现金\t".trim(),
						currentInfo.getOtherNono(), "--");
			}
		} else {
			otherOperatingCashReceived = new ChildCashFlowInfo(
					"\t其他营业及营业外净收入收到的现金\t".trim(),
					"--", "--");
		}

		// Operating position 17. bindCashFlowData's row from the same getter is kept in
		// depositReceivedCash.
		if (!Utilities.isEmptyAsString(currentInfo
				.getTheDepositReceived())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getTheDepositReceived())
					&& !"NaN".equals(previousInfo
							.getTheDepositReceived())) {
				depositReceived = new ChildCashFlowInfo(
						"\t存入保证金收到的现金\t".trim(),
						currentInfo.getTheDepositReceived(),
						previousInfo.getTheDepositReceived());
			} else {
				depositReceived = new ChildCashFlowInfo(
						"\t存入保证金收到的现金\t".trim(),
						currentInfo.getTheDepositReceived(),
						"--");
			}
		} else {
			depositReceived = new ChildCashFlowInfo(
					"\t存入保证金收到的现金\t".trim(), "--",
					"--");
		}
		// Operating position 18. The other builder uses trustFundsReceived for
		// getReceiveTheTrustFunds.
		if (!Utilities.isEmptyAsString(currentInfo
				.getReceiveTheTrustFunds())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getReceiveTheTrustFunds())
					&& !"NaN".equals(previousInfo
							.getReceiveTheTrustFunds())) {
				entrustedFundsReceived = new ChildCashFlowInfo(
						"\t收到的委托资金\t".trim(),
						currentInfo.getReceiveTheTrustFunds(),
						previousInfo.getReceiveTheTrustFunds());
			} else {
				entrustedFundsReceived = new ChildCashFlowInfo(
						"\t收到的委托资金\t".trim(),
						currentInfo.getReceiveTheTrustFunds(),
						"--");
			}
		} else {
			entrustedFundsReceived = new ChildCashFlowInfo(
					"\t收到的委托资金\t".trim(), "--", "--");
		}
		// Operating position 19, on the inflow side. preciousMetalOutflow, read from getMetalCash,
		// lands later at position 50.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPreciousMetal())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPreciousMetal())
					&& !"NaN".equals(previousInfo
							.getPreciousMetal())) {
				preciousMetalInflow = new ChildCashFlowInfo(
						"\t贵金属现金流入\t".trim(),
						currentInfo.getPreciousMetal(),
						previousInfo.getPreciousMetal());
			} else {
				preciousMetalInflow = new ChildCashFlowInfo(
						"\t贵金属现金流入\t".trim(),
						currentInfo.getPreciousMetal(), "--");
			}
		} else {
			preciousMetalInflow = new ChildCashFlowInfo(
					"\t贵金属现金流入\t".trim(), "--", "--");
		}
		// Operating position 20. Its paid-side row, discountCashPaid, comes from getDiscountCash
		// at position 47.
		if (!Utilities.isEmptyAsString(currentInfo
				.getCashDiscountReceived())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCashDiscountReceived())
					&& !"NaN".equals(previousInfo
							.getCashDiscountReceived())) {
				discountCashReceived = new ChildCashFlowInfo(
						"\t贴现收到的现金\t".trim(),
						currentInfo.getCashDiscountReceived(),
						previousInfo.getCashDiscountReceived());

			} else {
				discountCashReceived = new ChildCashFlowInfo(
						"\t贴现收到的现金\t".trim(),
						currentInfo.getCashDiscountReceived(),
						"--");
			}
		} else {
			discountCashReceived = new ChildCashFlowInfo(
					"\t贴现收到的现金\t".trim(), "--", "--");
		}
		// Operating position 21, from getCrsgstoor. The similar getCrsgsOper feeds row 51, so do
		// not mix the two up.
		if (!Utilities.isEmptyAsString(currentInfo.getCrsgstoor())) {
			if (!Utilities
					.isEmptyAsString(previousInfo.getCrsgstoor())
					&& !"NaN".equals(previousInfo.getCrsgstoor())) {
				salesServicesCashReceived = new ChildCashFlowInfo(
						"\t销售商品,提供劳务收到的现金\t".trim(),
						currentInfo.getCrsgstoor(),
						previousInfo.getCrsgstoor());
			} else {
				salesServicesCashReceived = new ChildCashFlowInfo(
						"\t销售商品,提供劳务收到的现金\t".trim(),
						currentInfo.getCrsgstoor(), "--");
			}
		} else {
			salesServicesCashReceived = new ChildCashFlowInfo(
					"\t销售商品,提供劳务收到的现金\t".trim(), "--",
					"--");
		}

		// Operating position 22, a shared field. With the current value present and previousInfo's
		// value empty, the row becomes (label, current, --).
		if (!Utilities.isEmptyAsString(currentInfo.getRefundLevies())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRefundLevies())
					&& !"NaN".equals(previousInfo.getRefundLevies())) {
				taxRefundReceived = new ChildCashFlowInfo(
						"\t收到的税费返还\t".trim(),
						currentInfo.getRefundLevies(),
						previousInfo.getRefundLevies());
			} else {
				taxRefundReceived = new ChildCashFlowInfo(
						"\t收到的税费返还\t".trim(),
						currentInfo.getRefundLevies(), "--");
			}
		} else {
			taxRefundReceived = new ChildCashFlowInfo(
					"\t收到的税费返还\t".trim(), "--",
					"--");
		}
		// Operating position 23. bindCashFlowData uses otherLiabilityIncreaseCash for
		// getOtherLiab.
		if (!Utilities.isEmptyAsString(currentInfo.getOtherLiab())) {
			if (!Utilities.isEmptyAsString(previousInfo.getOtherLiab())
					&& !"NaN".equals(previousInfo.getOtherLiab())) {
				otherLiabilityInflow = new ChildCashFlowInfo(
						"\t其他负债增加流入的现金\t".trim(),
						currentInfo.getOtherLiab(),
						previousInfo.getOtherLiab());
			} else {
				otherLiabilityInflow = new ChildCashFlowInfo(
						"\t其他负债增加流入的现金\t".trim(),
						currentInfo.getOtherLiab(), "--");
			}
		} else {
			otherLiabilityInflow = new ChildCashFlowInfo(
					"\t其他负债增加流入的现金\t".trim(), "--", "--");
		}
		// Operating position 24, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo.getUncollectibles())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getUncollectibles())
					&& !"NaN".equals(previousInfo
							.getUncollectibles())) {
				uncollectiblesRecovered = new ChildCashFlowInfo(
						"\t收回的已于以前年度核销的贷款及应收款项\t".trim(),
						currentInfo.getUncollectibles(),
						previousInfo.getUncollectibles());
			} else {
				uncollectiblesRecovered = new ChildCashFlowInfo(
						"\t收回的已于以前年度核销的贷款及应收款项\t".trim(),
						currentInfo.getUncollectibles(), "--");
			}
		} else {
			uncollectiblesRecovered = new ChildCashFlowInfo(
					"\t收回的已于以前年度核销的贷款及应收款项\t".trim(), "--",
					"--");
		}
		// Operating position 25, from getCollections. bindCashFlowData keeps its row for this
		// getter in otherPayablesDecreaseCash.
		if (!Utilities.isEmptyAsString(currentInfo.getCollections())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCollections())
					&& !"NaN".equals(previousInfo
							.getCollections())) {
				collectionsOutflow = new ChildCashFlowInfo(
						"\t其他应付暂收款减少流出的现金\t".trim(),
						currentInfo.getCollections(),
						previousInfo.getCollections());
			} else {
				collectionsOutflow = new ChildCashFlowInfo(
						"\t其他应付暂收款减少流出的现金\t".trim(),
						currentInfo.getCollections(), "--");
			}
		} else {
			collectionsOutflow = new ChildCashFlowInfo(
					"\t其他应付暂收款减少流出的现金\t".trim(), "--",
					"--");
		}
		// Operating position 26. The other builder's field for this getter is
		// mortgageAssetDisposalCash.
		if (!Utilities.isEmptyAsString(currentInfo.getMortgageAsset())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getMortgageAsset())
					&& !"NaN".equals(previousInfo
							.getMortgageAsset())) {
				mortgageAssetCash = new ChildCashFlowInfo(
						"\t处置抵债资产收到的现金\t".trim(),
						currentInfo.getMortgageAsset(),
						previousInfo.getMortgageAsset());
			} else {
				mortgageAssetCash = new ChildCashFlowInfo(
						"\t处置抵债资产收到的现金\t".trim(),
						currentInfo.getMortgageAsset(), "--");
			}
		} else {
			mortgageAssetCash = new ChildCashFlowInfo(
					"\t处置抵债资产收到的现金\t".trim(), "--", "--");
		}
		// Operating position 27, from getNcfotocl, kept here in otherOperatingCashInflow.
		// bindCashFlowData puts its row for the same getter into otherOperatingCashReceived.
		if (!Utilities.isEmptyAsString(currentInfo.getNcfotocl())) {
			if (!Utilities.isEmptyAsString(previousInfo.getNcfotocl())
					&& !"NaN".equals(previousInfo.getNcfotocl())) {
				otherOperatingCashInflow = new ChildCashFlowInfo(
						"\t收到其他与经营活动有关的现金\t".trim(),
						currentInfo.getNcfotocl(),
						previousInfo.getNcfotocl());
			} else {
				otherOperatingCashInflow = new ChildCashFlowInfo(
						"\t收到其他与经营活动有关的现金\t".trim(),
						currentInfo.getNcfotocl(), "--");
			}
		} else {
			otherOperatingCashInflow = new ChildCashFlowInfo(
					"\t收到其他与经营活动有关的现金\t".trim(), "--",
					"--");
		}
		// Operating position 28, the inflow subtotal. Its figure comes as given from
		// getCashInflows and is not summed from rows 0 to 27, so any mismatch in the data is shown
		// as it is.
		if (!Utilities.isEmptyAsString(currentInfo
				.getCashInflows())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCashInflows())
					&& !"NaN".equals(previousInfo
							.getCashInflows())) {
				operatingInflowSubtotal = new ChildCashFlowInfo(
						"\t经营活动现金流入小计\t".trim(),
						currentInfo.getCashInflows(),
						previousInfo.getCashInflows());
			} else {
				operatingInflowSubtotal = new ChildCashFlowInfo(
						"\t经营活动现金流入小计\t".trim(),
						currentInfo.getCashInflows(), "--");
			}
		} else {
			operatingInflowSubtotal = new ChildCashFlowInfo(
					"\t经营活动现金流入小计\t".trim(), "--", "--");
		}

		// Operating position 29, the first row after the inflow subtotal. The other builder calls
		// its version centralBankReserveDeposit.
		if (!Utilities.isEmptyAsString(currentInfo.getDepsitoLegal())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getDepsitoLegal())
					&& !"NaN".equals(previousInfo
							.getDepsitoLegal())) {
				depositReserve = new ChildCashFlowInfo(
						"\t缴存中央银行存款准备金\t".trim(),
						currentInfo.getDepsitoLegal(),
						previousInfo.getDepsitoLegal());
			} else {
				depositReserve = new ChildCashFlowInfo(
						"\t缴存中央银行存款准备金\t".trim(),
						currentInfo.getDepsitoLegal(), "--");
			}
		} else {
			depositReserve = new ChildCashFlowInfo(
					"\t缴存中央银行存款准备金\t".trim(), "--",
					"--");

		}
		// Operating position 30, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getDepositCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getDepositCash())
					&& !"NaN".equals(previousInfo
							.getDepositCash())) {
				bankAndInterbankDepositNet = new ChildCashFlowInfo(
						"\t存放中央银行和同业款项净增加额\t".trim(),
						currentInfo.getDepositCash(),
						previousInfo.getDepositCash());
			} else {
				bankAndInterbankDepositNet = new ChildCashFlowInfo(
						"\t存放中央银行和同业款项净增加额\t".trim(),
						currentInfo.getDepositCash(), "--");
			}
		} else {
			bankAndInterbankDepositNet = new ChildCashFlowInfo(
					"\t存放中央银行和同业款项净增加额\t".trim(), "--",
					"--");
		}
		// Operating position 31. otherInstitutionDeposit is the other builder's name for this
		// getter's row.
		if (!Utilities.isEmptyAsString(currentInfo
				.getOtherDepositCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOtherDepositCash())
					&& !"NaN".equals(previousInfo
							.getOtherDepositCash())) {
				otherDepositCash = new ChildCashFlowInfo(
						"\t存放同业及其他机构存款\t".trim(),
						currentInfo.getOtherDepositCash(),
						previousInfo.getOtherDepositCash());
			} else {
				otherDepositCash = new ChildCashFlowInfo(
						"\t存放同业及其他机构存款\t".trim(),
						currentInfo.getOtherDepositCash(), "--");
			}
		} else {
			otherDepositCash = new ChildCashFlowInfo(
					"\t存放同业及其他机构存款\t".trim(), "--",
					"--");
		}
		// Operating position 32, a shared field. Example: current "7" with comparison "NaN" gives
		// (label, 7, --).
		if (!Utilities.isEmptyAsString(currentInfo
				.getFundLending())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getFundLending())
					&& !"NaN".equals(previousInfo
							.getFundLending())) {
				fundLendingOutflow = new ChildCashFlowInfo(
						"\t拆出资金净现金流出\t".trim(),
						currentInfo.getFundLending(),
						previousInfo.getFundLending());
			} else {
				fundLendingOutflow = new ChildCashFlowInfo(
						"\t拆出资金净现金流出\t".trim(),
						currentInfo.getFundLending(), "--");

			}
		} else {
			fundLendingOutflow = new ChildCashFlowInfo(
					"\t拆出资金净现金流出\t".trim(), "--",
					"--");
		}
		// Operating position 33. The parentheses inside the label survive trim, which only removes
		// leading and trailing whitespace.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRepayBankLoan())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRepayBankLoan())
					&& !"NaN".equals(previousInfo
							.getRepayBankLoan())) {
				centralBankLoanRepayment = new ChildCashFlowInfo(
						"\t偿还中央银行借款(向中央银行借款净减少)\t".trim(),
						currentInfo.getRepayBankLoan(),
						previousInfo.getRepayBankLoan());
			} else {
				centralBankLoanRepayment = new ChildCashFlowInfo(
						"\t偿还中央银行借款(向中央银行借款净减少)\t".trim(),
						currentInfo.getRepayBankLoan(), "--");
			}
		} else {
			centralBankLoanRepayment = new ChildCashFlowInfo(
					"\t偿还中央银行借款(向中央银行借款净减少)\t".trim(), "--",
					"--");
		}
		// Operating position 34, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPayDeposit())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayDeposit())
					&& !"NaN".equals(previousInfo
							.getPayDeposit())) {
				depositPaid = new ChildCashFlowInfo(
						"\t支付的存款\t".trim(),
						currentInfo.getPayDeposit(),
						previousInfo.getPayDeposit());
			} else {
				depositPaid = new ChildCashFlowInfo(
						"\t支付的存款\t".trim(),
						currentInfo.getPayDeposit(), "--");
			}
		} else {
			depositPaid = new ChildCashFlowInfo(
					"\t支付的存款\t".trim(), "--", "--");
		}
		// Operating position 35. bindCashFlowData's version of this getter's row is
		// interbankDepositNetDecrease.
		if (!Utilities.isEmptyAsString(currentInfo
				.getReduceAmount())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getReduceAmount())
					&& !"NaN".equals(previousInfo
							.getReduceAmount())) {
				interbankDepositReduction = new ChildCashFlowInfo(
						"\t减少同业及其他金融机构存放净额\t".trim(),
						currentInfo.getReduceAmount(),
						previousInfo.getReduceAmount());
			} else {
				interbankDepositReduction = new ChildCashFlowInfo(
						"\t减少同业及其他金融机构存放净额\t".trim(),
						currentInfo.getReduceAmount(), "--");
			}
		} else {
			interbankDepositReduction = new ChildCashFlowInfo(
					"\t减少同业及其他金融机构存放净额\t".trim(), "--",
					"--");
		}
		// Operating position 36, from getRepayNetAmountC. Row 37 uses getRepayNetAmountG; the two
		// getters differ only in their last letter.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRepayNetAmountC())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRepayNetAmountC())
					&& !"NaN".equals(previousInfo
							.getRepayNetAmountC())) {
				interbankBorrowingRepayment = new ChildCashFlowInfo(
						"\t偿还同业及其他金融机构拆入净额\t".trim(),
						currentInfo.getRepayNetAmountC(),
						previousInfo.getRepayNetAmountC());
			} else {
				interbankBorrowingRepayment = new ChildCashFlowInfo(
						"\t偿还同业及其他金融机构拆入净额\t".trim(),
						currentInfo.getRepayNetAmountC(), "--");
			}
		} else {
			interbankBorrowingRepayment = new ChildCashFlowInfo(
					"\t偿还同业及其他金融机构拆入净额\t".trim(), "--",
					"--");
		}
		// Operating position 37, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRepayNetAmountG())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRepayNetAmountG())
					&& !"NaN".equals(previousInfo
							.getRepayNetAmountG())) {
				repurchaseRepayment = new ChildCashFlowInfo(
						"\t偿还卖出回购款项净额\t".trim(),
						currentInfo.getRepayNetAmountG(),
						previousInfo.getRepayNetAmountG());
			} else {
				repurchaseRepayment = new ChildCashFlowInfo(
						"\t偿还卖出回购款项净额\t".trim(),
						currentInfo.getRepayNetAmountG(), "--");
			}
		} else {
			repurchaseRepayment = new ChildCashFlowInfo(
					"\t偿还卖出回购款项净额\t".trim(), "--", "--");
		}
		// Operating position 38, from getPayNetAmount, shared with bindCashFlowData.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPayNetAmount())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayNetAmount())
					&& !"NaN".equals(previousInfo
							.getPayNetAmount())) {
				buyResaleNetPayment = new ChildCashFlowInfo(
						"\t支付买入反售款项净额\t".trim(),
						currentInfo.getPayNetAmount(),
						previousInfo.getPayNetAmount());
			} else {
				buyResaleNetPayment = new ChildCashFlowInfo(
						"\t支付买入反售款项净额\t".trim(),
						currentInfo.getPayNetAmount(), "--");
			}
		} else {
			buyResaleNetPayment = new ChildCashFlowInfo(
					"\t支付买入反售款项净额\t".trim(), "--", "--");
		}
		// Operating position 39. The other builder uses tradingAssetDisposalOutflow, whose name is
		// one letter shorter than this field's.
		if (!Utilities.isEmptyAsString(currentInfo
				.getHandleTradeCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getHandleTradeCash())
					&& !"NaN".equals(previousInfo
							.getHandleTradeCash())) {
				tradingAssetsDisposalOutflow = new ChildCashFlowInfo(
						"\t处置交易性金融资产的现金流出\t".trim(),
						currentInfo.getHandleTradeCash(),
						previousInfo.getHandleTradeCash());
			} else {
				tradingAssetsDisposalOutflow = new ChildCashFlowInfo(
						"\t处置交易性金融资产的现金流出\t".trim(),
						currentInfo.getHandleTradeCash(), "--");
			}
		} else {
			tradingAssetsDisposalOutflow = new ChildCashFlowInfo(
					"\t处置交易性金融资产的现金流出\t".trim(), "--",
					"--");
		}
		// Operating position 40, from getCommissionInterest, not the getComnissionInterest getter
		// of row 10. The next two 其中 rows break this row down.
		if (!Utilities.isEmptyAsString(currentInfo
				.getCommissionInterest())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCommissionInterest())
					&& !"NaN".equals(previousInfo
							.getCommissionInterest())) {
				interestCommissionPaid = new ChildCashFlowInfo(
						"\t支付利息,手续费及佣金的现金\t".trim(),
						currentInfo.getCommissionInterest(),
						previousInfo.getCommissionInterest());
			} else {
				interestCommissionPaid = new ChildCashFlowInfo(
						"\t支付利息,手续费及佣金的现金\t".trim(),
						currentInfo.getCommissionInterest(), "--");
			}
		} else {
			interestCommissionPaid = new ChildCashFlowInfo(
					"\t支付利息,手续费及佣金的现金\t".trim(), "--",
					"--");
		}
		// Operating position 41, the first 其中 row under row 40.
		if (!Utilities.isEmptyAsString(currentInfo
				.getInterestPayment())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getInterestPayment())
					&& !"NaN".equals(previousInfo
							.getInterestPayment())) {
				interestPaid = new ChildCashFlowInfo(
						"\t其中:支付的利息\t".trim(),
						currentInfo.getInterestPayment(),
						previousInfo.getInterestPayment());
			} else {
				interestPaid = new ChildCashFlowInfo(
						"\t其中:支付的利息\t".trim(),
						currentInfo.getInterestPayment(), "--");
			}
		} else {
			interestPaid = new ChildCashFlowInfo(
					"\t其中:支付的利息\t".trim(), "--",
					"--");
		}
		// Operating position 42, the second 其中 row under row 40.
		if (!Utilities.isEmptyAsString(currentInfo.getCommission())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCommission())
					&& !"NaN".equals(previousInfo.getCommission())) {
				commissionPaid = new ChildCashFlowInfo(
						"\t其中:手续费支出支付的现金\t".trim(),
						currentInfo.getCommission(),
						previousInfo.getCommission());
			} else {
				commissionPaid = new ChildCashFlowInfo(
						"\t其中:手续费支出支付的现金\t".trim(),
						currentInfo.getCommission(), "--");
			}
		} else {
			commissionPaid = new ChildCashFlowInfo(
					"\t其中:手续费支出支付的现金\t".trim(), "--",
					"--");
		}

		// Operating position 43, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo.getPayrollPay())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayrollPay())
					&& !"NaN".equals(previousInfo.getPayrollPay())) {
				payrollPaid = new ChildCashFlowInfo(
						"\t支付给职工以及为职工支付的现金\t".trim(),
						currentInfo.getPayrollPay(),
						previousInfo.getPayrollPay());
			} else {
				payrollPaid = new ChildCashFlowInfo(
						"\t支付给职工以及为职工支付的现金\t".trim(),
						currentInfo.getPayrollPay(), "--");
			}
		} else {
			payrollPaid = new ChildCashFlowInfo(
					"\t支付给职工以及为职工支付的现金\t".trim(), "--",
					"--");
		}

		// Operating position 44. bindCashFlowData keeps its getTaxPay row in taxPaid; this method
		// uses taxesPaid.
		if (!Utilities.isEmptyAsString(currentInfo.getTaxPay())) {
			if (!Utilities.isEmptyAsString(previousInfo.getTaxPay())
					&& !"NaN".equals(previousInfo.getTaxPay())) {
				taxesPaid = new ChildCashFlowInfo(
						"\t支付的各项税费\t".trim(),
						currentInfo.getTaxPay(), previousInfo
								.getTaxPay());
			} else {
				taxesPaid = new ChildCashFlowInfo(
						"\t支付的各项税费\t".trim(),
						currentInfo.getTaxPay(), "--");
			}
		} else {
			taxesPaid = new ChildCashFlowInfo(
					"\t支付的各项税费\t".trim(), "--",
					"--");
		}
		// Operating position 45, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo.getOperExpense())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOperExpense())
					&& !"NaN".equals(previousInfo.getOperExpense())) {
				operatingExpensePaid = new ChildCashFlowInfo(
						"\t以现金支付的营业费用\t".trim(),
						currentInfo.getOperExpense(),
						previousInfo.getOperExpense());
			} else {
				operatingExpensePaid = new ChildCashFlowInfo(
						"\t以现金支付的营业费用\t".trim(),
						currentInfo.getOperExpense(), "--");
			}
		} else {
			operatingExpensePaid = new ChildCashFlowInfo(
					"\t以现金支付的营业费用\t".trim(), "--", "--");
		}
		// Operating position 46, from getFinancingNetAmount. financialInstitutionNetPaid holds the
		// other builder's row for this getter.
		if (!Utilities.isEmptyAsString(currentInfo
				.getFinancingNetAmount())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getFinancingNetAmount())
					&& !"NaN".equals(previousInfo
							.getFinancingNetAmount())) {
				financialInstitutionNetPayment = new ChildCashFlowInfo(
						"\t与金融机构往来支出的现金净额\t".trim(),
						currentInfo.getFinancingNetAmount(),
						previousInfo.getFinancingNetAmount());
			} else {
				financialInstitutionNetPayment = new ChildCashFlowInfo(
						"\t与金融机构往来支出的现金净额\t".trim(),
						currentInfo.getFinancingNetAmount(), "--");
			}
		} else {
			financialInstitutionNetPayment = new ChildCashFlowInfo(
					"\t与金融机构往来支出的现金净额\t".trim(), "--", "--");
		}
		// Operating position 47, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo.getDiscountCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getDiscountCash())
					&& !"NaN".equals(previousInfo
							.getDiscountCash())) {
				discountCashPaid = new ChildCashFlowInfo(
						"\t贴现支付的现金\t".trim(),
						currentInfo.getDiscountCash(),
						previousInfo.getDiscountCash());
			} else {
				discountCashPaid = new ChildCashFlowInfo(
						"\t贴现支付的现金\t".trim(),
						currentInfo.getDiscountCash(), "--");
			}
		} else {
			discountCashPaid = new ChildCashFlowInfo(
					"\t贴现支付的现金\t".trim(), "--", "--");
		}

		// Operating position 48. The other builder's row for this getter lives in
		// chargedOffLoanRecovered.
		if (!Utilities.isEmptyAsString(currentInfo
				.getChargeOinterestBack())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getChargeOinterestBack())
					&& !"NaN".equals(previousInfo
							.getChargeOinterestBack())) {
				chargedOffLoanRecovery = new ChildCashFlowInfo(
						"\t已核销呆账贷款及利息收回\t".trim(),
						currentInfo.getChargeOinterestBack(),
						previousInfo.getChargeOinterestBack());
			} else {
				chargedOffLoanRecovery = new ChildCashFlowInfo(
						"\t已核销呆账贷款及利息收回\t".trim(),
						currentInfo.getChargeOinterestBack(), "--");
			}
		} else {
			chargedOffLoanRecovery = new ChildCashFlowInfo(
					"\t已核销呆账贷款及利息收回\t".trim(), "--", "--");
		}
		// Operating position 49. The other builder uses trustFundsDecreasePaid for this getter.
		if (!Utilities.isEmptyAsString(currentInfo
				.getAuthorizeReduceCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getAuthorizeReduceCash())
					&& !"NaN".equals(previousInfo
							.getAuthorizeReduceCash())) {
				entrustedFundsReduction = new ChildCashFlowInfo(
						"\t委托资金减少支付的现金\t".trim(),
						currentInfo.getAuthorizeReduceCash(),
						previousInfo.getAuthorizeReduceCash());
			} else {
				entrustedFundsReduction = new ChildCashFlowInfo(
						"\t委托资金减少支付的现金\t".trim(),
						currentInfo.getAuthorizeReduceCash(),
						"--");
			}
		} else {
			entrustedFundsReduction = new ChildCashFlowInfo(
					"\t委托资金减少支付的现金\t".trim(), "--", "--");
		}
		// Operating position 50, a shared field read from getMetalCash.
		if (!Utilities.isEmptyAsString(currentInfo.getMetalCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getMetalCash())
					&& !"NaN".equals(previousInfo.getMetalCash())) {
				preciousMetalOutflow = new ChildCashFlowInfo(
						"\t贵金属现金流出\t".trim(),
						currentInfo.getMetalCash(),
						previousInfo.getMetalCash());
			} else {
				preciousMetalOutflow = new ChildCashFlowInfo(
						"\t贵金属现金流出\t".trim(),
						currentInfo.getMetalCash(), "--");
			}
		} else {
			preciousMetalOutflow = new ChildCashFlowInfo(
					"\t贵金属现金流出\t".trim(), "--", "--");
		}

		// Operating position 51, from getCrsgsOper, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo.getCrsgsOper())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getCrsgsOper())
					&& !"NaN".equals(previousInfo.getCrsgsOper())) {
				goodsServicesCashPaid = new ChildCashFlowInfo(
						"\t购买商品,接受劳务支付的现金\t".trim(),
						currentInfo.getCrsgsOper(),
						previousInfo.getCrsgsOper());
			} else {
				goodsServicesCashPaid = new ChildCashFlowInfo(
						"\t购买商品,接受劳务支付的现金\t".trim(),
						currentInfo.getCrsgsOper(), "--");
			}
		} else {
			goodsServicesCashPaid = new ChildCashFlowInfo(
					"\t购买商品,接受劳务支付的现金\t".trim(), "--", "--");
		}

		// Operating position 52, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBorrowOtherAccount())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getBorrowOtherAccount())
					&& !"NaN".equals(previousInfo
							.getBorrowOtherAccount())) {
				otherBorrowingNetDecrease = new ChildCashFlowInfo(
						"\t借入其他资金净减少额\t".trim(),
						currentInfo.getBorrowOtherAccount(),
						previousInfo.getBorrowOtherAccount());
			} else {
				otherBorrowingNetDecrease = new ChildCashFlowInfo(
						"\t借入其他资金净减少额\t".trim(),
						currentInfo.getBorrowOtherAccount(),
						"--");
			}
		} else {
			otherBorrowingNetDecrease = new ChildCashFlowInfo(
					"\t借入其他资金净减少额\t".trim(), "--", "--");
		}
		// Operating position 53. The other builder uses otherAssetDecreaseCash for this getter.
		if (!Utilities.isEmptyAsString(currentInfo
				.getOtherReduceCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOtherReduceCash())
					&& !"NaN".equals(previousInfo
							.getOtherReduceCash())) {
				otherAssetsReductionCash = new ChildCashFlowInfo(
						"\t其他资产减少支出的现金\t".trim(),
						currentInfo.getOtherReduceCash(),
						previousInfo.getOtherReduceCash());
			} else {
				otherAssetsReductionCash = new ChildCashFlowInfo(
						"\t其他资产减少支出的现金\t".trim(),
						currentInfo.getOtherReduceCash(), "--");
			}
		} else {
			otherAssetsReductionCash = new ChildCashFlowInfo(
					"\t其他资产减少支出的现金\t".trim(), "--", "--");
		}
		// Operating position 54. The other builder uses otherReceivablesDecreaseCash for this
		// getter.
		if (!Utilities.isEmptyAsString(currentInfo
				.getOtherReceivableCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOtherReceivableCash())
					&& !"NaN".equals(previousInfo
							.getOtherReceivableCash())) {
				otherReceivableCash = new ChildCashFlowInfo(
						"\t其他应收暂付款减少收回的现金\t".trim(),
						currentInfo.getOtherReceivableCash(),
						previousInfo.getOtherReceivableCash());
			} else {
				otherReceivableCash = new ChildCashFlowInfo(
						"\t其他应收暂付款减少收回的现金\t".trim(),
						currentInfo.getOtherReceivableCash(), "--");
			}
		} else {
			otherReceivableCash = new ChildCashFlowInfo(
					"\t其他应收暂付款减少收回的现金\t".trim(), "--",
					"--");
		}
		// Operating position 55, from getPayActivitiesCash. Investing row 16 reads the similarly
		// named getPayActivitiesPayment.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPayActivitiesCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayActivitiesCash())
					&& !"NaN".equals(previousInfo
							.getPayActivitiesCash())) {
				otherOperatingCashPaid = new ChildCashFlowInfo(
						"\t支付其他与经营活动有关的现金\t".trim(),
						currentInfo.getPayActivitiesCash(),
						previousInfo.getPayActivitiesCash());
			} else {
				otherOperatingCashPaid = new ChildCashFlowInfo(
						"\t支付其他与经营活动有关的现金\t".trim(),
						currentInfo.getPayActivitiesCash(), "--");
			}
		} else {
			otherOperatingCashPaid = new ChildCashFlowInfo(
					"\t支付其他与经营活动有关的现金\t".trim(), "--", "--");
		}
		// Operating position 56, the outflow subtotal from getBusinessActivitiesCash, shown as
		// delivered.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBusinessActivitiesCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getBusinessActivitiesCash())
					&& !"NaN".equals(previousInfo
							.getBusinessActivitiesCash())) {
				operatingOutflowSubtotal = new ChildCashFlowInfo(
						"\t经营活动现金流出小计\t".trim(),
						currentInfo.getBusinessActivitiesCash(),
						previousInfo.getBusinessActivitiesCash());
			} else {
				operatingOutflowSubtotal = new ChildCashFlowInfo(
						"\t经营活动现金流出小计\t".trim(),
						currentInfo.getBusinessActivitiesCash(), "--");
			}
		} else {
			operatingOutflowSubtotal = new ChildCashFlowInfo(
					"\t经营活动现金流出小计\t".trim(), "--", "--");
		}
		// Operating position 57, the last operating row: the net figure from
		// getBusinessProduceCash. Shared with bindCashFlowData.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBusinessProduceCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getBusinessProduceCash())
					&& !"NaN".equals(previousInfo
							.getBusinessProduceCash())) {
				operatingNetCashFlow = new ChildCashFlowInfo(
						"\t经营活动产生的现金流量净额\t".trim(),
						currentInfo.getBusinessProduceCash(),
						previousInfo.getBusinessProduceCash());
			} else {
				operatingNetCashFlow = new ChildCashFlowInfo(
						"\t经营活动产生的现金流量净额\t".trim(),
						currentInfo.getBusinessProduceCash(),
						"--");
			}
		} else {
			operatingNetCashFlow = new ChildCashFlowInfo(
					"\t经营活动产生的现金流量净额\t".trim(), "--",
					"--");
		}

		// Investing position 0, from getRecoupingCapitalOutlay. The other builder names its row
		// investmentRecoveredCash.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRecoupingCapitalOutlay())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getRecoupingCapitalOutlay())
					&& !"NaN".equals(previousInfo
							.getRecoupingCapitalOutlay())) {
				investmentRecovered = new ChildCashFlowInfo(
						"\t收回投资收到的现金\t".trim(),
						currentInfo.getRecoupingCapitalOutlay(),
						previousInfo
								.getRecoupingCapitalOutlay());
			} else {
				investmentRecovered = new ChildCashFlowInfo(
						"\t收回投资收到的现金\t".trim(),
						currentInfo.getRecoupingCapitalOutlay(),
						"--");
			}
		} else {
			investmentRecovered = new ChildCashFlowInfo(
					"\t收回投资收到的现金\t".trim(), "--", "--");
		}
		// Investing position 1. The other builder uses investmentIncomeCash. The next two 其中 rows
		// sit under this one.
		if (!Utilities.isEmptyAsString(currentInfo.getInvIncome())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getInvIncome())
					&& !"NaN".equals(previousInfo.getInvIncome())) {
				investmentIncomeReceived = new ChildCashFlowInfo(
						"\t取得投资收益收到的现金\t".trim(),
						currentInfo.getInvIncome(),
						previousInfo.getInvIncome());
			} else {
				investmentIncomeReceived = new ChildCashFlowInfo(
						"\t取得投资收益收到的现金\t".trim(),
						currentInfo.getInvIncome(), "--");
			}
		} else {
			investmentIncomeReceived = new ChildCashFlowInfo(
					"\t取得投资收益收到的现金\t".trim(), "--", "--");
		}

		// Investing position 2, a 其中 row under position 1. Shared field.
		if (!Utilities.isEmptyAsString(currentInfo.getProfitCash())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getProfitCash())
					&& !"NaN".equals(previousInfo.getProfitCash())) {
				dividendProfitReceived = new ChildCashFlowInfo(
						"\t其中:分得股利或利润所收到的现金\t".trim(),
						currentInfo.getProfitCash(),
						previousInfo.getProfitCash());
			} else {
				dividendProfitReceived = new ChildCashFlowInfo(
						"\t其中:分得股利或利润所收到的现金\t".trim(),
						currentInfo.getProfitCash(), "--");
			}
		} else {
			dividendProfitReceived = new ChildCashFlowInfo(
					"\t其中:分得股利或利润所收到的现金\t".trim(), "--",
					"--");
		}
		// Investing position 3, the second 其中 row under position 1. Shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getDebentureInterestIncome())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDebentureInterestIncome())
					&& !"NaN".equals(previousInfo
							.getDebentureInterestIncome())) {
				bondInterestReceived = new ChildCashFlowInfo(
						"\t其中:取得债券利息收入到的现金\t".trim(),
						currentInfo.getDebentureInterestIncome(),
						previousInfo
								.getDebentureInterestIncome());
			} else {
				bondInterestReceived = new ChildCashFlowInfo(
						"\t其中:取得债券利息收入到的现金\t".trim(),
						currentInfo.getDebentureInterestIncome(),
						"--");
			}
		} else {
			bondInterestReceived = new ChildCashFlowInfo(
					"\t其中:取得债券利息收入到的现金\t".trim(), "--",
					"--");
		}
		// Investing position 4. The other builder uses fixedIntangibleDisposalCash for this
		// getter.
		if (!Utilities
				.isEmptyAsString(currentInfo.getIntangibleOtherFixed())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getIntangibleOtherFixed())
					&& !"NaN".equals(previousInfo
							.getIntangibleOtherFixed())) {
				fixedAssetDisposalReceived = new ChildCashFlowInfo(
						"\t处置固定资产,无形资产及其他资产而收到的\t".trim(),
						currentInfo.getIntangibleOtherFixed(),
						previousInfo.getIntangibleOtherFixed());
			} else {
				fixedAssetDisposalReceived = new ChildCashFlowInfo(
						"\t处置固定资产,无形资产及其他资产而收到的\t".trim(),
						currentInfo.getIntangibleOtherFixed(),
						"--");
			}
		} else {
			fixedAssetDisposalReceived = new ChildCashFlowInfo(
					"\t处置固定资产,无形资产及其他资产而收到的\t".trim(), "--",
					"--");
		}

		// Investing position 5. The other builder uses equityInvestmentDisposalCash for this
		// getter.
		if (!Utilities
				.isEmptyAsString(currentInfo.getLteQuityInv())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getLteQuityInv())
					&& !"NaN".equals(previousInfo.getLteQuityInv())) {
				equityDisposalReceived = new ChildCashFlowInfo(
						"\t处置股权投资所收到的现金\t".trim(),
						currentInfo.getLteQuityInv(),
						previousInfo.getLteQuityInv());
			} else {
				equityDisposalReceived = new ChildCashFlowInfo(
						"\t处置股权投资所收到的现金\t".trim(),
						currentInfo.getLteQuityInv(), "--");
			}
		} else {
			equityDisposalReceived = new ChildCashFlowInfo(
					"\t处置股权投资所收到的现金\t".trim(), "--", "--");
		}
		// Investing position 6, from getSubcompanyNetCash. Row 15 reads getSubsidiaryNetCash, a
		// separate getter, so the received line and the paid line stay apart.
		if (!Utilities.isEmptyAsString(currentInfo
				.getSubcompanyNetCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getSubcompanyNetCash())
					&& !"NaN".equals(previousInfo
							.getSubcompanyNetCash())) {
				subsidiaryNetCashReceived = new ChildCashFlowInfo(
						"\t取得子公司及其他营业单位所收到的现金净额\t".trim(),
						currentInfo.getSubcompanyNetCash(),
						previousInfo
								.getSubcompanyNetCash());
			} else {
				subsidiaryNetCashReceived = new ChildCashFlowInfo(
						"\t取得子公司及其他营业单位所收到的现金净额\t".trim(),
						currentInfo.getSubcompanyNetCash(),
						"--");
			}
		} else {
			subsidiaryNetCashReceived = new ChildCashFlowInfo(
					"\t取得子公司及其他营业单位所收到的现金净额\t".trim(),
					"--", "--");
		}
		// Investing position 7, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getInvestmentActivityCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInvestmentActivityCash())
					&& !"NaN".equals(previousInfo
							.getInvestmentActivityCash())) {
				otherInvestingCashReceived = new ChildCashFlowInfo(
						"\t收到其他与投资活动有关的现金\t".trim(),
						currentInfo.getInvestmentActivityCash(),
						previousInfo
								.getInvestmentActivityCash());
			} else {
				otherInvestingCashReceived = new ChildCashFlowInfo(
						"\t收到其他与投资活动有关的现金\t".trim(),
						currentInfo.getInvestmentActivityCash(),
						"--");
			}
		} else {
			otherInvestingCashReceived = new ChildCashFlowInfo(
					"\t收到其他与投资活动有关的现金\t".trim(), "--",
					"--");
		}
		// Investing position 8, the inflow subtotal from getTotalCashInflows, not from the
		// operating getter getCashInflows.
		if (!Utilities.isEmptyAsString(currentInfo
				.getTotalCashInflows())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTotalCashInflows())
					&& !"NaN".equals(previousInfo
							.getTotalCashInflows())) {
				investingInflowSubtotal = new ChildCashFlowInfo(
						"\t投资活动现金流入小计\t".trim(),
						currentInfo.getTotalCashInflows(),
						previousInfo.getTotalCashInflows());
			} else {
				investingInflowSubtotal = new ChildCashFlowInfo(
						"\t投资活动现金流入小计\t".trim(),
						currentInfo.getTotalCashInflows(),
						"--");
			}
		} else {
			investingInflowSubtotal = new ChildCashFlowInfo(
					"\t投资活动现金流入小计\t".trim(), "--", "--");
		}
		// Investing position 9. Three 其中 rows follow it at positions 10 to 12.
		if (!Utilities.isEmptyAsString(currentInfo
				.getPaymentInvestment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPaymentInvestment())
					&& !"NaN".equals(previousInfo
							.getPaymentInvestment())) {
				investmentPaid = new ChildCashFlowInfo(
						"\t投资支付的现金\t".trim(),
						currentInfo.getPaymentInvestment(),
						previousInfo
								.getPaymentInvestment());
			} else {
				investmentPaid = new ChildCashFlowInfo(
						"\t投资支付的现金\t".trim(),
						currentInfo.getPaymentInvestment(),
						"--");

			}
		} else {
			investmentPaid = new ChildCashFlowInfo(
					"\t投资支付的现金\t".trim(), "--", "--");
		}
		// Investing position 10, the first 其中 row under row 9.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRightInvestmentCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getRightInvestmentCash())
					&& !"NaN".equals(previousInfo
							.getRightInvestmentCash())) {
				equityInvestmentPaid = new ChildCashFlowInfo(
						"\t其中:权益性投资增加支付的现金\t".trim(),
						currentInfo.getRightInvestmentCash(),
						previousInfo
								.getRightInvestmentCash());
			} else {
				equityInvestmentPaid = new ChildCashFlowInfo(
						"\t其中:权益性投资增加支付的现金\t".trim(),
						currentInfo.getRightInvestmentCash(),
						"--");
			}
		} else {
			equityInvestmentPaid = new ChildCashFlowInfo(
					"\t其中:权益性投资增加支付的现金\t".trim(), "--",
					"--");
		}
		// Investing position 11, the second 其中 row under row 9.
		if (!Utilities
				.isEmptyAsString(currentInfo.getBondInvestmenCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo.getBondInvestmenCash())
					&& !"NaN".equals(previousInfo
							.getBondInvestmenCash())) {
				bondInvestmentPaid = new ChildCashFlowInfo(
						"\t其中:债券投资所支付的现金\t".trim(),
						currentInfo.getBondInvestmenCash(),
						previousInfo.getBondInvestmenCash());
			} else {
				bondInvestmentPaid = new ChildCashFlowInfo(
						"\t其中:债券投资所支付的现金\t".trim(),
						currentInfo.getBondInvestmenCash(),
						"--");
			}
		} else {
			bondInvestmentPaid = new ChildCashFlowInfo(
					"\t其中:债券投资所支付的现金\t".trim(), "--",
					"--");
		}
		// Investing position 12, the third 其中 row under row 9.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getSubcompanyJointInvestment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getSubcompanyJointInvestment())
					&& !"NaN".equals(previousInfo
							.getSubcompanyJointInvestment())) {
				subsidiaryJointVentureInvestment = new ChildCashFlowInfo(
						"\t其中:购买子公司,联营企业及合营企业投资\t".trim(),
						currentInfo.getSubcompanyJointInvestment(),
						previousInfo
								.getSubcompanyJointInvestment());
			} else {
				subsidiaryJointVentureInvestment = new ChildCashFlowInfo(
						"\t其中:购买子公司,联营企业及合营企业投资\t".trim(),
						currentInfo.getSubcompanyJointInvestment(),
						"--");
			}
		} else {
			subsidiaryJointVentureInvestment = new ChildCashFlowInfo(
					"\t其中:购买子公司,联营企业及合营企业投资\t".trim(),
					"--", "--");
		}

		// Investing position 13, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getConstructionProgress())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getConstructionProgress())
					&& !"NaN".equals(previousInfo
							.getConstructionProgress())) {
				constructionInProgressPaid = new ChildCashFlowInfo(
						"\t增加在建工程所支付的现金\t".trim(),
						currentInfo.getConstructionProgress(),
						previousInfo
								.getConstructionProgress());
			} else {
				constructionInProgressPaid = new ChildCashFlowInfo(
						"\t增加在建工程所支付的现金\t".trim(),
						currentInfo.getConstructionProgress(),
						"--");
			}
		} else {
			constructionInProgressPaid = new ChildCashFlowInfo(
					"\t增加在建工程所支付的现金\t".trim(), "--",
					"--");
		}
		// Investing position 14. The other builder uses longTermAssetPurchasePaid for this getter.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getFixedIntangibleOtherLongterm())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFixedIntangibleOtherLongterm())
					&& !"NaN".equals(previousInfo
							.getFixedIntangibleOtherLongterm())) {
				longTermAssetsPaid = new ChildCashFlowInfo(
						"\t购建固定资产,无形资产和其他长期资产支付\t".trim(),
						currentInfo
								.getFixedIntangibleOtherLongterm(),
						previousInfo
								.getFixedIntangibleOtherLongterm());
			} else {
				longTermAssetsPaid = new ChildCashFlowInfo(
						"\t购建固定资产,无形资产和其他长期资产支付\t".trim(),
						currentInfo
								.getFixedIntangibleOtherLongterm(),
						"--");
			}
		} else {
			longTermAssetsPaid = new ChildCashFlowInfo(
					"\t购建固定资产,无形资产和其他长期资产支付\t".trim(),
					"--", "--");
		}
		// Investing position 15, from getSubsidiaryNetCash, a shared field.
		if (!Utilities
				.isEmptyAsString(currentInfo.getSubsidiaryNetCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getSubsidiaryNetCash())
					&& !"NaN".equals(previousInfo
							.getSubsidiaryNetCash())) {
				subsidiaryNetCashPaid = new ChildCashFlowInfo(
						"\t取得子公司及其他营业单位支付的现金净额\t".trim(),
						currentInfo.getSubsidiaryNetCash(),
						previousInfo
								.getSubsidiaryNetCash());
			} else {
				subsidiaryNetCashPaid = new ChildCashFlowInfo(
						"\t取得子公司及其他营业单位支付的现金净额\t".trim(),
						currentInfo.getSubsidiaryNetCash(),
						"--");
			}
		} else {
			subsidiaryNetCashPaid = new ChildCashFlowInfo(
					"\t取得子公司及其他营业单位支付的现金净额\t".trim(),
					"--", "--");
		}
		// Investing position 16, from getPayActivitiesPayment. Compare getPayActivitiesCash, which
		// feeds operating row 55.
		if (!Utilities
				.isEmptyAsString(currentInfo.getPayActivitiesPayment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPayActivitiesPayment())
					&& !"NaN".equals(previousInfo
							.getPayActivitiesPayment())) {
				otherInvestingCashPaid = new ChildCashFlowInfo(
						"\t支付的其他与投资活动有关的现金\t".trim(),
						currentInfo.getPayActivitiesPayment(),
						previousInfo
								.getPayActivitiesPayment());
			} else {
				otherInvestingCashPaid = new ChildCashFlowInfo(
						"\t支付的其他与投资活动有关的现金\t".trim(),
						currentInfo.getPayActivitiesPayment(),
						"--");
			}
		} else {
			otherInvestingCashPaid = new ChildCashFlowInfo(
					"\t支付的其他与投资活动有关的现金\t".trim(), "--",
					"--");
		}
		// Investing position 17, the outflow subtotal. The other builder uses
		// investingCashOutflowSubtotal.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getOutflowInvestmentActivities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOutflowInvestmentActivities())
					&& !"NaN".equals(previousInfo
							.getOutflowInvestmentActivities())) {
				investingOutflowSubtotal = new ChildCashFlowInfo(
						"\t投资活动现金流出小计\t".trim(),
						currentInfo
								.getOutflowInvestmentActivities(),
						previousInfo
								.getOutflowInvestmentActivities());
			} else {
				investingOutflowSubtotal = new ChildCashFlowInfo(
						"\t投资活动现金流出小计\t".trim(),
						currentInfo
								.getOutflowInvestmentActivities(),
						"--");
			}
		} else {
			investingOutflowSubtotal = new ChildCashFlowInfo(
					"\t投资活动现金流出小计\t".trim(), "--", "--");
		}
		// Investing position 18, the investing net figure. Shared field.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getInvestmentActivitiesCashFlow())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInvestmentActivitiesCashFlow())
					&& !"NaN".equals(previousInfo
							.getInvestmentActivitiesCashFlow())) {
				investingNetCashFlow = new ChildCashFlowInfo(
						"\t投资活动产生的现金流量净额\t".trim(),
						currentInfo
								.getInvestmentActivitiesCashFlow(),
						previousInfo
								.getInvestmentActivitiesCashFlow());
			} else {
				investingNetCashFlow = new ChildCashFlowInfo(
						"\t投资活动产生的现金流量净额\t".trim(),
						currentInfo
								.getInvestmentActivitiesCashFlow(),
						"--");
			}
		} else {
			investingNetCashFlow = new ChildCashFlowInfo(
					"\t投资活动产生的现金流量净额\t".trim(), "--",
					"--");
		}
		// Investing position 19, appended after the net figure. Shared field.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getCashReceivedByInvestors())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getCashReceivedByInvestors())
					&& !"NaN".equals(previousInfo
							.getCashReceivedByInvestors())) {
				absorbInvestmentReceived = new ChildCashFlowInfo(
						"\t吸收投资所收到的现金\t".trim(),
						currentInfo.getCashReceivedByInvestors(),
						previousInfo
								.getCashReceivedByInvestors());
			} else {
				absorbInvestmentReceived = new ChildCashFlowInfo(
						"\t吸收投资所收到的现金\t".trim(),
						currentInfo.getCashReceivedByInvestors(),
						"--");
			}
		} else {
			absorbInvestmentReceived = new ChildCashFlowInfo(
					"\t吸收投资所收到的现金\t".trim(), "--", "--");
		}
		// Financing position 0, the first row under the financing header. Shared field.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getEcuritisedAssetsCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getEcuritisedAssetsCash())
					&& !"NaN".equals(previousInfo
							.getEcuritisedAssetsCash())) {
				assetSecuritizationCashReceived = new ChildCashFlowInfo(
						"\t发行证券化资产所吸收的现金\t".trim(),
						currentInfo.getEcuritisedAssetsCash(),
						previousInfo.getEcuritisedAssetsCash());

			} else {
				assetSecuritizationCashReceived = new ChildCashFlowInfo(
						"\t发行证券化资产所吸收的现金\t".trim(),
						currentInfo.getEcuritisedAssetsCash(),
						"--");
			}
		} else {
			assetSecuritizationCashReceived = new ChildCashFlowInfo(
					"\t发行证券化资产所吸收的现金\t".trim(), "--", "--");
		}
		// Financing position 1. The 其中 row right after it breaks it down.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getCashReceivedIssueBonds())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getCashReceivedIssueBonds())
					&& !"NaN".equals(previousInfo
							.getCashReceivedIssueBonds())) {
				bondIssuanceCashReceived = new ChildCashFlowInfo(
						"\t发行债券收到的现金\t".trim(),
						currentInfo.getCashReceivedIssueBonds(),
						previousInfo
								.getCashReceivedIssueBonds());
			} else {
				bondIssuanceCashReceived = new ChildCashFlowInfo(
						"\t发行债券收到的现金\t".trim(),
						currentInfo.getCashReceivedIssueBonds(),
						"--");
			}
		} else {
			bondIssuanceCashReceived = new ChildCashFlowInfo(
					"\t发行债券收到的现金\t".trim(), "--", "--");
		}
		// Financing position 2, a 其中 row under position 1.
		if (!Utilities
				.isEmptyAsString(currentInfo.getDebtReceivedCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDebtReceivedCash())
					&& !"NaN".equals(previousInfo
							.getDebtReceivedCash())) {
				subordinatedBondCashReceived = new ChildCashFlowInfo(
						"\t其中:发行次级债券收到的现金\t".trim(),
						currentInfo.getDebtReceivedCash(),
						previousInfo.getDebtReceivedCash());
			} else {
				subordinatedBondCashReceived = new ChildCashFlowInfo(
						"\t其中:发行次级债券收到的现金\t".trim(),
						currentInfo.getDebtReceivedCash(),
						"--");
			}
		} else {
			subordinatedBondCashReceived = new ChildCashFlowInfo(
					"\t其中:发行次级债券收到的现金\t".trim(), "--",
					"--");
		}
		// Financing position 3. The other builder uses capitalIncreaseCashReceived for this
		// getter.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getMoreEquityReceivedCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getMoreEquityReceivedCash())
					&& !"NaN".equals(previousInfo
							.getMoreEquityReceivedCash())) {
				equityIncreaseCashReceived = new ChildCashFlowInfo(
						"\t增加股本所收到的现金\t".trim(),
						currentInfo.getMoreEquityReceivedCash(),
						previousInfo
								.getMoreEquityReceivedCash());
			} else {
				equityIncreaseCashReceived = new ChildCashFlowInfo(
						"\t增加股本所收到的现金\t".trim(),
						currentInfo.getMoreEquityReceivedCash(),
						"--");
			}
		} else {
			equityIncreaseCashReceived = new ChildCashFlowInfo(
					"\t增加股本所收到的现金\t".trim(), "--", "--");
		}
		// Financing position 4, from getActivitiesCashReceived, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getActivitiesCashReceived())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getActivitiesCashReceived())
					&& !"NaN".equals(previousInfo
							.getActivitiesCashReceived())) {
				otherFinancingCashReceived = new ChildCashFlowInfo(
						"\t收到其他与筹资活动有关的现金\t".trim(),
						currentInfo.getActivitiesCashReceived(),
						previousInfo
								.getActivitiesCashReceived());
			} else {
				otherFinancingCashReceived = new ChildCashFlowInfo(
						"\t收到其他与筹资活动有关的现金\t".trim(),
						currentInfo.getActivitiesCashReceived(),
						"--");
			}
		} else {
			otherFinancingCashReceived = new ChildCashFlowInfo(
					"\t收到其他与筹资活动有关的现金\t".trim(), "--",
					"--");
		}
		// Financing position 5, the inflow subtotal. The other builder uses
		// financingCashInflowSubtotal.
		if (!Utilities.isEmptyAsString(currentInfo
				.getInflowFinancingActivities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInflowFinancingActivities())
					&& !"NaN".equals(previousInfo
							.getInflowFinancingActivities())) {
				financingInflowSubtotal = new ChildCashFlowInfo(
						"\t筹资活动现金流入计\t".trim(),
						currentInfo
								.getInflowFinancingActivities(),
						previousInfo
								.getInflowFinancingActivities());
			} else {
				financingInflowSubtotal = new ChildCashFlowInfo(
						"\t筹资活动现金流入计\t".trim(),
						currentInfo
								.getInflowFinancingActivities(),
						"--");
			}
		} else {
			financingInflowSubtotal = new ChildCashFlowInfo(
					"\t筹资活动现金流入计\t".trim(), "--", "--");
		}
		// Financing position 6, a shared field.
		if (!Utilities.isEmptyAsString(currentInfo
				.getRepaymentDebtPayCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getRepaymentDebtPayCash())
					&& !"NaN".equals(previousInfo
							.getRepaymentDebtPayCash())) {
				debtRepaymentPaid = new ChildCashFlowInfo(
						"\t偿还债务所支付的现金\t".trim(),
						currentInfo.getRepaymentDebtPayCash(),
						previousInfo
								.getRepaymentDebtPayCash());
			} else {
				debtRepaymentPaid = new ChildCashFlowInfo(
						"\t偿还债务所支付的现金\t".trim(),
						currentInfo.getRepaymentDebtPayCash(),
						"--");
			}
		} else {
			debtRepaymentPaid = new ChildCashFlowInfo(
					"\t偿还债务所支付的现金\t".trim(), "--", "--");
		}
		// Financing position 7. The 其中 row after it comes from getPayProfitCash.
		if (!Utilities.isEmptyAsString(currentInfo
				.getDividendProfitCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDividendProfitCash())
					&& !"NaN".equals(previousInfo
							.getDividendProfitCash())) {
				dividendInterestPaid = new ChildCashFlowInfo(
						"\t分配股利,利润或偿付利息支付的现金\t".trim(),
						currentInfo.getDividendProfitCash(),
						previousInfo
								.getDividendProfitCash());
			} else {
				dividendInterestPaid = new ChildCashFlowInfo(
						"\t分配股利,利润或偿付利息支付的现金\t".trim(),
						currentInfo.getDividendProfitCash(),
						"--");
			}
		} else {
			dividendInterestPaid = new ChildCashFlowInfo(
					"\t分配股利,利润或偿付利息支付的现金\t".trim(),
					"--", "--");
		}

		// Financing position 8, the 其中 row under position 7.
		if (!Utilities.isEmptyAsString(currentInfo.getPayProfitCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPayProfitCash())
					&& !"NaN".equals(previousInfo.getPayProfitCash())) {
				interestRepaymentPaid = new ChildCashFlowInfo(
						"\t其中:偿付利息所支付的现金\t".trim(),
						currentInfo.getPayProfitCash(),
						previousInfo.getPayProfitCash());
			} else {
				interestRepaymentPaid = new ChildCashFlowInfo(
						"\t其中:偿付利息所支付的现金\t".trim(),
						currentInfo.getPayProfitCash(), "--");
			}
		} else {
			interestRepaymentPaid = new ChildCashFlowInfo(
					"\t其中:偿付利息所支付的现金\t".trim(), "--", "--");
		}
		// Financing position 9, a shared field.
		if (!Utilities
				.isEmptyAsString(currentInfo.getPayNewIssues())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getPayNewIssues())
					&& !"NaN".equals(previousInfo.getPayNewIssues())) {
				newIssueExpensePaid = new ChildCashFlowInfo(
						"\t支付新股发行费用\t".trim(),
						currentInfo.getPayNewIssues(),
						previousInfo.getPayNewIssues());
			} else {
				newIssueExpensePaid = new ChildCashFlowInfo(
						"\t支付新股发行费用\t".trim(),
						currentInfo.getPayNewIssues(), "--");
			}
		} else {
			newIssueExpensePaid = new ChildCashFlowInfo(
					"\t支付新股发行费用\t".trim(), "--", "--");
		}
		// Financing position 10, from getActivitiesCashPayment. getActivitiesCashReceived feeds
		// position 4.
		if (!Utilities
				.isEmptyAsString(currentInfo.getActivitiesCashPayment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getActivitiesCashPayment())
					&& !"NaN".equals(previousInfo
							.getActivitiesCashPayment())) {
				otherFinancingCashPaid = new ChildCashFlowInfo(
						"\t支付其他与筹资活动有关的现金\t".trim(),
						currentInfo.getActivitiesCashPayment(),
						previousInfo
								.getActivitiesCashPayment());
			} else {
				otherFinancingCashPaid = new ChildCashFlowInfo(
						"\t支付其他与筹资活动有关的现金\t".trim(),
						currentInfo.getActivitiesCashPayment(),
						"--");
			}
		} else {
			otherFinancingCashPaid = new ChildCashFlowInfo(
					"\t支付其他与筹资活动有关的现金\t".trim(), "--",
					"--");
		}
		// Financing position 11, the outflow subtotal. The other builder uses
		// financingCashOutflowSubtotal.
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getOutflowFinancingActivities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOutflowFinancingActivities())
					&& !"NaN".equals(previousInfo
							.getOutflowFinancingActivities())) {
				financingOutflowSubtotal = new ChildCashFlowInfo(
						"\t筹资活动现金流出小计\t".trim(),
						currentInfo
								.getOutflowFinancingActivities(),
						previousInfo
								.getOutflowFinancingActivities());
			} else {
				financingOutflowSubtotal = new ChildCashFlowInfo(
						"\t筹资活动现金流出小计\t".trim(),
						currentInfo
								.getOutflowFinancingActivities(),
						"--");
			}
		} else {
			financingOutflowSubtotal = new ChildCashFlowInfo(
					"\t筹资活动现金流出小计\t".trim(), "--", "--");
		}
		// Financing position 12, the financing net figure. Shared field.
		if (!Utilities
				.isEmptyAsString(currentInfo.getNetCashFlow())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getNetCashFlow())
					&& !"NaN".equals(previousInfo.getNetCashFlow())) {
				financingNetCashFlow = new ChildCashFlowInfo(
						"\t筹资活动产生的现金流量净额\t".trim(),
						currentInfo.getNetCashFlow(),
						previousInfo.getNetCashFlow());
			} else {
				financingNetCashFlow = new ChildCashFlowInfo(
						"\t筹资活动产生的现金流量净额\t".trim(),
						currentInfo.getNetCashFlow(), "--");
			}
		} else {
			// "\t".trim() is the empty string, so this label equals the one in the other two
			// branches.
			financingNetCashFlow = new ChildCashFlowInfo("\t".trim()
					+ "筹资活动产生的现金流量净额" + "\t".trim(), "--", "--");
		}
		// Financing position 13. The 加: prefix is part of the label text, and trim leaves it in
		// place.
		if (!Utilities.isEmptyAsString(currentInfo
				.getBeginEquivalent())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getBeginEquivalent())
					&& !"NaN".equals(previousInfo
							.getBeginEquivalent())) {
				beginningCashBalance = new ChildCashFlowInfo(
						"\t加:期初现金及现金等价物余额\t".trim(),
						currentInfo.getBeginEquivalent(),
						previousInfo.getBeginEquivalent());
			} else {
				beginningCashBalance = new ChildCashFlowInfo(
						"\t加:期初现金及现金等价物余额\t".trim(),
						currentInfo.getBeginEquivalent(), "--");
			}
		} else {
			beginningCashBalance = new ChildCashFlowInfo(
					"\t加:期初现金及现金等价物余额\t".trim(), "--",
					"--");
		}
		// Financing position 14, the last financing row. minorityShareholderIncome holds the other
		// builder's version.
		if (!Utilities
				.isEmptyAsString(currentInfo.getMinorityShareholders())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getMinorityShareholders())
					&& !"NaN".equals(previousInfo
							.getMinorityShareholders())) {
				minorityInterest = new ChildCashFlowInfo(
						"\t加:少数股东收益\t".trim(),
						currentInfo.getMinorityShareholders(),
						previousInfo.getMinorityShareholders());
			} else {
				minorityInterest = new ChildCashFlowInfo(
						"\t加:少数股东收益\t".trim(),
						currentInfo.getMinorityShareholders(),
						"--");
			}
		} else {
			minorityInterest = new ChildCashFlowInfo(
					"\t加:少数股东收益\t".trim(), "--",
					"--");
		}
		// The sole child of the net increase group. bindCashFlowData reuses this field for its own
		// only child of that group.
		if (!Utilities
				.isEmptyAsString(currentInfo.getProvisionProvision())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getProvisionProvision())
					&& !"NaN".equals(previousInfo
							.getProvisionProvision())) {
				assetImpairmentProvision = new ChildCashFlowInfo(
						"\t计提的资产减值准备\t".trim(),
						currentInfo.getProvisionProvision(),
						previousInfo.getProvisionProvision());
			} else {
				assetImpairmentProvision = new ChildCashFlowInfo(
						"\t计提的资产减值准备\t".trim(),
						currentInfo.getProvisionProvision(),
						"--");
			}
		} else {
			assetImpairmentProvision = new ChildCashFlowInfo(
					"\t计提的资产减值准备\t".trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getPlanBadDebt())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPlanBadDebt())
					&& !"NaN".equals(previousInfo
							.getPlanBadDebt())) {
				badDebtProvision = new ChildCashFlowInfo(
						"\t其中:计提的坏账准备\t".trim(),
						currentInfo.getPlanBadDebt(),
						previousInfo.getPlanBadDebt());
			} else {
				badDebtProvision = new ChildCashFlowInfo(
						"\t其中:计提的坏账准备\t".trim(),
						currentInfo.getPlanBadDebt(), "--");

			}
		} else {
			badDebtProvision = new ChildCashFlowInfo(
					"\t其中:计提的坏账准备\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getProvisionForLoanLosses())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getProvisionForLoanLosses())
					&& !"NaN".equals(previousInfo
							.getProvisionForLoanLosses())) {
				loanLossProvision = new ChildCashFlowInfo(
						"\t计提的贷款损失准备\t".trim(),
						currentInfo.getProvisionForLoanLosses(),
						previousInfo.getProvisionForLoanLosses());
			} else {
				loanLossProvision = new ChildCashFlowInfo(
						"\t计提的贷款损失准备\t".trim(),
						currentInfo.getProvisionForLoanLosses(),
						"--");
			}
		} else {
			loanLossProvision = new ChildCashFlowInfo(
					"\t计提的贷款损失准备\t".trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getTradeToStore())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getTradeToStore())
					&& !"NaN".equals(previousInfo.getTradeToStore())) {
				interbankImpairmentReversal = new ChildCashFlowInfo(
						"\t冲回存放同业减值准备\t".trim(),
						currentInfo.getTradeToStore(),
						previousInfo.getTradeToStore());
			} else {
				interbankImpairmentReversal = new ChildCashFlowInfo(
						"\t冲回存放同业减值准备\t".trim(),
						currentInfo.getTradeToStore(), "--");

			}
		} else {
			interbankImpairmentReversal = new ChildCashFlowInfo(
					"\t冲回存放同业减值准备\t".trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getFixedOilProduct())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFixedOilProduct())
					&& !"NaN".equals(previousInfo
							.getFixedOilProduct())) {
				fixedAssetDepreciation = new ChildCashFlowInfo(
						"\t固定资产折旧,油气资产折耗,生产性生\t".trim(),
						currentInfo.getFixedOilProduct(),
						previousInfo.getFixedOilProduct());
			} else {
				fixedAssetDepreciation = new ChildCashFlowInfo(
						"\t固定资产折旧,油气资产折耗,生产性生\t".trim(),
						currentInfo.getFixedOilProduct(), "--");
			}
		} else {
			fixedAssetDepreciation = new ChildCashFlowInfo(
					"\t固定资产折旧,油气资产折耗,生产性生\t".trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getInvestmentDepreciation())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInvestmentDepreciation())
					&& !"NaN".equals(previousInfo
							.getInvestmentDepreciation())) {
				investmentPropertyDepreciation = new ChildCashFlowInfo(
						"\t投资性房地产折旧\t".trim(),
						currentInfo.getInvestmentDepreciation(),
						previousInfo.getInvestmentDepreciation());
			} else {
				investmentPropertyDepreciation = new ChildCashFlowInfo(
						"\t投资性房地产折旧\t".trim(),
						currentInfo.getInvestmentDepreciation(),
						"--");
			}
		} else {
			investmentPropertyDepreciation = new ChildCashFlowInfo(
					"\t投资性房地产折旧\t".trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getIntangibleOtherAsset())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getIntangibleOtherAsset())
					&& !"NaN".equals(previousInfo
							.getIntangibleOtherAsset())) {
				intangibleAmortization = new ChildCashFlowInfo(
						"\t无形资产,递延资产及其他资产的摊销\t".trim(),
						currentInfo.getIntangibleOtherAsset(),
						previousInfo.getIntangibleOtherAsset());
			} else {
				intangibleAmortization = new ChildCashFlowInfo(
						"\t无形资产,递延资产及其他资产的摊销\t".trim(),
						currentInfo.getIntangibleOtherAsset(),
						"--");
			}
		} else {
			intangibleAmortization = new ChildCashFlowInfo(
					"\t无形资产,递延资产及其他资产的摊销\t".trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo
						.getAmortizationIntangibleAssets())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getAmortizationIntangibleAssets())
					&& !"NaN".equals(previousInfo
							.getAmortizationIntangibleAssets())) {
				intangibleAssetsAmortization = new ChildCashFlowInfo("\t".trim()
						+ "其中:无形资产摊销" + "\t".trim(),
						currentInfo
								.getAmortizationIntangibleAssets(),
						previousInfo
								.getAmortizationIntangibleAssets());
			} else {
				intangibleAssetsAmortization = new ChildCashFlowInfo("\t".trim()
						+ "其中:无形资产摊销" + "\t".trim(),
						currentInfo
								.getAmortizationIntangibleAssets(),
						"--");
			}
		} else {
			intangibleAssetsAmortization = new ChildCashFlowInfo("\t".trim()
					+ "其中:无形资产摊销" + "\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getLongtermPrepaidExpenses())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getLongtermPrepaidExpenses())
					&& !"NaN".equals(previousInfo
							.getLongtermPrepaidExpenses())) {
				longTermPrepaidAmortization = new ChildCashFlowInfo("\t".trim()
						+ "长期待摊费用摊销" + "\t".trim(),
						currentInfo.getLongtermPrepaidExpenses(),
						previousInfo
								.getLongtermPrepaidExpenses());
			} else {
				longTermPrepaidAmortization = new ChildCashFlowInfo("\t".trim()
						+ "长期待摊费用摊销" + "\t".trim(),
						currentInfo.getLongtermPrepaidExpenses(),
						"--");
			}
		} else {
			longTermPrepaidAmortization = new ChildCashFlowInfo("\t".trim()
					+ "长期待摊费用摊销" + "\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getNtangibleOtherLong())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getNtangibleOtherLong())
					&& !"NaN".equals(previousInfo
							.getNtangibleOtherLong())) {
				longTermAssetDisposalLoss = new ChildCashFlowInfo(
						"\t处置固定资产,无形资产和其他长期产的\t".trim(),
						currentInfo.getNtangibleOtherLong(),
						previousInfo.getNtangibleOtherLong());
			} else {
				longTermAssetDisposalLoss = new ChildCashFlowInfo(
						"\t处置固定资产,无形资产和其他长期产的\t".trim(),
						currentInfo.getNtangibleOtherLong(),
						"--");
			}
		} else {
			longTermAssetDisposalLoss = new ChildCashFlowInfo(
					"\t处置固定资产,无形资产和其他长期产的\t".trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getLoseProfit())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getLoseProfit())
					&& !"NaN".equals(previousInfo.getLoseProfit())) {
				investmentPropertyDisposalLoss = new ChildCashFlowInfo(
						"\t处置投资性房地产的损失/(收益)\t".trim(),
						currentInfo.getLoseProfit(),
						previousInfo.getLoseProfit());
			} else {
				investmentPropertyDisposalLoss = new ChildCashFlowInfo(
						"\t处置投资性房地产的损失/(收益)\t".trim(),
						currentInfo.getLoseProfit(), "--");
			}
		} else {
			investmentPropertyDisposalLoss = new ChildCashFlowInfo(
					"\t处置投资性房地产的损失/(收益)\t".trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getOfFixedAssets())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOfFixedAssets())
					&& !"NaN".equals(previousInfo
							.getOfFixedAssets())) {
				fixedAssetScrapLoss = new ChildCashFlowInfo(
						"\t固定资产报废损失\t".trim(),
						currentInfo.getOfFixedAssets(),
						previousInfo.getOfFixedAssets());
			} else {
				fixedAssetScrapLoss = new ChildCashFlowInfo(
						"\t固定资产报废损失\t".trim(),
						currentInfo.getOfFixedAssets(), "--");
			}
		} else {
			fixedAssetScrapLoss = new ChildCashFlowInfo(
					"\t固定资产报废损失\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo.getFinaCost())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getFinaCost())
					&& !"NaN".equals(previousInfo.getFinaCost())) {
				financialExpense = new ChildCashFlowInfo(
						"\t财务费用\t".trim(),
						currentInfo.getFinaCost(),
						previousInfo.getFinaCost());
			} else {
				financialExpense = new ChildCashFlowInfo(
						"\t财务费用\t".trim(),
						currentInfo.getFinaCost(), "--");
			}
		} else {
			financialExpense = new ChildCashFlowInfo(
					"\t财务费用\t".trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getInvestmentLoss())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInvestmentLoss())
					&& !"NaN".equals(previousInfo
							.getInvestmentLoss())) {
				investmentLoss = new ChildCashFlowInfo(
						"\t投资损失(减:收益)\t".trim(),
						currentInfo.getInvestmentLoss(),
						previousInfo.getInvestmentLoss());
			} else {
				investmentLoss = new ChildCashFlowInfo(
						"\t投资损失(减:收益)\t".trim(),
						currentInfo.getInvestmentLoss(),
						"--");
			}
		} else {
			investmentLoss = new ChildCashFlowInfo(
					"\t投资损失(减:收益)\t".trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getFairValgain())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFairValgain())
					&& !"NaN".equals(previousInfo
							.getFairValgain())) {
				fairValueChange = new ChildCashFlowInfo(
						"\t公允价值变动(收益)/损失\t".trim(),
						currentInfo.getFairValgain(),
						previousInfo.getFairValgain());
			} else {
				fairValueChange = new ChildCashFlowInfo(
						"\t公允价值变动(收益)/损失\t".trim(),
						currentInfo.getFairValgain(), "--");
			}
		} else {
			fairValueChange = new ChildCashFlowInfo(
					"\t公允价值变动(收益)/损失\t".trim(), "--", "--");

		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getExchangeLosses())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getExchangeLosses())
					&& !"NaN".equals(previousInfo
							.getExchangeLosses())) {
				exchangeLoss = new ChildCashFlowInfo(
						"\t汇兑损益\t".trim(),
						currentInfo.getExchangeLosses(),
						previousInfo.getExchangeLosses());
			} else {
				exchangeLoss = new ChildCashFlowInfo(
						"\t汇兑损益\t".trim(),
						currentInfo.getExchangeLosses(),
						"--");
			}
		} else {
			exchangeLoss = new ChildCashFlowInfo(
					"\t汇兑损益\t".trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getDerivativesTrading())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDerivativesTrading())
					&& !"NaN".equals(previousInfo
							.getDerivativesTrading())) {
				derivativesTradingGain = new ChildCashFlowInfo(
						"\t衍生金融工具交易净损益\t".trim(),
						currentInfo.getDerivativesTrading(),
						previousInfo.getDerivativesTrading());
			} else {
				derivativesTradingGain = new ChildCashFlowInfo(
						"\t衍生金融工具交易净损益\t".trim(),
						currentInfo.getDerivativesTrading(),
						"--");
			}
		} else {
			derivativesTradingGain = new ChildCashFlowInfo(
					"\t衍生金融工具交易净损益\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getDiscountBack())) {
			if (!Utilities
					.isEmptyAsString(previousInfo.getDiscountBack())
					&& !"NaN".equals(previousInfo.getDiscountBack())) {
				discountWriteBack = new ChildCashFlowInfo(
						"\t折现回拨(减值资产利息冲转)\t".trim(),
						currentInfo.getDiscountBack(),
						previousInfo.getDiscountBack());
			} else {
				discountWriteBack = new ChildCashFlowInfo(
						"\t折现回拨(减值资产利息冲转)\t".trim(),
						currentInfo.getDiscountBack(), "--");
			}
		} else {
			discountWriteBack = new ChildCashFlowInfo(
					"\t折现回拨(减值资产利息冲转)\t".trim(), "--",
					"--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getDecreaseInventory())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDecreaseInventory())
					&& !"NaN".equals(previousInfo
							.getDecreaseInventory())) {
				inventoryDecrease = new ChildCashFlowInfo(
						"\t存货的减少\t".trim(),
						currentInfo.getDecreaseInventory(),
						previousInfo.getDecreaseInventory());
			} else {
				inventoryDecrease = new ChildCashFlowInfo(
						"\t存货的减少\t".trim(),
						currentInfo.getDecreaseInventory(),
						"--");
			}
		} else {
			inventoryDecrease = new ChildCashFlowInfo(
					"\t存货的减少\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getDecreaseLoan())) {
			if (!Utilities
					.isEmptyAsString(previousInfo.getDecreaseLoan())
					&& !"NaN".equals(previousInfo.getDecreaseLoan())) {
				loanDecrease = new ChildCashFlowInfo(
						"\t贷款的减少\t".trim(),
						currentInfo.getDecreaseLoan(),
						previousInfo.getDecreaseLoan());
			} else {
				loanDecrease = new ChildCashFlowInfo(
						"\t贷款的减少\t".trim(),
						currentInfo.getDecreaseLoan(), "--");
			}
		} else {
			loanDecrease = new ChildCashFlowInfo(
					"\t贷款的减少\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getInflowOfBankDeposit())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInflowOfBankDeposit())
					&& !"NaN".equals(previousInfo
							.getInflowOfBankDeposit())) {
				depositIncrease = new ChildCashFlowInfo(
						"\t存款的增加 \t".trim(),
						currentInfo.getInflowOfBankDeposit(),
						previousInfo.getInflowOfBankDeposit());
			} else {
				depositIncrease = new ChildCashFlowInfo(
						"\t存款的增加 \t".trim(),
						currentInfo.getInflowOfBankDeposit(),
						"--");
			}
		} else {
			depositIncrease = new ChildCashFlowInfo(
					"\t存款的增加 \t".trim(), "--", "--");
		}
		if (!Utilities
				.isEmptyAsString(currentInfo.getNetLendingMoney())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getNetLendingMoney())
					&& !"NaN".equals(previousInfo
							.getNetLendingMoney())) {
				netLendingIncrease = new ChildCashFlowInfo(
						"\t拆借款项的净增\t".trim(),
						currentInfo.getNetLendingMoney(),
						previousInfo.getNetLendingMoney());
			} else {
				netLendingIncrease = new ChildCashFlowInfo(
						"\t拆借款项的净增\t".trim(),
						currentInfo.getNetLendingMoney(),
						"--");
			}
		} else {
			netLendingIncrease = new ChildCashFlowInfo(
					"\t拆借款项的净增\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getTheEstimatedDebts())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTheEstimatedDebts())
					&& !"NaN".equals(previousInfo
							.getTheEstimatedDebts())) {
				estimatedDebtIncrease = new ChildCashFlowInfo(
						"\t预计负债的增加\t".trim(),
						currentInfo.getTheEstimatedDebts(),
						previousInfo.getTheEstimatedDebts());
			} else {
				estimatedDebtIncrease = new ChildCashFlowInfo(
						"\t预计负债的增加\t".trim(),
						currentInfo.getTheEstimatedDebts(),
						"--");

			}
		} else {
			estimatedDebtIncrease = new ChildCashFlowInfo(
					"\t预计负债的增加\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getCancelAfterVerification())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getCancelAfterVerification())
					&& !"NaN".equals(previousInfo
							.getCancelAfterVerification())) {
				writtenOffReceived = new ChildCashFlowInfo(
						"\t收到已核销款项\t".trim(),
						currentInfo.getCancelAfterVerification(),
						previousInfo.getCancelAfterVerification());
			} else {
				writtenOffReceived = new ChildCashFlowInfo(
						"\t收到已核销款项\t".trim(),
						currentInfo.getCancelAfterVerification(),
						"--");
			}
		} else {
			writtenOffReceived = new ChildCashFlowInfo(
					"\t收到已核销款项\t".trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getDeferredTaxAssets())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getDeferredTaxAssets())
					&& !"NaN".equals(previousInfo
							.getDeferredTaxAssets())) {
				deferredTaxAssetDecrease = new ChildCashFlowInfo(
						"\t递延所得税资产的减少\t".trim(),
						currentInfo.getDeferredTaxAssets(),
						previousInfo.getDeferredTaxAssets());
			} else {
				deferredTaxAssetDecrease = new ChildCashFlowInfo(
						"\t递延所得税资产的减少\t".trim(),
						currentInfo.getDeferredTaxAssets(),
						"--");
			}
		} else {
			deferredTaxAssetDecrease = new ChildCashFlowInfo(
					"\t递延所得税资产的减少\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getIncomeTaxLiabilities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getIncomeTaxLiabilities())
					&& !"NaN".equals(previousInfo
							.getIncomeTaxLiabilities())) {
				deferredTaxLiabilityIncrease = new ChildCashFlowInfo(
						"\t递延所得税负债的增加\t".trim(),
						currentInfo.getIncomeTaxLiabilities(),
						previousInfo.getIncomeTaxLiabilities());
			} else {
				deferredTaxLiabilityIncrease = new ChildCashFlowInfo(
						"\t递延所得税负债的增加\t".trim(),
						currentInfo.getIncomeTaxLiabilities(),
						"--");
			}
		} else {
			deferredTaxLiabilityIncrease = new ChildCashFlowInfo(
					"\t递延所得税负债的增加\t".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getOfOperatingReceivables())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOfOperatingReceivables())
					&& !"NaN".equals(previousInfo
							.getOfOperatingReceivables())) {
				operatingReceivablesIncrease = new ChildCashFlowInfo(
						"\t经营性应收项目的增加\t".trim(),
						currentInfo.getOfOperatingReceivables(),
						previousInfo
								.getOfOperatingReceivables());
			} else {
				operatingReceivablesIncrease = new ChildCashFlowInfo(
						"\t经营性应收项目的增加\t".trim(),
						currentInfo.getOfOperatingReceivables(),
						"--");
			}
		} else {
			operatingReceivablesIncrease = new ChildCashFlowInfo(
					"\t经营性应收项目的增加\t".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getPopulationIncrease())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getPopulationIncrease())
					&& !"NaN".equals(previousInfo
							.getPopulationIncrease())) {
				operatingPayablesIncrease = new ChildCashFlowInfo(
						"\t经营性应付项目的增加\t".trim(),
						currentInfo.getPopulationIncrease(),
						previousInfo.getPopulationIncrease());
			} else {
				operatingPayablesIncrease = new ChildCashFlowInfo(
						"\t经营性应付项目的增加\t".trim(),
						currentInfo.getPopulationIncrease(),
						"--");
			}
		} else {
			operatingPayablesIncrease = new ChildCashFlowInfo(
					"\t经营性应付项目的增加\t".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(currentInfo
				.getOtherAssetsToReduce())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOtherAssetsToReduce())
					&& !"NaN".equals(previousInfo
							.getOtherAssetsToReduce())) {
				otherOperatingAssetsDecrease = new ChildCashFlowInfo(
						"\t经营性其他资产的减少\t".trim(),
						currentInfo.getOtherAssetsToReduce(),
						previousInfo
								.getOtherAssetsToReduce());
			} else {
				otherOperatingAssetsDecrease = new ChildCashFlowInfo(
						"\t经营性其他资产的减少\t".trim(),
						currentInfo.getOtherAssetsToReduce(),
						"--");
			}
		} else {
			otherOperatingAssetsDecrease = new ChildCashFlowInfo(
					"\t经营性其他资产的减少\t".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getTheOtherLiabilities())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTheOtherLiabilities())
					&& !"NaN".equals(previousInfo
							.getTheOtherLiabilities())) {
				otherOperatingLiabilitiesIncrease = new ChildCashFlowInfo(
						"\t经营性其他负债的增加\t".trim(),
						currentInfo.getTheOtherLiabilities(),
						previousInfo
								.getTheOtherLiabilities());
			} else {
				otherOperatingLiabilitiesIncrease = new ChildCashFlowInfo(
						"\t经营性其他负债的增加\t".trim(),
						currentInfo.getTheOtherLiabilities(),
						"--");
			}
		} else {
			otherOperatingLiabilitiesIncrease = new ChildCashFlowInfo(
					"\t经营性其他负债的增加\t".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo.getOther())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getOther())
					&& !"NaN".equals(previousInfo.getOther())) {
				otherItem = new ChildCashFlowInfo(
						"\t其他 \t".trim(),
						currentInfo.getOther(),
						previousInfo.getOther());
			} else {
				otherItem = new ChildCashFlowInfo(
						"\t其他 \t".trim(),
						currentInfo.getOther(), "--");
			}
		} else {
			otherItem = new ChildCashFlowInfo(
					"\t其他 \t".trim(), "--",
					"--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getAtPaydownDebt())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getAtPaydownDebt())
					&& !"NaN".equals(previousInfo
							.getAtPaydownDebt())) {
				fixedAssetDebtRepayment = new ChildCashFlowInfo(
						"\t以固定的资产偿还债务\t".trim(),
						currentInfo.getAtPaydownDebt(),
						previousInfo
								.getAtPaydownDebt());
			} else {
				fixedAssetDebtRepayment = new ChildCashFlowInfo(
						"\t以固定的资产偿还债务\t".trim(),
						currentInfo.getAtPaydownDebt(),
						"--");
			}
		} else {
			fixedAssetDebtRepayment = new ChildCashFlowInfo(
					"\t以固定的资产偿还债务\t".trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo
						.getWithInvestmentRepayment())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getWithInvestmentRepayment())
					&& !"NaN".equals(previousInfo
							.getWithInvestmentRepayment())) {
				investmentDebtRepayment = new ChildCashFlowInfo(
						"\t以投资偿还债务\t".trim(),
						currentInfo.getWithInvestmentRepayment(),
						previousInfo
								.getWithInvestmentRepayment());
			} else {
				investmentDebtRepayment = new ChildCashFlowInfo(
						"\t以投资偿还债务\t".trim(),
						currentInfo.getWithInvestmentRepayment(),
						"--");
			}
		} else {
			investmentDebtRepayment = new ChildCashFlowInfo(
					"\t以投资偿还债务\t".trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getInFixedAssets())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getInFixedAssets())
					&& !"NaN".equals(previousInfo
							.getInFixedAssets())) {
				fixedAssetInvestment = new ChildCashFlowInfo(
						"\t以固定资产进行投资\t".trim(),
						currentInfo.getInFixedAssets(),
						previousInfo
								.getInFixedAssets());
			} else {
				fixedAssetInvestment = new ChildCashFlowInfo(
						"\t以固定资产进行投资\t".trim(),
						currentInfo.getInFixedAssets(),
						"--");
			}
		} else {
			fixedAssetInvestment = new ChildCashFlowInfo(
					"\t以固定资产进行投资\t".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getConversionOfDebt())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getConversionOfDebt())
					&& !"NaN".equals(previousInfo
							.getConversionOfDebt())) {
				debtToCapital = new ChildCashFlowInfo(
						"\t债务转为资本\t".trim(),
						currentInfo.getConversionOfDebt(),
						previousInfo
								.getConversionOfDebt());
			} else {
				debtToCapital = new ChildCashFlowInfo(
						"\t债务转为资本\t".trim(),
						currentInfo.getConversionOfDebt(),
						"--");
			}
		} else {
			debtToCapital = new ChildCashFlowInfo(
					"\t债务转为资本\t".trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getMaturedWithinAYear())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getMaturedWithinAYear())
					&& !"NaN".equals(previousInfo
							.getMaturedWithinAYear())) {
				convertibleBondDueWithinYear = new ChildCashFlowInfo(
						"\t一年内到期的可转公司债券\t".trim(),
						currentInfo.getMaturedWithinAYear(),
						previousInfo.getMaturedWithinAYear());
			} else {
				convertibleBondDueWithinYear = new ChildCashFlowInfo(
						"\t一年内到期的可转公司债券\t".trim(),
						currentInfo.getMaturedWithinAYear(),
						"--");
			}
		} else {
			convertibleBondDueWithinYear = new ChildCashFlowInfo(
					"\t一年内到期的可转公司债券\t".trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getFixedAssetsUnder())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getFixedAssetsUnder())
					&& !"NaN".equals(previousInfo
							.getFixedAssetsUnder())) {
				financeLeaseFixedAssets = new ChildCashFlowInfo(
						"\t融资租入固定资产\t".trim(),
						currentInfo.getFixedAssetsUnder(),
						previousInfo
								.getFixedAssetsUnder());
			} else {
				financeLeaseFixedAssets = new ChildCashFlowInfo(
						"\t融资租入固定资产\t".trim(),
						currentInfo.getFixedAssetsUnder(),
						"--");
			}
		} else {
			financeLeaseFixedAssets = new ChildCashFlowInfo(
					"\t融资租入固定资产\t".trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getOtherNotInvolveCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOtherNotInvolveCash())
					&& !"NaN".equals(previousInfo
							.getOtherNotInvolveCash())) {
				otherNonCashActivities = new ChildCashFlowInfo(
						"\t其他不涉及现金收支的投资和筹资活动金额\t".trim(),
						currentInfo.getOtherNotInvolveCash(),
						previousInfo
								.getOtherNotInvolveCash());
			} else {
				otherNonCashActivities = new ChildCashFlowInfo(
						"\t其他不涉及现金收支的投资和筹资活动金额\t".trim(),
						currentInfo.getOtherNotInvolveCash(), "--");
			}
		} else {
			otherNonCashActivities = new ChildCashFlowInfo(
					"\t其他不涉及现金收支的投资和筹资活动金额\t".trim(), "--",
					"--");
		}

		if (!Utilities.isEmptyAsString(currentInfo.getEndingBalance())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getEndingBalance())
					&& !"NaN".equals(previousInfo.getEndingBalance())) {
				cashEndingBalance = new ChildCashFlowInfo(
						"\t现金的期末余额\t".trim(),
						currentInfo.getEndingBalance(),
						previousInfo.getEndingBalance());
			} else {
				cashEndingBalance = new ChildCashFlowInfo(
						"\t现金的期末余额\t".trim(),
						currentInfo.getEndingBalance(), "--");
			}
		} else {
			cashEndingBalance = new ChildCashFlowInfo(
					"\t现金的期末余额\t".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getTheEndingBalanceOfCash())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getTheEndingBalanceOfCash())
					&& !"NaN".equals(previousInfo
							.getTheEndingBalanceOfCash())) {
				cashEndingBalanceDeduct = new ChildCashFlowInfo(
						"\t减:现金的期末余额\t".trim(),
						currentInfo.getTheEndingBalanceOfCash(),
						previousInfo
								.getTheEndingBalanceOfCash());
			} else {
				cashEndingBalanceDeduct = new ChildCashFlowInfo(
						"\t减:现金的期末余额\t".trim(),
						currentInfo.getTheEndingBalanceOfCash(),
						"--");
			}
		} else {
			cashEndingBalanceDeduct = new ChildCashFlowInfo(
					"\t减:现金的期末余额\t".trim(), "--", "--");
		}

		if (!Utilities
				.isEmptyAsString(currentInfo.getOfCashEquivalents())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getOfCashEquivalents())
					&& !"NaN".equals(previousInfo
							.getOfCashEquivalents())) {
				cashEquivalentsEndingBalance = new ChildCashFlowInfo(
						"\t现金等价物的期末金额\t".trim(),
						currentInfo.getOfCashEquivalents(),
						previousInfo
								.getOfCashEquivalents());
			} else {
				cashEquivalentsEndingBalance = new ChildCashFlowInfo(
						"\t现金等价物的期末金额\t".trim(),
						currentInfo.getOfCashEquivalents(), "--");
			}
		} else {
			cashEquivalentsEndingBalance = new ChildCashFlowInfo(
					"\t现金等价物的期末金额\t".trim(),
					"--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo.getRefundOfTaxAndLevies())) {
			if (!Utilities.isEmptyAsString(previousInfo
					.getRefundOfTaxAndLevies())
					&& !"NaN".equals(previousInfo.getRefundOfTaxAndLevies())) {
				cashEquivalentsBeginningBalance = new ChildCashFlowInfo(
						"\t减:现金等价物的期初余额\t".trim(),
						currentInfo.getRefundOfTaxAndLevies(),
						previousInfo.getRefundOfTaxAndLevies());
			} else {
				cashEquivalentsBeginningBalance = new ChildCashFlowInfo(
						"\t减:现金等价物的期初余额\t".trim(),
						currentInfo.getRefundOfTaxAndLevies(), "--");
			}
		} else {
			cashEquivalentsBeginningBalance = new ChildCashFlowInfo(
					"\t减:现金等价物的期初余额\t".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(currentInfo
				.getCashIncreased())) {
			if (!Utilities
					.isEmptyAsString(previousInfo
							.getCashIncreased())
					&& !"NaN".equals(previousInfo
							.getCashIncreased())) {
				cashEquivalentsNetIncrease = new ChildCashFlowInfo(
						"\t现金及现金等价物净增加额\t".trim(),
						currentInfo.getCashIncreased(),
						previousInfo.getCashIncreased());
			} else {
				cashEquivalentsNetIncrease = new ChildCashFlowInfo(
						"\t现金及现金等价物净增加额\t".trim(),
						currentInfo.getCashIncreased(), "--");
			}
		} else {
			cashEquivalentsNetIncrease = new ChildCashFlowInfo(
					"\t现金及现金等价物净增加额\t".trim(), "--", "--");
		}

		// Add order is display order under the operating header. The inflow subtotal lands at 28,
		// the outflow subtotal at 56 and the net figure at 57.
		ArrayList operatingRows = new ArrayList();
		operatingRows.add(loanAdvanceNetDecrease);
		operatingRows.add(centralBankBorrowingNetIncrease);
		operatingRows.add(customerAndInterbankDepositNet);
		operatingRows.add(customerDeposit);
		operatingRows.add(tradeAndOtherFinancial);
		operatingRows.add(institutionDeposit);
		operatingRows.add(withdrawInstitutions);
		operatingRows.add(lendingFundsInflow);
		operatingRows.add(buyBackResaleNet);
		operatingRows.add(disposalTradingAssetsNet);
		operatingRows.add(feeCommissionReceived);
		operatingRows.add(interestReceived);
		operatingRows.add(poundageReceived);
		operatingRows.add(financialIncomeReceived);
		operatingRows.add(intermediateBusinessCash);
		operatingRows.add(exchangeGainCash);
		operatingRows.add(otherOperatingCashReceived);
		operatingRows.add(depositReceived);
		operatingRows.add(entrustedFundsReceived);
		operatingRows.add(preciousMetalInflow);
		operatingRows.add(discountCashReceived);
		operatingRows.add(salesServicesCashReceived);
		operatingRows.add(taxRefundReceived);

		operatingRows.add(otherLiabilityInflow);
		operatingRows.add(uncollectiblesRecovered);
		operatingRows.add(collectionsOutflow);
		operatingRows.add(mortgageAssetCash);
		operatingRows.add(otherOperatingCashInflow);
		operatingRows.add(operatingInflowSubtotal);
		operatingRows.add(depositReserve);
		operatingRows.add(bankAndInterbankDepositNet);
		operatingRows.add(otherDepositCash);
		operatingRows.add(fundLendingOutflow);
		operatingRows.add(centralBankLoanRepayment);
		operatingRows.add(depositPaid);
		operatingRows.add(interbankDepositReduction);
		operatingRows.add(interbankBorrowingRepayment);
		operatingRows.add(repurchaseRepayment);
		operatingRows.add(buyResaleNetPayment);
		operatingRows.add(tradingAssetsDisposalOutflow);
		operatingRows.add(interestCommissionPaid);
		operatingRows.add(interestPaid);
		operatingRows.add(commissionPaid);
		operatingRows.add(payrollPaid);
		operatingRows.add(taxesPaid);
		operatingRows.add(operatingExpensePaid);
		operatingRows.add(financialInstitutionNetPayment);
		operatingRows.add(discountCashPaid);

		operatingRows.add(chargedOffLoanRecovery);
		operatingRows.add(entrustedFundsReduction);
		operatingRows.add(preciousMetalOutflow);
		operatingRows.add(goodsServicesCashPaid);
		operatingRows.add(otherBorrowingNetDecrease);
		operatingRows.add(otherAssetsReductionCash);
		operatingRows.add(otherReceivableCash);
		operatingRows.add(otherOperatingCashPaid);
		operatingRows.add(operatingOutflowSubtotal);
		operatingRows.add(operatingNetCashFlow);
		// Group at list position 1. Its three other texts are empty strings, so no figure is
		// passed for the group line itself.
		operatingCashFlow = new CashFlowInfo(
				"经营活动产生的现金流量", "", "", "", operatingRows);

		// Positions 8 and 17 are the inflow and outflow subtotals and 18 is the net figure. The
		// add after them puts one more row at 19.
		ArrayList<ChildCashFlowInfo> investingRows = new ArrayList<ChildCashFlowInfo>();
		investingRows.add(investmentRecovered);
		investingRows.add(investmentIncomeReceived);
		investingRows.add(dividendProfitReceived);
		investingRows.add(bondInterestReceived);
		investingRows.add(fixedAssetDisposalReceived);
		investingRows.add(equityDisposalReceived);
		investingRows.add(subsidiaryNetCashReceived);
		investingRows.add(otherInvestingCashReceived);
		investingRows.add(investingInflowSubtotal);
		investingRows.add(investmentPaid);
		investingRows.add(equityInvestmentPaid);
		investingRows.add(bondInvestmentPaid);
		investingRows.add(subsidiaryJointVentureInvestment);
		investingRows.add(constructionInProgressPaid);
		investingRows.add(longTermAssetsPaid);
		investingRows.add(subsidiaryNetCashPaid);

		investingRows.add(otherInvestingCashPaid);
		investingRows.add(investingOutflowSubtotal);
		investingRows.add(investingNetCashFlow);

		// Added after the net figure, so this row is shown at the bottom of the investing header's
		// rows, not in financingRows.
		investingRows.add(absorbInvestmentReceived);
		// Investing group at list position 2, with the same empty texts as the operating group.
		investingCashFlow = new CashFlowInfo(
				"投资活动产生的现金流量", "", "", "", investingRows);

		// Positions 5 and 11 are the subtotals and 12 is the net figure. The beginning balance row
		// and the minority row follow at 13 and 14.
		ArrayList<ChildCashFlowInfo> financingRows = new ArrayList<ChildCashFlowInfo>();
		financingRows.add(assetSecuritizationCashReceived);
		financingRows.add(bondIssuanceCashReceived);
		financingRows.add(subordinatedBondCashReceived);
		financingRows.add(equityIncreaseCashReceived);
		financingRows.add(otherFinancingCashReceived);
		financingRows.add(financingInflowSubtotal);
		financingRows.add(debtRepaymentPaid);
		financingRows.add(dividendInterestPaid);
		financingRows.add(interestRepaymentPaid);
		financingRows.add(newIssueExpensePaid);
		financingRows.add(otherFinancingCashPaid);
		financingRows.add(financingOutflowSubtotal);
		financingRows.add(financingNetCashFlow);
		financingRows.add(beginningCashBalance);
		financingRows.add(minorityInterest);
		// Financing group at list position 3.
		financingCashFlow = new CashFlowInfo(
				"筹资活动产生的现金流量", "", "", "", financingRows);

		// The null child list means this group has no child rows.
		exchangeRateEffect = new CashFlowInfo(
				"汇率变动对现金及现金等价物的影",
				"", "", currentInfo.getAndCashEquivalent(), null);

		// The net increase group's child list, holding assetImpairmentProvision only.
		ArrayList<ChildCashFlowInfo> netIncreaseRows = new ArrayList<ChildCashFlowInfo>();
		netIncreaseRows.add(assetImpairmentProvision);
		// The fourth text comes from currentInfo.getCashEquivalents(). Like the exchange and
		// ending groups, it carries only the current period, with no comparison value.
		netIncreaseCashFlow = new CashFlowInfo(
				"现金及现金等价物净增加额", "", "",
				currentInfo.getCashEquivalents(), netIncreaseRows);
		// Null children: this group is a single line.
		endingBalanceCashFlow = new CashFlowInfo(
				"期末现金及现金等价物余额", "", "",
				currentInfo.getFinalBalanceEquivalent(), null);

		// A new list on each call. The order fixed here is the group order the adapter gets:
		// header, operating, investing, financing, exchange effect, net increase, ending balance.
		cachedList = new ArrayList();
		cachedList.add(headerCashFlow);
		cachedList.add(operatingCashFlow);
		cachedList.add(investingCashFlow);
		cachedList.add(financingCashFlow);
		cachedList.add(exchangeRateEffect);
		cachedList.add(netIncreaseCashFlow);
		cachedList.add(endingBalanceCashFlow);
		adapter = new CashFlowAdapter(this);
		adapter.setCashFlowInfoList(cachedList);
		// index is the query type. 1 fills cashFlowList1, 2 fills cashFlowList4, 3 fills
		// cashFlowList3 and 4 fills cashFlowList2, matching selectTab's page and type pairs, so
		// each page's list gets its own kind. Any other index binds nothing, though the adapter
		// field already points at the new adapter.
		switch (index) {
		case 1:
			cashFlowList1.setAdapter(adapter);
			// expandGroup has to follow setAdapter, because it opens groups of the adapter now
			// attached. Every group is opened so all rows show without a tap.
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				cashFlowList1.expandGroup(i);
			}
			// Null removes the expand and collapse arrow drawn beside each group.
			cashFlowList1.setGroupIndicator(null);
			cashFlowList1
					.setVerticalScrollBarEnabled(false);
			ExpandableListHeightHelper
					.fitHeightToContent(cashFlowList1);
			break;
		case 2:
			// Query type 2, the 中报 kind in requestQuarter's notes, goes to the fourth list, on
			// pager page 3.
			cashFlowList4.setAdapter(adapter);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				cashFlowList4.expandGroup(i);
			}
			cashFlowList4.setGroupIndicator(null);
			cashFlowList4
					.setVerticalScrollBarEnabled(false);
			ExpandableListHeightHelper
					.fitHeightToContent(cashFlowList4);
			break;
		case 3:
			// Type 3 goes to the third list, on pager page 2.
			cashFlowList3.setAdapter(adapter);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				cashFlowList3.expandGroup(i);
			}
			cashFlowList3.setGroupIndicator(null);
			cashFlowList3
					.setVerticalScrollBarEnabled(false);
			ExpandableListHeightHelper
					.fitHeightToContent(cashFlowList3);
			break;
		case 4:
			// Type 4 goes to the second list, on pager page 1.
			cashFlowList2.setAdapter(adapter);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				cashFlowList2.expandGroup(i);
			}
			cashFlowList2.setGroupIndicator(null);
			cashFlowList2
					.setVerticalScrollBarEnabled(false);
			ExpandableListHeightHelper
					.fitHeightToContent(cashFlowList2);
			break;
		}
	}

    /**
     * 表头
     */
    private CashFlowInfo headerGroup;
    /**
     * Row fields from here to cashNetIncrease are written only by bindCashFlowData;
     * otherNonCashActivities is the one exception and is also written by populateCashFlow.
     * populateCashFlow keeps rows read from the same getters in differently named fields, such as
     * otherLiabilityInflow for this one.
     */
    private ChildCashFlowInfo otherLiabilityIncreaseCash;
    private ChildCashFlowInfo otherPayablesDecreaseCash;
    private ChildCashFlowInfo mortgageAssetDisposalCash;
    private ChildCashFlowInfo operatingCashInflowSubtotal;
    private ChildCashFlowInfo centralBankReserveDeposit;
    private ChildCashFlowInfo otherInstitutionDeposit;
    private ChildCashFlowInfo interbankDepositNetDecrease;
    private ChildCashFlowInfo tradingAssetDisposalOutflow;
    private ChildCashFlowInfo taxPaid;
    private ChildCashFlowInfo financialInstitutionNetPaid;
    /**
     * 现金及现金等价物净增加额
     */
    private CashFlowInfo netCashIncreaseGroup;
    /**
     * 期末现金及现金等价物余额
     */
    private CashFlowInfo endingCashGroup;
    private ChildCashFlowInfo customerAndInterbankDepositNetIncrease;
    private ChildCashFlowInfo mechanismOfStoring;
    private ChildCashFlowInfo putdownInflows;
    private ChildCashFlowInfo tradingAssetDisposalNetIncrease;
    private ChildCashFlowInfo interestCommissionReceived;
    private ChildCashFlowInfo otherOperatingIncomeCash;
    private ChildCashFlowInfo depositReceivedCash;
    private ChildCashFlowInfo trustFundsReceived;
    private ChildCashFlowInfo investingCashOutflowSubtotal;
    private ChildCashFlowInfo capitalIncreaseCashReceived;
    private ChildCashFlowInfo financingCashInflowSubtotal;
    private ChildCashFlowInfo financingCashOutflowSubtotal;
    private ChildCashFlowInfo minorityShareholderIncome;
    private ChildCashFlowInfo intangibleDeferredAmortization;
    private ChildCashFlowInfo chargedOffLoanRecovered;
    private ChildCashFlowInfo trustFundsDecreasePaid;
    private ChildCashFlowInfo otherAssetDecreaseCash;
    private ChildCashFlowInfo otherReceivablesDecreaseCash;
    private ChildCashFlowInfo operatingCashOutflowSubtotal;
    private ChildCashFlowInfo investmentRecoveredCash;
    private ChildCashFlowInfo investmentIncomeCash;
    private ChildCashFlowInfo fixedIntangibleDisposalCash;
    private ChildCashFlowInfo equityInvestmentDisposalCash;
    private ChildCashFlowInfo investingCashInflowSubtotal;
    private ChildCashFlowInfo longTermAssetPurchasePaid;
    private ChildCashFlowInfo convertibleBondsDueInYear;
    private ChildCashFlowInfo financeLeasedFixedAssets;
    /**
     * Declared here but also assigned in populateCashFlow. Java lets an instance method use a
     * field declared later in the class.
     */
    private ChildCashFlowInfo otherNonCashActivities;

    /**
     * Supplementary rows (补充资料) only bindCashFlowData builds. They are not added to any
     * group.
     */
    private ChildCashFlowInfo intangibleAssetAmortization;
    private ChildCashFlowInfo financeCost;
    private ChildCashFlowInfo fairValueChangeLoss;
    private ChildCashFlowInfo derivativeTradingLoss;
    private ChildCashFlowInfo lendingNetIncrease;
    private ChildCashFlowInfo chargedOffItemsReceived;
    private ChildCashFlowInfo otherOperatingAssetDecrease;
    private ChildCashFlowInfo otherOperatingLiabilityIncrease;
    private ChildCashFlowInfo cashNetIncrease;

    /**
     * 用本期和对比期的现金流量表数据生成各分组及子项,并绑定到当前页对应的列表
     */
    private void bindCashFlowData(XjllbInfo report, XjllbInfo compareReport, int page) {
        // Both arguments are non-null when this runs from a bind*Report method, which checks both
        // before calling. Each of those methods also sets reportTitle just before, so this header
        // shows the pair's year and suffix.
        headerGroup = new CashFlowInfo("", reportDate, reportTitle, "", null);
        // 每一项: 本期为空时两列都显示"--"; 对比期为空或为"NaN"时对比列显示"--"
        if (!Utilities.isEmptyAsString(report.getLoanAdvance())) {
            // The "NaN" test is an exact, case-sensitive equals. It is applied only to the
            // comparison value, so a "NaN" in report is shown as it is in the current column.
            if (!Utilities.isEmptyAsString(compareReport.getLoanAdvance()) && !"NaN".equals(compareReport.getLoanAdvance())) {
                loanAdvanceNetDecrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u8d37\u6b3e\u53ca\u57ab\u6b3e\u51c0\u51cf\u5c11\u989d\t"
                        .trim(), report.getLoanAdvance(), compareReport.getLoanAdvance());
            } else {
                loanAdvanceNetDecrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u8d37\u6b3e\u53ca\u57ab\u6b3e\u51c0\u51cf\u5c11\u989d\t"
                        .trim(), report.getLoanAdvance(), "--");
            }
        } else {
            // With an empty current value the comparison getter is never read. A filled
            // compareReport value is hidden behind "--" as well.
            loanAdvanceNetDecrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u8d37\u6b3e\u53ca\u57ab\u6b3e\u51c0\u51cf\u5c11\u989d\t".trim(),
                    "--", "--");
        }
        // Operating position 1. Writes the field populateCashFlow also uses, so after this call
        // the field holds this report's row. Lists built earlier still reference their own row
        // objects.
        if (!Utilities.isEmptyAsString(report.getBorrowingFromCbank())) {
            if (!Utilities.isEmptyAsString(compareReport.getBorrowingFromCbank())
                    && !"NaN".equals(compareReport.getBorrowingFromCbank())) {
                centralBankBorrowingNetIncrease = new ChildCashFlowInfo("\t\u4e2d\u592e\u884c\u501f\u6b3e\u51c0\u589e\u52a0\u989d\t".trim(),
                        report.getBorrowingFromCbank(), compareReport.getBorrowingFromCbank());
            } else {
                centralBankBorrowingNetIncrease = new ChildCashFlowInfo("\t\u4e2d\u592e\u884c\u501f\u6b3e\u51c0\u589e\u52a0\u989d\t".trim(),
                        report.getBorrowingFromCbank(), "--");
            }
        } else {
            centralBankBorrowingNetIncrease = new ChildCashFlowInfo("\t\u4e2d\u592e\u884c\u501f\u6b3e\u51c0\u589e\u52a0\u989d\t".trim(), "--", "--");
        }
        // Operating position 2, kept in a field only this method assigns. populateCashFlow uses
        // customerAndInterbankDepositNet for the same getter.
        if (!Utilities.isEmptyAsString(report.getBorrowingCbank())) {
            if (!Utilities.isEmptyAsString(compareReport.getBorrowingCbank()) && !"NaN".equals(compareReport.getBorrowingCbank())) {
                customerAndInterbankDepositNetIncrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u5b58\u6b3e\u548c\u540c\u4e1a\u5b58\u653e\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                        .trim(), report.getBorrowingCbank(), compareReport.getBorrowingCbank());
            } else {
                customerAndInterbankDepositNetIncrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u5b58\u6b3e\u548c\u540c\u4e1a\u5b58\u653e\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                        .trim(), report.getBorrowingCbank(), "--");
            }
        } else {
            customerAndInterbankDepositNetIncrease = new ChildCashFlowInfo("\t\u5ba2\u6237\u5b58\u6b3e\u548c\u540c\u4e1a\u5b58\u653e\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating position 3, a shared field. Example: report "40" and compareReport "35" give
        // the row (label, 40, 35).
        if (!Utilities.isEmptyAsString(report.getCustomerDeposit())) {
            if (!Utilities.isEmptyAsString(compareReport.getCustomerDeposit()) && !"NaN".equals(compareReport.getCustomerDeposit())) {
                customerDeposit = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5ba2\u6237\u5b58\u6b3e\t".trim(),
                        report.getCustomerDeposit(), compareReport.getCustomerDeposit());
            } else {
                customerDeposit = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5ba2\u6237\u5b58\u6b3e\t".trim(),
                        report.getCustomerDeposit(), "--");
            }
        } else {
            customerDeposit = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5ba2\u6237\u5b58\u6b3e\t".trim(), "--", "--");
        }
        // Operating group, row 4. The comparison column shows "--" unless compareReport has a
        // usable value.
        if (!Utilities.isEmptyAsString(report.getTradeAndOtherFinancial())) {
            if (!Utilities.isEmptyAsString(compareReport.getTradeAndOtherFinancial())
                    && !"NaN".equals(compareReport.getTradeAndOtherFinancial())) {
                tradeAndOtherFinancial = new ChildCashFlowInfo("\t\u5176\u4e2d:\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\t".trim(),
                        report.getTradeAndOtherFinancial(), compareReport.getTradeAndOtherFinancial());
            } else {
                tradeAndOtherFinancial = new ChildCashFlowInfo("\t\u5176\u4e2d:\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\t".trim(),
                        report.getTradeAndOtherFinancial(), "--");
            }
        } else {
            tradeAndOtherFinancial = new ChildCashFlowInfo("\t\u5176\u4e2d:\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\t".trim(), "--", "--");
        }
        // Operating position 5, from getMechanismOfStoring, stored in a field named after the
        // getter. populateCashFlow stores the row in institutionDeposit.
        if (!Utilities.isEmptyAsString(report.getMechanismOfStoring())) {
            if (!Utilities.isEmptyAsString(compareReport.getMechanismOfStoring())
                    && !"NaN".equals(compareReport.getMechanismOfStoring())) {
                mechanismOfStoring = new ChildCashFlowInfo("\t\u673a\u6784\u5b58\u653e\u6b3e\t".trim(), report.getMechanismOfStoring(),
                        compareReport.getMechanismOfStoring());
            } else {
                mechanismOfStoring = new ChildCashFlowInfo("\t\u673a\u6784\u5b58\u653e\u6b3e\t".trim(), report.getMechanismOfStoring(),
                        "--");
            }
        } else {
            mechanismOfStoring = new ChildCashFlowInfo("\t\u673a\u6784\u5b58\u653e\u6b3e\t".trim(), "--", "--");
        }
        // Operating position 6, a shared field. Both columns come straight from the getters, with
        // no formatting.
        if (!Utilities.isEmptyAsString(report.getWithdrawInstitutions())) {
            if (!Utilities.isEmptyAsString(compareReport.getWithdrawInstitutions())
                    && !"NaN".equals(compareReport.getWithdrawInstitutions())) {
                withdrawInstitutions = new ChildCashFlowInfo("\t\u6536\u56de\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u51c0\u989d\t"
                        .trim(), report.getWithdrawInstitutions(), compareReport.getWithdrawInstitutions());
            } else {
                withdrawInstitutions = new ChildCashFlowInfo("\t\u6536\u56de\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u51c0\u989d\t"
                        .trim(), report.getWithdrawInstitutions(), "--");
            }
        } else {
            withdrawInstitutions = new ChildCashFlowInfo("\t\u6536\u56de\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating position 7, stored in putdownInflows, which only this method assigns.
        if (!Utilities.isEmptyAsString(report.getPutdownInflows())) {
            if (!Utilities.isEmptyAsString(compareReport.getPutdownInflows()) && !"NaN".equals(compareReport.getPutdownInflows())) {
                putdownInflows = new ChildCashFlowInfo("\t\u62c6\u653e\u8d44\u91d1\u73b0\u91d1\u6d41\u5165\t".trim(),
                        report.getPutdownInflows(), compareReport.getPutdownInflows());
            } else {
                putdownInflows = new ChildCashFlowInfo("\t\u62c6\u653e\u8d44\u91d1\u73b0\u91d1\u6d41\u5165\t".trim(),
                        report.getPutdownInflows(), "--");
            }
        } else {
            putdownInflows = new ChildCashFlowInfo("\t\u62c6\u653e\u8d44\u91d1\u73b0\u91d1\u6d41\u5165\t".trim(), "--", "--");
        }
        // Operating position 8, a shared field.
        if (!Utilities.isEmptyAsString(report.getNetBackItem())) {
            if (!Utilities.isEmptyAsString(compareReport.getNetBackItem()) && !"NaN".equals(compareReport.getNetBackItem())) {
                buyBackResaleNet = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u4e70\u5165\u53cd\u552e\u9879\u51c0\u989d\t".trim(),
                        report.getNetBackItem(), compareReport.getNetBackItem());
            } else {
                buyBackResaleNet = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u4e70\u5165\u53cd\u552e\u9879\u51c0\u989d\t".trim(),
                        report.getNetBackItem(), "--");
            }
        } else {
            buyBackResaleNet = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u4e70\u5165\u53cd\u552e\u9879\u51c0\u989d\t".trim(), "--",
                    "--");
        }
        // Operating position 9, kept in tradingAssetDisposalNetIncrease, a field only this method
        // writes.
        if (!Utilities.isEmptyAsString(report.getTheDisposalIncrease())) {
            if (!Utilities.isEmptyAsString(compareReport.getTheDisposalIncrease())
                    && !"NaN".equals(compareReport.getTheDisposalIncrease())) {
                tradingAssetDisposalNetIncrease = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u51c0\u589e\u52a0\u989d\t"
                        .trim(), report.getTheDisposalIncrease(), compareReport.getTheDisposalIncrease());
            } else {
                tradingAssetDisposalNetIncrease = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u51c0\u589e\u52a0\u989d\t"
                        .trim(), report.getTheDisposalIncrease(), "--");
            }
        } else {
            tradingAssetDisposalNetIncrease = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u51c0\u589e\u52a0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 10. Both columns show "--" if report has nothing here.
        if (!Utilities.isEmptyAsString(report.getComnissionInterest())) {
            if (!Utilities.isEmptyAsString(compareReport.getComnissionInterest())
                    && !"NaN".equals(compareReport.getComnissionInterest())) {
                interestCommissionReceived = new ChildCashFlowInfo("\t\u6536\u53d6\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                        .trim(), report.getComnissionInterest(), compareReport.getComnissionInterest());
            } else {
                interestCommissionReceived = new ChildCashFlowInfo("\t\u6536\u53d6\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                        .trim(), report.getComnissionInterest(), "--");
            }
        } else {
            interestCommissionReceived = new ChildCashFlowInfo("\t\u6536\u53d6\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 11, a shared field.
        if (!Utilities.isEmptyAsString(report.getInterestReceived())) {
            if (!Utilities.isEmptyAsString(compareReport.getInterestReceived()) && !"NaN".equals(compareReport.getInterestReceived())) {
                interestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u5229\u606f\t".trim(),
                        report.getInterestReceived(), compareReport.getInterestReceived());
            } else {
                interestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u5229\u606f\t".trim(),
                        report.getInterestReceived(), "--");
            }
        } else {
            interestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u5229\u606f\t".trim(), "--", "--");
        }
        // Operating position 12, a shared field.
        if (!Utilities.isEmptyAsString(report.getReceivePoundage())) {
            if (!Utilities.isEmptyAsString(compareReport.getReceivePoundage()) && !"NaN".equals(compareReport.getReceivePoundage())) {
                poundageReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u7684\u624b\u7eed\u8d39\t".trim(),
                        report.getReceivePoundage(), compareReport.getReceivePoundage());
            } else {
                poundageReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u7684\u624b\u7eed\u8d39\t".trim(),
                        report.getReceivePoundage(), "--");
            }
        } else {
            poundageReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6536\u5230\u7684\u624b\u7eed\u8d39\t".trim(), "--", "--");
        }
        // Operating position 13, a shared field. A report value of "0" is not empty, so it is
        // shown as 0 and not as "--".
        if (!Utilities.isEmptyAsString(report.getFinancialIncomeReceived())) {
            if (!Utilities.isEmptyAsString(compareReport.getFinancialIncomeReceived())
                    && !"NaN".equals(compareReport.getFinancialIncomeReceived())) {
                financialIncomeReceived = new ChildCashFlowInfo("\t\u91d1\u878d\u4f01\u4e1a\u5f80\u6765\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getFinancialIncomeReceived(), compareReport.getFinancialIncomeReceived());
            } else {
                financialIncomeReceived = new ChildCashFlowInfo("\t\u91d1\u878d\u4f01\u4e1a\u5f80\u6765\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getFinancialIncomeReceived(), "--");
            }
        } else {
            financialIncomeReceived = new ChildCashFlowInfo("\t\u91d1\u878d\u4f01\u4e1a\u5f80\u6765\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 14. The escaped label has a space before its closing tab; trim
        // removes both, so the space never reaches the row.
        if (!Utilities.isEmptyAsString(report.getNtermediateCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getNtermediateCash()) && !"NaN".equals(compareReport.getNtermediateCash())) {
                intermediateBusinessCash = new ChildCashFlowInfo("\t\u4e2d\u95f4\u4e1a\u52a1\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1 \t"
                        .trim(), report.getNtermediateCash(), compareReport.getNtermediateCash());
            } else {
                intermediateBusinessCash = new ChildCashFlowInfo("\t\u4e2d\u95f4\u4e1a\u52a1\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1 \t"
                        .trim(), report.getNtermediateCash(), "--");
            }
        } else {
            intermediateBusinessCash = new ChildCashFlowInfo("\t\u4e2d\u95f4\u4e1a\u52a1\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1 \t".trim(),
                    "--", "--");
        }
        // Operating position 15, a shared field.
        if (!Utilities.isEmptyAsString(report.getExchangeGain())) {
            if (!Utilities.isEmptyAsString(compareReport.getExchangeGain()) && !"NaN".equals(compareReport.getExchangeGain())) {
                exchangeGainCash = new ChildCashFlowInfo("\t\u6c47\u5151\u51c0\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getExchangeGain(), compareReport.getExchangeGain());
            } else {
                exchangeGainCash = new ChildCashFlowInfo("\t\u6c47\u5151\u51c0\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getExchangeGain(), "--");
            }
        } else {
            exchangeGainCash = new ChildCashFlowInfo("\t\u6c47\u5151\u51c0\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Operating position 16, from getOtherNono, stored in otherOperatingIncomeCash.
        // populateCashFlow keeps this getter's row in otherOperatingCashReceived, which this
        // method fills from getNcfotocl for position 27 instead.
        if (!Utilities.isEmptyAsString(report.getOtherNono())) {
            if (!Utilities.isEmptyAsString(compareReport.getOtherNono()) && !"NaN".equals(compareReport.getOtherNono())) {
                otherOperatingIncomeCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8425\u4e1a\u53ca\u8425\u4e1a\u5916\u51c0\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getOtherNono(), compareReport.getOtherNono());
            } else {
                otherOperatingIncomeCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8425\u4e1a\u53ca\u8425\u4e1a\u5916\u51c0\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getOtherNono(), "--");
            }
        } else {
            otherOperatingIncomeCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8425\u4e1a\u53ca\u8425\u4e1a\u5916\u51c0\u6536\u5165\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 17, stored in depositReceivedCash.
        if (!Utilities.isEmptyAsString(report.getTheDepositReceived())) {
            if (!Utilities.isEmptyAsString(compareReport.getTheDepositReceived())
                    && !"NaN".equals(compareReport.getTheDepositReceived())) {
                depositReceivedCash = new ChildCashFlowInfo("\t\u5b58\u5165\u4fdd\u8bc1\u91d1\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getTheDepositReceived(), compareReport.getTheDepositReceived());
            } else {
                depositReceivedCash = new ChildCashFlowInfo("\t\u5b58\u5165\u4fdd\u8bc1\u91d1\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getTheDepositReceived(), "--");
            }
        } else {
            depositReceivedCash = new ChildCashFlowInfo("\t\u5b58\u5165\u4fdd\u8bc1\u91d1\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Operating position 18, stored in trustFundsReceived.
        if (!Utilities.isEmptyAsString(report.getReceiveTheTrustFunds())) {
            if (!Utilities.isEmptyAsString(compareReport.getReceiveTheTrustFunds())
                    && !"NaN".equals(compareReport.getReceiveTheTrustFunds())) {
                trustFundsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u59d4\u6258\u8d44\u91d1\t".trim(),
                        report.getReceiveTheTrustFunds(), compareReport.getReceiveTheTrustFunds());
            } else {
                trustFundsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u59d4\u6258\u8d44\u91d1\t".trim(),
                        report.getReceiveTheTrustFunds(), "--");
            }
        } else {
            trustFundsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u59d4\u6258\u8d44\u91d1\t".trim(), "--", "--");
        }
        // Operating group, row 19. Both columns show "--" when report is empty here.
        if (!Utilities.isEmptyAsString(report.getPreciousMetal())) {
            if (!Utilities.isEmptyAsString(compareReport.getPreciousMetal()) && !"NaN".equals(compareReport.getPreciousMetal())) {
                preciousMetalInflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u5165\t".trim(),
                        report.getPreciousMetal(), compareReport.getPreciousMetal());
            } else {
                preciousMetalInflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u5165\t".trim(),
                        report.getPreciousMetal(), "--");
            }
        } else {
            preciousMetalInflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u5165\t".trim(), "--", "--");
        }
        // Operating position 20, a shared field.
        if (!Utilities.isEmptyAsString(report.getCashDiscountReceived())) {
            if (!Utilities.isEmptyAsString(compareReport.getCashDiscountReceived())
                    && !"NaN".equals(compareReport.getCashDiscountReceived())) {
                discountCashReceived = new ChildCashFlowInfo("\t\u8d34\u73b0\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getCashDiscountReceived(), compareReport.getCashDiscountReceived());
            } else {
                discountCashReceived = new ChildCashFlowInfo("\t\u8d34\u73b0\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getCashDiscountReceived(), "--");
            }
        } else {
            discountCashReceived = new ChildCashFlowInfo("\t\u8d34\u73b0\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Operating position 21, from getCrsgstoor, a shared field.
        if (!Utilities.isEmptyAsString(report.getCrsgstoor())) {
            if (!Utilities.isEmptyAsString(compareReport.getCrsgstoor()) && !"NaN".equals(compareReport.getCrsgstoor())) {
                salesServicesCashReceived = new ChildCashFlowInfo("\t\u9500\u552e\u5546\u54c1,\u63d0\u4f9b\u52b3\u52a1\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getCrsgstoor(), compareReport.getCrsgstoor());
            } else {
                salesServicesCashReceived = new ChildCashFlowInfo("\t\u9500\u552e\u5546\u54c1,\u63d0\u4f9b\u52b3\u52a1\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getCrsgstoor(), "--");
            }
        } else {
            salesServicesCashReceived = new ChildCashFlowInfo("\t\u9500\u552e\u5546\u54c1,\u63d0\u4f9b\u52b3\u52a1\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 22, a shared field.
        if (!Utilities.isEmptyAsString(report.getRefundLevies())) {
            if (!Utilities.isEmptyAsString(compareReport.getRefundLevies()) && !"NaN".equals(compareReport.getRefundLevies())) {
                taxRefundReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u7a0e\u8d39\u8fd4\u8fd8\t".trim(),
                        report.getRefundLevies(), compareReport.getRefundLevies());
            } else {
                taxRefundReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u7a0e\u8d39\u8fd4\u8fd8\t".trim(),
                        report.getRefundLevies(), "--");
            }
        } else {
            taxRefundReceived = new ChildCashFlowInfo("\t\u6536\u5230\u7684\u7a0e\u8d39\u8fd4\u8fd8\t".trim(), "--", "--");
        }
        // Operating position 23, stored in otherLiabilityIncreaseCash.
        if (!Utilities.isEmptyAsString(report.getOtherLiab())) {
            if (!Utilities.isEmptyAsString(compareReport.getOtherLiab()) && !"NaN".equals(compareReport.getOtherLiab())) {
                otherLiabilityIncreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d1f\u503a\u589e\u52a0\u6d41\u5165\u7684\u73b0\u91d1\t"
                        .trim(), report.getOtherLiab(), compareReport.getOtherLiab());
            } else {
                otherLiabilityIncreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d1f\u503a\u589e\u52a0\u6d41\u5165\u7684\u73b0\u91d1\t"
                        .trim(), report.getOtherLiab(), "--");
            }
        } else {
            otherLiabilityIncreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d1f\u503a\u589e\u52a0\u6d41\u5165\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating position 24, a shared field.
        if (!Utilities.isEmptyAsString(report.getUncollectibles())) {
            if (!Utilities.isEmptyAsString(compareReport.getUncollectibles()) && !"NaN".equals(compareReport.getUncollectibles())) {
                uncollectiblesRecovered = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u5df2\u4e8e\u4ee5\u524d\u5e74\u5ea6\u6838\u9500\u7684\u8d37\u6b3e\u53ca\u5e94\u6536\u6b3e\u9879\t"
                        .trim(), report.getUncollectibles(), compareReport.getUncollectibles());
            } else {
                uncollectiblesRecovered = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u5df2\u4e8e\u4ee5\u524d\u5e74\u5ea6\u6838\u9500\u7684\u8d37\u6b3e\u53ca\u5e94\u6536\u6b3e\u9879\t"
                        .trim(), report.getUncollectibles(), "--");
            }
        } else {
            uncollectiblesRecovered = new ChildCashFlowInfo("\t\u6536\u56de\u7684\u5df2\u4e8e\u4ee5\u524d\u5e74\u5ea6\u6838\u9500\u7684\u8d37\u6b3e\u53ca\u5e94\u6536\u6b3e\u9879\t"
                    .trim(), "--", "--");
        }
        // Operating position 25, from getCollections, stored in otherPayablesDecreaseCash.
        if (!Utilities.isEmptyAsString(report.getCollections())) {
            if (!Utilities.isEmptyAsString(compareReport.getCollections()) && !"NaN".equals(compareReport.getCollections())) {
                otherPayablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u4ed8\u6682\u6536\u6b3e\u51cf\u5c11\u6d41\u51fa\u7684\u73b0\u91d1\t"
                        .trim(), report.getCollections(), compareReport.getCollections());
            } else {
                otherPayablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u4ed8\u6682\u6536\u6b3e\u51cf\u5c11\u6d41\u51fa\u7684\u73b0\u91d1\t"
                        .trim(), report.getCollections(), "--");
            }
        } else {
            otherPayablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u4ed8\u6682\u6536\u6b3e\u51cf\u5c11\u6d41\u51fa\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 26, stored in mortgageAssetDisposalCash.
        if (!Utilities.isEmptyAsString(report.getMortgageAsset())) {
            if (!Utilities.isEmptyAsString(compareReport.getMortgageAsset()) && !"NaN".equals(compareReport.getMortgageAsset())) {
                mortgageAssetDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u62b5\u503a\u8d44\u4ea7\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getMortgageAsset(), compareReport.getMortgageAsset());
            } else {
                mortgageAssetDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u62b5\u503a\u8d44\u4ea7\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getMortgageAsset(), "--");
            }
        } else {
            mortgageAssetDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u62b5\u503a\u8d44\u4ea7\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating position 27, from getNcfotocl. The target field otherOperatingCashReceived is
        // the one populateCashFlow fills from getOtherNono for position 16, so each builder leaves
        // a different row in it.
        if (!Utilities.isEmptyAsString(report.getNcfotocl())) {
            if (!Utilities.isEmptyAsString(compareReport.getNcfotocl()) && !"NaN".equals(compareReport.getNcfotocl())) {
                otherOperatingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getNcfotocl(), compareReport.getNcfotocl());
            } else {
                otherOperatingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getNcfotocl(), "--");
            }
        } else {
            otherOperatingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 28, the inflow subtotal, stored in operatingCashInflowSubtotal and
        // shown as getCashInflows delivers it.
        if (!Utilities.isEmptyAsString(report.getCashInflows())) {
            if (!Utilities.isEmptyAsString(compareReport.getCashInflows()) && !"NaN".equals(compareReport.getCashInflows())) {
                operatingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(),
                        report.getCashInflows(), compareReport.getCashInflows());
            } else {
                operatingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(),
                        report.getCashInflows(), "--");
            }
        } else {
            operatingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Operating position 29, stored in centralBankReserveDeposit.
        if (!Utilities.isEmptyAsString(report.getDepsitoLegal())) {
            if (!Utilities.isEmptyAsString(compareReport.getDepsitoLegal()) && !"NaN".equals(compareReport.getDepsitoLegal())) {
                centralBankReserveDeposit = new ChildCashFlowInfo("\t\u7f34\u5b58\u4e2d\u592e\u94f6\u884c\u5b58\u6b3e\u51c6\u5907\u91d1\t"
                        .trim(), report.getDepsitoLegal(), compareReport.getDepsitoLegal());
            } else {
                centralBankReserveDeposit = new ChildCashFlowInfo("\t\u7f34\u5b58\u4e2d\u592e\u94f6\u884c\u5b58\u6b3e\u51c6\u5907\u91d1\t"
                        .trim(), report.getDepsitoLegal(), "--");
            }
        } else {
            centralBankReserveDeposit = new ChildCashFlowInfo("\t\u7f34\u5b58\u4e2d\u592e\u94f6\u884c\u5b58\u6b3e\u51c6\u5907\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating position 30, a shared field.
        if (!Utilities.isEmptyAsString(report.getDepositCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getDepositCash()) && !"NaN".equals(compareReport.getDepositCash())) {
                bankAndInterbankDepositNet = new ChildCashFlowInfo("\t\u5b58\u653e\u4e2d\u592e\u94f6\u884c\u548c\u540c\u4e1a\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                        .trim(), report.getDepositCash(), compareReport.getDepositCash());
            } else {
                bankAndInterbankDepositNet = new ChildCashFlowInfo("\t\u5b58\u653e\u4e2d\u592e\u94f6\u884c\u548c\u540c\u4e1a\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                        .trim(), report.getDepositCash(), "--");
            }
        } else {
            bankAndInterbankDepositNet = new ChildCashFlowInfo("\t\u5b58\u653e\u4e2d\u592e\u94f6\u884c\u548c\u540c\u4e1a\u6b3e\u9879\u51c0\u589e\u52a0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating position 31, stored in otherInstitutionDeposit.
        if (!Utilities.isEmptyAsString(report.getOtherDepositCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getOtherDepositCash()) && !"NaN".equals(compareReport.getOtherDepositCash())) {
                otherInstitutionDeposit = new ChildCashFlowInfo("\t\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u673a\u6784\u5b58\u6b3e\t"
                        .trim(), report.getOtherDepositCash(), compareReport.getOtherDepositCash());
            } else {
                otherInstitutionDeposit = new ChildCashFlowInfo("\t\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u673a\u6784\u5b58\u6b3e\t"
                        .trim(), report.getOtherDepositCash(), "--");
            }
        } else {
            otherInstitutionDeposit = new ChildCashFlowInfo("\t\u5b58\u653e\u540c\u4e1a\u53ca\u5176\u4ed6\u673a\u6784\u5b58\u6b3e\t".trim(),
                    "--", "--");
        }
        // Operating position 32, a shared field.
        if (!Utilities.isEmptyAsString(report.getFundLending())) {
            if (!Utilities.isEmptyAsString(compareReport.getFundLending()) && !"NaN".equals(compareReport.getFundLending())) {
                fundLendingOutflow = new ChildCashFlowInfo("\t\u62c6\u51fa\u8d44\u91d1\u51c0\u73b0\u91d1\u6d41\u51fa\t".trim(),
                        report.getFundLending(), compareReport.getFundLending());
            } else {
                fundLendingOutflow = new ChildCashFlowInfo("\t\u62c6\u51fa\u8d44\u91d1\u51c0\u73b0\u91d1\u6d41\u51fa\t".trim(),
                        report.getFundLending(), "--");
            }
        } else {
            fundLendingOutflow = new ChildCashFlowInfo("\t\u62c6\u51fa\u8d44\u91d1\u51c0\u73b0\u91d1\u6d41\u51fa\t".trim(), "--", "--");
        }
        // Operating position 33, a shared field.
        if (!Utilities.isEmptyAsString(report.getRepayBankLoan())) {
            if (!Utilities.isEmptyAsString(compareReport.getRepayBankLoan()) && !"NaN".equals(compareReport.getRepayBankLoan())) {
                centralBankLoanRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u4e2d\u592e\u94f6\u884c\u501f\u6b3e(\u5411\u4e2d\u592e\u94f6\u884c\u501f\u6b3e\u51c0\u51cf\u5c11)\t"
                        .trim(), report.getRepayBankLoan(), compareReport.getRepayBankLoan());
            } else {
                centralBankLoanRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u4e2d\u592e\u94f6\u884c\u501f\u6b3e(\u5411\u4e2d\u592e\u94f6\u884c\u501f\u6b3e\u51c0\u51cf\u5c11)\t"
                        .trim(), report.getRepayBankLoan(), "--");
            }
        } else {
            centralBankLoanRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u4e2d\u592e\u94f6\u884c\u501f\u6b3e(\u5411\u4e2d\u592e\u94f6\u884c\u501f\u6b3e\u51c0\u51cf\u5c11)\t"
                    .trim(), "--", "--");
        }
        // Operating position 34, a shared field.
        if (!Utilities.isEmptyAsString(report.getPayDeposit())) {
            if (!Utilities.isEmptyAsString(compareReport.getPayDeposit()) && !"NaN".equals(compareReport.getPayDeposit())) {
                depositPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5b58\u6b3e\t".trim(), report.getPayDeposit(),
                        compareReport.getPayDeposit());
            } else {
                depositPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5b58\u6b3e\t".trim(), report.getPayDeposit(), "--");
            }
        } else {
            depositPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5b58\u6b3e\t".trim(), "--", "--");
        }
        // Operating position 35, stored in interbankDepositNetDecrease.
        if (!Utilities.isEmptyAsString(report.getReduceAmount())) {
            if (!Utilities.isEmptyAsString(compareReport.getReduceAmount()) && !"NaN".equals(compareReport.getReduceAmount())) {
                interbankDepositNetDecrease = new ChildCashFlowInfo("\t\u51cf\u5c11\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u5b58\u653e\u51c0\u989d\t"
                        .trim(), report.getReduceAmount(), compareReport.getReduceAmount());
            } else {
                interbankDepositNetDecrease = new ChildCashFlowInfo("\t\u51cf\u5c11\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u5b58\u653e\u51c0\u989d\t"
                        .trim(), report.getReduceAmount(), "--");
            }
        } else {
            interbankDepositNetDecrease = new ChildCashFlowInfo("\t\u51cf\u5c11\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u5b58\u653e\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 36. Both columns show "--" when report is empty.
        if (!Utilities.isEmptyAsString(report.getRepayNetAmountC())) {
            if (!Utilities.isEmptyAsString(compareReport.getRepayNetAmountC()) && !"NaN".equals(compareReport.getRepayNetAmountC())) {
                interbankBorrowingRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u62c6\u5165\u51c0\u989d\t"
                        .trim(), report.getRepayNetAmountC(), compareReport.getRepayNetAmountC());
            } else {
                interbankBorrowingRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u62c6\u5165\u51c0\u989d\t"
                        .trim(), report.getRepayNetAmountC(), "--");
            }
        } else {
            interbankBorrowingRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u540c\u4e1a\u53ca\u5176\u4ed6\u91d1\u878d\u673a\u6784\u62c6\u5165\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating position 37, from getRepayNetAmountG, a shared field.
        if (!Utilities.isEmptyAsString(report.getRepayNetAmountG())) {
            if (!Utilities.isEmptyAsString(compareReport.getRepayNetAmountG()) && !"NaN".equals(compareReport.getRepayNetAmountG())) {
                repurchaseRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u5356\u51fa\u56de\u8d2d\u6b3e\u9879\u51c0\u989d\t".trim(),
                        report.getRepayNetAmountG(), compareReport.getRepayNetAmountG());
            } else {
                repurchaseRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u5356\u51fa\u56de\u8d2d\u6b3e\u9879\u51c0\u989d\t".trim(),
                        report.getRepayNetAmountG(), "--");
            }
        } else {
            repurchaseRepayment = new ChildCashFlowInfo("\t\u507f\u8fd8\u5356\u51fa\u56de\u8d2d\u6b3e\u9879\u51c0\u989d\t".trim(), "--",
                    "--");
        }
        // Operating position 38, a shared field.
        if (!Utilities.isEmptyAsString(report.getPayNetAmount())) {
            if (!Utilities.isEmptyAsString(compareReport.getPayNetAmount()) && !"NaN".equals(compareReport.getPayNetAmount())) {
                buyResaleNetPayment = new ChildCashFlowInfo("\t\u652f\u4ed8\u4e70\u5165\u53cd\u552e\u6b3e\u9879\u51c0\u989d\t".trim(),
                        report.getPayNetAmount(), compareReport.getPayNetAmount());
            } else {
                buyResaleNetPayment = new ChildCashFlowInfo("\t\u652f\u4ed8\u4e70\u5165\u53cd\u552e\u6b3e\u9879\u51c0\u989d\t".trim(),
                        report.getPayNetAmount(), "--");
            }
        } else {
            buyResaleNetPayment = new ChildCashFlowInfo("\t\u652f\u4ed8\u4e70\u5165\u53cd\u552e\u6b3e\u9879\u51c0\u989d\t".trim(), "--",
                    "--");
        }
        // Operating position 39, stored in tradingAssetDisposalOutflow.
        if (!Utilities.isEmptyAsString(report.getHandleTradeCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getHandleTradeCash()) && !"NaN".equals(compareReport.getHandleTradeCash())) {
                tradingAssetDisposalOutflow = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u7684\u73b0\u91d1\u6d41\u51fa\t"
                        .trim(), report.getHandleTradeCash(), compareReport.getHandleTradeCash());
            } else {
                tradingAssetDisposalOutflow = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u7684\u73b0\u91d1\u6d41\u51fa\t"
                        .trim(), report.getHandleTradeCash(), "--");
            }
        } else {
            tradingAssetDisposalOutflow = new ChildCashFlowInfo("\t\u5904\u7f6e\u4ea4\u6613\u6027\u91d1\u878d\u8d44\u4ea7\u7684\u73b0\u91d1\u6d41\u51fa\t"
                    .trim(), "--", "--");
        }
        // Operating position 40, from getCommissionInterest. Row 10 used the one-letter-different
        // getComnissionInterest.
        if (!Utilities.isEmptyAsString(report.getCommissionInterest())) {
            if (!Utilities.isEmptyAsString(compareReport.getCommissionInterest())
                    && !"NaN".equals(compareReport.getCommissionInterest())) {
                interestCommissionPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                        .trim(), report.getCommissionInterest(), compareReport.getCommissionInterest());
            } else {
                interestCommissionPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                        .trim(), report.getCommissionInterest(), "--");
            }
        } else {
            interestCommissionPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5229\u606f,\u624b\u7eed\u8d39\u53ca\u4f63\u91d1\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 41, a shared field.
        if (!Utilities.isEmptyAsString(report.getInterestPayment())) {
            if (!Utilities.isEmptyAsString(compareReport.getInterestPayment()) && !"NaN".equals(compareReport.getInterestPayment())) {
                interestPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u652f\u4ed8\u7684\u5229\u606f\t".trim(),
                        report.getInterestPayment(), compareReport.getInterestPayment());
            } else {
                interestPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u652f\u4ed8\u7684\u5229\u606f\t".trim(),
                        report.getInterestPayment(), "--");
            }
        } else {
            interestPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u652f\u4ed8\u7684\u5229\u606f\t".trim(), "--", "--");
        }
        // Operating position 42, a shared field.
        if (!Utilities.isEmptyAsString(report.getCommission())) {
            if (!Utilities.isEmptyAsString(compareReport.getCommission()) && !"NaN".equals(compareReport.getCommission())) {
                commissionPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u624b\u7eed\u8d39\u652f\u51fa\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getCommission(), compareReport.getCommission());
            } else {
                commissionPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u624b\u7eed\u8d39\u652f\u51fa\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getCommission(), "--");
            }
        } else {
            commissionPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u624b\u7eed\u8d39\u652f\u51fa\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 43, a shared field.
        if (!Utilities.isEmptyAsString(report.getPayrollPay())) {
            if (!Utilities.isEmptyAsString(compareReport.getPayrollPay()) && !"NaN".equals(compareReport.getPayrollPay())) {
                payrollPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7ed9\u804c\u5de5\u4ee5\u53ca\u4e3a\u804c\u5de5\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getPayrollPay(), compareReport.getPayrollPay());
            } else {
                payrollPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7ed9\u804c\u5de5\u4ee5\u53ca\u4e3a\u804c\u5de5\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getPayrollPay(), "--");
            }
        } else {
            payrollPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7ed9\u804c\u5de5\u4ee5\u53ca\u4e3a\u804c\u5de5\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 44, stored in taxPaid and not in populateCashFlow's taxesPaid.
        if (!Utilities.isEmptyAsString(report.getTaxPay())) {
            if (!Utilities.isEmptyAsString(compareReport.getTaxPay()) && !"NaN".equals(compareReport.getTaxPay())) {
                taxPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5404\u9879\u7a0e\u8d39\t".trim(), report.getTaxPay(),
                        compareReport.getTaxPay());
            } else {
                taxPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5404\u9879\u7a0e\u8d39\t".trim(), report.getTaxPay(),
                        "--");
            }
        } else {
            taxPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5404\u9879\u7a0e\u8d39\t".trim(), "--", "--");
        }
        // Operating position 45, a shared field.
        if (!Utilities.isEmptyAsString(report.getOperExpense())) {
            if (!Utilities.isEmptyAsString(compareReport.getOperExpense()) && !"NaN".equals(compareReport.getOperExpense())) {
                operatingExpensePaid = new ChildCashFlowInfo("\t\u4ee5\u73b0\u91d1\u652f\u4ed8\u7684\u8425\u4e1a\u8d39\u7528\t".trim(),
                        report.getOperExpense(), compareReport.getOperExpense());
            } else {
                operatingExpensePaid = new ChildCashFlowInfo("\t\u4ee5\u73b0\u91d1\u652f\u4ed8\u7684\u8425\u4e1a\u8d39\u7528\t".trim(),
                        report.getOperExpense(), "--");
            }
        } else {
            operatingExpensePaid = new ChildCashFlowInfo("\t\u4ee5\u73b0\u91d1\u652f\u4ed8\u7684\u8425\u4e1a\u8d39\u7528\t".trim(), "--",
                    "--");
        }
        // Operating position 46, stored in financialInstitutionNetPaid.
        if (!Utilities.isEmptyAsString(report.getFinancingNetAmount())) {
            if (!Utilities.isEmptyAsString(compareReport.getFinancingNetAmount())
                    && !"NaN".equals(compareReport.getFinancingNetAmount())) {
                financialInstitutionNetPaid = new ChildCashFlowInfo("\t\u4e0e\u91d1\u878d\u673a\u6784\u5f80\u6765\u652f\u51fa\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), report.getFinancingNetAmount(), compareReport.getFinancingNetAmount());
            } else {
                financialInstitutionNetPaid = new ChildCashFlowInfo("\t\u4e0e\u91d1\u878d\u673a\u6784\u5f80\u6765\u652f\u51fa\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), report.getFinancingNetAmount(), "--");
            }
        } else {
            financialInstitutionNetPaid = new ChildCashFlowInfo("\t\u4e0e\u91d1\u878d\u673a\u6784\u5f80\u6765\u652f\u51fa\u7684\u73b0\u91d1\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Operating group, row 47. Both columns show "--" when report is empty.
        if (!Utilities.isEmptyAsString(report.getDiscountCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getDiscountCash()) && !"NaN".equals(compareReport.getDiscountCash())) {
                discountCashPaid = new ChildCashFlowInfo("\t\u8d34\u73b0\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        report.getDiscountCash(), compareReport.getDiscountCash());
            } else {
                discountCashPaid = new ChildCashFlowInfo("\t\u8d34\u73b0\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        report.getDiscountCash(), "--");
            }
        } else {
            discountCashPaid = new ChildCashFlowInfo("\t\u8d34\u73b0\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Operating position 48, stored in chargedOffLoanRecovered.
        if (!Utilities.isEmptyAsString(report.getChargeOinterestBack())) {
            if (!Utilities.isEmptyAsString(compareReport.getChargeOinterestBack())
                    && !"NaN".equals(compareReport.getChargeOinterestBack())) {
                chargedOffLoanRecovered = new ChildCashFlowInfo("\t\u5df2\u6838\u9500\u5446\u8d26\u8d37\u6b3e\u53ca\u5229\u606f\u6536\u56de\t"
                        .trim(), report.getChargeOinterestBack(), compareReport.getChargeOinterestBack());
            } else {
                chargedOffLoanRecovered = new ChildCashFlowInfo("\t\u5df2\u6838\u9500\u5446\u8d26\u8d37\u6b3e\u53ca\u5229\u606f\u6536\u56de\t"
                        .trim(), report.getChargeOinterestBack(), "--");
            }
        } else {
            chargedOffLoanRecovered = new ChildCashFlowInfo("\t\u5df2\u6838\u9500\u5446\u8d26\u8d37\u6b3e\u53ca\u5229\u606f\u6536\u56de\t"
                    .trim(), "--", "--");
        }
        // Operating position 49, stored in trustFundsDecreasePaid.
        if (!Utilities.isEmptyAsString(report.getAuthorizeReduceCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getAuthorizeReduceCash())
                    && !"NaN".equals(compareReport.getAuthorizeReduceCash())) {
                trustFundsDecreasePaid = new ChildCashFlowInfo("\t\u59d4\u6258\u8d44\u91d1\u51cf\u5c11\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getAuthorizeReduceCash(), compareReport.getAuthorizeReduceCash());
            } else {
                trustFundsDecreasePaid = new ChildCashFlowInfo("\t\u59d4\u6258\u8d44\u91d1\u51cf\u5c11\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getAuthorizeReduceCash(), "--");
            }
        } else {
            trustFundsDecreasePaid = new ChildCashFlowInfo("\t\u59d4\u6258\u8d44\u91d1\u51cf\u5c11\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating position 50, a shared field.
        if (!Utilities.isEmptyAsString(report.getMetalCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getMetalCash()) && !"NaN".equals(compareReport.getMetalCash())) {
                preciousMetalOutflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u51fa\t".trim(), report.getMetalCash(),
                        compareReport.getMetalCash());
            } else {
                preciousMetalOutflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u51fa\t".trim(), report.getMetalCash(),
                        "--");
            }
        } else {
            preciousMetalOutflow = new ChildCashFlowInfo("\t\u8d35\u91d1\u5c5e\u73b0\u91d1\u6d41\u51fa\t".trim(), "--", "--");
        }
        // Operating position 51, from getCrsgsOper, a shared field.
        if (!Utilities.isEmptyAsString(report.getCrsgsOper())) {
            if (!Utilities.isEmptyAsString(compareReport.getCrsgsOper()) && !"NaN".equals(compareReport.getCrsgsOper())) {
                goodsServicesCashPaid = new ChildCashFlowInfo("\t\u8d2d\u4e70\u5546\u54c1,\u63a5\u53d7\u52b3\u52a1\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getCrsgsOper(), compareReport.getCrsgsOper());
            } else {
                goodsServicesCashPaid = new ChildCashFlowInfo("\t\u8d2d\u4e70\u5546\u54c1,\u63a5\u53d7\u52b3\u52a1\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getCrsgsOper(), "--");
            }
        } else {
            goodsServicesCashPaid = new ChildCashFlowInfo("\t\u8d2d\u4e70\u5546\u54c1,\u63a5\u53d7\u52b3\u52a1\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 52, a shared field.
        if (!Utilities.isEmptyAsString(report.getBorrowOtherAccount())) {
            if (!Utilities.isEmptyAsString(compareReport.getBorrowOtherAccount())
                    && !"NaN".equals(compareReport.getBorrowOtherAccount())) {
                otherBorrowingNetDecrease = new ChildCashFlowInfo("\t\u501f\u5165\u5176\u4ed6\u8d44\u91d1\u51c0\u51cf\u5c11\u989d\t".trim(),
                        report.getBorrowOtherAccount(), compareReport.getBorrowOtherAccount());
            } else {
                otherBorrowingNetDecrease = new ChildCashFlowInfo("\t\u501f\u5165\u5176\u4ed6\u8d44\u91d1\u51c0\u51cf\u5c11\u989d\t".trim(),
                        report.getBorrowOtherAccount(), "--");
            }
        } else {
            otherBorrowingNetDecrease = new ChildCashFlowInfo("\t\u501f\u5165\u5176\u4ed6\u8d44\u91d1\u51c0\u51cf\u5c11\u989d\t".trim(), "--",
                    "--");
        }
        // Operating position 53, stored in otherAssetDecreaseCash.
        if (!Utilities.isEmptyAsString(report.getOtherReduceCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getOtherReduceCash()) && !"NaN".equals(compareReport.getOtherReduceCash())) {
                otherAssetDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d44\u4ea7\u51cf\u5c11\u652f\u51fa\u7684\u73b0\u91d1\t"
                        .trim(), report.getOtherReduceCash(), compareReport.getOtherReduceCash());
            } else {
                otherAssetDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d44\u4ea7\u51cf\u5c11\u652f\u51fa\u7684\u73b0\u91d1\t"
                        .trim(), report.getOtherReduceCash(), "--");
            }
        } else {
            otherAssetDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u8d44\u4ea7\u51cf\u5c11\u652f\u51fa\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Operating position 54, stored in otherReceivablesDecreaseCash.
        if (!Utilities.isEmptyAsString(report.getOtherReceivableCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getOtherReceivableCash())
                    && !"NaN".equals(compareReport.getOtherReceivableCash())) {
                otherReceivablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u6536\u6682\u4ed8\u6b3e\u51cf\u5c11\u6536\u56de\u7684\u73b0\u91d1\t"
                        .trim(), report.getOtherReceivableCash(), compareReport.getOtherReceivableCash());
            } else {
                otherReceivablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u6536\u6682\u4ed8\u6b3e\u51cf\u5c11\u6536\u56de\u7684\u73b0\u91d1\t"
                        .trim(), report.getOtherReceivableCash(), "--");
            }
        } else {
            otherReceivablesDecreaseCash = new ChildCashFlowInfo("\t\u5176\u4ed6\u5e94\u6536\u6682\u4ed8\u6b3e\u51cf\u5c11\u6536\u56de\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 55, a shared field.
        if (!Utilities.isEmptyAsString(report.getPayActivitiesCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getPayActivitiesCash()) && !"NaN".equals(compareReport.getPayActivitiesCash())) {
                otherOperatingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getPayActivitiesCash(), compareReport.getPayActivitiesCash());
            } else {
                otherOperatingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getPayActivitiesCash(), "--");
            }
        } else {
            otherOperatingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7ecf\u8425\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Operating position 56, the outflow subtotal, stored in operatingCashOutflowSubtotal.
        if (!Utilities.isEmptyAsString(report.getBusinessActivitiesCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getBusinessActivitiesCash())
                    && !"NaN".equals(compareReport.getBusinessActivitiesCash())) {
                operatingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        report.getBusinessActivitiesCash(), compareReport.getBusinessActivitiesCash());
            } else {
                operatingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        report.getBusinessActivitiesCash(), "--");
            }
        } else {
            operatingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Operating position 57, the last operating row, a shared field.
        if (!Utilities.isEmptyAsString(report.getBusinessProduceCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getBusinessProduceCash())
                    && !"NaN".equals(compareReport.getBusinessProduceCash())) {
                operatingNetCashFlow = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), report.getBusinessProduceCash(), compareReport.getBusinessProduceCash());
            } else {
                operatingNetCashFlow = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), report.getBusinessProduceCash(), "--");
            }
        } else {
            operatingNetCashFlow = new ChildCashFlowInfo("\t\u7ecf\u8425\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Investing position 0, stored in investmentRecoveredCash.
        if (!Utilities.isEmptyAsString(report.getRecoupingCapitalOutlay())) {
            if (!Utilities.isEmptyAsString(compareReport.getRecoupingCapitalOutlay())
                    && !"NaN".equals(compareReport.getRecoupingCapitalOutlay())) {
                investmentRecoveredCash = new ChildCashFlowInfo("\t\u6536\u56de\u6295\u8d44\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getRecoupingCapitalOutlay(), compareReport.getRecoupingCapitalOutlay());
            } else {
                investmentRecoveredCash = new ChildCashFlowInfo("\t\u6536\u56de\u6295\u8d44\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getRecoupingCapitalOutlay(), "--");
            }
        } else {
            investmentRecoveredCash = new ChildCashFlowInfo("\t\u6536\u56de\u6295\u8d44\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Investing position 1, stored in investmentIncomeCash.
        if (!Utilities.isEmptyAsString(report.getInvIncome())) {
            if (!Utilities.isEmptyAsString(compareReport.getInvIncome()) && !"NaN".equals(compareReport.getInvIncome())) {
                investmentIncomeCash = new ChildCashFlowInfo("\t\u53d6\u5f97\u6295\u8d44\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getInvIncome(), compareReport.getInvIncome());
            } else {
                investmentIncomeCash = new ChildCashFlowInfo("\t\u53d6\u5f97\u6295\u8d44\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getInvIncome(), "--");
            }
        } else {
            investmentIncomeCash = new ChildCashFlowInfo("\t\u53d6\u5f97\u6295\u8d44\u6536\u76ca\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                    "--", "--");
        }
        // Investing position 2, a shared field.
        if (!Utilities.isEmptyAsString(report.getProfitCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getProfitCash()) && !"NaN".equals(compareReport.getProfitCash())) {
                dividendProfitReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5206\u5f97\u80a1\u5229\u6216\u5229\u6da6\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getProfitCash(), compareReport.getProfitCash());
            } else {
                dividendProfitReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5206\u5f97\u80a1\u5229\u6216\u5229\u6da6\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getProfitCash(), "--");
            }
        } else {
            dividendProfitReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u5206\u5f97\u80a1\u5229\u6216\u5229\u6da6\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing position 3, a shared field.
        if (!Utilities.isEmptyAsString(report.getDebentureInterestIncome())) {
            if (!Utilities.isEmptyAsString(compareReport.getDebentureInterestIncome())
                    && !"NaN".equals(compareReport.getDebentureInterestIncome())) {
                bondInterestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d6\u5f97\u503a\u5238\u5229\u606f\u6536\u5165\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getDebentureInterestIncome(), compareReport.getDebentureInterestIncome());
            } else {
                bondInterestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d6\u5f97\u503a\u5238\u5229\u606f\u6536\u5165\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getDebentureInterestIncome(), "--");
            }
        } else {
            bondInterestReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d6\u5f97\u503a\u5238\u5229\u606f\u6536\u5165\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing position 4, stored in fixedIntangibleDisposalCash.
        if (!Utilities.isEmptyAsString(report.getIntangibleOtherFixed())) {
            if (!Utilities.isEmptyAsString(compareReport.getIntangibleOtherFixed())
                    && !"NaN".equals(compareReport.getIntangibleOtherFixed())) {
                fixedIntangibleDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u800c\u6536\u5230\u7684\t"
                        .trim(), report.getIntangibleOtherFixed(), compareReport.getIntangibleOtherFixed());
            } else {
                fixedIntangibleDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u800c\u6536\u5230\u7684\t"
                        .trim(), report.getIntangibleOtherFixed(), "--");
            }
        } else {
            fixedIntangibleDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u800c\u6536\u5230\u7684\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 5. Both columns show "--" when report is empty.
        if (!Utilities.isEmptyAsString(report.getLteQuityInv())) {
            if (!Utilities.isEmptyAsString(compareReport.getLteQuityInv()) && !"NaN".equals(compareReport.getLteQuityInv())) {
                equityInvestmentDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u80a1\u6743\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getLteQuityInv(), compareReport.getLteQuityInv());
            } else {
                equityInvestmentDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u80a1\u6743\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getLteQuityInv(), "--");
            }
        } else {
            equityInvestmentDisposalCash = new ChildCashFlowInfo("\t\u5904\u7f6e\u80a1\u6743\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing position 6, from getSubcompanyNetCash, a shared field.
        if (!Utilities.isEmptyAsString(report.getSubcompanyNetCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getSubcompanyNetCash()) && !"NaN".equals(compareReport.getSubcompanyNetCash())) {
                subsidiaryNetCashReceived = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u6240\u6536\u5230\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), report.getSubcompanyNetCash(), compareReport.getSubcompanyNetCash());
            } else {
                subsidiaryNetCashReceived = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u6240\u6536\u5230\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), report.getSubcompanyNetCash(), "--");
            }
        } else {
            subsidiaryNetCashReceived = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u6240\u6536\u5230\u7684\u73b0\u91d1\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Investing position 7, a shared field.
        if (!Utilities.isEmptyAsString(report.getInvestmentActivityCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getInvestmentActivityCash())
                    && !"NaN".equals(compareReport.getInvestmentActivityCash())) {
                otherInvestingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getInvestmentActivityCash(), compareReport.getInvestmentActivityCash());
            } else {
                otherInvestingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getInvestmentActivityCash(), "--");
            }
        } else {
            otherInvestingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing position 8, the inflow subtotal, stored in investingCashInflowSubtotal.
        if (!Utilities.isEmptyAsString(report.getTotalCashInflows())) {
            if (!Utilities.isEmptyAsString(compareReport.getTotalCashInflows()) && !"NaN".equals(compareReport.getTotalCashInflows())) {
                investingCashInflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(),
                        report.getTotalCashInflows(), compareReport.getTotalCashInflows());
            } else {
                investingCashInflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(),
                        report.getTotalCashInflows(), "--");
            }
        } else {
            investingCashInflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Investing position 9, a shared field.
        if (!Utilities.isEmptyAsString(report.getPaymentInvestment())) {
            if (!Utilities.isEmptyAsString(compareReport.getPaymentInvestment()) && !"NaN".equals(compareReport.getPaymentInvestment())) {
                investmentPaid = new ChildCashFlowInfo("\t\u6295\u8d44\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        report.getPaymentInvestment(), compareReport.getPaymentInvestment());
            } else {
                investmentPaid = new ChildCashFlowInfo("\t\u6295\u8d44\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        report.getPaymentInvestment(), "--");
            }
        } else {
            investmentPaid = new ChildCashFlowInfo("\t\u6295\u8d44\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Investing position 10, a shared field.
        if (!Utilities.isEmptyAsString(report.getRightInvestmentCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getRightInvestmentCash())
                    && !"NaN".equals(compareReport.getRightInvestmentCash())) {
                equityInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6743\u76ca\u6027\u6295\u8d44\u589e\u52a0\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getRightInvestmentCash(), compareReport.getRightInvestmentCash());
            } else {
                equityInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6743\u76ca\u6027\u6295\u8d44\u589e\u52a0\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getRightInvestmentCash(), "--");
            }
        } else {
            equityInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u6743\u76ca\u6027\u6295\u8d44\u589e\u52a0\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing position 11, a shared field.
        if (!Utilities.isEmptyAsString(report.getBondInvestmenCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getBondInvestmenCash()) && !"NaN".equals(compareReport.getBondInvestmenCash())) {
                bondInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u503a\u5238\u6295\u8d44\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getBondInvestmenCash(), compareReport.getBondInvestmenCash());
            } else {
                bondInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u503a\u5238\u6295\u8d44\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getBondInvestmenCash(), "--");
            }
        } else {
            bondInvestmentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u503a\u5238\u6295\u8d44\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing position 12, a shared field.
        if (!Utilities.isEmptyAsString(report.getSubcompanyJointInvestment())) {
            if (!Utilities.isEmptyAsString(compareReport.getSubcompanyJointInvestment())
                    && !"NaN".equals(compareReport.getSubcompanyJointInvestment())) {
                subsidiaryJointVentureInvestment = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8d2d\u4e70\u5b50\u516c\u53f8,\u8054\u8425\u4f01\u4e1a\u53ca\u5408\u8425\u4f01\u4e1a\u6295\u8d44\t"
                        .trim(), report.getSubcompanyJointInvestment(), compareReport.getSubcompanyJointInvestment());
            } else {
                subsidiaryJointVentureInvestment = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8d2d\u4e70\u5b50\u516c\u53f8,\u8054\u8425\u4f01\u4e1a\u53ca\u5408\u8425\u4f01\u4e1a\u6295\u8d44\t"
                        .trim(), report.getSubcompanyJointInvestment(), "--");
            }
        } else {
            subsidiaryJointVentureInvestment = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8d2d\u4e70\u5b50\u516c\u53f8,\u8054\u8425\u4f01\u4e1a\u53ca\u5408\u8425\u4f01\u4e1a\u6295\u8d44\t"
                    .trim(), "--", "--");
        }
        // Investing position 13, a shared field.
        if (!Utilities.isEmptyAsString(report.getConstructionProgress())) {
            if (!Utilities.isEmptyAsString(compareReport.getConstructionProgress())
                    && !"NaN".equals(compareReport.getConstructionProgress())) {
                constructionInProgressPaid = new ChildCashFlowInfo("\t\u589e\u52a0\u5728\u5efa\u5de5\u7a0b\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getConstructionProgress(), compareReport.getConstructionProgress());
            } else {
                constructionInProgressPaid = new ChildCashFlowInfo("\t\u589e\u52a0\u5728\u5efa\u5de5\u7a0b\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getConstructionProgress(), "--");
            }
        } else {
            constructionInProgressPaid = new ChildCashFlowInfo("\t\u589e\u52a0\u5728\u5efa\u5de5\u7a0b\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing position 14, stored in longTermAssetPurchasePaid.
        if (!Utilities.isEmptyAsString(report.getFixedIntangibleOtherLongterm())) {
            if (!Utilities.isEmptyAsString(compareReport.getFixedIntangibleOtherLongterm())
                    && !"NaN".equals(compareReport.getFixedIntangibleOtherLongterm())) {
                longTermAssetPurchasePaid = new ChildCashFlowInfo("\t\u8d2d\u5efa\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u8d44\u4ea7\u652f\u4ed8\t"
                        .trim(), report.getFixedIntangibleOtherLongterm(), compareReport.getFixedIntangibleOtherLongterm());
            } else {
                longTermAssetPurchasePaid = new ChildCashFlowInfo("\t\u8d2d\u5efa\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u8d44\u4ea7\u652f\u4ed8\t"
                        .trim(), report.getFixedIntangibleOtherLongterm(), "--");
            }
        } else {
            longTermAssetPurchasePaid = new ChildCashFlowInfo("\t\u8d2d\u5efa\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u8d44\u4ea7\u652f\u4ed8\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 15. Both columns show "--" when report is empty.
        if (!Utilities.isEmptyAsString(report.getSubsidiaryNetCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getSubsidiaryNetCash()) && !"NaN".equals(compareReport.getSubsidiaryNetCash())) {
                subsidiaryNetCashPaid = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u652f\u4ed8\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), report.getSubsidiaryNetCash(), compareReport.getSubsidiaryNetCash());
            } else {
                subsidiaryNetCashPaid = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u652f\u4ed8\u7684\u73b0\u91d1\u51c0\u989d\t"
                        .trim(), report.getSubsidiaryNetCash(), "--");
            }
        } else {
            subsidiaryNetCashPaid = new ChildCashFlowInfo("\t\u53d6\u5f97\u5b50\u516c\u53f8\u53ca\u5176\u4ed6\u8425\u4e1a\u5355\u4f4d\u652f\u4ed8\u7684\u73b0\u91d1\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Investing position 16, a shared field.
        if (!Utilities.isEmptyAsString(report.getPayActivitiesPayment())) {
            if (!Utilities.isEmptyAsString(compareReport.getPayActivitiesPayment())
                    && !"NaN".equals(compareReport.getPayActivitiesPayment())) {
                otherInvestingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getPayActivitiesPayment(), compareReport.getPayActivitiesPayment());
            } else {
                otherInvestingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getPayActivitiesPayment(), "--");
            }
        } else {
            otherInvestingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u7684\u5176\u4ed6\u4e0e\u6295\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Investing position 17, the outflow subtotal, stored in investingCashOutflowSubtotal.
        if (!Utilities.isEmptyAsString(report.getOutflowInvestmentActivities())) {
            if (!Utilities.isEmptyAsString(compareReport.getOutflowInvestmentActivities())
                    && !"NaN".equals(compareReport.getOutflowInvestmentActivities())) {
                investingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        report.getOutflowInvestmentActivities(), compareReport.getOutflowInvestmentActivities());
            } else {
                investingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        report.getOutflowInvestmentActivities(), "--");
            }
        } else {
            investingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Investing position 18, a shared field.
        if (!Utilities.isEmptyAsString(report.getInvestmentActivitiesCashFlow())) {
            if (!Utilities.isEmptyAsString(compareReport.getInvestmentActivitiesCashFlow())
                    && !"NaN".equals(compareReport.getInvestmentActivitiesCashFlow())) {
                investingNetCashFlow = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), report.getInvestmentActivitiesCashFlow(), compareReport.getInvestmentActivitiesCashFlow());
            } else {
                investingNetCashFlow = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), report.getInvestmentActivitiesCashFlow(), "--");
            }
        } else {
            investingNetCashFlow = new ChildCashFlowInfo("\t\u6295\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Investing group, row 19. It is added to investingRows, not financingRows, so it is shown
        // under the investing header.
        if (!Utilities.isEmptyAsString(report.getCashReceivedByInvestors())) {
            if (!Utilities.isEmptyAsString(compareReport.getCashReceivedByInvestors())
                    && !"NaN".equals(compareReport.getCashReceivedByInvestors())) {
                absorbInvestmentReceived = new ChildCashFlowInfo("\t\u5438\u6536\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getCashReceivedByInvestors(), compareReport.getCashReceivedByInvestors());
            } else {
                absorbInvestmentReceived = new ChildCashFlowInfo("\t\u5438\u6536\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getCashReceivedByInvestors(), "--");
            }
        } else {
            absorbInvestmentReceived = new ChildCashFlowInfo("\t\u5438\u6536\u6295\u8d44\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Financing position 0, a shared field.
        if (!Utilities.isEmptyAsString(report.getEcuritisedAssetsCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getEcuritisedAssetsCash())
                    && !"NaN".equals(compareReport.getEcuritisedAssetsCash())) {
                assetSecuritizationCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u8bc1\u5238\u5316\u8d44\u4ea7\u6240\u5438\u6536\u7684\u73b0\u91d1\t"
                        .trim(), report.getEcuritisedAssetsCash(), compareReport.getEcuritisedAssetsCash());
            } else {
                assetSecuritizationCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u8bc1\u5238\u5316\u8d44\u4ea7\u6240\u5438\u6536\u7684\u73b0\u91d1\t"
                        .trim(), report.getEcuritisedAssetsCash(), "--");
            }
        } else {
            assetSecuritizationCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u8bc1\u5238\u5316\u8d44\u4ea7\u6240\u5438\u6536\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing position 1, a shared field.
        if (!Utilities.isEmptyAsString(report.getCashReceivedIssueBonds())) {
            if (!Utilities.isEmptyAsString(compareReport.getCashReceivedIssueBonds())
                    && !"NaN".equals(compareReport.getCashReceivedIssueBonds())) {
                bondIssuanceCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getCashReceivedIssueBonds(), compareReport.getCashReceivedIssueBonds());
            } else {
                bondIssuanceCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getCashReceivedIssueBonds(), "--");
            }
        } else {
            bondIssuanceCashReceived = new ChildCashFlowInfo("\t\u53d1\u884c\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--", "--");
        }
        // Financing position 2, a shared field.
        if (!Utilities.isEmptyAsString(report.getDebtReceivedCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getDebtReceivedCash()) && !"NaN".equals(compareReport.getDebtReceivedCash())) {
                subordinatedBondCashReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d1\u884c\u6b21\u7ea7\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getDebtReceivedCash(), compareReport.getDebtReceivedCash());
            } else {
                subordinatedBondCashReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d1\u884c\u6b21\u7ea7\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t"
                        .trim(), report.getDebtReceivedCash(), "--");
            }
        } else {
            subordinatedBondCashReceived = new ChildCashFlowInfo("\t\u5176\u4e2d:\u53d1\u884c\u6b21\u7ea7\u503a\u5238\u6536\u5230\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing position 3, stored in capitalIncreaseCashReceived.
        if (!Utilities.isEmptyAsString(report.getMoreEquityReceivedCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getMoreEquityReceivedCash())
                    && !"NaN".equals(compareReport.getMoreEquityReceivedCash())) {
                capitalIncreaseCashReceived = new ChildCashFlowInfo("\t\u589e\u52a0\u80a1\u672c\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getMoreEquityReceivedCash(), compareReport.getMoreEquityReceivedCash());
            } else {
                capitalIncreaseCashReceived = new ChildCashFlowInfo("\t\u589e\u52a0\u80a1\u672c\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(),
                        report.getMoreEquityReceivedCash(), "--");
            }
        } else {
            capitalIncreaseCashReceived = new ChildCashFlowInfo("\t\u589e\u52a0\u80a1\u672c\u6240\u6536\u5230\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Financing position 4, a shared field.
        if (!Utilities.isEmptyAsString(report.getActivitiesCashReceived())) {
            if (!Utilities.isEmptyAsString(compareReport.getActivitiesCashReceived())
                    && !"NaN".equals(compareReport.getActivitiesCashReceived())) {
                otherFinancingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getActivitiesCashReceived(), compareReport.getActivitiesCashReceived());
            } else {
                otherFinancingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getActivitiesCashReceived(), "--");
            }
        } else {
            otherFinancingCashReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing position 5, the inflow subtotal, stored in financingCashInflowSubtotal.
        if (!Utilities.isEmptyAsString(report.getInflowFinancingActivities())) {
            if (!Utilities.isEmptyAsString(compareReport.getInflowFinancingActivities())
                    && !"NaN".equals(compareReport.getInflowFinancingActivities())) {
                financingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u8ba1\t".trim(),
                        report.getInflowFinancingActivities(), compareReport.getInflowFinancingActivities());
            } else {
                financingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u8ba1\t".trim(),
                        report.getInflowFinancingActivities(), "--");
            }
        } else {
            financingCashInflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u5165\u8ba1\t".trim(), "--", "--");
        }
        // Financing position 6, a shared field.
        if (!Utilities.isEmptyAsString(report.getRepaymentDebtPayCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getRepaymentDebtPayCash())
                    && !"NaN".equals(compareReport.getRepaymentDebtPayCash())) {
                debtRepaymentPaid = new ChildCashFlowInfo("\t\u507f\u8fd8\u503a\u52a1\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        report.getRepaymentDebtPayCash(), compareReport.getRepaymentDebtPayCash());
            } else {
                debtRepaymentPaid = new ChildCashFlowInfo("\t\u507f\u8fd8\u503a\u52a1\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(),
                        report.getRepaymentDebtPayCash(), "--");
            }
        } else {
            debtRepaymentPaid = new ChildCashFlowInfo("\t\u507f\u8fd8\u503a\u52a1\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t".trim(), "--",
                    "--");
        }
        // Financing position 7, a shared field.
        if (!Utilities.isEmptyAsString(report.getDividendProfitCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getDividendProfitCash())
                    && !"NaN".equals(compareReport.getDividendProfitCash())) {
                dividendInterestPaid = new ChildCashFlowInfo("\t\u5206\u914d\u80a1\u5229,\u5229\u6da6\u6216\u507f\u4ed8\u5229\u606f\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getDividendProfitCash(), compareReport.getDividendProfitCash());
            } else {
                dividendInterestPaid = new ChildCashFlowInfo("\t\u5206\u914d\u80a1\u5229,\u5229\u6da6\u6216\u507f\u4ed8\u5229\u606f\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getDividendProfitCash(), "--");
            }
        } else {
            dividendInterestPaid = new ChildCashFlowInfo("\t\u5206\u914d\u80a1\u5229,\u5229\u6da6\u6216\u507f\u4ed8\u5229\u606f\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing group, row 8. Both columns show "--" when report is empty.
        if (!Utilities.isEmptyAsString(report.getPayProfitCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getPayProfitCash()) && !"NaN".equals(compareReport.getPayProfitCash())) {
                interestRepaymentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u507f\u4ed8\u5229\u606f\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getPayProfitCash(), compareReport.getPayProfitCash());
            } else {
                interestRepaymentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u507f\u4ed8\u5229\u606f\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                        .trim(), report.getPayProfitCash(), "--");
            }
        } else {
            interestRepaymentPaid = new ChildCashFlowInfo("\t\u5176\u4e2d:\u507f\u4ed8\u5229\u606f\u6240\u652f\u4ed8\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing position 9, a shared field.
        if (!Utilities.isEmptyAsString(report.getPayNewIssues())) {
            if (!Utilities.isEmptyAsString(compareReport.getPayNewIssues()) && !"NaN".equals(compareReport.getPayNewIssues())) {
                newIssueExpensePaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u65b0\u80a1\u53d1\u884c\u8d39\u7528\t".trim(),
                        report.getPayNewIssues(), compareReport.getPayNewIssues());
            } else {
                newIssueExpensePaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u65b0\u80a1\u53d1\u884c\u8d39\u7528\t".trim(),
                        report.getPayNewIssues(), "--");
            }
        } else {
            newIssueExpensePaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u65b0\u80a1\u53d1\u884c\u8d39\u7528\t".trim(), "--", "--");
        }
        // Financing position 10, a shared field.
        if (!Utilities.isEmptyAsString(report.getActivitiesCashPayment())) {
            if (!Utilities.isEmptyAsString(compareReport.getActivitiesCashPayment())
                    && !"NaN".equals(compareReport.getActivitiesCashPayment())) {
                otherFinancingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getActivitiesCashPayment(), compareReport.getActivitiesCashPayment());
            } else {
                otherFinancingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                        .trim(), report.getActivitiesCashPayment(), "--");
            }
        } else {
            otherFinancingCashPaid = new ChildCashFlowInfo("\t\u652f\u4ed8\u5176\u4ed6\u4e0e\u7b79\u8d44\u6d3b\u52a8\u6709\u5173\u7684\u73b0\u91d1\t"
                    .trim(), "--", "--");
        }
        // Financing position 11, the outflow subtotal, stored in financingCashOutflowSubtotal.
        if (!Utilities.isEmptyAsString(report.getOutflowFinancingActivities())) {
            if (!Utilities.isEmptyAsString(compareReport.getOutflowFinancingActivities())
                    && !"NaN".equals(compareReport.getOutflowFinancingActivities())) {
                financingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        report.getOutflowFinancingActivities(), compareReport.getOutflowFinancingActivities());
            } else {
                financingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(),
                        report.getOutflowFinancingActivities(), "--");
            }
        } else {
            financingCashOutflowSubtotal = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u73b0\u91d1\u6d41\u51fa\u5c0f\u8ba1\t".trim(), "--",
                    "--");
        }
        // Financing position 12, a shared field. Unlike the populateCashFlow version, all three
        // branches here use the same escaped label literal.
        if (!Utilities.isEmptyAsString(report.getNetCashFlow())) {
            if (!Utilities.isEmptyAsString(compareReport.getNetCashFlow()) && !"NaN".equals(compareReport.getNetCashFlow())) {
                financingNetCashFlow = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), report.getNetCashFlow(), compareReport.getNetCashFlow());
            } else {
                financingNetCashFlow = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                        .trim(), report.getNetCashFlow(), "--");
            }
        } else {
            financingNetCashFlow = new ChildCashFlowInfo("\t\u7b79\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf\u51c0\u989d\t"
                    .trim(), "--", "--");
        }
        // Financing position 13, a shared field.
        if (!Utilities.isEmptyAsString(report.getBeginEquivalent())) {
            if (!Utilities.isEmptyAsString(compareReport.getBeginEquivalent()) && !"NaN".equals(compareReport.getBeginEquivalent())) {
                beginningCashBalance = new ChildCashFlowInfo("\t\u52a0:\u671f\u521d\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u4f59\u989d\t"
                        .trim(), report.getBeginEquivalent(), compareReport.getBeginEquivalent());
            } else {
                beginningCashBalance = new ChildCashFlowInfo("\t\u52a0:\u671f\u521d\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u4f59\u989d\t"
                        .trim(), report.getBeginEquivalent(), "--");
            }
        } else {
            beginningCashBalance = new ChildCashFlowInfo("\t\u52a0:\u671f\u521d\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u4f59\u989d\t"
                    .trim(), "--", "--");
        }
        // Financing position 14, the last financing row, stored in minorityShareholderIncome.
        if (!Utilities.isEmptyAsString(report.getMinorityShareholders())) {
            if (!Utilities.isEmptyAsString(compareReport.getMinorityShareholders())
                    && !"NaN".equals(compareReport.getMinorityShareholders())) {
                minorityShareholderIncome = new ChildCashFlowInfo("\t\u52a0:\u5c11\u6570\u80a1\u4e1c\u6536\u76ca\t".trim(),
                        report.getMinorityShareholders(), compareReport.getMinorityShareholders());
            } else {
                minorityShareholderIncome = new ChildCashFlowInfo("\t\u52a0:\u5c11\u6570\u80a1\u4e1c\u6536\u76ca\t".trim(),
                        report.getMinorityShareholders(), "--");
            }
        } else {
            minorityShareholderIncome = new ChildCashFlowInfo("\t\u52a0:\u5c11\u6570\u80a1\u4e1c\u6536\u76ca\t".trim(), "--", "--");
        }
        // This is the only row of netIncreaseRows, so it alone is shown when that group is
        // expanded.
        if (!Utilities.isEmptyAsString(report.getProvisionProvision())) {
            if (!Utilities.isEmptyAsString(compareReport.getProvisionProvision())
                    && !"NaN".equals(compareReport.getProvisionProvision())) {
                assetImpairmentProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d44\u4ea7\u51cf\u503c\u51c6\u5907\t".trim(),
                        report.getProvisionProvision(), compareReport.getProvisionProvision());
            } else {
                assetImpairmentProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d44\u4ea7\u51cf\u503c\u51c6\u5907\t".trim(),
                        report.getProvisionProvision(), "--");
            }
        } else {
            assetImpairmentProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d44\u4ea7\u51cf\u503c\u51c6\u5907\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getPlanBadDebt())) {
            if (!Utilities.isEmptyAsString(compareReport.getPlanBadDebt()) && !"NaN".equals(compareReport.getPlanBadDebt())) {
                badDebtProvision = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8ba1\u63d0\u7684\u574f\u8d26\u51c6\u5907\t".trim(),
                        report.getPlanBadDebt(), compareReport.getPlanBadDebt());
            } else {
                badDebtProvision = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8ba1\u63d0\u7684\u574f\u8d26\u51c6\u5907\t".trim(),
                        report.getPlanBadDebt(), "--");
            }
        } else {
            badDebtProvision = new ChildCashFlowInfo("\t\u5176\u4e2d:\u8ba1\u63d0\u7684\u574f\u8d26\u51c6\u5907\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getProvisionForLoanLosses())) {
            if (!Utilities.isEmptyAsString(compareReport.getProvisionForLoanLosses())
                    && !"NaN".equals(compareReport.getProvisionForLoanLosses())) {
                loanLossProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d37\u6b3e\u635f\u5931\u51c6\u5907\t".trim(),
                        report.getProvisionForLoanLosses(), compareReport.getProvisionForLoanLosses());
            } else {
                loanLossProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d37\u6b3e\u635f\u5931\u51c6\u5907\t".trim(),
                        report.getProvisionForLoanLosses(), "--");
            }
        } else {
            loanLossProvision = new ChildCashFlowInfo("\t\u8ba1\u63d0\u7684\u8d37\u6b3e\u635f\u5931\u51c6\u5907\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getTradeToStore())) {
            if (!Utilities.isEmptyAsString(compareReport.getTradeToStore()) && !"NaN".equals(compareReport.getTradeToStore())) {
                interbankImpairmentReversal = new ChildCashFlowInfo("\t\u51b2\u56de\u5b58\u653e\u540c\u4e1a\u51cf\u503c\u51c6\u5907\t".trim(),
                        report.getTradeToStore(), compareReport.getTradeToStore());
            } else {
                interbankImpairmentReversal = new ChildCashFlowInfo("\t\u51b2\u56de\u5b58\u653e\u540c\u4e1a\u51cf\u503c\u51c6\u5907\t".trim(),
                        report.getTradeToStore(), "--");
            }
        } else {
            interbankImpairmentReversal = new ChildCashFlowInfo("\t\u51b2\u56de\u5b58\u653e\u540c\u4e1a\u51cf\u503c\u51c6\u5907\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getFixedOilProduct())) {
            if (!Utilities.isEmptyAsString(compareReport.getFixedOilProduct()) && !"NaN".equals(compareReport.getFixedOilProduct())) {
                fixedAssetDepreciation = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u6298\u65e7,\u6cb9\u6c14\u8d44\u4ea7\u6298\u8017,\u751f\u4ea7\u6027\u751f\t"
                        .trim(), report.getFixedOilProduct(), compareReport.getFixedOilProduct());
            } else {
                fixedAssetDepreciation = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u6298\u65e7,\u6cb9\u6c14\u8d44\u4ea7\u6298\u8017,\u751f\u4ea7\u6027\u751f\t"
                        .trim(), report.getFixedOilProduct(), "--");
            }
        } else {
            fixedAssetDepreciation = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u6298\u65e7,\u6cb9\u6c14\u8d44\u4ea7\u6298\u8017,\u751f\u4ea7\u6027\u751f\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getInvestmentDepreciation())) {
            if (!Utilities.isEmptyAsString(compareReport.getInvestmentDepreciation())
                    && !"NaN".equals(compareReport.getInvestmentDepreciation())) {
                investmentPropertyDepreciation = new ChildCashFlowInfo("\t\u6295\u8d44\u6027\u623f\u5730\u4ea7\u6298\u65e7\t".trim(),
                        report.getInvestmentDepreciation(), compareReport.getInvestmentDepreciation());
            } else {
                investmentPropertyDepreciation = new ChildCashFlowInfo("\t\u6295\u8d44\u6027\u623f\u5730\u4ea7\u6298\u65e7\t".trim(),
                        report.getInvestmentDepreciation(), "--");
            }
        } else {
            investmentPropertyDepreciation = new ChildCashFlowInfo("\t\u6295\u8d44\u6027\u623f\u5730\u4ea7\u6298\u65e7\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getIntangibleOtherAsset())) {
            if (!Utilities.isEmptyAsString(compareReport.getIntangibleOtherAsset())
                    && !"NaN".equals(compareReport.getIntangibleOtherAsset())) {
                intangibleDeferredAmortization = new ChildCashFlowInfo("\t\u65e0\u5f62\u8d44\u4ea7,\u9012\u5ef6\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u7684\u644a\u9500\t"
                        .trim(), report.getIntangibleOtherAsset(), compareReport.getIntangibleOtherAsset());
            } else {
                intangibleDeferredAmortization = new ChildCashFlowInfo("\t\u65e0\u5f62\u8d44\u4ea7,\u9012\u5ef6\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u7684\u644a\u9500\t"
                        .trim(), report.getIntangibleOtherAsset(), "--");
            }
        } else {
            intangibleDeferredAmortization = new ChildCashFlowInfo("\t\u65e0\u5f62\u8d44\u4ea7,\u9012\u5ef6\u8d44\u4ea7\u53ca\u5176\u4ed6\u8d44\u4ea7\u7684\u644a\u9500\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getAmortizationIntangibleAssets())) {
            if (!Utilities.isEmptyAsString(compareReport.getAmortizationIntangibleAssets())
                    && !"NaN".equals(compareReport.getAmortizationIntangibleAssets())) {
                intangibleAssetAmortization = new ChildCashFlowInfo("\t\u5176\u4e2d:\u65e0\u5f62\u8d44\u4ea7\u644a\u9500\t".trim(),
                        report.getAmortizationIntangibleAssets(), compareReport.getAmortizationIntangibleAssets());
            } else {
                intangibleAssetAmortization = new ChildCashFlowInfo("\t\u5176\u4e2d:\u65e0\u5f62\u8d44\u4ea7\u644a\u9500\t".trim(),
                        report.getAmortizationIntangibleAssets(), "--");
            }
        } else {
            intangibleAssetAmortization = new ChildCashFlowInfo("\t\u5176\u4e2d:\u65e0\u5f62\u8d44\u4ea7\u644a\u9500\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getLongtermPrepaidExpenses())) {
            if (!Utilities.isEmptyAsString(compareReport.getLongtermPrepaidExpenses())
                    && !"NaN".equals(compareReport.getLongtermPrepaidExpenses())) {
                longTermPrepaidAmortization = new ChildCashFlowInfo("\t\u957f\u671f\u5f85\u644a\u8d39\u7528\u644a\u9500\t".trim(),
                        report.getLongtermPrepaidExpenses(), compareReport.getLongtermPrepaidExpenses());
            } else {
                longTermPrepaidAmortization = new ChildCashFlowInfo("\t\u957f\u671f\u5f85\u644a\u8d39\u7528\u644a\u9500\t".trim(),
                        report.getLongtermPrepaidExpenses(), "--");
            }
        } else {
            longTermPrepaidAmortization = new ChildCashFlowInfo("\t\u957f\u671f\u5f85\u644a\u8d39\u7528\u644a\u9500\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getNtangibleOtherLong())) {
            if (!Utilities.isEmptyAsString(compareReport.getNtangibleOtherLong())
                    && !"NaN".equals(compareReport.getNtangibleOtherLong())) {
                longTermAssetDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u4ea7\u7684\t"
                        .trim(), report.getNtangibleOtherLong(), compareReport.getNtangibleOtherLong());
            } else {
                longTermAssetDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u4ea7\u7684\t"
                        .trim(), report.getNtangibleOtherLong(), "--");
            }
        } else {
            longTermAssetDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u56fa\u5b9a\u8d44\u4ea7,\u65e0\u5f62\u8d44\u4ea7\u548c\u5176\u4ed6\u957f\u671f\u4ea7\u7684\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getLoseProfit())) {
            if (!Utilities.isEmptyAsString(compareReport.getLoseProfit()) && !"NaN".equals(compareReport.getLoseProfit())) {
                investmentPropertyDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u6295\u8d44\u6027\u623f\u5730\u4ea7\u7684\u635f\u5931/(\u6536\u76ca)\t"
                        .trim(), report.getLoseProfit(), compareReport.getLoseProfit());
            } else {
                investmentPropertyDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u6295\u8d44\u6027\u623f\u5730\u4ea7\u7684\u635f\u5931/(\u6536\u76ca)\t"
                        .trim(), report.getLoseProfit(), "--");
            }
        } else {
            investmentPropertyDisposalLoss = new ChildCashFlowInfo("\t\u5904\u7f6e\u6295\u8d44\u6027\u623f\u5730\u4ea7\u7684\u635f\u5931/(\u6536\u76ca)\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getOfFixedAssets())) {
            if (!Utilities.isEmptyAsString(compareReport.getOfFixedAssets()) && !"NaN".equals(compareReport.getOfFixedAssets())) {
                fixedAssetScrapLoss = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u62a5\u5e9f\u635f\u5931\t".trim(),
                        report.getOfFixedAssets(), compareReport.getOfFixedAssets());
            } else {
                fixedAssetScrapLoss = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u62a5\u5e9f\u635f\u5931\t".trim(),
                        report.getOfFixedAssets(), "--");
            }
        } else {
            fixedAssetScrapLoss = new ChildCashFlowInfo("\t\u56fa\u5b9a\u8d44\u4ea7\u62a5\u5e9f\u635f\u5931\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getFinaCost())) {
            if (!Utilities.isEmptyAsString(compareReport.getFinaCost()) && !"NaN".equals(compareReport.getFinaCost())) {
                financeCost = new ChildCashFlowInfo("\t\u8d22\u52a1\u8d39\u7528\t".trim(), report.getFinaCost(),
                        compareReport.getFinaCost());
            } else {
                financeCost = new ChildCashFlowInfo("\t\u8d22\u52a1\u8d39\u7528\t".trim(), report.getFinaCost(), "--");
            }
        } else {
            financeCost = new ChildCashFlowInfo("\t\u8d22\u52a1\u8d39\u7528\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getInvestmentLoss())) {
            if (!Utilities.isEmptyAsString(compareReport.getInvestmentLoss()) && !"NaN".equals(compareReport.getInvestmentLoss())) {
                investmentLoss = new ChildCashFlowInfo("\t\u6295\u8d44\u635f\u5931(\u51cf:\u6536\u76ca)\t".trim(),
                        report.getInvestmentLoss(), compareReport.getInvestmentLoss());
            } else {
                investmentLoss = new ChildCashFlowInfo("\t\u6295\u8d44\u635f\u5931(\u51cf:\u6536\u76ca)\t".trim(),
                        report.getInvestmentLoss(), "--");
            }
        } else {
            investmentLoss = new ChildCashFlowInfo("\t\u6295\u8d44\u635f\u5931(\u51cf:\u6536\u76ca)\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getFairValgain())) {
            if (!Utilities.isEmptyAsString(compareReport.getFairValgain()) && !"NaN".equals(compareReport.getFairValgain())) {
                fairValueChangeLoss = new ChildCashFlowInfo("\t\u516c\u5141\u4ef7\u503c\u53d8\u52a8(\u6536\u76ca)/\u635f\u5931\t".trim(),
                        report.getFairValgain(), compareReport.getFairValgain());
            } else {
                fairValueChangeLoss = new ChildCashFlowInfo("\t\u516c\u5141\u4ef7\u503c\u53d8\u52a8(\u6536\u76ca)/\u635f\u5931\t".trim(),
                        report.getFairValgain(), "--");
            }
        } else {
            fairValueChangeLoss = new ChildCashFlowInfo("\t\u516c\u5141\u4ef7\u503c\u53d8\u52a8(\u6536\u76ca)/\u635f\u5931\t".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getExchangeLosses())) {
            if (!Utilities.isEmptyAsString(compareReport.getExchangeLosses()) && !"NaN".equals(compareReport.getExchangeLosses())) {
                exchangeLoss = new ChildCashFlowInfo("\t\u6c47\u5151\u635f\u76ca\t".trim(), report.getExchangeLosses(),
                        compareReport.getExchangeLosses());
            } else {
                exchangeLoss = new ChildCashFlowInfo("\t\u6c47\u5151\u635f\u76ca\t".trim(), report.getExchangeLosses(), "--");
            }
        } else {
            exchangeLoss = new ChildCashFlowInfo("\t\u6c47\u5151\u635f\u76ca\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDerivativesTrading())) {
            if (!Utilities.isEmptyAsString(compareReport.getDerivativesTrading())
                    && !"NaN".equals(compareReport.getDerivativesTrading())) {
                derivativeTradingLoss = new ChildCashFlowInfo("\t\u884d\u751f\u91d1\u878d\u5de5\u5177\u4ea4\u6613\u51c0\u635f\u76ca\t"
                        .trim(), report.getDerivativesTrading(), compareReport.getDerivativesTrading());
            } else {
                derivativeTradingLoss = new ChildCashFlowInfo("\t\u884d\u751f\u91d1\u878d\u5de5\u5177\u4ea4\u6613\u51c0\u635f\u76ca\t"
                        .trim(), report.getDerivativesTrading(), "--");
            }
        } else {
            derivativeTradingLoss = new ChildCashFlowInfo("\t\u884d\u751f\u91d1\u878d\u5de5\u5177\u4ea4\u6613\u51c0\u635f\u76ca\t".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDiscountBack())) {
            if (!Utilities.isEmptyAsString(compareReport.getDiscountBack()) && !"NaN".equals(compareReport.getDiscountBack())) {
                discountWriteBack = new ChildCashFlowInfo("\t\u6298\u73b0\u56de\u62e8(\u51cf\u503c\u8d44\u4ea7\u5229\u606f\u51b2\u8f6c)\t"
                        .trim(), report.getDiscountBack(), compareReport.getDiscountBack());
            } else {
                discountWriteBack = new ChildCashFlowInfo("\t\u6298\u73b0\u56de\u62e8(\u51cf\u503c\u8d44\u4ea7\u5229\u606f\u51b2\u8f6c)\t"
                        .trim(), report.getDiscountBack(), "--");
            }
        } else {
            discountWriteBack = new ChildCashFlowInfo("\t\u6298\u73b0\u56de\u62e8(\u51cf\u503c\u8d44\u4ea7\u5229\u606f\u51b2\u8f6c)\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDecreaseInventory())) {
            if (!Utilities.isEmptyAsString(compareReport.getDecreaseInventory()) && !"NaN".equals(compareReport.getDecreaseInventory())) {
                inventoryDecrease = new ChildCashFlowInfo("\t\u5b58\u8d27\u7684\u51cf\u5c11\t".trim(), report.getDecreaseInventory(),
                        compareReport.getDecreaseInventory());
            } else {
                inventoryDecrease = new ChildCashFlowInfo("\t\u5b58\u8d27\u7684\u51cf\u5c11\t".trim(), report.getDecreaseInventory(),
                        "--");
            }
        } else {
            inventoryDecrease = new ChildCashFlowInfo("\t\u5b58\u8d27\u7684\u51cf\u5c11\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDecreaseLoan())) {
            if (!Utilities.isEmptyAsString(compareReport.getDecreaseLoan()) && !"NaN".equals(compareReport.getDecreaseLoan())) {
                loanDecrease = new ChildCashFlowInfo("\t\u8d37\u6b3e\u7684\u51cf\u5c11\t".trim(), report.getDecreaseLoan(),
                        compareReport.getDecreaseLoan());
            } else {
                loanDecrease = new ChildCashFlowInfo("\t\u8d37\u6b3e\u7684\u51cf\u5c11\t".trim(), report.getDecreaseLoan(), "--");
            }
        } else {
            loanDecrease = new ChildCashFlowInfo("\t\u8d37\u6b3e\u7684\u51cf\u5c11\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getInflowOfBankDeposit())) {
            if (!Utilities.isEmptyAsString(compareReport.getInflowOfBankDeposit())
                    && !"NaN".equals(compareReport.getInflowOfBankDeposit())) {
                depositIncrease = new ChildCashFlowInfo("\t\u5b58\u6b3e\u7684\u589e\u52a0 \t".trim(), report.getInflowOfBankDeposit(),
                        compareReport.getInflowOfBankDeposit());
            } else {
                depositIncrease = new ChildCashFlowInfo("\t\u5b58\u6b3e\u7684\u589e\u52a0 \t".trim(), report.getInflowOfBankDeposit(),
                        "--");
            }
        } else {
            depositIncrease = new ChildCashFlowInfo("\t\u5b58\u6b3e\u7684\u589e\u52a0 \t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getNetLendingMoney())) {
            if (!Utilities.isEmptyAsString(compareReport.getNetLendingMoney()) && !"NaN".equals(compareReport.getNetLendingMoney())) {
                lendingNetIncrease = new ChildCashFlowInfo("\t\u62c6\u501f\u6b3e\u9879\u7684\u51c0\u589e\t".trim(),
                        report.getNetLendingMoney(), compareReport.getNetLendingMoney());
            } else {
                lendingNetIncrease = new ChildCashFlowInfo("\t\u62c6\u501f\u6b3e\u9879\u7684\u51c0\u589e\t".trim(),
                        report.getNetLendingMoney(), "--");
            }
        } else {
            lendingNetIncrease = new ChildCashFlowInfo("\t\u62c6\u501f\u6b3e\u9879\u7684\u51c0\u589e\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getTheEstimatedDebts())) {
            if (!Utilities.isEmptyAsString(compareReport.getTheEstimatedDebts()) && !"NaN".equals(compareReport.getTheEstimatedDebts())) {
                estimatedDebtIncrease = new ChildCashFlowInfo("\t\u9884\u8ba1\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        report.getTheEstimatedDebts(), compareReport.getTheEstimatedDebts());
            } else {
                estimatedDebtIncrease = new ChildCashFlowInfo("\t\u9884\u8ba1\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        report.getTheEstimatedDebts(), "--");
            }
        } else {
            estimatedDebtIncrease = new ChildCashFlowInfo("\t\u9884\u8ba1\u8d1f\u503a\u7684\u589e\u52a0\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getCancelAfterVerification())) {
            if (!Utilities.isEmptyAsString(compareReport.getCancelAfterVerification())
                    && !"NaN".equals(compareReport.getCancelAfterVerification())) {
                chargedOffItemsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5df2\u6838\u9500\u6b3e\u9879\t".trim(),
                        report.getCancelAfterVerification(), compareReport.getCancelAfterVerification());
            } else {
                chargedOffItemsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5df2\u6838\u9500\u6b3e\u9879\t".trim(),
                        report.getCancelAfterVerification(), "--");
            }
        } else {
            chargedOffItemsReceived = new ChildCashFlowInfo("\t\u6536\u5230\u5df2\u6838\u9500\u6b3e\u9879\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDeferredTaxAssets())) {
            if (!Utilities.isEmptyAsString(compareReport.getDeferredTaxAssets()) && !"NaN".equals(compareReport.getDeferredTaxAssets())) {
                deferredTaxAssetDecrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(),
                        report.getDeferredTaxAssets(), compareReport.getDeferredTaxAssets());
            } else {
                deferredTaxAssetDecrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(),
                        report.getDeferredTaxAssets(), "--");
            }
        } else {
            deferredTaxAssetDecrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getIncomeTaxLiabilities())) {
            if (!Utilities.isEmptyAsString(compareReport.getIncomeTaxLiabilities())
                    && !"NaN".equals(compareReport.getIncomeTaxLiabilities())) {
                deferredTaxLiabilityIncrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        report.getIncomeTaxLiabilities(), compareReport.getIncomeTaxLiabilities());
            } else {
                deferredTaxLiabilityIncrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        report.getIncomeTaxLiabilities(), "--");
            }
        } else {
            deferredTaxLiabilityIncrease = new ChildCashFlowInfo("\t\u9012\u5ef6\u6240\u5f97\u7a0e\u8d1f\u503a\u7684\u589e\u52a0\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getOfOperatingReceivables())) {
            if (!Utilities.isEmptyAsString(compareReport.getOfOperatingReceivables())
                    && !"NaN".equals(compareReport.getOfOperatingReceivables())) {
                operatingReceivablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u6536\u9879\u76ee\u7684\u589e\u52a0\t".trim(),
                        report.getOfOperatingReceivables(), compareReport.getOfOperatingReceivables());
            } else {
                operatingReceivablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u6536\u9879\u76ee\u7684\u589e\u52a0\t".trim(),
                        report.getOfOperatingReceivables(), "--");
            }
        } else {
            operatingReceivablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u6536\u9879\u76ee\u7684\u589e\u52a0\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getPopulationIncrease())) {
            if (!Utilities.isEmptyAsString(compareReport.getPopulationIncrease())
                    && !"NaN".equals(compareReport.getPopulationIncrease())) {
                operatingPayablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u4ed8\u9879\u76ee\u7684\u589e\u52a0\t".trim(),
                        report.getPopulationIncrease(), compareReport.getPopulationIncrease());
            } else {
                operatingPayablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u4ed8\u9879\u76ee\u7684\u589e\u52a0\t".trim(),
                        report.getPopulationIncrease(), "--");
            }
        } else {
            operatingPayablesIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5e94\u4ed8\u9879\u76ee\u7684\u589e\u52a0\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getOtherAssetsToReduce())) {
            if (!Utilities.isEmptyAsString(compareReport.getOtherAssetsToReduce())
                    && !"NaN".equals(compareReport.getOtherAssetsToReduce())) {
                otherOperatingAssetDecrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(),
                        report.getOtherAssetsToReduce(), compareReport.getOtherAssetsToReduce());
            } else {
                otherOperatingAssetDecrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(),
                        report.getOtherAssetsToReduce(), "--");
            }
        } else {
            otherOperatingAssetDecrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d44\u4ea7\u7684\u51cf\u5c11\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getTheOtherLiabilities())) {
            if (!Utilities.isEmptyAsString(compareReport.getTheOtherLiabilities())
                    && !"NaN".equals(compareReport.getTheOtherLiabilities())) {
                otherOperatingLiabilityIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        report.getTheOtherLiabilities(), compareReport.getTheOtherLiabilities());
            } else {
                otherOperatingLiabilityIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d1f\u503a\u7684\u589e\u52a0\t".trim(),
                        report.getTheOtherLiabilities(), "--");
            }
        } else {
            otherOperatingLiabilityIncrease = new ChildCashFlowInfo("\t\u7ecf\u8425\u6027\u5176\u4ed6\u8d1f\u503a\u7684\u589e\u52a0\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getOther())) {
            if (!Utilities.isEmptyAsString(compareReport.getOther()) && !"NaN".equals(compareReport.getOther())) {
                otherItem = new ChildCashFlowInfo("\t\u5176\u4ed6 \t".trim(), report.getOther(), compareReport.getOther());
            } else {
                otherItem = new ChildCashFlowInfo("\t\u5176\u4ed6 \t".trim(), report.getOther(), "--");
            }
        } else {
            otherItem = new ChildCashFlowInfo("\t\u5176\u4ed6 \t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getAtPaydownDebt())) {
            if (!Utilities.isEmptyAsString(compareReport.getAtPaydownDebt()) && !"NaN".equals(compareReport.getAtPaydownDebt())) {
                fixedAssetDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u7684\u8d44\u4ea7\u507f\u8fd8\u503a\u52a1\t".trim(),
                        report.getAtPaydownDebt(), compareReport.getAtPaydownDebt());
            } else {
                fixedAssetDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u7684\u8d44\u4ea7\u507f\u8fd8\u503a\u52a1\t".trim(),
                        report.getAtPaydownDebt(), "--");
            }
        } else {
            fixedAssetDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u7684\u8d44\u4ea7\u507f\u8fd8\u503a\u52a1\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getWithInvestmentRepayment())) {
            if (!Utilities.isEmptyAsString(compareReport.getWithInvestmentRepayment())
                    && !"NaN".equals(compareReport.getWithInvestmentRepayment())) {
                investmentDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u6295\u8d44\u507f\u8fd8\u503a\u52a1\t".trim(),
                        report.getWithInvestmentRepayment(), compareReport.getWithInvestmentRepayment());
            } else {
                investmentDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u6295\u8d44\u507f\u8fd8\u503a\u52a1\t".trim(),
                        report.getWithInvestmentRepayment(), "--");
            }
        } else {
            investmentDebtRepayment = new ChildCashFlowInfo("\t\u4ee5\u6295\u8d44\u507f\u8fd8\u503a\u52a1\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getInFixedAssets())) {
            if (!Utilities.isEmptyAsString(compareReport.getInFixedAssets()) && !"NaN".equals(compareReport.getInFixedAssets())) {
                fixedAssetInvestment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u8d44\u4ea7\u8fdb\u884c\u6295\u8d44\t".trim(),
                        report.getInFixedAssets(), compareReport.getInFixedAssets());
            } else {
                fixedAssetInvestment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u8d44\u4ea7\u8fdb\u884c\u6295\u8d44\t".trim(),
                        report.getInFixedAssets(), "--");
            }
        } else {
            fixedAssetInvestment = new ChildCashFlowInfo("\t\u4ee5\u56fa\u5b9a\u8d44\u4ea7\u8fdb\u884c\u6295\u8d44\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getConversionOfDebt())) {
            if (!Utilities.isEmptyAsString(compareReport.getConversionOfDebt()) && !"NaN".equals(compareReport.getConversionOfDebt())) {
                debtToCapital = new ChildCashFlowInfo("\t\u503a\u52a1\u8f6c\u4e3a\u8d44\u672c\t".trim(),
                        report.getConversionOfDebt(), compareReport.getConversionOfDebt());
            } else {
                debtToCapital = new ChildCashFlowInfo("\t\u503a\u52a1\u8f6c\u4e3a\u8d44\u672c\t".trim(),
                        report.getConversionOfDebt(), "--");
            }
        } else {
            debtToCapital = new ChildCashFlowInfo("\t\u503a\u52a1\u8f6c\u4e3a\u8d44\u672c\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getMaturedWithinAYear())) {
            if (!Utilities.isEmptyAsString(compareReport.getMaturedWithinAYear())
                    && !"NaN".equals(compareReport.getMaturedWithinAYear())) {
                convertibleBondsDueInYear = new ChildCashFlowInfo("\t\u4e00\u5e74\u5185\u5230\u671f\u7684\u53ef\u8f6c\u516c\u53f8\u503a\u5238\t"
                        .trim(), report.getMaturedWithinAYear(), compareReport.getMaturedWithinAYear());
            } else {
                convertibleBondsDueInYear = new ChildCashFlowInfo("\t\u4e00\u5e74\u5185\u5230\u671f\u7684\u53ef\u8f6c\u516c\u53f8\u503a\u5238\t"
                        .trim(), report.getMaturedWithinAYear(), "--");
            }
        } else {
            convertibleBondsDueInYear = new ChildCashFlowInfo("\t\u4e00\u5e74\u5185\u5230\u671f\u7684\u53ef\u8f6c\u516c\u53f8\u503a\u5238\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getFixedAssetsUnder())) {
            if (!Utilities.isEmptyAsString(compareReport.getFixedAssetsUnder()) && !"NaN".equals(compareReport.getFixedAssetsUnder())) {
                financeLeasedFixedAssets = new ChildCashFlowInfo("\t\u878d\u8d44\u79df\u5165\u56fa\u5b9a\u8d44\u4ea7\t".trim(),
                        report.getFixedAssetsUnder(), compareReport.getFixedAssetsUnder());
            } else {
                financeLeasedFixedAssets = new ChildCashFlowInfo("\t\u878d\u8d44\u79df\u5165\u56fa\u5b9a\u8d44\u4ea7\t".trim(),
                        report.getFixedAssetsUnder(), "--");
            }
        } else {
            financeLeasedFixedAssets = new ChildCashFlowInfo("\t\u878d\u8d44\u79df\u5165\u56fa\u5b9a\u8d44\u4ea7\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getOtherNotInvolveCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getOtherNotInvolveCash())
                    && !"NaN".equals(compareReport.getOtherNotInvolveCash())) {
                otherNonCashActivities = new ChildCashFlowInfo("\t\u5176\u4ed6\u4e0d\u6d89\u53ca\u73b0\u91d1\u6536\u652f\u7684\u6295\u8d44\u548c\u7b79\u8d44\u6d3b\u52a8\u91d1\u989d\t"
                        .trim(), report.getOtherNotInvolveCash(), compareReport.getOtherNotInvolveCash());
            } else {
                otherNonCashActivities = new ChildCashFlowInfo("\t\u5176\u4ed6\u4e0d\u6d89\u53ca\u73b0\u91d1\u6536\u652f\u7684\u6295\u8d44\u548c\u7b79\u8d44\u6d3b\u52a8\u91d1\u989d\t"
                        .trim(), report.getOtherNotInvolveCash(), "--");
            }
        } else {
            otherNonCashActivities = new ChildCashFlowInfo("\t\u5176\u4ed6\u4e0d\u6d89\u53ca\u73b0\u91d1\u6536\u652f\u7684\u6295\u8d44\u548c\u7b79\u8d44\u6d3b\u52a8\u91d1\u989d\t"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getEndingBalance())) {
            if (!Utilities.isEmptyAsString(compareReport.getEndingBalance()) && !"NaN".equals(compareReport.getEndingBalance())) {
                cashEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(),
                        report.getEndingBalance(), compareReport.getEndingBalance());
            } else {
                cashEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(),
                        report.getEndingBalance(), "--");
            }
        } else {
            cashEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getTheEndingBalanceOfCash())) {
            if (!Utilities.isEmptyAsString(compareReport.getTheEndingBalanceOfCash())
                    && !"NaN".equals(compareReport.getTheEndingBalanceOfCash())) {
                cashEndingBalanceDeduct = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(),
                        report.getTheEndingBalanceOfCash(), compareReport.getTheEndingBalanceOfCash());
            } else {
                cashEndingBalanceDeduct = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(),
                        report.getTheEndingBalanceOfCash(), "--");
            }
        } else {
            cashEndingBalanceDeduct = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7684\u671f\u672b\u4f59\u989d\t".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getOfCashEquivalents())) {
            if (!Utilities.isEmptyAsString(compareReport.getOfCashEquivalents()) && !"NaN".equals(compareReport.getOfCashEquivalents())) {
                cashEquivalentsEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u672b\u91d1\u989d\t".trim(),
                        report.getOfCashEquivalents(), compareReport.getOfCashEquivalents());
            } else {
                cashEquivalentsEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u672b\u91d1\u989d\t".trim(),
                        report.getOfCashEquivalents(), "--");
            }
        } else {
            cashEquivalentsEndingBalance = new ChildCashFlowInfo("\t\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u672b\u91d1\u989d\t".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getRefundOfTaxAndLevies())) {
            if (!Utilities.isEmptyAsString(compareReport.getRefundOfTaxAndLevies())
                    && !"NaN".equals(compareReport.getRefundOfTaxAndLevies())) {
                cashEquivalentsBeginningBalance = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u521d\u4f59\u989d\t"
                        .trim(), report.getRefundOfTaxAndLevies(), compareReport.getRefundOfTaxAndLevies());
            } else {
                cashEquivalentsBeginningBalance = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u521d\u4f59\u989d\t"
                        .trim(), report.getRefundOfTaxAndLevies(), "--");
            }
        } else {
            cashEquivalentsBeginningBalance = new ChildCashFlowInfo("\t\u51cf:\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u671f\u521d\u4f59\u989d\t".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getCashIncreased())) {
            if (!Utilities.isEmptyAsString(compareReport.getCashIncreased()) && !"NaN".equals(compareReport.getCashIncreased())) {
                cashNetIncrease = new ChildCashFlowInfo("\t\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u51c0\u589e\u52a0\u989d\t"
                        .trim(), report.getCashIncreased(), compareReport.getCashIncreased());
            } else {
                cashNetIncrease = new ChildCashFlowInfo("\t\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u51c0\u589e\u52a0\u989d\t"
                        .trim(), report.getCashIncreased(), "--");
            }
        } else {
            cashNetIncrease = new ChildCashFlowInfo("\t\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u51c0\u589e\u52a0\u989d\t"
                    .trim(), "--", "--");
        }
        // 经营活动子项
        ArrayList operatingRows = new ArrayList<>();
        // Same getter order as populateCashFlow's operating list. Positions 2, 5, 7, 9, 10, 16 to
        // 18, 23, 25 to 29, 31, 35, 39, 44, 46, 48, 49, 53, 54 and 56 take fields that only this
        // method assigns, or, at 27, a field that populateCashFlow fills with a different row.
        operatingRows.add(loanAdvanceNetDecrease);
        operatingRows.add(centralBankBorrowingNetIncrease);
        operatingRows.add(customerAndInterbankDepositNetIncrease);
        operatingRows.add(customerDeposit);
        operatingRows.add(tradeAndOtherFinancial);
        operatingRows.add(mechanismOfStoring);
        operatingRows.add(withdrawInstitutions);
        operatingRows.add(putdownInflows);
        operatingRows.add(buyBackResaleNet);
        operatingRows.add(tradingAssetDisposalNetIncrease);
        operatingRows.add(interestCommissionReceived);
        operatingRows.add(interestReceived);
        operatingRows.add(poundageReceived);
        operatingRows.add(financialIncomeReceived);
        operatingRows.add(intermediateBusinessCash);
        operatingRows.add(exchangeGainCash);
        operatingRows.add(otherOperatingIncomeCash);
        operatingRows.add(depositReceivedCash);
        operatingRows.add(trustFundsReceived);
        operatingRows.add(preciousMetalInflow);
        operatingRows.add(discountCashReceived);
        operatingRows.add(salesServicesCashReceived);
        operatingRows.add(taxRefundReceived);
        operatingRows.add(otherLiabilityIncreaseCash);
        operatingRows.add(uncollectiblesRecovered);
        operatingRows.add(otherPayablesDecreaseCash);
        operatingRows.add(mortgageAssetDisposalCash);
        operatingRows.add(otherOperatingCashReceived);
        operatingRows.add(operatingCashInflowSubtotal);
        operatingRows.add(centralBankReserveDeposit);
        operatingRows.add(bankAndInterbankDepositNet);
        operatingRows.add(otherInstitutionDeposit);
        operatingRows.add(fundLendingOutflow);
        operatingRows.add(centralBankLoanRepayment);
        operatingRows.add(depositPaid);
        operatingRows.add(interbankDepositNetDecrease);
        operatingRows.add(interbankBorrowingRepayment);
        operatingRows.add(repurchaseRepayment);
        operatingRows.add(buyResaleNetPayment);
        operatingRows.add(tradingAssetDisposalOutflow);
        operatingRows.add(interestCommissionPaid);
        operatingRows.add(interestPaid);
        operatingRows.add(commissionPaid);
        operatingRows.add(payrollPaid);
        operatingRows.add(taxPaid);
        operatingRows.add(operatingExpensePaid);
        operatingRows.add(financialInstitutionNetPaid);
        operatingRows.add(discountCashPaid);
        operatingRows.add(chargedOffLoanRecovered);
        operatingRows.add(trustFundsDecreasePaid);
        operatingRows.add(preciousMetalOutflow);
        operatingRows.add(goodsServicesCashPaid);
        operatingRows.add(otherBorrowingNetDecrease);
        operatingRows.add(otherAssetDecreaseCash);
        operatingRows.add(otherReceivablesDecreaseCash);
        operatingRows.add(otherOperatingCashPaid);
        operatingRows.add(operatingCashOutflowSubtotal);
        operatingRows.add(operatingNetCashFlow);
        // The group header passes a title and three empty strings. Its rows come only from
        // operatingRows, so rows built above but not added here are not shown.
        operatingCashFlow = new CashFlowInfo("\u7ecf\u8425\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf", "", "", "", operatingRows);
        // 投资活动子项
        ArrayList investingRows = new ArrayList<>();
        // Same getter order as populateCashFlow's investing list. Positions 0, 1, 4, 5, 8, 14 and
        // 17 use fields only this method writes.
        investingRows.add(investmentRecoveredCash);
        investingRows.add(investmentIncomeCash);
        investingRows.add(dividendProfitReceived);
        investingRows.add(bondInterestReceived);
        investingRows.add(fixedIntangibleDisposalCash);
        investingRows.add(equityInvestmentDisposalCash);
        investingRows.add(subsidiaryNetCashReceived);
        investingRows.add(otherInvestingCashReceived);
        investingRows.add(investingCashInflowSubtotal);
        investingRows.add(investmentPaid);
        investingRows.add(equityInvestmentPaid);
        investingRows.add(bondInvestmentPaid);
        investingRows.add(subsidiaryJointVentureInvestment);
        investingRows.add(constructionInProgressPaid);
        investingRows.add(longTermAssetPurchasePaid);
        investingRows.add(subsidiaryNetCashPaid);
        investingRows.add(otherInvestingCashPaid);
        investingRows.add(investingCashOutflowSubtotal);
        investingRows.add(investingNetCashFlow);
        investingRows.add(absorbInvestmentReceived);
        investingCashFlow = new CashFlowInfo("\u6295\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf", "", "", "", investingRows);
        // 筹资活动子项
        ArrayList financingRows = new ArrayList<>();
        // Same getter order as populateCashFlow's financing list. Positions 3, 5, 11 and 14 use
        // fields only this method writes.
        financingRows.add(assetSecuritizationCashReceived);
        financingRows.add(bondIssuanceCashReceived);
        financingRows.add(subordinatedBondCashReceived);
        financingRows.add(capitalIncreaseCashReceived);
        financingRows.add(otherFinancingCashReceived);
        financingRows.add(financingCashInflowSubtotal);
        financingRows.add(debtRepaymentPaid);
        financingRows.add(dividendInterestPaid);
        financingRows.add(interestRepaymentPaid);
        financingRows.add(newIssueExpensePaid);
        financingRows.add(otherFinancingCashPaid);
        financingRows.add(financingCashOutflowSubtotal);
        financingRows.add(financingNetCashFlow);
        financingRows.add(beginningCashBalance);
        financingRows.add(minorityShareholderIncome);
        financingCashFlow = new CashFlowInfo("\u7b79\u8d44\u6d3b\u52a8\u4ea7\u751f\u7684\u73b0\u91d1\u6d41\u91cf", "", "", "", financingRows);
        // Writes the exchange effect field populateCashFlow also uses. Its value text comes from
        // report.getAndCashEquivalent(), with null children.
        exchangeRateEffect = new CashFlowInfo("\u6c47\u7387\u53d8\u52a8\u5bf9\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u7684\u5f71",
                "", "", report.getAndCashEquivalent(), null);
        // netIncreaseRows holds a single row, so this group expands to exactly one child.
        ArrayList netIncreaseRows = new ArrayList<>();
        netIncreaseRows.add(assetImpairmentProvision);
        // Only this method writes netCashIncreaseGroup. Its value text comes from
        // report.getCashEquivalents().
        netCashIncreaseGroup = new CashFlowInfo("\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u51c0\u589e\u52a0\u989d", "", "",
                report.getCashEquivalents(), netIncreaseRows);
        // Only this method writes endingCashGroup. Its value text comes from
        // report.getFinalBalanceEquivalent() and it has no child list.
        endingCashGroup = new CashFlowInfo("\u671f\u672b\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269\u4f59\u989d", "", "",
                report.getFinalBalanceEquivalent(), null);
        cachedList = new ArrayList<>();
        // The header goes first, so group position 0 is the title line for both builders.
        cachedList.add(headerGroup);
        cachedList.add(operatingCashFlow);
        cachedList.add(investingCashFlow);
        cachedList.add(financingCashFlow);
        cachedList.add(exchangeRateEffect);
        cachedList.add(netCashIncreaseGroup);
        cachedList.add(endingCashGroup);
        adapter = new CashFlowAdapter(this);
        adapter.setCashFlowInfoList(cachedList);
        // 根据当前页选择要绑定的列表,并展开全部分组
        switch (page) {
            case 0:
                // Page 0 is the first pager page, which holds cashFlowList1.
                cashFlowList1.setAdapter(adapter);
                // Every group is expanded before the indicator and height calls, so the list is
                // fully open when fitHeightToContent runs.
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    cashFlowList1.expandGroup(j);
                }
                cashFlowList1.setGroupIndicator(null);
                cashFlowList1.setVerticalScrollBarEnabled(false);
                ExpandableListHeightHelper.fitHeightToContent(cashFlowList1);
                break;
            // page is the pager page: page p shows cashFlowList(p + 1), the list populateCashFlow
            // fills for that page's quarter type.
            case 3:
                cashFlowList4.setAdapter(adapter);
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    cashFlowList4.expandGroup(j);
                }
                cashFlowList4.setGroupIndicator(null);
                cashFlowList4.setVerticalScrollBarEnabled(false);
                ExpandableListHeightHelper.fitHeightToContent(cashFlowList4);
                break;
            case 2:
                // Page 2 goes to cashFlowList3, the same list populateCashFlow uses for type 3.
                cashFlowList3.setAdapter(adapter);
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    cashFlowList3.expandGroup(j);
                }
                cashFlowList3.setGroupIndicator(null);
                cashFlowList3.setVerticalScrollBarEnabled(false);
                ExpandableListHeightHelper.fitHeightToContent(cashFlowList3);
                break;
            case 1:
                // Page 1 goes to cashFlowList2, the same list populateCashFlow uses for type 4.
                cashFlowList2.setAdapter(adapter);
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    cashFlowList2.expandGroup(j);
                }
                cashFlowList2.setGroupIndicator(null);
                cashFlowList2.setVerticalScrollBarEnabled(false);
                ExpandableListHeightHelper.fitHeightToContent(cashFlowList2);
                break;
            // Any other page binds nothing, even though the rows, groups and adapter were all
            // built.
            default:
                break;
        }
    }

	private LinearLayout mainLayout;
	private TextView titleText;
	private ImageView iconImage;
	private ViewPager viewPager;

    /**
     * 绑定年报数据
     */
    public void bindAnnualReport(ArrayList cashFlowInfo, ArrayList prvCashFlowInfo,
                                 int pagePos) {
        // Up to four current entries and four comparison entries are copied into locals. Any slot
        // past the end of its list stays null.
        XjllbInfo xjllbInfo = null;
        XjllbInfo prvXjllbInfo_1 = null;
        XjllbInfo prvXjllbInfo_2 = null;
        XjllbInfo xjllbInfo_2 = null;
        XjllbInfo prvXjllbInfo_3 = null;
        XjllbInfo xjllbInfo_3 = null;
        XjllbInfo xjllbInfo_4 = null;
        XjllbInfo prvXjllbInfo_4 = null;

        // The switch loop acts as an index-guarded get. Only indices 0 to 3 are read, later
        // entries are ignored, and each entry read is cast to XjllbInfo, so an entry of any other
        // type throws ClassCastException.
        for (int i = 0; i < cashFlowInfo.size(); i++) {
        	switch (i) {
			case 0:
				xjllbInfo = (XjllbInfo)cashFlowInfo.get(i);
				break;
			case 1:
				xjllbInfo_2 = (XjllbInfo)cashFlowInfo.get(i);
				break;
			case 2:
				xjllbInfo_3 = (XjllbInfo)cashFlowInfo.get(i);
				break;
			case 3:
				xjllbInfo_4 = (XjllbInfo)cashFlowInfo.get(i);
				break;
			default:
				break;
			}

        }
        
        // The comparison list is walked separately, so the two lists may differ in length. A
        // shorter list only leaves its later slots null.
        for (int i = 0; i < prvCashFlowInfo.size(); i++) {
        	switch (i) {
			case 0:
				prvXjllbInfo_1 = (XjllbInfo)prvCashFlowInfo.get(i);
				break;
			case 1:
				prvXjllbInfo_2 = (XjllbInfo)prvCashFlowInfo.get(i);
				break;
			case 2:
				prvXjllbInfo_3 = (XjllbInfo)prvCashFlowInfo.get(i);
				break;
			case 3:
				prvXjllbInfo_4 = (XjllbInfo)prvCashFlowInfo.get(i);
				break;
			default:
				break;
			}
        }
        
        // pagePos picks pair n from both lists. The bind runs only if both entries are non-null;
        // otherwise reportYear, reportTitle and every list stay as they were. Example: three
        // current entries, four comparison entries and pagePos 3 leave xjllbInfo_4 null, so
        // nothing is bound.
        switch (pagePos) {
		case 0:
			if (xjllbInfo != null && prvXjllbInfo_1 != null) {
            	// Year and title are set before bindCashFlowData, because it reads reportTitle for
            	// its header.
            	reportYear = xjllbInfo.getYear();
            	reportTitle = reportYear + "年报";
				bindCashFlowData(xjllbInfo, prvXjllbInfo_1, pagePos);
			}
			break;
		case 1:
			if (xjllbInfo_2 != null && prvXjllbInfo_2 != null) {
            	reportYear = xjllbInfo_2.getYear();
            	reportTitle = reportYear + "年报";
				bindCashFlowData(xjllbInfo_2, prvXjllbInfo_2, pagePos);
			}
			break;
		case 2:
			if (xjllbInfo_3 != null && prvXjllbInfo_3 != null) {
            	reportYear = xjllbInfo_3.getYear();
            	reportTitle = reportYear + "年报";
				bindCashFlowData(xjllbInfo_3, prvXjllbInfo_3, pagePos);
			}
			break;
		case 3:
			if (xjllbInfo_4 != null && prvXjllbInfo_4 != null) {
            	reportYear = xjllbInfo_4.getYear();
            	reportTitle = reportYear + "年报";
				bindCashFlowData(xjllbInfo_4, prvXjllbInfo_4, pagePos);
			}
			break;
		// A pagePos outside 0 to 3 binds nothing and leaves the title unchanged.
		default:
			break;
		}
    }
    
    /**
     * 绑定中报数据
     */
    public void bindInterimReport(ArrayList cashFlowInfo, ArrayList prvCashFlowInfo,
                                  int pagePos) {
    	// Same slot layout as bindAnnualReport. Only the 中报 suffix below differs.
    	XjllbInfo xjllbInfo = null;
        XjllbInfo prvXjllbInfo_1 = null;
        XjllbInfo prvXjllbInfo_2 = null;
        XjllbInfo xjllbInfo_2 = null;
        XjllbInfo prvXjllbInfo_3 = null;
        XjllbInfo xjllbInfo_3 = null;
        XjllbInfo xjllbInfo_4 = null;
        XjllbInfo prvXjllbInfo_4 = null;

        // Only the first four current entries are read, each cast to XjllbInfo.
        for (int i = 0; i < cashFlowInfo.size(); i++) {
        	switch (i) {
			case 0:
				xjllbInfo = (XjllbInfo)cashFlowInfo.get(i);
				break;
			case 1:
				xjllbInfo_2 = (XjllbInfo)cashFlowInfo.get(i);
				break;
			case 2:
				xjllbInfo_3 = (XjllbInfo)cashFlowInfo.get(i);
				break;
			case 3:
				xjllbInfo_4 = (XjllbInfo)cashFlowInfo.get(i);
				break;
			default:
				break;
			}

        }
        
        // The comparison entries fill their own four slots independently of the current list's
        // length.
        for (int i = 0; i < prvCashFlowInfo.size(); i++) {
        	switch (i) {
			case 0:
				prvXjllbInfo_1 = (XjllbInfo)prvCashFlowInfo.get(i);
				break;
			case 1:
				prvXjllbInfo_2 = (XjllbInfo)prvCashFlowInfo.get(i);
				break;
			case 2:
				prvXjllbInfo_3 = (XjllbInfo)prvCashFlowInfo.get(i);
				break;
			case 3:
				prvXjllbInfo_4 = (XjllbInfo)prvCashFlowInfo.get(i);
				break;
			default:
				break;
			}
        }
        
        // Example: with pagePos 1, the second entries of both lists are bound onto cashFlowList2,
        // provided both exist.
        switch (pagePos) {
		case 0:
			if (xjllbInfo != null && prvXjllbInfo_1 != null) {
            	reportYear = xjllbInfo.getYear();
            	// 中报 is also the suffix handleQueryResult uses for page 3.
            	reportTitle = reportYear + "中报";
				bindCashFlowData(xjllbInfo, prvXjllbInfo_1, pagePos);
			}
			break;
		case 1:
			if (xjllbInfo_2 != null && prvXjllbInfo_2 != null) {
            	reportYear = xjllbInfo_2.getYear();
            	reportTitle = reportYear + "中报";
				bindCashFlowData(xjllbInfo_2, prvXjllbInfo_2, pagePos);
			}
			break;
		case 2:
			if (xjllbInfo_3 != null && prvXjllbInfo_3 != null) {
            	reportYear = xjllbInfo_3.getYear();
            	reportTitle = reportYear + "中报";
				bindCashFlowData(xjllbInfo_3, prvXjllbInfo_3, pagePos);
			}
			break;
		case 3:
			if (xjllbInfo_4 != null && prvXjllbInfo_4 != null) {
            	reportYear = xjllbInfo_4.getYear();
            	reportTitle = reportYear + "中报";
				bindCashFlowData(xjllbInfo_4, prvXjllbInfo_4, pagePos);
			}
			break;
		default:
			break;
		}
    }
    
    /**
     * 绑定一季报数据
     */
    public void bindQuarterOneReport(ArrayList quarterOneInfo,
                                     ArrayList prvQuarterOneInfo, int pagePos) {

    	// Same slot layout as bindAnnualReport, filled from the first-quarter lists.
    	XjllbInfo xjllbInfo = null;
        XjllbInfo prvXjllbInfo_1 = null;
        XjllbInfo prvXjllbInfo_2 = null;
        XjllbInfo xjllbInfo_2 = null;
        XjllbInfo prvXjllbInfo_3 = null;
        XjllbInfo xjllbInfo_3 = null;
        XjllbInfo xjllbInfo_4 = null;
        XjllbInfo prvXjllbInfo_4 = null;

        // Entries past index 3 are never read, so a list of six still binds at most four pairs.
        for (int i = 0; i < quarterOneInfo.size(); i++) {
        	switch (i) {
			case 0:
				xjllbInfo = (XjllbInfo)quarterOneInfo.get(i);
				break;
			case 1:
				xjllbInfo_2 = (XjllbInfo)quarterOneInfo.get(i);
				break;
			case 2:
				xjllbInfo_3 = (XjllbInfo)quarterOneInfo.get(i);
				break;
			case 3:
				xjllbInfo_4 = (XjllbInfo)quarterOneInfo.get(i);
				break;
			default:
				break;
			}

        }
        
        // A null list here fails on size() before any binding; an empty list leaves all four
        // comparison slots null.
        for (int i = 0; i < prvQuarterOneInfo.size(); i++) {
        	switch (i) {
			case 0:
				prvXjllbInfo_1 = (XjllbInfo)prvQuarterOneInfo.get(i);
				break;
			case 1:
				prvXjllbInfo_2 = (XjllbInfo)prvQuarterOneInfo.get(i);
				break;
			case 2:
				prvXjllbInfo_3 = (XjllbInfo)prvQuarterOneInfo.get(i);
				break;
			case 3:
				prvXjllbInfo_4 = (XjllbInfo)prvQuarterOneInfo.get(i);
				break;
			default:
				break;
			}
        }
        
        // Example: with pagePos 0 and both lists holding at least one entry, the first pair is
        // bound onto cashFlowList1 with the 一季报 suffix.
        switch (pagePos) {
		case 0:
			if (xjllbInfo != null && prvXjllbInfo_1 != null) {
            	reportYear = xjllbInfo.getYear();
            	reportTitle = reportYear + "一季报";
				bindCashFlowData(xjllbInfo, prvXjllbInfo_1, pagePos);
			}
			break;
		case 1:
			if (xjllbInfo_2 != null && prvXjllbInfo_2 != null) {
            	reportYear = xjllbInfo_2.getYear();
            	reportTitle = reportYear + "一季报";
				bindCashFlowData(xjllbInfo_2, prvXjllbInfo_2, pagePos);
			}
			break;
		case 2:
			if (xjllbInfo_3 != null && prvXjllbInfo_3 != null) {
            	reportYear = xjllbInfo_3.getYear();
            	reportTitle = reportYear + "一季报";
				bindCashFlowData(xjllbInfo_3, prvXjllbInfo_3, pagePos);
			}
			break;
		case 3:
			if (xjllbInfo_4 != null && prvXjllbInfo_4 != null) {
            	reportYear = xjllbInfo_4.getYear();
            	reportTitle = reportYear + "一季报";
				bindCashFlowData(xjllbInfo_4, prvXjllbInfo_4, pagePos);
			}
			break;
		default:
			break;
		}
        
    }

    /**
     * 绑定三季报数据
     */
    public void bindQuarterThreeReport(ArrayList quarterThreeInfo,
                                       ArrayList prvQuarterThreeInfo, int pagePos) {
    	// Same slot layout as the other three bind methods, filled from the third-quarter lists.
    	XjllbInfo xjllbInfo = null;
        XjllbInfo prvXjllbInfo_1 = null;
        XjllbInfo prvXjllbInfo_2 = null;
        XjllbInfo xjllbInfo_2 = null;
        XjllbInfo prvXjllbInfo_3 = null;
        XjllbInfo xjllbInfo_3 = null;
        XjllbInfo xjllbInfo_4 = null;
        XjllbInfo prvXjllbInfo_4 = null;

        // Reads indices 0 to 3 only, with each entry cast to XjllbInfo.
        for (int i = 0; i < quarterThreeInfo.size(); i++) {
        	switch (i) {
			case 0:
				xjllbInfo = (XjllbInfo)quarterThreeInfo.get(i);
				break;
			case 1:
				xjllbInfo_2 = (XjllbInfo)quarterThreeInfo.get(i);
				break;
			case 2:
				xjllbInfo_3 = (XjllbInfo)quarterThreeInfo.get(i);
				break;
			case 3:
				xjllbInfo_4 = (XjllbInfo)quarterThreeInfo.get(i);
				break;
			default:
				break;
			}

        }
        
        // Reads the comparison list the same way, into its own four slots.
        for (int i = 0; i < prvQuarterThreeInfo.size(); i++) {
        	switch (i) {
			case 0:
				prvXjllbInfo_1 = (XjllbInfo)prvQuarterThreeInfo.get(i);
				break;
			case 1:
				prvXjllbInfo_2 = (XjllbInfo)prvQuarterThreeInfo.get(i);
				break;
			case 2:
				prvXjllbInfo_3 = (XjllbInfo)prvQuarterThreeInfo.get(i);
				break;
			case 3:
				prvXjllbInfo_4 = (XjllbInfo)prvQuarterThreeInfo.get(i);
				break;
			default:
				break;
			}
        }
        
        // pagePos picks the pair and, through bindCashFlowData, the list: 0 to 3 map to
        // cashFlowList1 to cashFlowList4.
        switch (pagePos) {
		case 0:
			if (xjllbInfo != null && prvXjllbInfo_1 != null) {
            	reportYear = xjllbInfo.getYear();
            	// 三季报 is also the suffix handleQueryResult uses for page 2.
            	reportTitle = reportYear + "三季报";
				bindCashFlowData(xjllbInfo, prvXjllbInfo_1, pagePos);
			}
			break;
		case 1:
			if (xjllbInfo_2 != null && prvXjllbInfo_2 != null) {
            	reportYear = xjllbInfo_2.getYear();
            	reportTitle = reportYear + "三季报";
				bindCashFlowData(xjllbInfo_2, prvXjllbInfo_2, pagePos);
			}
			break;
		case 2:
			if (xjllbInfo_3 != null && prvXjllbInfo_3 != null) {
            	reportYear = xjllbInfo_3.getYear();
            	reportTitle = reportYear + "三季报";
				bindCashFlowData(xjllbInfo_3, prvXjllbInfo_3, pagePos);
			}
			break;
		case 3:
			if (xjllbInfo_4 != null && prvXjllbInfo_4 != null) {
            	reportYear = xjllbInfo_4.getYear();
            	reportTitle = reportYear + "三季报";
				bindCashFlowData(xjllbInfo_4, prvXjllbInfo_4, pagePos);
			}
			break;
		default:
			break;
		}
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public int getReportType() {
		return reportType;
	}


	/**
	 * reportType is read at call time by selectTab for tab 0 and by every show*Report as pagePos,
	 * so set it before either is called.
	 */
	public void setReportType(int reportType) {
		this.reportType = reportType;
	}

	public int getTabIndex() {
		return tabIndex;
	}


	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

    /**
     * 现金流动表内部handler类
     */
    class CashFlowHandler extends Handler {

        /**
         * Dispatches on msg.what: 0 is a single-report success, 1 a failure, and 2 to 5 are list
         * results by kind. Any other value is ignored and leaves the loading pane up.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0 :
                    // showState(1) runs before handleQueryResult, so the pager becomes visible
                    // even when the cache holds no current report and nothing is rebuilt.
                    showState(1);
                    handleQueryResult(msg);
                    break;
                case 1 :
                    showState(2);
                    // Registered here and not in initListeners, so the error pane gets its
                    // listener only once a failure has been shown. Each failure message registers
                    // it again.
                    registerListener(CashFlowListener.LAYOUT_KIND, errorLayout, cashFlowBinder);
                    break;
                case 2 :
                    showState(1);
                    // what 2 is the annual list, 3 the interim list, 4 the first-quarter list and
                    // 5 the third-quarter list. Each shows the pager first and then binds the pair
                    // at reportType.
                    showAnnualReport();
                    break;
                case 3 :
                    showState(1);
                    showInterimReport();
                    break;
                case 4 :
                    showState(1);
                    showQuarterOneReport();
                    break;
                case 5 :
                    showState(1);
                    showQuarterThreeReport();
                    break;
            }
        }
    }
}
