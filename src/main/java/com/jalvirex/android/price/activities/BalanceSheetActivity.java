/*
 * Shows one stock's balance sheet as four pager pages, each an expandable list with a header
 * group, an asset group and a liability-and-equity group. selectPeriod starts one of two kinds of
 * request through startTask: a single report (requestReportPage) or a four-period comparison set
 * (requestQuarter). Before it starts, it records request details in the shared MemberCache.
 * ReportMessageHandler reacts to message codes by switching between the loading, content and error
 * areas and then reading ZcfzbInfo records back from that cache. onReportLoaded and the
 * fill*Compare methods choose the records and set reportTitle, and fillSingleReport or
 * fillComparisonReport turn them into rows, a fresh adapter and one page's list.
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

import app.cashflow.BalanceSheetHandler;
import app.cashflow.BalanceSheetListTask;
import app.cashflow.BalanceSheetHandler2;
import app.cashflow.BalanceSheetLoader;
import app.cashflow.BalanceSheetLoader2;
import app.price.listeners.BalanceSheetListener;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;

import java.util.ArrayList;

/**
 * Activity behind the balance-sheet screen. Its lifecycle only sets up views, intent data and
 * listeners; in this class, data reaches the screen when refreshHandler receives a message. Most
 * fields below are row objects that both fill methods reassign on every call. They hold whatever
 * the last fill produced, not per-page state: the per-page data lives in the adapter each page's
 * list was given.
 */
public class BalanceSheetActivity extends BasicActivity {
    /**
     * loadingLayout, errorLayout and sheetPager are the three areas showLoadState toggles. After a
     * call with state 0, 1 or 2, exactly one of them is VISIBLE and the other two are GONE.
     */
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Handed to the controller as its filter check box and registered with CHECK_BOX_VIEW_TYPE.
     * This class never reads its checked state itself, so any year-on-year switching it drives
     * happens inside the controller.
     */
    private CheckBox yearOnYearCheckBox;

    /**
     * Pager holding the four inflated pages. showLoadState hides it while loading and after an
     * error, so a list filled by a fill method is only seen once state 1 has been set.
     */
    private ViewPager sheetPager;
    /**
     * Raw list of the four page roots. The order they are added in initViews is the pager's page
     * order, and the fill methods rely on that order when they pick elvPage1 to elvPage4.
     */
    private ArrayList pageViews;
    /**
     * Each page is a separate inflation of the same layout, so all four contain a list with the
     * same id and must be searched one by one.
     */
    private View pageOne;
    private View pageTwo;
    private View pageThree;
    private View pageFour;
    /**
     * elvPage1 to elvPage4 are the lists inside pageOne to pageFour. fillSingleReport chooses
     * among them by quarter type and fillComparisonReport by list position, so which report a page
     * shows depends on the path that filled it last.
     */
    private ExpandableListView elvPage1;
    private ExpandableListView elvPage2;
    private ExpandableListView elvPage3;
    private ExpandableListView elvPage4;
    private LayoutInflater inflater;
    /**
     * Adapter over pageViews. The set of pages is fixed once initViews has run; later loads only
     * change the adapters of the lists inside the pages.
     */
    private com.jalvirex.android.price.adapters.ViewListPagerAdapter pagerAdapter;

    /**
     * Group of the four page-indicator buttons. Only the buttons are handed to the controller in
     * bindListeners; the group itself is looked up here but never registered.
     */
    private RadioGroup pointRadioGroup;
    private RadioButton pointOneButton;
    private RadioButton pointTwoButton;
    private RadioButton pointThreeButton;
    private RadioButton pointFourButton;

    /**
     * Group of the five period buttons. It is the view registered with RADIO_GROUP_VIEW_TYPE,
     * while its buttons are passed to the controller one by one before that registration.
     */
    private RadioGroup periodRadioGroup;
    private RadioButton periodAllButton;
    private RadioButton periodYearButton;
    private RadioButton periodMiddleButton;
    private RadioButton periodFirstQuarterButton;
    private RadioButton periodThirdQuarterButton;

    /**
     * Replaced by a new adapter in each fill call, so it refers to whichever page was filled last.
     * Pages filled earlier keep the adapters they were given, each with its own group list.
     */
    private com.jalvirex.android.price.adapters.BlanceSheetAdapter sheetAdapter;
    /**
     * Top-level groups of the last fill, in the order header, assets, liabilities. Each fill
     * builds a new list instead of editing this one, so an older adapter never sees a later fill's
     * rows.
     */
    private ArrayList summaryGroups;
    /**
     * The single listener object shared by the pager, check box, four lists and period group.
     * After a failed load it is also registered on the error layout. Created in bindListeners.
     */
    private BalanceSheetListener controller;
    /**
     * Year plus a report-kind suffix: a year string Y on an annual page gives Y followed by 年报.
     * Both fill methods read it when they build headerInfo, so every caller sets it before
     * filling.
     */
    private String reportTitle;

    /**
     * Handler for load results, created in initData. It is public and is also exposed through
     * getRefreshHandler and setRefreshHandler, which read and write this same field.
     */
    public Handler refreshHandler;
    /**
     * Stock code from the intent extra "code". It is sent in every request under the key
     * "stcok_code", and is null if the extra is absent.
     */
    private String stockCode;
    /**
     * Stock name from the intent extra "name". It is shown in the header group that each fill puts
     * first.
     */
    private String stockName;
    /**
     * Plain value kept for callers through getViewMode and setViewMode.
     */
    private int viewMode;
    /**
     * Chooses which entry a result shows. In selectPeriod with button 0 it picks the single-report
     * page; in the load*Compare paths it picks list position 0 to 3. It starts at 0, and within
     * this class it changes only through setReportType.
     */
    private int reportType;
    /**
     * Year taken from the chosen ZcfzbInfo just before reportTitle is built from it. It is
     * overwritten only when a report is actually found.
     */
    private String reportYear;
    /**
     * Flag kept for callers through isRefreshing and setRefreshing.
     */
    private boolean refreshing;
    /**
     * Bundle of the last single-report message. onReportLoaded reads "query_type" and "page" from
     * it.
     */
    private Bundle messageData;
    /**
     * Record read from the cache key "zcfzbInfo". fillSingleReport takes every row value from it
     * and expects it to be non-null.
     */
    private com.jalvirex.android.price.beans.ZcfzbInfo currentReport;
    /**
     * Record read from the cache key "tongbiInfo" and stored by onReportLoaded.
     * fillComparisonReport has a parameter with the same name that shadows this field, so inside
     * that method the name means the argument.
     */
    private com.jalvirex.android.price.beans.ZcfzbInfo compareReport;
    /**
     * Lists read from "zcfzbInfoList" and "tongBiList". Their entries are cast to ZcfzbInfo, and
     * the fill*Compare methods only use positions 0 to 3.
     */
    private ArrayList yearlyReports;
    private ArrayList compareReports;
    /**
     * First group of every fill: an empty first text, the stock name, the report title and no
     * child rows.
     */
    private com.jalvirex.android.price.beans.BlanceSheetInfo headerInfo;

    /**
     * Shared cache fetched once, when the activity object is constructed. requestReportPage writes
     * "type" and "page" into it, and the message paths read the loaded reports back from it. It is
     * the meeting point between requests and results.
     */
    private MemberCache memberCache = DataCache.getInstance().getCache();

    /**
     * Row fields. Each holds a label, the current value and a comparison value: the comparison
     * cell is empty in single mode, and both cells read "--" when data is missing. Both fill
     * methods reassign all of them on every call.
     */
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo cashAndCentralBankDeposits;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo cashOnHand;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo centralBankDeposits;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo settlementReserve;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo preciousMetals;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo interbankDeposits;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo interbankLoansOut;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo interbankLending;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo lendingToFinanceCo;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo correspondentDeposits;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo goodwill;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo longTermDeferredExpenses;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo assetsPendingSettlement;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo deferredTaxDebit;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo otherAssets;

    /**
     * Group titled 资产 (assets). Its children are the asset rows, ending with 资产总计 (total assets).
     */
    private com.jalvirex.android.price.beans.BlanceSheetInfo assetsGroup;

    /**
     * Group titled 负债 (liabilities). Besides the liability rows it also carries all equity rows,
     * and it ends with 负债及股东权益合计 (total liabilities and equity).
     */
    private com.jalvirex.android.price.beans.BlanceSheetInfo liabilitiesGroup;

    /**
     * Deduction row (its label starts with 减, "less"). It is placed after 其他资产 and just before
     * 资产总计 in the asset list.
     */
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo badAssetLossReserve;

    /**
     * Total-assets row. Its value comes straight from the report; nothing here sums the rows
     * listed above it.
     */
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo totalAssets;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo borrowingFromCentralBank;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo issuedMonetaryDebt;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo interbankDepositsBorrowed;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo interbankDepositsPayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo interbankBorrowedFunds;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo correspondentDepositsPayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo foreignGovernmentLoans;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo derivativeLiabilities;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo tradingLiabilities;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo repurchaseLiabilities;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo customerDeposits;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo billFinancing;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo remittancesPayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo accruedExpenses;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo depositCertificates;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo remittanceDeposits;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo payableSalaries;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo welfarePayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo taxesPayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo interestPayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo accountsPayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo specialPayables;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo dividendsPayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo otherPayables;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo agencyLiabilities;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo provisionLiabilities;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo deferredRevenue;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo longTermPayables;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo debtPayable;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo subordinatedBonds;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo deferredTaxLiabilities;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo otherLiabilities;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo totalLiabilities;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo shareCapital;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo capitalReserve;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo unrealizedAvailableGains;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo fairValueReserve;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo treasuryStock;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo surplusReserve;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo generalRiskReserve;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo trustCompensationReserve;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo undistributedProfit;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo proposedCashDividend;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo foreignCurrencyTranslation;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo changeReserve;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo otherReserve;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo parentEquity;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo minorityEquity;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo totalEquity;

    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo totalLiabilitiesAndEquity;

    /**
     * Further asset rows, filled and listed the same way as the rows above. Their position in the
     * asset list, not their declaration order here, decides where they appear on screen.
     */
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo issuedNoteFund;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo derivativeAssets;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo tradingAssets;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo resaleAssets;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo discounts;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo tradeFinancing;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo accountsReceivable;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo prepayments;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo interestReceivable;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo loansAndAdvances;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo loanLossReserve;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo agencyAssets;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo availableForSale;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo heldToMaturity;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo otherReceivables;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo longTermReceivables;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo longTermEquityInvestment;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo subsidiaryInvestment;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo investmentProperty;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo investmentReceivables;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo deferredExpenses;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo fixedAssetsAndConstruction;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo fixedAssets;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo constructionInProgress;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo fixedAssetDisposal;
    private com.jalvirex.android.price.beans.ChildBlanceSheetInfo intangibleAssets;

    /**
     * Sets the layout, then wires the views, reads the intent extras and registers listeners. Any
     * exception from those three steps is caught and logged, so the screen still opens but may be
     * only partly wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there searches this
        // content view.
        setContentView(R.layout.blance_sheet);
        try {
            // The order matters. bindListeners passes on views that initViews found, and initData
            // runs before bindListeners, so stockCode and refreshHandler are already set when
            // bindListeners checks the default period button at its end.
            initViews();
            initData();
            bindListeners();

        } catch (Exception e) {
            // Logs with the message 资产负债表界面异常 (balance-sheet screen error) and does not rethrow,
            // so onCreate returns normally after a failure.
            Logger.info(BalanceSheetActivity.class, "资产负债表界面异常!", e);
        }
    }

    /**
     * Looks up the fixed views, then inflates the four pager pages and finds the list inside each.
     * It needs no data and must run before bindListeners and before any fill call, since both use
     * the fields set here.
     */
    public void initViews() {
        loadingLayout = (LinearLayout) findViewById(R.id.data_loading);
        errorLayout = (LinearLayout) findViewById(R.id.ll_loading_error);

        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        yearOnYearCheckBox = (CheckBox) findViewById(R.id.cb_onyearonyearbasis);
        sheetPager = (ViewPager) findViewById(R.id.vp_blance_sheet);

        pointRadioGroup = (RadioGroup) findViewById(R.id.rg_point_blance_sheet);
        pointOneButton = (RadioButton) findViewById(R.id.rb_one);
        pointTwoButton = (RadioButton) findViewById(R.id.rb_two);
        pointThreeButton = (RadioButton) findViewById(R.id.rb_three);
        pointFourButton = (RadioButton) findViewById(R.id.rb_four);

        periodRadioGroup = (RadioGroup) findViewById(R.id.rg_blance_sheet);
        periodAllButton = (RadioButton) findViewById(R.id.rb_all);
        periodYearButton = (RadioButton) findViewById(R.id.rb_year);
        periodMiddleButton = (RadioButton) findViewById(R.id.rb_middle);
        periodFirstQuarterButton = (RadioButton) findViewById(R.id.rb_first_season);
        periodThirdQuarterButton = (RadioButton) findViewById(R.id.rb_third_season);

        // The page list is filled before the pager adapter is built, so the pager starts out with
        // all four pages.
        pageViews = new ArrayList();
        inflater = getLayoutInflater();
        // Inflated with a null parent, so each call returns an independent view tree that is not
        // yet attached anywhere; the pager adds it to its own hierarchy later.
        pageOne = inflater.inflate(R.layout.elv_blance_sheet_page, null);
        pageTwo = inflater.inflate(R.layout.elv_blance_sheet_page, null);
        pageThree = inflater.inflate(R.layout.elv_blance_sheet_page, null);
        pageFour = inflater.inflate(R.layout.elv_blance_sheet_page, null);

        pageViews.add(pageOne);
        pageViews.add(pageTwo);
        pageViews.add(pageThree);
        pageViews.add(pageFour);

        // The adapter gets the same list object filled above; the page order there becomes the
        // pager's page index 0 to 3.
        pagerAdapter = new com.jalvirex.android.price.adapters.ViewListPagerAdapter(pageViews);
        sheetPager.setAdapter(pagerAdapter);

        // Searched within each page, not the activity. All four pages use the same list id, so
        // only a per-page lookup tells the four lists apart.
        elvPage1 = (ExpandableListView) pageOne.findViewById(R.id.elv_blance_sheet);
        elvPage2 = (ExpandableListView) pageTwo.findViewById(R.id.elv_blance_sheet);
        elvPage3 = (ExpandableListView) pageThree.findViewById(R.id.elv_blance_sheet);
        elvPage4 = (ExpandableListView) pageFour.findViewById(R.id.elv_blance_sheet);
    }

    /**
     * Shows the loading view and starts a request for the chosen period button. Button 0 loads one
     * report for the page that reportType names; buttons 1 to 4 each request a comparison set. A
     * value outside 0 to 4 does nothing, not even the loading view, and so does button 0 when
     * reportType is outside 0 to 3.
     */
    public void selectPeriod(int button) {
        switch (button) {
            case 0:
                // "all" selected: reload the single report for the current page
                switch (reportType) {
                    // reportType 0 requests quarter type 1 for page 0, which onReportLoaded titles
                    // 一季报 (first quarter).
                    case 0:
                        showLoadState(0);
                        requestReportPage(1, 0);
                        break;

                    // reportType 1 requests quarter type 4 for page 1, titled 年报 (annual).
                    case 1:
                        showLoadState(0);
                        requestReportPage(4, 1);
                        break;

                    // reportType 2 requests quarter type 3 for page 2, titled 三季报 (third quarter).
                    case 2:
                        showLoadState(0);
                        requestReportPage(3, 2);
                        break;

                    // reportType 3 requests quarter type 2 for page 3, titled 中报 (interim).
                    case 3:
                        showLoadState(0);
                        requestReportPage(2, 3);
                        break;

                    default:
                        break;
                }
                break;
            // Buttons 1 to 4 map to quarter types 4, 2, 1 and 3. These are the same numbers the
            // single-report branch pairs with the annual, interim, first-quarter and third-quarter
            // titles, so button 1 asks for annual data and button 3 for first-quarter data.
            case 1:
                showLoadState(0);
                requestQuarter(4);
                break;

            case 2:
                showLoadState(0);
                requestQuarter(2);
                break;

            case 3:
                showLoadState(0);
                requestQuarter(1);
                break;

            case 4:
                showLoadState(0);
                requestQuarter(3);
                break;

            // Unknown buttons leave the current view state alone and send no request.
            default:
                break;
        }
    }

    /**
     * Requests one report of quarter type type and records which page it is for. The same pageType
     * is written to the cache under "page" and passed to BalanceSheetHandler. onReportLoaded later
     * reads a "page" value from the result message to choose the title.
     */
    public void requestReportPage(int type, int pageType) {
        Parameter loadParam = new Parameter();
        // Same function number as in requestQuarter. Both methods build the same base parameters
        // and differ only in "count" and in the task they start.
        loadParam.addParameter("funcNo", "200008");
        loadParam.addParameter("stcok_code", stockCode);
        loadParam.addParameter("is_simple", "1");
        // Numbers are sent as strings: type 4 becomes "4".
        loadParam.addParameter("quarter_type", type + "");
        // Written to the cache before the task starts, so these keys already hold this request's
        // values when it runs. A later request overwrites them, so only the newest request is
        // recorded.
        memberCache.addCacheItem("type", type);
        memberCache.addCacheItem("page", pageType);
        // The task also receives the page, so the request carries it directly as well as through
        // the cache.
        startTask(new BalanceSheetHandler(loadParam, pageType));
    }

    /**
     * Requests a comparison set for one quarter type, with "count" set to "4", and starts a task
     * class chosen by that type. Any other type builds the parameters but starts nothing; when
     * called from selectPeriod, that leaves the loading view showing.
     */
    public void requestQuarter(int quarter) {
        Parameter loadParam = new Parameter();
        loadParam.addParameter("funcNo", "200008");
        loadParam.addParameter("stcok_code", stockCode);
        loadParam.addParameter("is_simple", "1");
        loadParam.addParameter("quarter_type", quarter + "");
        // Four matches the four positions, 0 to 3, that the fill*Compare methods unpack; any
        // entries past position 3 would be ignored there.
        loadParam.addParameter("count", "4");
        switch (quarter) {
            // Going by the titles onReportLoaded pairs with these numbers: type 1 (first quarter)
            // starts BalanceSheetListTask, 2 (interim) BalanceSheetHandler2, 3 (third quarter)
            // BalanceSheetLoader and 4 (annual) BalanceSheetLoader2.
            case 1:
                startTask(new BalanceSheetListTask(loadParam));
                break;

            case 2:
                startTask(new BalanceSheetHandler2(loadParam));
                break;

            case 3:
                startTask(new BalanceSheetLoader(loadParam));
                break;

            case 4:
                startTask(new BalanceSheetLoader2(loadParam));
                break;

            // No task for other types, and the loading view stays as it was.
            default:
                break;
        }
    }

    /**
     * Reads the stock code and name from the launching intent and creates the message handler.
     * getStringExtra returns null for a missing extra, and that null then goes into requests and
     * into the header unchanged.
     */
    private void initData() {
        stockCode = getIntent().getStringExtra("code");
        stockName = getIntent().getStringExtra("name");
        // The no-argument Handler constructor binds to the current thread's Looper. onCreate runs
        // on the main thread, so handleMessage runs there too and may update views directly.
        refreshHandler = new ReportMessageHandler();
    }

    /**
     * Every view passed to the controller must already exist, so this runs after initViews. The
     * first argument of registerListener differs per kind of view: PAGER_VIEW_TYPE for the pager,
     * CHECK_BOX_VIEW_TYPE for the check box, EXPANDABLE_LIST_VIEW_TYPE for each list and
     * RADIO_GROUP_VIEW_TYPE for the period group. The error layout gets LINEAR_LAYOUT_VIEW_TYPE
     * later, and only on failure.
     */
    private void bindListeners() {
        controller = new BalanceSheetListener();
        controller.setFirstTabButton(pointOneButton);
        controller.setSecondTabButton(pointTwoButton);
        controller.setThirdTabButton(pointThreeButton);
        controller.setFourthTabButton(pointFourButton);
        registerListener(BalanceSheetListener.PAGER_VIEW_TYPE, sheetPager, controller);
        controller.setFilterCheckBox(yearOnYearCheckBox);
        controller.setListAdapter(sheetAdapter);
        registerListener(BalanceSheetListener.CHECK_BOX_VIEW_TYPE, yearOnYearCheckBox, controller);
        controller.setFirstExpandList(elvPage1);
        controller.setSecondExpandList(elvPage2);
        controller.setThirdExpandList(elvPage3);
        controller.setFourthExpandList(elvPage4);
        registerListener(BalanceSheetListener.EXPANDABLE_LIST_VIEW_TYPE, elvPage1, controller);
        registerListener(BalanceSheetListener.EXPANDABLE_LIST_VIEW_TYPE, elvPage2, controller);
        registerListener(BalanceSheetListener.EXPANDABLE_LIST_VIEW_TYPE, elvPage3, controller);
        registerListener(BalanceSheetListener.EXPANDABLE_LIST_VIEW_TYPE, elvPage4, controller);
        controller.setAllPeriodButton(periodAllButton);
        controller.setYearPeriodButton(periodYearButton);
        controller.setMiddlePeriodButton(periodMiddleButton);
        controller.setFirstSeasonButton(periodFirstQuarterButton);
        controller.setThirdSeasonButton(periodThirdQuarterButton);
        registerListener(BalanceSheetListener.RADIO_GROUP_VIEW_TYPE, periodRadioGroup, controller);
        // Checked after every registration, so the initial selection is made with the group's
        // listener already in place.
        periodAllButton.setChecked(true);
    }

    /**
     * Handles a single-report result. It reads the current and year-on-year records from the cache
     * and the query type and page from the message, sets the title for that page, and fills one
     * list. It is reached from message code 0, after the content view has been shown.
     */
    private void onReportLoaded(Message msg) {
        currentReport = (com.jalvirex.android.price.beans.ZcfzbInfo) memberCache.getCacheItem("zcfzbInfo");
        compareReport = (com.jalvirex.android.price.beans.ZcfzbInfo) memberCache.getCacheItem("tongbiInfo");
        messageData = msg.getData();
        // "query_type" is parsed as an int. A missing or non-numeric value makes Integer.parseInt
        // throw NumberFormatException, and nothing on the handler path catches it.
        int resultNo = Integer.parseInt(messageData.getString("query_type"));
        // getInt returns 0 when "page" is absent, which leads to the 一季报 title.
        int currentPageType = messageData.getInt("page");

        // With no report in the cache nothing is filled. The content view stays shown with
        // whatever the lists held before.
        if (null != currentReport) {
            reportYear = currentReport.getYear();
            // Page numbers match the ones selectPeriod sends: 0 first quarter, 1 annual, 2 third
            // quarter, 3 interim.
            switch (currentPageType) {
                case 0:
                    reportTitle = reportYear + "一季报";
                    break;

                case 1:
                    reportTitle = reportYear + "年报";
                    break;

                case 2:
                    reportTitle = reportYear + "三季报";
                    break;

                case 3:
                    reportTitle = reportYear + "中报";
                    break;

                // A page outside 0 to 3 keeps the title from the previous fill.
                default:
                    break;
            }
            // The parsed query type, not the page, picks the list in fillSingleReport. When it
            // equals the quarter_type that was requested, such as 4 for page 1, the list chosen is
            // elvPage2, the second pager page, which matches the page.
            fillSingleReport(resultNo);
        }
    }

    /**
     * Message code 2 path. It reads both comparison lists from the cache, keeps them in fields,
     * and shows the entry at position reportType with the annual suffix 年报.
     */
    public void loadAnnualCompare() {
        yearlyReports = (ArrayList) memberCache.getCacheItem("zcfzbInfoList");
        compareReports = (ArrayList) memberCache.getCacheItem("tongBiList");
        fillAnnualCompare(yearlyReports, compareReports, reportType);
    }

    /**
     * Message code 3 path. Same lists as loadAnnualCompare, but the chosen entry is titled with
     * the interim suffix 中报.
     */
    public void loadInterimCompare() {
        yearlyReports = (ArrayList) memberCache.getCacheItem("zcfzbInfoList");
        compareReports = (ArrayList) memberCache.getCacheItem("tongBiList");
        fillInterimCompare(yearlyReports, compareReports, reportType);
    }

    /**
     * Message code 4 path. Same lists, but the chosen entry is titled with the first-quarter
     * suffix 一季报.
     */
    public void loadFirstQuarterCompare() {
        yearlyReports = (ArrayList) memberCache.getCacheItem("zcfzbInfoList");
        compareReports = (ArrayList) memberCache.getCacheItem("tongBiList");
        fillFirstQuarterCompare(yearlyReports, compareReports, reportType);
    }

    /**
     * Message code 5 path. Same lists, shown through fillQuarterCompare, which uses the
     * third-quarter suffix 三季报.
     */
    public void loadQuarterCompare() {
        yearlyReports = (ArrayList) memberCache.getCacheItem("zcfzbInfoList");
        compareReports = (ArrayList) memberCache.getCacheItem("tongBiList");
        fillQuarterCompare(yearlyReports, compareReports, reportType);
    }

    // 0 = loading, 1 = content, 2 = load error
    public void showLoadState(int stateType) {
        // Hidden areas are set to GONE rather than INVISIBLE, so they take no space. Any state
        // other than 0, 1 or 2 leaves every visibility unchanged.
        switch (stateType) {
            case 0:
                loadingLayout.setVisibility(View.VISIBLE);
                sheetPager.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;

            case 1:
                loadingLayout.setVisibility(View.GONE);
                sheetPager.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                break;

            case 2:
                loadingLayout.setVisibility(View.GONE);
                sheetPager.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Turns currentReport into rows that carry only a current value and attaches them to the list
     * chosen by fillType. currentReport must be non-null, which onReportLoaded checks. A row gets
     * the report's value and an empty comparison cell, or "--" in both cells when the value is
     * empty or is the text "NaN".
     */
    public void fillSingleReport(int fillType) {

        // reportTitle must already be set. The header's null child list means this group shows no
        // rows of its own.
        headerInfo = new com.jalvirex.android.price.beans.BlanceSheetInfo("", stockName, reportTitle, null);

        // Example: a value of "NaN" gives the row 现金及存放中央银行款项 / -- / --, while "1250.3" gives
        // 现金及存放中央银行款项 / 1250.3 / empty. "NaN".equals never throws, whatever the getter returns.
        if (!Utilities.isEmptyAsString(currentReport.getCashDepositincBank()) && !"NaN".equals(currentReport.getCashDepositincBank())) {
            // Labels are written with surrounding tabs and then trimmed, so the displayed text has
            // no leading or trailing whitespace.
            cashAndCentralBankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	现金及存放中央银行款项	".trim(),
                    currentReport.getCashDepositincBank(), "");
        } else {
            cashAndCentralBankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	现金及存放中央银行款项	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getCash()) && !"NaN".equals(currentReport.getCash())) {
            // Rows starting with 其中 ("of which") are sub-items of the row listed just above them.
            // Each is tested on its own, and the parent's value is never derived from them.
            cashOnHand = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:现金	".trim(), currentReport.getCash(), "");
        } else {
            cashOnHand = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:现金	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getCashOincentralBank()) && !"NaN".equals(currentReport.getCashOincentralBank())) {
            // Like 其中:现金, this is a sub-item of 现金及存放中央银行款项. The parent can show a value while
            // this row shows "--", or the other way round.
            centralBankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:存放中央银行款项	".trim(),
                    currentReport.getCashOincentralBank(), "");
        } else {
            centralBankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:存放中央银行款项	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getSettlementProvision()) && !"NaN".equals(currentReport.getSettlementProvision())) {
            settlementReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	结算准备金	".trim(),
                    currentReport.getSettlementProvision(), "");
        } else {
            settlementReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	结算准备金	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getPreciousMetal()) && !"NaN".equals(currentReport.getPreciousMetal())) {
            preciousMetals = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	贵金属	".trim(), currentReport.getPreciousMetal(), "");
        } else {
            preciousMetals = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	贵金属	".trim(), "--", "--");
        }
        // Reads getDepositInOtherBank with a capital I. The 其中:同业存放款项 liability row reads
        // getDepositinOtherBank with a lowercase i. These are two different getters, so keep them
        // apart when editing either row.
        if (!Utilities.isEmptyAsString(currentReport.getDepositInOtherBank()) && !"NaN".equals(currentReport.getDepositInOtherBank())) {
            interbankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存放同业款项	".trim(),
                    currentReport.getDepositInOtherBank(), "");
        } else {
            interbankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存放同业款项	".trim(), "--", "--");
        }
        // 拆出同业款项 reads getTradePaymentDown. Its two 其中 rows below read getCallLoanToBanks and
        // getPutdownTheFinancialCompany and are listed right after it.
        if (!Utilities.isEmptyAsString(currentReport.getTradePaymentDown()) && !"NaN".equals(currentReport.getTradePaymentDown())) {
            interbankLoansOut = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	拆出同业款项	".trim(),
                    currentReport.getTradePaymentDown(), "");
        } else {
            interbankLoansOut = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	拆出同业款项	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getCallLoanToBanks()) && !"NaN".equals(currentReport.getCallLoanToBanks())) {
            interbankLending = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆放同业	".trim(), currentReport.getCallLoanToBanks(), "");
        } else {
            interbankLending = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆放同业	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getPutdownTheFinancialCompany())
                && !"NaN".equals(currentReport.getPutdownTheFinancialCompany())) {
            lendingToFinanceCo = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆放金融公司	".trim(),
                    currentReport.getPutdownTheFinancialCompany(), "");
        } else {
            lendingToFinanceCo = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆放金融公司	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDepositsInCorrespondentBanks())
                && !"NaN".equals(currentReport.getDepositsInCorrespondentBanks())) {
            correspondentDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存放联行款项	".trim(),
                    currentReport.getDepositsInCorrespondentBanks(), "");
        } else {
            correspondentDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存放联行款项	".trim(), "--", "--");
        }
        // 存出发钞基金 is declared among the later fields but is listed right after 存放联行款项. Position in
        // the list, not declaration order, decides where it is shown.
        if (!Utilities.isEmptyAsString(currentReport.getTheNoteIssuingFund()) && !"NaN".equals(currentReport.getTheNoteIssuingFund())) {
            issuedNoteFund = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存出发钞基金	".trim(),
                    currentReport.getTheNoteIssuingFund(), "");
        } else {
            issuedNoteFund = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存出发钞基金	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDerifinaAsset()) && !"NaN".equals(currentReport.getDerifinaAsset())) {
            derivativeAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	衍生金融工具资产	".trim(),
                    currentReport.getDerifinaAsset(), "");
        } else {
            derivativeAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	衍生金融工具资产	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getTradfinaAsset()) && !"NaN".equals(currentReport.getTradfinaAsset())) {
            tradingAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	交易性金融资产	".trim(),
                    currentReport.getTradfinaAsset(), "");
        } else {
            tradingAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	交易性金融资产	".trim(), "--", "--");
        }
        // The condition wraps over two lines. Both the empty check and the "NaN" check apply to
        // getPurchasedResellFinaAsset.
        if (!Utilities.isEmptyAsString(currentReport.getPurchasedResellFinaAsset())
                && !"NaN".equals(currentReport.getPurchasedResellFinaAsset())) {
            resaleAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	买入反售金融资产	".trim(),
                    currentReport.getPurchasedResellFinaAsset(), "");
        } else {
            resaleAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	买入反售金融资产	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDiscount()) && !"NaN".equals(currentReport.getDiscount())) {
            discounts = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	贴现	".trim(), currentReport.getDiscount(), "");
        } else {
            discounts = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	贴现	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getBillPurchased()) && !"NaN".equals(currentReport.getBillPurchased())) {
            tradeFinancing = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	进出口押汇	".trim(), currentReport.getBillPurchased(), "");
        } else {
            tradeFinancing = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	进出口押汇	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getAccountRec()) && !"NaN".equals(currentReport.getAccountRec())) {
            accountsReceivable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收账款	".trim(), currentReport.getAccountRec(), "");
        } else {
            accountsReceivable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收账款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getAdvanceTosupplier()) && !"NaN".equals(currentReport.getAdvanceTosupplier())) {
            prepayments = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预付账款	".trim(), currentReport.getAdvanceTosupplier(), "");
        } else {
            prepayments = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预付账款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getInterestRec()) && !"NaN".equals(currentReport.getInterestRec())) {
            interestReceivable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收利息	".trim(), currentReport.getInterestRec(), "");
        } else {
            interestReceivable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收利息	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getLoanAdvance()) && !"NaN".equals(currentReport.getLoanAdvance())) {
            loansAndAdvances = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发放贷款及垫款	".trim(),
                    currentReport.getLoanAdvance(), "");
        } else {
            loansAndAdvances = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发放贷款及垫款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getLoanLossReserve()) && !"NaN".equals(currentReport.getLoanLossReserve())) {
            // Rows starting with 减 ("less") show the value as delivered; no sign is applied and
            // nothing is subtracted here.
            loanLossReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	减:贷款损失准备	".trim(),
                    currentReport.getLoanLossReserve(), "");
        } else {
            loanLossReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	减:贷款损失准备	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getAgencyAssets()) && !"NaN".equals(currentReport.getAgencyAssets())) {
            agencyAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	代理业务资产	".trim(), currentReport.getAgencyAssets(), "");
        } else {
            agencyAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	代理业务资产	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getAvaiSaleFinaAsset()) && !"NaN".equals(currentReport.getAvaiSaleFinaAsset())) {
            availableForSale = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	可供出售金融资产	".trim(),
                    currentReport.getAvaiSaleFinaAsset(), "");
        } else {
            availableForSale = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	可供出售金融资产	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getHeldMaturityInv()) && !"NaN".equals(currentReport.getHeldMaturityInv())) {
            heldToMaturity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	持有至到期投资	".trim(),
                    currentReport.getHeldMaturityInv(), "");
        } else {
            heldToMaturity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	持有至到期投资	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getOtherRec()) && !"NaN".equals(currentReport.getOtherRec())) {
            otherReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他应收款	".trim(), currentReport.getOtherRec(), "");
        } else {
            otherReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他应收款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getLtaCcountRec()) && !"NaN".equals(currentReport.getLtaCcountRec())) {
            longTermReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期应收款	".trim(),
                    currentReport.getLtaCcountRec(), "");
        } else {
            longTermReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期应收款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getLteQuityInv()) && !"NaN".equals(currentReport.getLteQuityInv())) {
            longTermEquityInvestment = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期股权投资	".trim(),
                    currentReport.getLteQuityInv(), "");
        } else {
            longTermEquityInvestment = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期股权投资	".trim(), "--", "--");
        }
        // 其中:投资子公司 is listed right after 长期股权投资 as its sub-item and is read from
        // getInvestmentInSubsidiaries.
        if (!Utilities.isEmptyAsString(currentReport.getInvestmentInSubsidiaries())
                && !"NaN".equals(currentReport.getInvestmentInSubsidiaries())) {
            subsidiaryInvestment = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:投资子公司	".trim(),
                    currentReport.getInvestmentInSubsidiaries(), "");
        } else {
            subsidiaryInvestment = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:投资子公司	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getInvProperty()) && !"NaN".equals(currentReport.getInvProperty())) {
            investmentProperty = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	投资性房地产	".trim(),
                    currentReport.getInvProperty(), "");
        } else {
            investmentProperty = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	投资性房地产	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getInvestmentFundsReceivable())
                && !"NaN".equals(currentReport.getInvestmentFundsReceivable())) {
            investmentReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收投资款项	".trim(),
                    currentReport.getInvestmentFundsReceivable(), "");
        } else {
            investmentReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收投资款项	".trim(), "--", "--");
        }
        // The line break inside the getter call is only layout. The same getUnamortizedExpense
        // value is both tested and shown.
        if (!Utilities.isEmptyAsString(currentReport.getUnamortizedExpense()) && !"NaN".equals(currentReport.getUnamortizedExpense
                ())) {
            deferredExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	待摊费用	".trim(),
                    currentReport.getUnamortizedExpense(), "");
        } else {
            deferredExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	待摊费用	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getFixedConstruction()) && !"NaN".equals(currentReport.getFixedConstruction
                ())) {
            fixedAssetsAndConstruction = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	固定资产及在建工程	".trim(),
                    currentReport.getFixedConstruction(), "");
        } else {
            fixedAssetsAndConstruction = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	固定资产及在建工程	".trim(),
                    "--", "--");
        }
        // 其中:固定资产 and 其中:在建工程 follow 固定资产及在建工程 in the asset list as its sub-items, and each is
        // tested separately.
        if (!Utilities.isEmptyAsString(currentReport.getFixedAssets()) && !"NaN".equals(currentReport.getFixedAssets())) {
            fixedAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:固定资产	".trim(), currentReport.getFixedAssets(), "");
        } else {
            fixedAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:固定资产	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getConstructionProjects()) && !"NaN".equals(currentReport.getConstructionProjects
                ())) {
            constructionInProgress = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:在建工程	".trim(),
                    currentReport.getConstructionProjects(), "");
        } else {
            constructionInProgress = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:在建工程	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getLiquidationFixedAsset())
                && !"NaN".equals(currentReport.getLiquidationFixedAsset())) {
            fixedAssetDisposal = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	固定资产清理	".trim(),
                    currentReport.getLiquidationFixedAsset(), "");
        } else {
            fixedAssetDisposal = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	固定资产清理	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getIntangibleAsset()) && !"NaN".equals(currentReport.getIntangibleAsset())) {
            intangibleAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	无形资产	".trim(),
                    currentReport.getIntangibleAsset(), "");
        } else {
            intangibleAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	无形资产	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getGoodWill()) && !"NaN".equals(currentReport.getGoodWill())) {
            goodwill = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	商誉	".trim(), currentReport.getGoodWill(), "");
        } else {
            goodwill = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	商誉	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getLtdeferredAsset()) && !"NaN".equals(currentReport.getLtdeferredAsset())) {
            longTermDeferredExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期待摊费用	".trim(),
                    currentReport.getLtdeferredAsset(), "");
        } else {
            longTermDeferredExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期待摊费用	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getPendingADebtAssets()) && !"NaN".equals(currentReport.getPendingADebtAssets
                ())) {
            assetsPendingSettlement = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	待处理抵债资产	".trim(),
                    currentReport.getPendingADebtAssets(), "");
        } else {
            assetsPendingSettlement = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	待处理抵债资产	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDeferredTaxesDebit()) && !"NaN".equals(currentReport.getDeferredTaxesDebit
                ())) {
            deferredTaxDebit = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延税款借项	".trim(),
                    currentReport.getDeferredTaxesDebit(), "");
        } else {
            deferredTaxDebit = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延税款借项	".trim(), "--", "--");
        }
        // The 其他资产 row reads getDeferredIncome, while the 递延收益 liability row further down reads
        // getDeferredIncomeD. These are distinct getters.
        if (!Utilities.isEmptyAsString(currentReport.getDeferredIncome()) && !"NaN".equals(currentReport.getDeferredIncome())) {
            otherAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他资产	".trim(), currentReport.getDeferredIncome(), "");
        } else {
            otherAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他资产	".trim(), "--", "--");
        }
        // This deduction row sits between 其他资产 and 资产总计 in the list; like the other 减 rows, its
        // value is shown as delivered.
        if (!Utilities.isEmptyAsString(currentReport.getLossSpecialPreparation())
                && !"NaN".equals(currentReport.getLossSpecialPreparation())) {
            badAssetLossReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	减:不良资产处置损失专项准备	".trim(),
                    currentReport.getLossSpecialPreparation(), "");
        } else {
            badAssetLossReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	减:不良资产处置损失专项准备	".trim(),
                    "--", "--");
        }
        // This total closes the asset list. The rows that follow go into the liability group.
        if (!Utilities.isEmptyAsString(currentReport.getTotalasset()) && !"NaN".equals(currentReport.getTotalasset())) {
            totalAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	资产总计	".trim(), currentReport.getTotalasset(), "");
        } else {
            totalAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	资产总计	".trim(), "--", "--");
        }
        // From here on the rows belong to the 负债 group, starting with 向中央银行贷款 and running up to
        // the 负债合计 total.
        if (!Utilities.isEmptyAsString(currentReport.getBorrowingFromCbank()) && !"NaN".equals(currentReport.getBorrowingFromCbank())) {
            borrowingFromCentralBank = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	向中央银行贷款	".trim(),
                    currentReport.getBorrowingFromCbank(), "");
        } else {
            borrowingFromCentralBank = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	向中央银行贷款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getIssuingMonetaryDebt()) && !"NaN".equals(currentReport.getIssuingMonetaryDebt
                ())) {
            issuedMonetaryDebt = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发行贷币债务	".trim(),
                    currentReport.getIssuingMonetaryDebt(), "");
        } else {
            issuedMonetaryDebt = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发行贷币债务	".trim(), "--", "--");
        }
        // 同业存入及拆入 is followed in the list by its two 其中 sub-items, 同业存放款项 and 拆入资金.
        if (!Utilities.isEmptyAsString(currentReport.getInterbankDepositBorrowed())
                && !"NaN".equals(currentReport.getInterbankDepositBorrowed())) {
            interbankDepositsBorrowed = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	同业存入及拆入	".trim(),
                    currentReport.getInterbankDepositBorrowed(), "");
        } else {
            interbankDepositsBorrowed = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	同业存入及拆入	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDepositinOtherBank()) && !"NaN".equals(currentReport.getDepositinOtherBank())) {
            interbankDepositsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:同业存放款项	".trim(),
                    currentReport.getDepositinOtherBank(), "");
        } else {
            interbankDepositsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:同业存放款项	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDepositBank()) && !"NaN".equals(currentReport.getDepositBank())) {
            interbankBorrowedFunds = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆入资金	".trim(),
                    currentReport.getDepositBank(), "");
        } else {
            interbankBorrowedFunds = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆入资金	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getCorrespondentBanks()) && !"NaN".equals(currentReport.getCorrespondentBanks
                ())) {
            correspondentDepositsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	联行存放款项	".trim(),
                    currentReport.getCorrespondentBanks(), "");
        } else {
            correspondentDepositsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	联行存放款项	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getForeignGovernmentLoans())
                && !"NaN".equals(currentReport.getForeignGovernmentLoans())) {
            foreignGovernmentLoans = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	外国政府贷款	".trim(),
                    currentReport.getForeignGovernmentLoans(), "");
        } else {
            foreignGovernmentLoans = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	外国政府贷款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDeriFinaliab()) && !"NaN".equals(currentReport.getDeriFinaliab())) {
            derivativeLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	衍生金融工具负债	".trim(),
                    currentReport.getDeriFinaliab(), "");
        } else {
            derivativeLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	衍生金融工具负债	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getTradFinaliab()) && !"NaN".equals(currentReport.getTradFinaliab())) {
            tradingLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	交易性金融负债	".trim(),
                    currentReport.getTradFinaliab(), "");
        } else {
            tradingLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	交易性金融负债	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getSoldFinaAsset()) && !"NaN".equals(currentReport.getSoldFinaAsset())) {
            repurchaseLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	卖出回购金融资产款	".trim(),
                    currentReport.getSoldFinaAsset(), "");
        } else {
            repurchaseLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	卖出回购金融资产款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getClientDeposit()) && !"NaN".equals(currentReport.getClientDeposit())) {
            customerDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	客户存款	".trim(), currentReport.getClientDeposit(), "");
        } else {
            customerDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	客户存款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getBillFinancing()) && !"NaN".equals(currentReport.getBillFinancing())) {
            billFinancing = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	票据融资	".trim(), currentReport.getBillFinancing(), "");
        } else {
            billFinancing = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	票据融资	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getShouldTemporaryDeposit()) && !"NaN".equals(currentReport
                .getShouldTemporaryDeposit())) {
            remittancesPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应解汇款及临时存款	".trim(),
                    currentReport.getShouldTemporaryDeposit(), "");
        } else {
            remittancesPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应解汇款及临时存款	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getAccruedExpense()) && !"NaN".equals(currentReport.getAccruedExpense())) {
            accruedExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预提费用	".trim(), currentReport.getAccruedExpense(), "");
        } else {
            accruedExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预提费用	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getCertificatesIssued()) && !"NaN".equals(currentReport.getCertificatesIssued())) {
            depositCertificates = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发行存款证	".trim(),
                    currentReport.getCertificatesIssued(), "");
        } else {
            depositCertificates = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发行存款证	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getRemitDeposit()) && !"NaN".equals(currentReport.getRemitDeposit())) {
            remittanceDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	汇出存款	".trim(), currentReport.getRemitDeposit(), "");
        } else {
            remittanceDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	汇出存款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getPayrollpay()) && !"NaN".equals(currentReport.getPayrollpay())) {
            payableSalaries = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付工资	".trim(), currentReport.getPayrollpay(), "");
        } else {
            payableSalaries = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付工资	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getWelfarePayable()) && !"NaN".equals(currentReport.getWelfarePayable())) {
            welfarePayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付福利费	".trim(), currentReport.getWelfarePayable(), "");
        } else {
            welfarePayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付福利费	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getTaxpay()) && !"NaN".equals(currentReport.getTaxpay())) {
            taxesPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应交税费	".trim(), currentReport.getTaxpay(), "");
        } else {
            taxesPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应交税费	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getInterestPayable()) && !"NaN".equals(currentReport.getInterestPayable())) {
            interestPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付利息	".trim(), currentReport.getInterestPayable(), "");
        } else {
            interestPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付利息	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getAccountPay()) && !"NaN".equals(currentReport.getAccountPay())) {
            accountsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付账款	".trim(), currentReport.getAccountPay(), "");
        } else {
            accountsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付账款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getSpecialPay()) && !"NaN".equals(currentReport.getSpecialPay())) {
            specialPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	专项应付款	".trim(), currentReport.getSpecialPay(), "");
        } else {
            specialPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	专项应付款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDividendpay()) && !"NaN".equals(currentReport.getDividendpay())) {
            dividendsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付股利	".trim(), currentReport.getDividendpay(), "");
        } else {
            dividendsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付股利	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getOtherAccountPay()) && !"NaN".equals(currentReport.getOtherAccountPay())) {
            otherPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他应付款	".trim(), currentReport.getOtherAccountPay(), "");
        } else {
            otherPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他应付款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getLiabilBusiness()) && !"NaN".equals(currentReport.getLiabilBusiness())) {
            agencyLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	代理业务负债	".trim(),
                    currentReport.getLiabilBusiness(), "");
        } else {
            agencyLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	代理业务负债	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getAnticipationLiab()) && !"NaN".equals(currentReport.getAnticipationLiab())) {
            provisionLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预计负债	".trim(),
                    currentReport.getAnticipationLiab(), "");
        } else {
            provisionLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预计负债	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDeferredIncomeD()) && !"NaN".equals(currentReport.getDeferredIncomeD())) {
            deferredRevenue = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延收益	".trim(), currentReport.getDeferredIncomeD(), "");
        } else {
            deferredRevenue = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延收益	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getLtaCcountPay()) && !"NaN".equals(currentReport.getLtaCcountPay())) {
            longTermPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期应付款	".trim(), currentReport.getLtaCcountPay(), "");
        } else {
            longTermPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期应付款	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDebtPayable()) && !"NaN".equals(currentReport.getDebtPayable())) {
            debtPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付债款	".trim(), currentReport.getDebtPayable(), "");
        } else {
            debtPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付债款	".trim(), "--", "--");
        }
        // 其中:应付次级债券 is the sub-item listed right after 应付债款 and reads getBondPay.
        if (!Utilities.isEmptyAsString(currentReport.getBondPay()) && !"NaN".equals(currentReport.getBondPay())) {
            subordinatedBonds = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:应付次级债券	".trim(), currentReport.getBondPay(), "");
        } else {
            subordinatedBonds = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:应付次级债券	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDeferredTaxLiab()) && !"NaN".equals(currentReport.getDeferredTaxLiab())) {
            deferredTaxLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延所得税负债	".trim(),
                    currentReport.getDeferredTaxLiab(), "");
        } else {
            deferredTaxLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延所得税负债	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getOtherLiab()) && !"NaN".equals(currentReport.getOtherLiab())) {
            otherLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他负债	".trim(), currentReport.getOtherLiab(), "");
        } else {
            otherLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他负债	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getTotalLiab()) && !"NaN".equals(currentReport.getTotalLiab())) {
            totalLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	负债合计	".trim(), currentReport.getTotalLiab(), "");
        } else {
            totalLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	负债合计	".trim(), "--", "--");
        }
        // Equity rows start here, beginning with 股本. They are still added to liabilitiesList,
        // after 负债合计, so the 负债 group shows liabilities and equity together.
        if (!Utilities.isEmptyAsString(currentReport.getShareCapital()) && !"NaN".equals(currentReport.getShareCapital())) {
            shareCapital = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	股本	".trim(), currentReport.getShareCapital(), "");
        } else {
            shareCapital = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	股本	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getCaptitalReserve()) && !"NaN".equals(currentReport.getCaptitalReserve())) {
            capitalReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	资本公积	".trim(), currentReport.getCaptitalReserve(), "");
        } else {
            capitalReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	资本公积	".trim(), "--", "--");
        }
        // This row and the next 其中 row are listed right after 资本公积 as its sub-items.
        if (!Utilities.isEmptyAsString(currentReport.getAvailableLosses()) && !"NaN".equals(currentReport.getAvailableLosses())) {
            unrealizedAvailableGains = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:可供出售类投资未实现损益	"
                    .trim(), currentReport.getAvailableLosses(), "");
        } else {
            unrealizedAvailableGains = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:可供出售类投资未实现损益	"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getForFairAssets()) && !"NaN".equals(currentReport.getForFairAssets())) {
            fairValueReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:可供出手金融资产公允价值	"
                    .trim(), currentReport.getForFairAssets(), "");
        } else {
            fairValueReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:可供出手金融资产公允价值	"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getInventoryShare()) && !"NaN".equals(currentReport.getInventoryShare())) {
            treasuryStock = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	库藏股	".trim(), currentReport.getInventoryShare(), "");
        } else {
            treasuryStock = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	库藏股	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getSurplusReserve()) && !"NaN".equals(currentReport.getSurplusReserve())) {
            surplusReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	盈余公积	".trim(), currentReport.getSurplusReserve(), "");
        } else {
            surplusReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	盈余公积	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getGeneralRiskProvision()) && !"NaN".equals(currentReport.getGeneralRiskProvision
                ())) {
            generalRiskReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	一般风险准备	".trim(),
                    currentReport.getGeneralRiskProvision(), "");
        } else {
            generalRiskReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	一般风险准备	".trim(), "--",
                    "--");
        }
        // This label has a space before its trailing tab; trim removes both, so the shown label is
        // as clean as the others.
        if (!Utilities.isEmptyAsString(currentReport.getTheCompensation()) && !"NaN".equals(currentReport.getTheCompensation())) {
            trustCompensationReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	信托赔偿准备金 	".trim(),
                    currentReport.getTheCompensation(), "");
        } else {
            trustCompensationReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	信托赔偿准备金 	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getUnappropriatedProfit()) && !"NaN".equals(currentReport.getUnappropriatedProfit
                ())) {
            undistributedProfit = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	未分配利润	".trim(),
                    currentReport.getUnappropriatedProfit(), "");
        } else {
            undistributedProfit = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	未分配利润	".trim(), "--", "--");
        }
        // 其中:拟分配现金股利 is listed right after 未分配利润 as its sub-item.
        if (!Utilities.isEmptyAsString(currentReport.getDistributeCash()) && !"NaN".equals(currentReport.getDistributeCash())) {
            proposedCashDividend = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拟分配现金股利	".trim(),
                    currentReport.getDistributeCash(), "");
        } else {
            proposedCashDividend = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拟分配现金股利	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getDiffConversionFc()) && !"NaN".equals(currentReport.getDiffConversionFc())) {
            foreignCurrencyTranslation = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	外币报表折算差额	".trim(),
                    currentReport.getDiffConversionFc(), "");
        } else {
            foreignCurrencyTranslation = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	外币报表折算差额	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getChangeReserve()) && !"NaN".equals(currentReport.getChangeReserve())) {
            changeReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	变动储备	".trim(), currentReport.getChangeReserve(), "");
        } else {
            changeReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	变动储备	".trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getOtherReserve()) && !"NaN".equals(currentReport.getOtherReserve())) {
            otherReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他储备	".trim(), currentReport.getOtherReserve(), "");
        } else {
            otherReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他储备	".trim(), "--", "--");
        }
        // 归属于母公司股东的权益, 少数股东权益 and 股东权益合计 are the three equity totals, each taken as delivered from
        // its own getter.
        if (!Utilities.isEmptyAsString(currentReport.getBelongToRights()) && !"NaN".equals(currentReport.getBelongToRights())) {
            parentEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	归属于母公司股东的权益	"
                    .trim(), currentReport.getBelongToRights(), "");
        } else {
            parentEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	归属于母公司股东的权益	"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(currentReport.getMinorityInterest()) && !"NaN".equals(currentReport.getMinorityInterest())) {
            minorityEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	少数股东权益	".trim(),
                    currentReport.getMinorityInterest(), "");
        } else {
            minorityEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	少数股东权益	".trim(), "--", "--");
        }
        // 股东权益合计 reads getQuityParentCom. Its value is not summed from the equity rows above it.
        if (!Utilities.isEmptyAsString(currentReport.getQuityParentCom()) && !"NaN".equals(currentReport.getQuityParentCom())) {
            totalEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	股东权益合计	".trim(),
                    currentReport.getQuityParentCom(), "");
        } else {
            totalEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	股东权益合计	".trim(), "--", "--");
        }
        // The last row. It is added at the end of liabilitiesList, so it closes the 负债 group.
        if (!Utilities.isEmptyAsString(currentReport.getLiabilitiesRights()) && !"NaN".equals(currentReport.getLiabilitiesRights())) {
            totalLiabilitiesAndEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	负债及股东权益合计	".trim(),
                    currentReport.getLiabilitiesRights(), "");
        } else {
            totalLiabilitiesAndEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	负债及股东权益合计	".trim(),
                    "--", "--");
        }

        // List order is display order within the group. Moving an add call moves the row on
        // screen, and each 其中 row must stay right after its parent.
        ArrayList assetsList = new ArrayList();
        assetsList.add(cashAndCentralBankDeposits);
        assetsList.add(cashOnHand);
        assetsList.add(centralBankDeposits);
        assetsList.add(settlementReserve);

        assetsList.add(preciousMetals);
        assetsList.add(interbankDeposits);
        assetsList.add(interbankLoansOut);
        assetsList.add(interbankLending);
        assetsList.add(lendingToFinanceCo);
        assetsList.add(correspondentDeposits);
        assetsList.add(issuedNoteFund);
        assetsList.add(derivativeAssets);
        assetsList.add(tradingAssets);
        assetsList.add(resaleAssets);
        assetsList.add(discounts);
        assetsList.add(tradeFinancing);
        assetsList.add(accountsReceivable);
        assetsList.add(prepayments);
        assetsList.add(interestReceivable);
        assetsList.add(loansAndAdvances);
        assetsList.add(loanLossReserve);
        assetsList.add(agencyAssets);

        assetsList.add(availableForSale);
        assetsList.add(heldToMaturity);
        assetsList.add(otherReceivables);
        assetsList.add(longTermReceivables);
        assetsList.add(longTermEquityInvestment);
        assetsList.add(subsidiaryInvestment);
        assetsList.add(investmentProperty);
        assetsList.add(investmentReceivables);
        assetsList.add(deferredExpenses);

        assetsList.add(fixedAssetsAndConstruction);
        assetsList.add(fixedAssets);
        assetsList.add(constructionInProgress);
        assetsList.add(fixedAssetDisposal);
        assetsList.add(intangibleAssets);
        assetsList.add(goodwill);
        assetsList.add(longTermDeferredExpenses);
        assetsList.add(assetsPendingSettlement);
        assetsList.add(deferredTaxDebit);
        assetsList.add(otherAssets);
        assetsList.add(badAssetLossReserve);
        assetsList.add(totalAssets);

        // The group takes this newly built list. Because each call builds new lists, adapters from
        // earlier fills keep their own rows.
        assetsGroup = new com.jalvirex.android.price.beans.BlanceSheetInfo("资产", "", "", assetsList);
        // The liability list also receives the equity rows, in the order they are added below.
        ArrayList liabilitiesList = new ArrayList();
        liabilitiesList.add(borrowingFromCentralBank);
        liabilitiesList.add(issuedMonetaryDebt);
        liabilitiesList.add(interbankDepositsBorrowed);
        liabilitiesList.add(interbankDepositsPayable);
        liabilitiesList.add(interbankBorrowedFunds);
        liabilitiesList.add(correspondentDepositsPayable);
        liabilitiesList.add(foreignGovernmentLoans);
        liabilitiesList.add(derivativeLiabilities);
        liabilitiesList.add(tradingLiabilities);
        liabilitiesList.add(repurchaseLiabilities);
        liabilitiesList.add(customerDeposits);
        liabilitiesList.add(billFinancing);

        liabilitiesList.add(remittancesPayable);
        liabilitiesList.add(accruedExpenses);
        liabilitiesList.add(depositCertificates);
        liabilitiesList.add(remittanceDeposits);
        liabilitiesList.add(payableSalaries);
        liabilitiesList.add(welfarePayable);
        liabilitiesList.add(taxesPayable);
        liabilitiesList.add(interestPayable);
        liabilitiesList.add(accountsPayable);
        liabilitiesList.add(specialPayables);
        liabilitiesList.add(dividendsPayable);
        liabilitiesList.add(otherPayables);
        liabilitiesList.add(agencyLiabilities);
        liabilitiesList.add(provisionLiabilities);
        liabilitiesList.add(deferredRevenue);

        liabilitiesList.add(longTermPayables);
        liabilitiesList.add(debtPayable);
        liabilitiesList.add(subordinatedBonds);
        liabilitiesList.add(deferredTaxLiabilities);
        liabilitiesList.add(otherLiabilities);
        liabilitiesList.add(totalLiabilities);
        liabilitiesList.add(shareCapital);
        liabilitiesList.add(capitalReserve);
        liabilitiesList.add(unrealizedAvailableGains);
        liabilitiesList.add(fairValueReserve);
        liabilitiesList.add(treasuryStock);
        liabilitiesList.add(surplusReserve);

        liabilitiesList.add(generalRiskReserve);
        liabilitiesList.add(trustCompensationReserve);
        liabilitiesList.add(undistributedProfit);
        liabilitiesList.add(proposedCashDividend);
        liabilitiesList.add(foreignCurrencyTranslation);
        liabilitiesList.add(changeReserve);
        liabilitiesList.add(otherReserve);
        liabilitiesList.add(parentEquity);
        liabilitiesList.add(minorityEquity);
        liabilitiesList.add(totalEquity);
        liabilitiesList.add(totalLiabilitiesAndEquity);

        // Built from the list above, so the 负债 group holds every liability and equity row.
        liabilitiesGroup = new com.jalvirex.android.price.beans.BlanceSheetInfo("负债", "", "", liabilitiesList);
        // The adapter's group order follows this list: header first, then assets, then liabilities
        // and equity.
        summaryGroups = new ArrayList();
        summaryGroups.add(headerInfo);
        summaryGroups.add(assetsGroup);
        summaryGroups.add(liabilitiesGroup);

        // A new adapter on each call, with this activity as its context.
        sheetAdapter = new com.jalvirex.android.price.adapters.BlanceSheetAdapter(this);
        // The adapter gets the three groups here, before any list is given the adapter.
        sheetAdapter.setBlanceSheetList(summaryGroups);
        // fillType is the quarter type of the request; each quarter type has its own page
        switch (fillType) {
            // fillType here is a quarter type: 1 goes to elvPage1, 4 to elvPage2, 3 to elvPage3
            // and 2 to elvPage4. Example: reportType 3 sends quarter type 2 for page 3, and type 2
            // lands on elvPage4, the fourth pager page.
            case 1:
                elvPage1.setAdapter(sheetAdapter);
                // Groups are expanded after setAdapter, so getGroupCount and expandGroup refer to
                // this adapter. With the three groups built above, the loop expands indices 0, 1
                // and 2.
                for (int i = 0; i < sheetAdapter.getGroupCount(); i++) {
                    elvPage1.expandGroup(i);
                }
                // Removing the group indicator and the vertical scrollbar only changes appearance;
                // the loop above has already expanded every group.
                elvPage1.setGroupIndicator(null);
                elvPage1.setVerticalScrollBarEnabled(false);
                break;

            // Quarter type 2 (interim) goes to the fourth page, which matches page 3 in
            // selectPeriod.
            case 2:
                elvPage4.setAdapter(sheetAdapter);
                for (int i = 0; i < sheetAdapter.getGroupCount(); i++) {
                    elvPage4.expandGroup(i);
                }
                elvPage4.setGroupIndicator(null);
                elvPage4.setVerticalScrollBarEnabled(false);
                break;

            case 3:
                elvPage3.setAdapter(sheetAdapter);
                for (int i = 0; i < sheetAdapter.getGroupCount(); i++) {
                    elvPage3.expandGroup(i);
                }
                elvPage3.setGroupIndicator(null);
                elvPage3.setVerticalScrollBarEnabled(false);
                break;

            // Quarter type 4 (annual) goes to the second page, which matches page 1 in
            // selectPeriod.
            case 4:
                elvPage2.setAdapter(sheetAdapter);
                for (int i = 0; i < sheetAdapter.getGroupCount(); i++) {
                    elvPage2.expandGroup(i);
                }
                elvPage2.setGroupIndicator(null);
                elvPage2.setVerticalScrollBarEnabled(false);
                break;

            // Other values build the rows and the adapter but attach them to no list, so nothing
            // visible changes.
            default:
                break;
        }
    }

    /**
     * Picks the yearly record and the comparison record at the same position, type, and shows them
     * as an annual report titled with the year plus 年报. Both lists must be non-null, because
     * size() is called on them directly.
     */
    public void fillAnnualCompare(ArrayList yearlyList, ArrayList compareList, int type) {
        com.jalvirex.android.price.beans.ZcfzbInfo lastYear = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastYear2 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastYear3 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo yearlyBlanceSheet = null;
        // Unpacks at most four entries by position. Each entry is cast to ZcfzbInfo, so an entry
        // of any other type throws ClassCastException.
        for (int i = 0; i < yearlyList.size(); i++) {
            switch (i) {
                case 0:
                    yearlyBlanceSheet = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyList.get(i);
                    break;

                case 1:
                    lastYear = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyList.get(i);
                    break;

                case 2:
                    lastYear2 = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyList.get(i);
                    break;

                case 3:
                    lastYear3 = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyList.get(i);
                    break;

                // Entries past position 3 are ignored.
                default:
                    break;
            }
        }
        com.jalvirex.android.price.beans.ZcfzbInfo compareYear = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare2 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare3 = null;

        // Position 0 goes into lastCompare and position 1 into compareYear. The switch below pairs
        // records by position, not by variable name.
        for (int i = 0; i < compareList.size(); i++) {
            switch (i) {
                case 0:
                    lastCompare = (com.jalvirex.android.price.beans.ZcfzbInfo) compareList.get(i);
                    break;

                case 1:
                    compareYear = (com.jalvirex.android.price.beans.ZcfzbInfo) compareList.get(i);
                    break;

                case 2:
                    lastCompare2 = (com.jalvirex.android.price.beans.ZcfzbInfo) compareList.get(i);
                    break;

                case 3:
                    lastCompare3 = (com.jalvirex.android.price.beans.ZcfzbInfo) compareList.get(i);
                    break;

                default:
                    break;
            }
        }

        // type selects the position, and it is passed on to fillComparisonReport to pick the page:
        // position 0 goes to elvPage1, position 3 to elvPage4.
        switch (type) {
            case 0:
                // Both records must exist. Example: a yearlyList of three entries with type 3
                // leaves lastYear3 null, so nothing is filled and both title and year stay
                // unchanged.
                if (null != yearlyBlanceSheet && null != lastCompare) {
                    reportYear = yearlyBlanceSheet.getYear();
                    reportTitle = reportYear + "年报";
                    // reportTitle is set before the call because fillComparisonReport reads it
                    // when it builds the header.
                    fillComparisonReport(yearlyBlanceSheet, lastCompare, type);
                }
                break;

            // type 1 pairs the second entry of each list: lastYear with compareYear.
            case 1:
                if (null != lastYear && null != compareYear) {
                    reportYear = lastYear.getYear();
                    reportTitle = reportYear + "年报";
                    fillComparisonReport(lastYear, compareYear, type);
                }
                break;

            // type 2 pairs the third entries. If either list has fewer than three entries, nothing
            // is shown.
            case 2:
                if (null != lastYear2 && null != lastCompare2) {
                    reportYear = lastYear2.getYear();
                    reportTitle = reportYear + "年报";
                    fillComparisonReport(lastYear2, lastCompare2, type);
                }
                break;

            // type 3 pairs the fourth entries; this needs both lists to hold at least four.
            case 3:
                if (null != lastYear3 && null != lastCompare3) {
                    reportYear = lastYear3.getYear();
                    reportTitle = reportYear + "年报";
                    fillComparisonReport(lastYear3, lastCompare3, type);
                }
                break;

            // A type outside 0 to 3 fills nothing.
            default:
                break;
        }
    }

    /**
     * Same unpacking and position pairing as fillAnnualCompare, but with the title suffix 中报
     * (interim). Example: type 1 with two entries in each list shows yearlyInterim entry 1 against
     * compareInterim entry 1 on elvPage2, titled with that entry's year.
     */
    public void fillInterimCompare(ArrayList yearlyInterim, ArrayList compareInterim, int type) {
        com.jalvirex.android.price.beans.ZcfzbInfo lastInterim = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastInterim2 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastinterim3 = null;

        com.jalvirex.android.price.beans.ZcfzbInfo yearlyBlanceSheet = null;

        // Same size() call without a null check as in the annual path; a missing cache entry
        // throws NullPointerException here.
        for (int i = 0; i < yearlyInterim.size(); i++) {
            switch (i) {
                case 0:
                    yearlyBlanceSheet = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyInterim.get(i);
                    break;

                case 1:
                    lastInterim = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyInterim.get(i);
                    break;

                case 2:
                    lastInterim2 = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyInterim.get(i);
                    break;

                case 3:
                    lastinterim3 = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyInterim.get(i);
                    break;

                default:
                    break;
            }
        }

        com.jalvirex.android.price.beans.ZcfzbInfo compareYear = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare2 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare3 = null;

        for (int i = 0; i < compareInterim.size(); i++) {
            switch (i) {
                case 0:
                    lastCompare = (com.jalvirex.android.price.beans.ZcfzbInfo) compareInterim.get(i);
                    break;

                case 1:
                    compareYear = (com.jalvirex.android.price.beans.ZcfzbInfo) compareInterim.get(i);
                    break;

                case 2:
                    lastCompare2 = (com.jalvirex.android.price.beans.ZcfzbInfo) compareInterim.get(i);
                    break;

                case 3:
                    lastCompare3 = (com.jalvirex.android.price.beans.ZcfzbInfo) compareInterim.get(i);
                    break;

                default:
                    break;
            }
        }
        // The page is chosen by position, not by report kind, so an interim report at position 1
        // lands on elvPage2 just as an annual one would.
        switch (type) {
            case 0:
                if (null != yearlyBlanceSheet && null != lastCompare) {
                    reportYear = yearlyBlanceSheet.getYear();
                    reportTitle = reportYear + "中报";
                    fillComparisonReport(yearlyBlanceSheet, lastCompare, type);
                }
                break;

            // Position 1 needs both lists to have at least two entries.
            case 1:
                if (null != lastInterim && null != compareYear) {
                    reportYear = lastInterim.getYear();
                    reportTitle = reportYear + "中报";
                    fillComparisonReport(lastInterim, compareYear, type);
                }
                break;

            case 2:
                if (null != lastInterim2 && null != lastCompare2) {
                    reportYear = lastInterim2.getYear();
                    reportTitle = reportYear + "中报";
                    fillComparisonReport(lastInterim2, lastCompare2, type);
                }
                break;

            case 3:
                if (null != lastinterim3 && null != lastCompare3) {
                    reportYear = lastinterim3.getYear();
                    reportTitle = reportYear + "中报";
                    fillComparisonReport(lastinterim3, lastCompare3, type);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Same pairing by position with the suffix 一季报 (first quarter). Example: type 0 with an empty
     * compareQuarter list leaves lastCompare null, so nothing is filled.
     */
    public void fillFirstQuarterCompare(ArrayList yearlyQuarter, ArrayList compareQuarter, int type) {
        com.jalvirex.android.price.beans.ZcfzbInfo lastQuarter = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastQuarter2 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastQuarter3 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo yearlyBlanceSheet = null;

        // Unpacks up to four entries; the loop body is the same as in the annual and interim
        // methods.
        for (int i = 0; i < yearlyQuarter.size(); i++) {
            switch (i) {
                case 0:
                    yearlyBlanceSheet = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyQuarter.get(i);
                    break;

                case 1:
                    lastQuarter = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyQuarter.get(i);
                    break;

                case 2:
                    lastQuarter2 = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyQuarter.get(i);
                    break;

                case 3:
                    lastQuarter3 = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyQuarter.get(i);
                    break;

                default:
                    break;
            }
        }

        com.jalvirex.android.price.beans.ZcfzbInfo compareYear = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare2 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare3 = null;

        for (int i = 0; i < compareQuarter.size(); i++) {
            switch (i) {
                case 0:
                    lastCompare = (com.jalvirex.android.price.beans.ZcfzbInfo) compareQuarter.get(i);
                    break;

                case 1:
                    compareYear = (com.jalvirex.android.price.beans.ZcfzbInfo) compareQuarter.get(i);
                    break;

                case 2:
                    lastCompare2 = (com.jalvirex.android.price.beans.ZcfzbInfo) compareQuarter.get(i);
                    break;

                case 3:
                    lastCompare3 = (com.jalvirex.android.price.beans.ZcfzbInfo) compareQuarter.get(i);
                    break;

                default:
                    break;
            }
        }
        // Each case sets the year and title only when both records at that position exist.
        switch (type) {
            case 0:
                // Position 0 is the first entry of each list.
                if (null != yearlyBlanceSheet && null != lastCompare) {
                    reportYear = yearlyBlanceSheet.getYear();
                    reportTitle = reportYear + "一季报";
                    fillComparisonReport(yearlyBlanceSheet, lastCompare, type);
                }
                break;

            case 1:
                if (null != lastQuarter && null != compareYear) {
                    reportYear = lastQuarter.getYear();
                    reportTitle = reportYear + "一季报";
                    fillComparisonReport(lastQuarter, compareYear, type);
                }
                break;

            case 2:
                if (null != lastQuarter2 && null != lastCompare2) {
                    reportYear = lastQuarter2.getYear();
                    reportTitle = reportYear + "一季报";
                    fillComparisonReport(lastQuarter2, lastCompare2, type);
                }
                break;

            case 3:
                if (null != lastQuarter3 && null != lastCompare3) {
                    reportYear = lastQuarter3.getYear();
                    reportTitle = reportYear + "一季报";
                    fillComparisonReport(lastQuarter3, lastCompare3, type);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Despite its name, this method titles its report 三季报 (third quarter). It is reached through
     * loadQuarterCompare on message code 5, and otherwise follows the same position pairing as the
     * other fill*Compare methods.
     */
    public void fillQuarterCompare(ArrayList yearlyQuarter, ArrayList compareQuarter, int type) {
        com.jalvirex.android.price.beans.ZcfzbInfo lastQuarter = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastQuarter2 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastQuarter3 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo yearlyBlanceSheet = null;

        for (int i = 0; i < yearlyQuarter.size(); i++) {
            switch (i) {
                case 0:
                    yearlyBlanceSheet = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyQuarter.get(i);
                    break;

                case 1:
                    lastQuarter = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyQuarter.get(i);
                    break;

                case 2:
                    lastQuarter2 = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyQuarter.get(i);
                    break;

                case 3:
                    lastQuarter3 = (com.jalvirex.android.price.beans.ZcfzbInfo) yearlyQuarter.get(i);
                    break;

                default:
                    break;
            }
        }

        com.jalvirex.android.price.beans.ZcfzbInfo compareYear = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare2 = null;
        com.jalvirex.android.price.beans.ZcfzbInfo lastCompare3 = null;

        for (int i = 0; i < compareQuarter.size(); i++) {
            switch (i) {
                case 0:
                    lastCompare = (com.jalvirex.android.price.beans.ZcfzbInfo) compareQuarter.get(i);
                    break;

                case 1:
                    compareYear = (com.jalvirex.android.price.beans.ZcfzbInfo) compareQuarter.get(i);
                    break;

                case 2:
                    lastCompare2 = (com.jalvirex.android.price.beans.ZcfzbInfo) compareQuarter.get(i);
                    break;

                case 3:
                    lastCompare3 = (com.jalvirex.android.price.beans.ZcfzbInfo) compareQuarter.get(i);
                    break;

                default:
                    break;
            }
        }
        // A type outside 0 to 3 leaves the screen unchanged.
        switch (type) {
            case 0:
                if (null != yearlyBlanceSheet && null != lastCompare) {
                    reportYear = yearlyBlanceSheet.getYear();
                    reportTitle = reportYear + "三季报";
                    fillComparisonReport(yearlyBlanceSheet, lastCompare, type);
                }
                break;

            case 1:
                if (null != lastQuarter && null != compareYear) {
                    reportYear = lastQuarter.getYear();
                    reportTitle = reportYear + "三季报";
                    fillComparisonReport(lastQuarter, compareYear, type);
                }
                break;

            case 2:
                if (null != lastQuarter2 && null != lastCompare2) {
                    reportYear = lastQuarter2.getYear();
                    reportTitle = reportYear + "三季报";
                    fillComparisonReport(lastQuarter2, lastCompare2, type);
                }
                break;

            case 3:
                if (null != lastQuarter3 && null != lastCompare3) {
                    reportYear = lastQuarter3.getYear();
                    reportTitle = reportYear + "三季报";
                    fillComparisonReport(lastQuarter3, lastCompare3, type);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the same header, asset and liability groups as fillSingleReport, with two values per
     * row taken from report and compareReport, and attaches them to the page at position fillType.
     * A row shows both values only when both are present; if either is empty or "NaN", both cells
     * show "--". Both records must be non-null, which the four fill*Compare methods check first.
     */
    public void fillComparisonReport(com.jalvirex.android.price.beans.ZcfzbInfo report, com.jalvirex.android.price.beans.ZcfzbInfo compareReport, int fillType) {
        // The header uses the reportTitle the caller just set from report's year.
        headerInfo = new com.jalvirex.android.price.beans.BlanceSheetInfo("", stockName, reportTitle, null);

        // Example: report "980" with compareReport "NaN" gives 现金及存放中央银行款项 / -- / --, so the valid
        // current value is hidden as well.
        if (!Utilities.isEmptyAsString(report.getCashDepositincBank()) && !"NaN".equals(report.getCashDepositincBank())
                && !Utilities.isEmptyAsString(compareReport.getCashDepositincBank()) && !"NaN".equals(compareReport
                .getCashDepositincBank())) {
            cashAndCentralBankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	现金及存放中央银行款项	".trim(),
                    report.getCashDepositincBank(), compareReport.getCashDepositincBank());
        } else {
            cashAndCentralBankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	现金及存放中央银行款项	".trim(),
                    "--", "--");
        }
        // Each row is tested on its own, so 其中:现金 can show both values while its parent row shows
        // "--".
        if (!Utilities.isEmptyAsString(report.getCash()) && !"NaN".equals(report.getCash())
                && !Utilities.isEmptyAsString(compareReport.getCash()) && !"NaN".equals(compareReport.getCash())) {
            cashOnHand = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:现金	".trim(), report.getCash(), compareReport.getCash());
        } else {
            cashOnHand = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:现金	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getCashOincentralBank()) && !"NaN".equals(report.getCashOincentralBank())
                && !Utilities.isEmptyAsString(compareReport.getCashOincentralBank()) && !"NaN".equals(compareReport
                .getCashOincentralBank())) {
            centralBankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:存放中央银行款项	".trim(),
                    report.getCashOincentralBank(), compareReport.getCashOincentralBank());
        } else {
            centralBankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:存放中央银行款项	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getSettlementProvision()) && !"NaN".equals(report.getSettlementProvision())
                && !Utilities.isEmptyAsString(compareReport.getSettlementProvision()) && !"NaN".equals(compareReport
                .getSettlementProvision())) {
            settlementReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	结算准备金	".trim(),
                    report.getSettlementProvision(), compareReport.getSettlementProvision());
        } else {
            settlementReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	结算准备金	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getPreciousMetal()) && !"NaN".equals(report.getPreciousMetal())
                && !Utilities.isEmptyAsString(compareReport.getPreciousMetal()) && !"NaN".equals(compareReport
                .getPreciousMetal())) {
            preciousMetals = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	贵金属	".trim(), report.getPreciousMetal(),
                    compareReport.getPreciousMetal());
        } else {
            preciousMetals = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	贵金属	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getDepositInOtherBank()) && !"NaN".equals(report.getDepositInOtherBank())
                && !Utilities.isEmptyAsString(compareReport.getDepositInOtherBank()) && !"NaN".equals(compareReport
                .getDepositInOtherBank())) {
            interbankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存放同业款项	".trim(),
                    report.getDepositInOtherBank(), compareReport.getDepositInOtherBank());
        } else {
            interbankDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存放同业款项	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getTradePaymentDown()) && !"NaN".equals(report.getTradePaymentDown())
                && !Utilities.isEmptyAsString(compareReport.getTradePaymentDown()) && !"NaN".equals(compareReport
                .getTradePaymentDown())) {
            interbankLoansOut = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	拆出同业款项	".trim(),
                    report.getTradePaymentDown(), compareReport.getTradePaymentDown());
        } else {
            interbankLoansOut = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	拆出同业款项	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getCallLoanToBanks()) && !"NaN".equals(report.getCallLoanToBanks())
                && !Utilities.isEmptyAsString(compareReport.getCallLoanToBanks()) && !"NaN".equals(compareReport.getCallLoanToBanks())) {
            interbankLending = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆放同业	".trim(), report.getCallLoanToBanks(),
                    compareReport.getCallLoanToBanks());
        } else {
            interbankLending = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆放同业	".trim(), "--",
                    "--");
        }
        // The wrapped lines form one condition; all four checks must pass for the row to get
        // values.
        if (!Utilities.isEmptyAsString(report.getPutdownTheFinancialCompany()) && !"NaN".equals(report
                .getPutdownTheFinancialCompany())
                && !Utilities.isEmptyAsString(compareReport.getPutdownTheFinancialCompany()) && !"NaN".equals
                (compareReport.getPutdownTheFinancialCompany())) {
            lendingToFinanceCo = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆放金融公司	".trim(),
                    report.getPutdownTheFinancialCompany(), compareReport.getPutdownTheFinancialCompany());
        } else {
            lendingToFinanceCo = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆放金融公司	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getDepositsInCorrespondentBanks()) && !"NaN".equals(report
                .getDepositsInCorrespondentBanks())
                && !Utilities.isEmptyAsString(compareReport.getDepositsInCorrespondentBanks()) && !"NaN".equals
                (compareReport.getDepositsInCorrespondentBanks())) {
            correspondentDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存放联行款项	".trim(),
                    report.getDepositsInCorrespondentBanks(), compareReport.getDepositsInCorrespondentBanks());
        } else {
            correspondentDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存放联行款项	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getTheNoteIssuingFund()) && !"NaN".equals(report.getTheNoteIssuingFund())
                && !Utilities.isEmptyAsString(compareReport.getTheNoteIssuingFund()) && !"NaN".equals(compareReport
                .getTheNoteIssuingFund())) {
            issuedNoteFund = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存出发钞基金	".trim(),
                    report.getTheNoteIssuingFund(), compareReport.getTheNoteIssuingFund());
        } else {
            issuedNoteFund = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	存出发钞基金	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getDerifinaAsset()) && !"NaN".equals(report.getDerifinaAsset())
                && !Utilities.isEmptyAsString(compareReport.getDerifinaAsset()) && !"NaN".equals(compareReport
                .getDerifinaAsset())) {
            derivativeAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	衍生金融工具资产	".trim(), report
                    .getDerifinaAsset(), compareReport.getDerifinaAsset());
        } else {
            derivativeAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	衍生金融工具资产	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getTradfinaAsset()) && !"NaN".equals(report.getTradfinaAsset())
                && !Utilities.isEmptyAsString(compareReport.getTradfinaAsset()) && !"NaN".equals(compareReport
                .getTradfinaAsset())) {
            tradingAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	交易性金融资产	".trim(), report
                    .getTradfinaAsset(), compareReport.getTradfinaAsset());
        } else {
            tradingAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	交易性金融资产	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getPurchasedResellFinaAsset()) && !"NaN".equals(report
                .getPurchasedResellFinaAsset())
                && !Utilities.isEmptyAsString(compareReport.getPurchasedResellFinaAsset()) && !"NaN".equals(compareReport
                .getPurchasedResellFinaAsset())) {
            resaleAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	买入反售金融资产	".trim(),
                    report.getPurchasedResellFinaAsset(), compareReport.getPurchasedResellFinaAsset());
        } else {
            resaleAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	买入反售金融资产	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getDiscount()) && !"NaN".equals(report.getDiscount())
                && !Utilities.isEmptyAsString(compareReport.getDiscount()) && !"NaN".equals(compareReport.getDiscount())) {
            discounts = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	贴现	".trim(), report.getDiscount(), compareReport.getDiscount());
        } else {
            discounts = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	贴现	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getBillPurchased()) && !"NaN".equals(report.getBillPurchased())
                && !Utilities.isEmptyAsString(compareReport.getBillPurchased()) && !"NaN".equals(compareReport
                .getBillPurchased())) {
            tradeFinancing = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	进出口押汇	".trim(), report
                    .getBillPurchased(), compareReport.getBillPurchased());
        } else {
            tradeFinancing = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	进出口押汇	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getAccountRec()) && !"NaN".equals(report.getAccountRec())
                && !Utilities.isEmptyAsString(compareReport.getAccountRec()) && !"NaN".equals(compareReport.getAccountRec())) {
            accountsReceivable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收账款	".trim(), report.getAccountRec(),
                    compareReport.getAccountRec());
        } else {
            accountsReceivable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收账款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getAdvanceTosupplier()) && !"NaN".equals(report.getAdvanceTosupplier())
                && !Utilities.isEmptyAsString(compareReport.getAdvanceTosupplier()) && !"NaN".equals(compareReport
                .getAdvanceTosupplier())) {
            prepayments = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预付账款	".trim(), report.getAdvanceTosupplier
                    (), compareReport.getAdvanceTosupplier());
        } else {
            prepayments = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预付账款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getInterestRec()) && !"NaN".equals(report.getInterestRec())
                && !Utilities.isEmptyAsString(compareReport.getInterestRec()) && !"NaN".equals(compareReport.getInterestRec())) {
            interestReceivable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收利息	".trim(), report.getInterestRec(),
                    compareReport.getInterestRec());
        } else {
            interestReceivable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收利息	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getLoanAdvance()) && !"NaN".equals(report.getLoanAdvance())
                && !Utilities.isEmptyAsString(compareReport.getLoanAdvance()) && !"NaN".equals(compareReport.getLoanAdvance())) {
            loansAndAdvances = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发放贷款及垫款	".trim(), report.getLoanAdvance(),
                    compareReport.getLoanAdvance());
        } else {
            loansAndAdvances = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发放贷款及垫款	".trim(), "--",
                    "--");
        }
        // As in single mode, the 减 row shows both values as delivered, without changing their
        // signs.
        if (!Utilities.isEmptyAsString(report.getLoanLossReserve()) && !"NaN".equals(report.getLoanLossReserve())
                && !Utilities.isEmptyAsString(compareReport.getLoanLossReserve()) && !"NaN".equals(compareReport
                .getLoanLossReserve())) {
            loanLossReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	减:贷款损失准备	".trim(), report.getLoanLossReserve(),
                    compareReport.getLoanLossReserve());
        } else {
            loanLossReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	减:贷款损失准备	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getAgencyAssets()) && !"NaN".equals(report.getAgencyAssets())
                && !Utilities.isEmptyAsString(compareReport.getAgencyAssets()) && !"NaN".equals(compareReport.getAgencyAssets())) {
            agencyAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	代理业务资产	".trim(), report.getAgencyAssets(),
                    compareReport.getAgencyAssets());
        } else {
            agencyAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	代理业务资产	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getAvaiSaleFinaAsset()) && !"NaN".equals(report.getAvaiSaleFinaAsset())
                && !Utilities.isEmptyAsString(compareReport.getAvaiSaleFinaAsset()) && !"NaN".equals(compareReport
                .getAvaiSaleFinaAsset())) {
            availableForSale = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	可供出售金融资产	".trim(), report
                    .getAvaiSaleFinaAsset(), compareReport.getAvaiSaleFinaAsset());
        } else {
            availableForSale = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	可供出售金融资产	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getHeldMaturityInv()) && !"NaN".equals(report.getHeldMaturityInv())
                && !Utilities.isEmptyAsString(compareReport.getHeldMaturityInv()) && !"NaN".equals(compareReport
                .getHeldMaturityInv())) {
            heldToMaturity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	持有至到期投资	".trim(), report
                    .getHeldMaturityInv(), compareReport.getHeldMaturityInv());
        } else {
            heldToMaturity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	持有至到期投资	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getOtherRec()) && !"NaN".equals(report.getOtherRec())
                && !Utilities.isEmptyAsString(compareReport.getOtherRec()) && !"NaN".equals(compareReport.getOtherRec())) {
            otherReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他应收款	".trim(), report.getOtherRec(),
                    compareReport.getOtherRec());
        } else {
            otherReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他应收款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getLtaCcountRec()) && !"NaN".equals(report.getLtaCcountRec())
                && !Utilities.isEmptyAsString(compareReport.getLtaCcountRec()) && !"NaN".equals(compareReport.getLtaCcountRec())) {
            longTermReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期应收款	".trim(), report.getLtaCcountRec(),
                    compareReport.getLtaCcountRec());
        } else {
            longTermReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期应收款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getLteQuityInv()) && !"NaN".equals(report.getLteQuityInv())
                && !Utilities.isEmptyAsString(compareReport.getLteQuityInv()) && !"NaN".equals(compareReport.getLteQuityInv())) {
            longTermEquityInvestment = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期股权投资	".trim(), report
                    .getLteQuityInv(), compareReport.getLteQuityInv());
        } else {
            longTermEquityInvestment = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期股权投资	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getInvestmentInSubsidiaries()) && !"NaN".equals(report
                .getInvestmentInSubsidiaries())
                && !Utilities.isEmptyAsString(compareReport.getInvestmentInSubsidiaries()) && !"NaN".equals
                (compareReport.getInvestmentInSubsidiaries())) {
            subsidiaryInvestment = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:投资子公司	".trim(), report
                    .getInvestmentInSubsidiaries(), compareReport.getInvestmentInSubsidiaries());
        } else {
            subsidiaryInvestment = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:投资子公司	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getInvProperty()) && !"NaN".equals(report.getInvProperty())
                && !Utilities.isEmptyAsString(compareReport.getInvProperty()) && !"NaN".equals(compareReport.getInvProperty())) {
            investmentProperty = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	投资性房地产	".trim(), report.getInvProperty(),
                    compareReport.getInvProperty());
        } else {
            investmentProperty = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	投资性房地产	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getInvestmentFundsReceivable()) && !"NaN".equals(report
                .getInvestmentFundsReceivable())
                && !Utilities.isEmptyAsString(compareReport.getInvestmentFundsReceivable()) && !"NaN".equals
                (compareReport.getInvestmentFundsReceivable())) {
            investmentReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收投资款项	".trim(), report
                    .getInvestmentFundsReceivable(), compareReport.getInvestmentFundsReceivable());
        } else {
            investmentReceivables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应收投资款项	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getUnamortizedExpense()) && !"NaN".equals(report.getUnamortizedExpense()) && !Utilities
                .isEmptyAsString(compareReport.getUnamortizedExpense()) && !"NaN".equals(compareReport.getUnamortizedExpense())) {
            deferredExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	待摊费用	".trim(), report.getUnamortizedExpense
                    (), compareReport.getUnamortizedExpense());
        } else {
            deferredExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	待摊费用	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getFixedConstruction()) && !"NaN".equals(report.getFixedConstruction()) && !Utilities
                .isEmptyAsString(compareReport.getFixedConstruction()) && !"NaN".equals(compareReport.getFixedConstruction())) {
            fixedAssetsAndConstruction = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	固定资产及在建工程	".trim(), report
                    .getFixedConstruction(), compareReport.getFixedConstruction());
        } else {
            fixedAssetsAndConstruction = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	固定资产及在建工程	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getFixedAssets()) && !"NaN".equals(report.getFixedAssets())
                && !Utilities.isEmptyAsString(compareReport.getFixedAssets()) && !"NaN".equals(compareReport.getFixedAssets())) {
            fixedAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:固定资产	".trim(), report.getFixedAssets(),
                    compareReport.getFixedAssets());
        } else {
            fixedAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:固定资产	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getConstructionProjects()) && !"NaN".equals(report.getConstructionProjects()) && !Utilities
                .isEmptyAsString(compareReport.getConstructionProjects()) && !"NaN".equals(compareReport.getConstructionProjects())) {
            constructionInProgress = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:在建工程	".trim(), report
                    .getConstructionProjects(), compareReport.getConstructionProjects());
        } else {
            constructionInProgress = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:在建工程	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getLiquidationFixedAsset()) && !"NaN".equals(report.getLiquidationFixedAsset())
                && !Utilities.isEmptyAsString(compareReport.getLiquidationFixedAsset()) && !"NaN".equals(compareReport
                .getLiquidationFixedAsset())) {
            fixedAssetDisposal = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	固定资产清理	".trim(), report
                    .getLiquidationFixedAsset(), compareReport.getLiquidationFixedAsset());
        } else {
            fixedAssetDisposal = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	固定资产清理	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getIntangibleAsset()) && !"NaN".equals(report.getIntangibleAsset())
                && !Utilities.isEmptyAsString(compareReport.getIntangibleAsset()) && !"NaN".equals(compareReport.getIntangibleAsset())) {
            intangibleAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	无形资产	".trim(), report.getIntangibleAsset(),
                    compareReport.getIntangibleAsset());
        } else {
            intangibleAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	无形资产	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getGoodWill()) && !"NaN".equals(report.getGoodWill())
                && !Utilities.isEmptyAsString(compareReport.getGoodWill()) && !"NaN".equals(compareReport.getGoodWill())) {
            goodwill = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	商誉	".trim(), report.getGoodWill(),
                    compareReport.getGoodWill());
        } else {
            goodwill = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	商誉	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getLtdeferredAsset()) && !"NaN".equals(report.getLtdeferredAsset())
                && !Utilities.isEmptyAsString(compareReport.getLtdeferredAsset()) && !"NaN".equals(compareReport
                .getLtdeferredAsset())) {
            longTermDeferredExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期待摊费用	".trim(), report
                    .getLtdeferredAsset(), compareReport.getLtdeferredAsset());
        } else {
            longTermDeferredExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期待摊费用	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getPendingADebtAssets()) && !"NaN".equals(report.getPendingADebtAssets())
                && !Utilities.isEmptyAsString(compareReport.getPendingADebtAssets()) && !"NaN".equals(compareReport
                .getPendingADebtAssets())) {
            assetsPendingSettlement = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	待处理抵债资产	".trim(), report
                    .getPendingADebtAssets(), compareReport.getPendingADebtAssets());
        } else {
            assetsPendingSettlement = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	待处理抵债资产	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDeferredTaxesDebit()) && !"NaN".equals(report.getDeferredTaxesDebit())
                && !Utilities.isEmptyAsString(compareReport.getDeferredTaxesDebit()) && !"NaN".equals(compareReport
                .getDeferredTaxesDebit())) {
            deferredTaxDebit = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延税款借项	".trim(), report
                    .getDeferredTaxesDebit(), compareReport.getDeferredTaxesDebit());
        } else {
            deferredTaxDebit = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延税款借项	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getDeferredIncome()) && !"NaN".equals(report.getDeferredIncome())
                && !Utilities.isEmptyAsString(compareReport.getDeferredIncome()) && !"NaN".equals(compareReport
                .getDeferredIncome())) {
            // As in fillSingleReport, 其他资产 takes getDeferredIncome from both records.
            otherAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他资产	".trim(), report.getDeferredIncome(),
                    compareReport.getDeferredIncome());
        } else {
            otherAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他资产	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getLossSpecialPreparation()) && !"NaN".equals(report.getLossSpecialPreparation())
                && !Utilities.isEmptyAsString(compareReport.getLossSpecialPreparation()) && !"NaN".equals(compareReport
                .getLossSpecialPreparation())) {
            badAssetLossReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	减:不良资产处置损失专项准备	".trim(), report
                    .getLossSpecialPreparation(), compareReport.getLossSpecialPreparation());
        } else {
            badAssetLossReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	减:不良资产处置损失专项准备	".trim(),
                    "--", "--");
        }
        // The totals are paired like any other row. If either period lacks total assets, both
        // cells show "--".
        if (!Utilities.isEmptyAsString(report.getTotalasset()) && !"NaN".equals(report.getTotalasset())
                && !Utilities.isEmptyAsString(compareReport.getTotalasset()) && !"NaN".equals(compareReport.getTotalasset())) {
            totalAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	资产总计	".trim(), report.getTotalasset(),
                    compareReport.getTotalasset());
        } else {
            totalAssets = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	资产总计	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getBorrowingFromCbank()) && !"NaN".equals(report.getBorrowingFromCbank())
                && !Utilities.isEmptyAsString(compareReport.getBorrowingFromCbank()) && !"NaN".equals(compareReport
                .getBorrowingFromCbank())) {
            borrowingFromCentralBank = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	向中央银行贷款	".trim(), report
                    .getBorrowingFromCbank(), compareReport.getBorrowingFromCbank());
        } else {
            borrowingFromCentralBank = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	向中央银行贷款	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getIssuingMonetaryDebt()) && !"NaN".equals(report.getIssuingMonetaryDebt())
                && !Utilities.isEmptyAsString(compareReport.getIssuingMonetaryDebt()) && !"NaN".equals(compareReport
                .getIssuingMonetaryDebt())) {
            issuedMonetaryDebt = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发行贷币债务	".trim(), report
                    .getIssuingMonetaryDebt(), compareReport.getIssuingMonetaryDebt());
        } else {
            issuedMonetaryDebt = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发行贷币债务	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getInterbankDepositBorrowed()) && !"NaN".equals(report.getInterbankDepositBorrowed())
                && !Utilities.isEmptyAsString(compareReport.getInterbankDepositBorrowed()) && !"NaN".equals(compareReport
                .getInterbankDepositBorrowed())) {
            interbankDepositsBorrowed = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	同业存入及拆入	".trim(), report
                    .getInterbankDepositBorrowed(), compareReport.getInterbankDepositBorrowed());
        } else {
            interbankDepositsBorrowed = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	同业存入及拆入	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDepositinOtherBank()) && !"NaN".equals(report.getDepositinOtherBank())
                && !Utilities.isEmptyAsString(compareReport.getDepositinOtherBank()) && !"NaN".equals(compareReport
                .getDepositinOtherBank())) {
            // Uses getDepositinOtherBank with a lowercase i, which is distinct from
            // getDepositInOtherBank used for the 存放同业款项 asset row.
            interbankDepositsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:同业存放款项	".trim(), report
                    .getDepositinOtherBank(), compareReport.getDepositinOtherBank());
        } else {
            interbankDepositsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:同业存放款项	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDepositBank()) && !"NaN".equals(report.getDepositBank())
                && !Utilities.isEmptyAsString(compareReport.getDepositBank()) && !"NaN".equals(compareReport.getDepositBank())) {
            interbankBorrowedFunds = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆入资金	".trim(), report.getDepositBank(),
                    compareReport.getDepositBank());
        } else {
            interbankBorrowedFunds = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拆入资金	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getCorrespondentBanks()) && !"NaN".equals(report.getCorrespondentBanks())
                && !Utilities.isEmptyAsString(compareReport.getCorrespondentBanks()) && !"NaN".equals(compareReport
                .getCorrespondentBanks())) {
            correspondentDepositsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	联行存放款项	".trim(), report
                    .getCorrespondentBanks(), compareReport.getCorrespondentBanks());
        } else {
            correspondentDepositsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	联行存放款项	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getForeignGovernmentLoans()) && !"NaN".equals(report.getForeignGovernmentLoans())
                && !Utilities.isEmptyAsString(compareReport.getForeignGovernmentLoans()) && !"NaN".equals(compareReport
                .getForeignGovernmentLoans())) {
            foreignGovernmentLoans = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	外国政府贷款	".trim(), report
                    .getForeignGovernmentLoans(), compareReport.getForeignGovernmentLoans());
        } else {
            foreignGovernmentLoans = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	外国政府贷款	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDeriFinaliab()) && !"NaN".equals(report.getDeriFinaliab())
                && !Utilities.isEmptyAsString(compareReport.getDeriFinaliab()) && !"NaN".equals(compareReport.getDeriFinaliab())) {
            derivativeLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	衍生金融工具负债	".trim(), report
                    .getDeriFinaliab(), compareReport.getDeriFinaliab());
        } else {
            derivativeLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	衍生金融工具负债	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getTradFinaliab()) && !"NaN".equals(report.getTradFinaliab())
                && !Utilities.isEmptyAsString(compareReport.getTradFinaliab()) && !"NaN".equals(compareReport.getTradFinaliab())) {
            tradingLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	交易性金融负债	".trim(), report.getTradFinaliab(),
                    compareReport.getTradFinaliab());
        } else {
            tradingLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	交易性金融负债	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getSoldFinaAsset()) && !"NaN".equals(report.getSoldFinaAsset())
                && !Utilities.isEmptyAsString(compareReport.getSoldFinaAsset()) && !"NaN".equals(compareReport.getSoldFinaAsset())) {
            repurchaseLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	卖出回购金融资产款	".trim(), report
                    .getSoldFinaAsset(), compareReport.getSoldFinaAsset());
        } else {
            repurchaseLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	卖出回购金融资产款	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getClientDeposit()) && !"NaN".equals(report.getClientDeposit())
                && !Utilities.isEmptyAsString(compareReport.getClientDeposit()) && !"NaN".equals(compareReport.getClientDeposit())) {
            customerDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	客户存款	".trim(), report.getClientDeposit(),
                    compareReport.getClientDeposit());
        } else {
            customerDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	客户存款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getBillFinancing()) && !"NaN".equals(report.getBillFinancing())
                && !Utilities.isEmptyAsString(compareReport.getBillFinancing()) && !"NaN".equals(compareReport.getBillFinancing())) {
            billFinancing = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	票据融资	".trim(), report.getBillFinancing(),
                    compareReport.getBillFinancing());
        } else {
            billFinancing = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	票据融资	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getShouldTemporaryDeposit()) && !"NaN".equals(report.getShouldTemporaryDeposit()) && !Utilities
                .isEmptyAsString(compareReport.getShouldTemporaryDeposit()) && !"NaN".equals(compareReport.getShouldTemporaryDeposit())) {
            remittancesPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应解汇款及临时存款	".trim(), report
                    .getShouldTemporaryDeposit(), compareReport.getShouldTemporaryDeposit());
        } else {
            remittancesPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应解汇款及临时存款	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getAccruedExpense()) && !"NaN".equals(report.getAccruedExpense())
                && !Utilities.isEmptyAsString(compareReport.getAccruedExpense()) && !"NaN".equals(compareReport.getAccruedExpense())) {
            accruedExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预提费用	".trim(), report.getAccruedExpense(),
                    compareReport.getAccruedExpense());
        } else {
            accruedExpenses = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预提费用	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getCertificatesIssued()) && !"NaN".equals(report.getCertificatesIssued())
                && !Utilities.isEmptyAsString(compareReport.getCertificatesIssued()) && !"NaN".equals(compareReport
                .getCertificatesIssued())) {
            depositCertificates = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发行存款证	".trim(), report
                    .getCertificatesIssued(), compareReport.getCertificatesIssued());
        } else {
            depositCertificates = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	发行存款证	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getRemitDeposit()) && !"NaN".equals(report.getRemitDeposit())
                && !Utilities.isEmptyAsString(compareReport.getRemitDeposit()) && !"NaN".equals(compareReport.getRemitDeposit())) {
            remittanceDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	汇出存款	".trim(), report.getRemitDeposit(),
                    compareReport.getRemitDeposit());
        } else {
            remittanceDeposits = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	汇出存款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getPayrollpay()) && !"NaN".equals(report.getPayrollpay())
                && !Utilities.isEmptyAsString(compareReport.getPayrollpay()) && !"NaN".equals(compareReport.getPayrollpay())) {
            payableSalaries = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付工资	".trim(), report.getPayrollpay(),
                    compareReport.getPayrollpay());
        } else {
            payableSalaries = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付工资	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getWelfarePayable()) && !"NaN".equals(report.getWelfarePayable())
                && !Utilities.isEmptyAsString(compareReport.getWelfarePayable()) && !"NaN".equals(compareReport.getWelfarePayable())) {
            welfarePayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付福利费	".trim(), report.getWelfarePayable(),
                    compareReport.getWelfarePayable());
        } else {
            welfarePayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付福利费	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getTaxpay()) && !"NaN".equals(report.getTaxpay())
                && !Utilities.isEmptyAsString(compareReport.getTaxpay()) && !"NaN".equals(compareReport.getTaxpay())) {
            taxesPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应交税费	".trim(), report.getTaxpay(),
                    compareReport.getTaxpay());
        } else {
            taxesPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应交税费	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getInterestPayable()) && !"NaN".equals(report.getInterestPayable())
                && !Utilities.isEmptyAsString(compareReport.getInterestPayable()) && !"NaN".equals(compareReport
                .getInterestPayable())) {
            interestPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付利息	".trim(), report.getInterestPayable(),
                    compareReport.getInterestPayable());
        } else {
            interestPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付利息	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getAccountPay()) && !"NaN".equals(report.getAccountPay())
                && !Utilities.isEmptyAsString(compareReport.getAccountPay()) && !"NaN".equals(compareReport.getAccountPay())) {
            accountsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付账款	".trim(), report.getAccountPay(),
                    compareReport.getAccountPay());
        } else {
            accountsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付账款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getSpecialPay()) && !"NaN".equals(report.getSpecialPay())
                && !Utilities.isEmptyAsString(compareReport.getSpecialPay()) && !"NaN".equals(compareReport.getSpecialPay())) {
            specialPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	专项应付款	".trim(), report.getSpecialPay(),
                    compareReport.getSpecialPay());
        } else {
            specialPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	专项应付款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getDividendpay()) && !"NaN".equals(report.getDividendpay())
                && !Utilities.isEmptyAsString(compareReport.getDividendpay()) && !"NaN".equals(compareReport.getDividendpay())) {
            dividendsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付股利	".trim(), report.getDividendpay(),
                    compareReport.getDividendpay());
        } else {
            dividendsPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付股利	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getOtherAccountPay()) && !"NaN".equals(report.getOtherAccountPay())
                && !Utilities.isEmptyAsString(compareReport.getOtherAccountPay()) && !"NaN".equals(compareReport
                .getOtherAccountPay())) {
            otherPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他应付款	".trim(), report.getOtherAccountPay(),
                    compareReport.getOtherAccountPay());
        } else {
            otherPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他应付款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getLiabilBusiness()) && !"NaN".equals(report.getLiabilBusiness())
                && !Utilities.isEmptyAsString(compareReport.getLiabilBusiness()) && !"NaN".equals(compareReport
                .getLiabilBusiness())) {
            agencyLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	代理业务负债	".trim(), report.getLiabilBusiness()
                    , compareReport.getLiabilBusiness());
        } else {
            agencyLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	代理业务负债	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getAnticipationLiab()) && !"NaN".equals(report.getAnticipationLiab())
                && !Utilities.isEmptyAsString(compareReport.getAnticipationLiab()) && !"NaN".equals(compareReport
                .getAnticipationLiab())) {
            provisionLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预计负债	".trim(), report
                    .getAnticipationLiab(), compareReport.getAnticipationLiab());
        } else {
            provisionLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	预计负债	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDeferredIncomeD()) && !"NaN".equals(report.getDeferredIncomeD())
                && !Utilities.isEmptyAsString(compareReport.getDeferredIncomeD()) && !"NaN".equals(compareReport
                .getDeferredIncomeD())) {
            deferredRevenue = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延收益	".trim(), report.getDeferredIncomeD(),
                    compareReport.getDeferredIncomeD());
        } else {
            deferredRevenue = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延收益	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getLtaCcountPay()) && !"NaN".equals(report.getLtaCcountPay())
                && !Utilities.isEmptyAsString(compareReport.getLtaCcountPay()) && !"NaN".equals(compareReport.getLtaCcountPay())) {
            longTermPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期应付款	".trim(), report.getLtaCcountPay(),
                    compareReport.getLtaCcountPay());
        } else {
            longTermPayables = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	长期应付款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getDebtPayable()) && !"NaN".equals(report.getDebtPayable())
                && !Utilities.isEmptyAsString(compareReport.getDebtPayable()) && !"NaN".equals(compareReport.getDebtPayable())) {
            debtPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付债款	".trim(), report.getDebtPayable(),
                    compareReport.getDebtPayable());
        } else {
            debtPayable = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	应付债款	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getBondPay()) && !"NaN".equals(report.getBondPay())
                && !Utilities.isEmptyAsString(compareReport.getBondPay()) && !"NaN".equals(compareReport.getBondPay())) {
            subordinatedBonds = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:应付次级债券	".trim(), report.getBondPay(),
                    compareReport.getBondPay());
        } else {
            subordinatedBonds = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:应付次级债券	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getDeferredTaxLiab()) && !"NaN".equals(report.getDeferredTaxLiab())
                && !Utilities.isEmptyAsString(compareReport.getDeferredTaxLiab()) && !"NaN".equals(compareReport
                .getDeferredTaxLiab())) {
            deferredTaxLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延所得税负债	".trim(), report
                    .getDeferredTaxLiab(), compareReport.getDeferredTaxLiab());
        } else {
            deferredTaxLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	递延所得税负债	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getOtherLiab()) && !"NaN".equals(report.getOtherLiab())
                && !Utilities.isEmptyAsString(compareReport.getOtherLiab()) && !"NaN".equals(compareReport.getOtherLiab())) {
            otherLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他负债	".trim(), report.getOtherLiab(),
                    compareReport.getOtherLiab());
        } else {
            otherLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他负债	".trim(), "--",
                    "--");
        }
        // The total liabilities row follows the same both-or-nothing rule.
        if (!Utilities.isEmptyAsString(report.getTotalLiab()) && !"NaN".equals(report.getTotalLiab())
                && !Utilities.isEmptyAsString(compareReport.getTotalLiab()) && !"NaN".equals(compareReport.getTotalLiab())) {
            totalLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	负债合计	".trim(), report.getTotalLiab(),
                    compareReport.getTotalLiab());
        } else {
            totalLiabilities = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	负债合计	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getShareCapital()) && !"NaN".equals(report.getShareCapital())
                && !Utilities.isEmptyAsString(compareReport.getShareCapital()) && !"NaN".equals(compareReport.getShareCapital())) {
            shareCapital = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	股本	".trim(), report.getShareCapital(),
                    compareReport.getShareCapital());
        } else {
            shareCapital = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	股本	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getCaptitalReserve()) && !"NaN".equals(report.getCaptitalReserve())
                && !Utilities.isEmptyAsString(compareReport.getCaptitalReserve()) && !"NaN".equals(compareReport
                .getCaptitalReserve())) {
            capitalReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	资本公积	".trim(), report.getCaptitalReserve(),
                    compareReport.getCaptitalReserve());
        } else {
            capitalReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	资本公积	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getAvailableLosses()) && !"NaN".equals(report.getAvailableLosses())
                && !Utilities.isEmptyAsString(compareReport.getAvailableLosses()) && !"NaN".equals(compareReport.getAvailableLosses())) {
            unrealizedAvailableGains = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:可供出售类投资未实现损益	"
                    .trim(), report.getAvailableLosses(), compareReport.getAvailableLosses());
        } else {
            unrealizedAvailableGains = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:可供出售类投资未实现损益	"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getForFairAssets()) && !"NaN".equals(report.getForFairAssets())
                && !Utilities.isEmptyAsString(compareReport.getForFairAssets()) && !"NaN".equals(compareReport.getForFairAssets())) {
            fairValueReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:可供出手金融资产公允价值	"
                    .trim(), report.getForFairAssets(), compareReport.getForFairAssets());
        } else {
            fairValueReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:可供出手金融资产公允价值	"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getInventoryShare()) && !"NaN".equals(report.getInventoryShare())
                && !Utilities.isEmptyAsString(compareReport.getInventoryShare()) && !"NaN".equals(compareReport.getInventoryShare())) {
            treasuryStock = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	库藏股	".trim(), report.getInventoryShare(),
                    compareReport.getInventoryShare());
        } else {
            treasuryStock = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	库藏股	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getSurplusReserve()) && !"NaN".equals(report.getSurplusReserve())
                && !Utilities.isEmptyAsString(compareReport.getSurplusReserve()) && !"NaN".equals(compareReport.getSurplusReserve())) {
            surplusReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	盈余公积	".trim(), report.getSurplusReserve(),
                    compareReport.getSurplusReserve());
        } else {
            surplusReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	盈余公积	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getGeneralRiskProvision()) && !"NaN".equals(report.getGeneralRiskProvision())
                && !Utilities.isEmptyAsString(compareReport.getGeneralRiskProvision()) && !"NaN".equals(compareReport
                .getGeneralRiskProvision())) {
            generalRiskReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	一般风险准备	".trim(), report
                    .getGeneralRiskProvision(), compareReport.getGeneralRiskProvision());
        } else {
            generalRiskReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	一般风险准备	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getTheCompensation()) && !"NaN".equals(report.getTheCompensation())
                && !Utilities.isEmptyAsString(compareReport.getTheCompensation()) && !"NaN".equals(compareReport
                .getTheCompensation())) {
            trustCompensationReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	信托赔偿准备金 	".trim(), report
                    .getTheCompensation(), compareReport.getTheCompensation());
        } else {
            trustCompensationReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	信托赔偿准备金 	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getUnappropriatedProfit()) && !"NaN".equals(report.getUnappropriatedProfit())
                && !Utilities.isEmptyAsString(compareReport.getUnappropriatedProfit()) && !"NaN".equals(compareReport
                .getUnappropriatedProfit())) {
            undistributedProfit = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	未分配利润	".trim(), report
                    .getUnappropriatedProfit(), compareReport.getUnappropriatedProfit());
        } else {
            undistributedProfit = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	未分配利润	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDistributeCash()) && !"NaN".equals(report.getDistributeCash())
                && !Utilities.isEmptyAsString(compareReport.getDistributeCash()) && !"NaN".equals(compareReport
                .getDistributeCash())) {
            proposedCashDividend = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拟分配现金股利	".trim(), report
                    .getDistributeCash(), compareReport.getDistributeCash());
        } else {
            proposedCashDividend = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其中:拟分配现金股利	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getDiffConversionFc()) && !"NaN".equals(report.getDiffConversionFc())
                && !Utilities.isEmptyAsString(compareReport.getDiffConversionFc()) && !"NaN".equals(compareReport
                .getDiffConversionFc())) {
            foreignCurrencyTranslation = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	外币报表折算差额	".trim(), report
                    .getDiffConversionFc(), compareReport.getDiffConversionFc());
        } else {
            foreignCurrencyTranslation = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	外币报表折算差额	".trim(),
                    "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getChangeReserve()) && !"NaN".equals(report.getChangeReserve())
                && !Utilities.isEmptyAsString(compareReport.getChangeReserve()) && !"NaN".equals(compareReport.getChangeReserve())) {
            changeReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	变动储备	".trim(), report.getChangeReserve(),
                    compareReport.getChangeReserve());
        } else {
            changeReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	变动储备	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getOtherReserve()) && !"NaN".equals(report.getOtherReserve())
                && !Utilities.isEmptyAsString(compareReport.getOtherReserve()) && !"NaN".equals(compareReport.getOtherReserve())) {
            otherReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他储备	".trim(), report.getOtherReserve(),
                    compareReport.getOtherReserve());
        } else {
            otherReserve = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	其他储备	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getBelongToRights()) && !"NaN".equals(report.getBelongToRights())
                && !Utilities.isEmptyAsString(compareReport.getBelongToRights()) && !"NaN".equals(compareReport
                .getBelongToRights())) {
            parentEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	归属于母公司股东的权益	"
                    .trim(), report.getBelongToRights(), compareReport.getBelongToRights());
        } else {
            parentEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	归属于母公司股东的权益	"
                    .trim(), "--", "--");
        }
        if (!Utilities.isEmptyAsString(report.getMinorityInterest()) && !"NaN".equals(report.getMinorityInterest())
                && !Utilities.isEmptyAsString(compareReport.getMinorityInterest()) && !"NaN".equals(compareReport
                .getMinorityInterest())) {
            minorityEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	少数股东权益	".trim(), report.getMinorityInterest()
                    , compareReport.getMinorityInterest());
        } else {
            minorityEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	少数股东权益	".trim(), "--",
                    "--");
        }
        if (!Utilities.isEmptyAsString(report.getQuityParentCom()) && !"NaN".equals(report.getQuityParentCom())
                && !Utilities.isEmptyAsString(compareReport.getQuityParentCom()) && !"NaN".equals(compareReport
                .getQuityParentCom())) {
            totalEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	股东权益合计	".trim(), report.getQuityParentCom(),
                    compareReport.getQuityParentCom());
        } else {
            totalEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	股东权益合计	".trim(), "--",
                    "--");
        }
        // The last row, where the same both-or-nothing rule applies.
        if (!Utilities.isEmptyAsString(report.getLiabilitiesRights()) && !"NaN".equals(report.getLiabilitiesRights())
                && !Utilities.isEmptyAsString(compareReport.getLiabilitiesRights()) && !"NaN".equals(compareReport
                .getLiabilitiesRights())) {
            totalLiabilitiesAndEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	负债及股东权益合计	".trim(), report
                    .getLiabilitiesRights(), compareReport.getLiabilitiesRights());
        } else {
            totalLiabilitiesAndEquity = new com.jalvirex.android.price.beans.ChildBlanceSheetInfo("	负债及股东权益合计	".trim(), "--",
                    "--");
        }
        // Same row order as in fillSingleReport. Keep the two lists in step so that both modes
        // show rows in the same places.
        ArrayList assetsList = new ArrayList();
        assetsList.add(cashAndCentralBankDeposits);
        assetsList.add(cashOnHand);
        assetsList.add(centralBankDeposits);
        assetsList.add(settlementReserve);
        assetsList.add(preciousMetals);
        assetsList.add(interbankDeposits);
        assetsList.add(interbankLoansOut);
        assetsList.add(interbankLending);
        assetsList.add(lendingToFinanceCo);
        assetsList.add(correspondentDeposits);
        assetsList.add(issuedNoteFund);
        assetsList.add(derivativeAssets);
        assetsList.add(tradingAssets);
        assetsList.add(resaleAssets);
        assetsList.add(discounts);
        assetsList.add(tradeFinancing);
        assetsList.add(accountsReceivable);
        assetsList.add(prepayments);
        assetsList.add(interestReceivable);

        assetsList.add(loansAndAdvances);
        assetsList.add(loanLossReserve);
        assetsList.add(agencyAssets);
        assetsList.add(availableForSale);
        assetsList.add(heldToMaturity);
        assetsList.add(otherReceivables);
        assetsList.add(longTermReceivables);
        assetsList.add(longTermEquityInvestment);
        assetsList.add(subsidiaryInvestment);

        assetsList.add(investmentProperty);
        assetsList.add(investmentReceivables);
        assetsList.add(deferredExpenses);
        assetsList.add(fixedAssetsAndConstruction);
        assetsList.add(fixedAssets);
        assetsList.add(constructionInProgress);
        assetsList.add(fixedAssetDisposal);
        assetsList.add(intangibleAssets);
        assetsList.add(goodwill);

        assetsList.add(longTermDeferredExpenses);
        assetsList.add(assetsPendingSettlement);
        assetsList.add(deferredTaxDebit);
        assetsList.add(otherAssets);
        assetsList.add(badAssetLossReserve);
        assetsList.add(totalAssets);

        // Like the single-mode group, this one gets a freshly built list.
        assetsGroup = new com.jalvirex.android.price.beans.BlanceSheetInfo("资产", "", "", assetsList);
        ArrayList liabilitiesList = new ArrayList();
        liabilitiesList.add(borrowingFromCentralBank);
        liabilitiesList.add(issuedMonetaryDebt);
        liabilitiesList.add(interbankDepositsBorrowed);
        liabilitiesList.add(interbankDepositsPayable);
        liabilitiesList.add(interbankBorrowedFunds);
        liabilitiesList.add(correspondentDepositsPayable);
        liabilitiesList.add(foreignGovernmentLoans);
        liabilitiesList.add(derivativeLiabilities);
        liabilitiesList.add(tradingLiabilities);
        liabilitiesList.add(repurchaseLiabilities);
        liabilitiesList.add(customerDeposits);
        liabilitiesList.add(billFinancing);
        liabilitiesList.add(remittancesPayable);
        liabilitiesList.add(accruedExpenses);
        liabilitiesList.add(depositCertificates);
        liabilitiesList.add(remittanceDeposits);
        liabilitiesList.add(payableSalaries);
        liabilitiesList.add(welfarePayable);
        liabilitiesList.add(taxesPayable);
        liabilitiesList.add(interestPayable);
        liabilitiesList.add(accountsPayable);
        liabilitiesList.add(specialPayables);
        liabilitiesList.add(dividendsPayable);
        liabilitiesList.add(otherPayables);
        liabilitiesList.add(agencyLiabilities);
        liabilitiesList.add(provisionLiabilities);
        liabilitiesList.add(deferredRevenue);
        liabilitiesList.add(longTermPayables);
        liabilitiesList.add(debtPayable);

        liabilitiesList.add(subordinatedBonds);
        liabilitiesList.add(deferredTaxLiabilities);
        liabilitiesList.add(otherLiabilities);
        liabilitiesList.add(totalLiabilities);
        liabilitiesList.add(shareCapital);
        liabilitiesList.add(capitalReserve);
        liabilitiesList.add(unrealizedAvailableGains);
        liabilitiesList.add(fairValueReserve);
        liabilitiesList.add(treasuryStock);
        liabilitiesList.add(surplusReserve);
        liabilitiesList.add(generalRiskReserve);
        liabilitiesList.add(trustCompensationReserve);
        liabilitiesList.add(undistributedProfit);
        liabilitiesList.add(proposedCashDividend);
        liabilitiesList.add(foreignCurrencyTranslation);
        liabilitiesList.add(changeReserve);
        liabilitiesList.add(otherReserve);
        liabilitiesList.add(parentEquity);
        liabilitiesList.add(minorityEquity);
        liabilitiesList.add(totalEquity);
        liabilitiesList.add(totalLiabilitiesAndEquity);
        // Equity rows are again part of the 负债 group.
        liabilitiesGroup = new com.jalvirex.android.price.beans.BlanceSheetInfo("负债", "", "", liabilitiesList);

        // Same group order as in single mode: header, assets, liabilities.
        summaryGroups = new ArrayList();
        summaryGroups.add(headerInfo);
        summaryGroups.add(assetsGroup);
        summaryGroups.add(liabilitiesGroup);

        // A fresh adapter, so the page filled earlier keeps its own adapter and rows.
        sheetAdapter = new com.jalvirex.android.price.adapters.BlanceSheetAdapter(this);
        sheetAdapter.setBlanceSheetList(summaryGroups);
        // Unlike in fillSingleReport, fillType here is a list position: 0 goes to elvPage1, 1 to
        // elvPage2, 2 to elvPage3 and 3 to elvPage4.
        switch (fillType) {
            case 0:
                elvPage1.setAdapter(sheetAdapter);
                // Expanded after setAdapter for the same reason as in fillSingleReport.
                for (int i = 0; i < sheetAdapter.getGroupCount(); i++) {
                    elvPage1.expandGroup(i);
                }
                elvPage1.setGroupIndicator(null);
                elvPage1.setVerticalScrollBarEnabled(false);
                break;

            // Position 1 goes to the second page.
            case 1:
                elvPage2.setAdapter(sheetAdapter);
                for (int i = 0; i < sheetAdapter.getGroupCount(); i++) {
                    elvPage2.expandGroup(i);
                }
                elvPage2.setGroupIndicator(null);
                elvPage2.setVerticalScrollBarEnabled(false);
                break;

            case 2:
                elvPage3.setAdapter(sheetAdapter);
                for (int i = 0; i < sheetAdapter.getGroupCount(); i++) {
                    elvPage3.expandGroup(i);
                }
                elvPage3.setGroupIndicator(null);
                elvPage3.setVerticalScrollBarEnabled(false);
                break;

            case 3:
                elvPage4.setAdapter(sheetAdapter);
                for (int i = 0; i < sheetAdapter.getGroupCount(); i++) {
                    elvPage4.expandGroup(i);
                }
                elvPage4.setGroupIndicator(null);
                elvPage4.setVerticalScrollBarEnabled(false);
                break;

            // Other positions build the adapter without attaching it.
            default:
                break;
        }
    }

    /**
     * Returns the handler created in initData, unless setRefreshHandler or a direct write to the
     * public field has replaced it.
     */
    public Handler getRefreshHandler() {
        return refreshHandler;
    }

    /**
     * Writes the same field as the public refreshHandler. Only messages handled by a
     * ReportMessageHandler drive the view-state and fill logic of this class.
     */
    public void setRefreshHandler(Handler refreshHandler) {
        this.refreshHandler = refreshHandler;
    }

    /**
     * Returns the stored view mode.
     */
    public int getViewMode() {
        return viewMode;
    }

    /**
     * Stores the value for getViewMode.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Returns the current report position or page selector.
     */
    public int getReportType() {
        return reportType;
    }

    /**
     * The only place in this class that changes reportType. It affects the next selectPeriod call
     * and the next comparison message.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * Returns the stored flag.
     */
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Stores the flag for isRefreshing.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Non-static inner class, so each message calls the activity's own methods and fields. While
     * messages are queued, the handler keeps the activity reachable.
     */
    class ReportMessageHandler extends Handler {

        // what: 0 single report loaded, 1 load failed, 2-5 comparison lists loaded
        @Override
        public void handleMessage(Message msg) {
            // The base Handler.handleMessage does nothing, so this call has no effect on the
            // dispatch below.
            super.handleMessage(msg);
            switch (msg.what) {
                // The content view is shown before filling, so the loading view disappears even
                // when onReportLoaded finds no report.
                case 0:
                    showLoadState(1);
                    onReportLoaded(msg);
                    break;

                // Shows the error area and hides both the loading view and the pager.
                case 1:
                    showLoadState(2);
                    // The error layout is registered with the controller here rather than in
                    // bindListeners, so it only gets its listener once a load has failed, and it
                    // is registered again on each later failure.
                    registerListener(BalanceSheetListener.LINEAR_LAYOUT_VIEW_TYPE, errorLayout, controller);
                    break;

                // Codes 2 to 5 differ only in which load*Compare method runs, and so in the title
                // suffix. All of them show the entry at position reportType.
                case 2:
                    showLoadState(1);
                    loadAnnualCompare();
                    break;

                case 3:
                    showLoadState(1);
                    loadInterimCompare();
                    break;

                case 4:
                    showLoadState(1);
                    loadFirstQuarterCompare();
                    break;

                case 5:
                    showLoadState(1);
                    loadQuarterCompare();
                    break;

                // Unknown codes change nothing, including the loading view.
                default:
                    break;
            }
        }
    }
}
