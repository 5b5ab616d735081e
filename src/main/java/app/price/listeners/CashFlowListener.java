/*
 * Routes UI events on the cash-flow screen to CashFlowActivity. register wires each view to one of
 * five listener interfaces according to a kind code, and the handlers turn clicks, page swipes and
 * checks into calls on the activity. The period radio group stores a tab index in the activity.
 * Page selection later reads that index back to pick which report to show for the new report type.
 * The year-on-year checkbox drives one flag on both adapters. Views and adapters arrive only
 * through the setters, and the handlers that call the activity act only when the inherited
 * getContext() returns a CashFlowActivity.
 */
package app.price.listeners;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.CashFlowActivity;
import com.jalvirex.android.price.adapters.AddInfoAdapter;
import com.jalvirex.android.price.adapters.CashFlowAdapter;

public class CashFlowListener extends ListenerControllerAdapter implements
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ExpandableListView.OnGroupClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Kind codes passed to register, one for each view type handled there: pager, radio button,
     * expandable list, checkbox, radio group and linear layout.
     */
    public static final int PAGER_KIND = 0x0000001;

    public static final int RADIO_KIND = 0x0000002;

    public static final int GROUP_KIND = 0x0000003;

    public static final int CHECK_KIND = 0x0000004;

    public static final int RADIO_GROUP_KIND = 0x0000005;

    public static final int LAYOUT_KIND = 0x0000006;

    /**
     * Page buttons 0 to 3 mirror the ViewPager: onPageSelected checks the button whose number
     * equals the page position, so each of them must be set before the pager can reach that page.
     */
    private RadioButton pageButton0;

    private RadioButton pageButton1;

    private RadioButton pageButton2;

    private RadioButton pageButton3;

    /**
     * Hidden only for the "all" period. When it is registered with CHECK_KIND, its checked state
     * sets year-on-year display in both adapters.
     */
    private CheckBox hideCheckBox;

    private ExpandableListView expandList1;

    private ExpandableListView expandList2;

    private ExpandableListView expandList3;

    private ExpandableListView expandList4;

    /**
     * Both adapters get the same year-on-year flag and are refreshed together in
     * onCheckedChanged(CompoundButton), so both must be set before the checkbox fires.
     */
    private CashFlowAdapter expandAdapter;

    private AddInfoAdapter listAdapter;

    private RadioGroup periodGroup;

    /**
     * Period buttons checked by the radio group handler. Each one matches a tab index, from 0 for
     * rbAll to 4 for rbThirdSeason.
     */
    private RadioButton rbAll;

    private RadioButton rbYear;

    private RadioButton rbMiddle;

    private RadioButton rbFirstSeason;

    private RadioButton rbThirdSeason;

    /**
     * Reassigned from getContext() at the start of each context-checked handler instead of once,
     * so it refers to the context in effect for that event.
     */
    private CashFlowActivity cashFlowActivity;

    /**
     * Shared cache from the DataCache singleton. onClick reads the stored "page" and "type"
     * entries from it to repeat a failed request.
     */
    private MemberCache cache = DataCache.getInstance().getCache();

    @Override
    public void register(int kind, View view) {
        // Unknown kinds are ignored. A view whose class does not match its kind throws
        // ClassCastException at the cast, before any listener is attached.
        switch (kind) {
            case PAGER_KIND:
                ViewPager pager = (ViewPager) view;
                pager.setOnPageChangeListener(this);
                break;
            case RADIO_KIND:
                RadioButton button = (RadioButton) view;
                button.setOnClickListener(this);
                break;
            case GROUP_KIND:
                ExpandableListView listView = (ExpandableListView) view;
                listView.setOnGroupClickListener(this);
                break;
            case CHECK_KIND:
                CheckBox checkBox = (CheckBox) view;
                checkBox.setOnCheckedChangeListener(this);
                break;
            case RADIO_GROUP_KIND:
                RadioGroup radioGroup = (RadioGroup) view;
                radioGroup.setOnCheckedChangeListener(this);
                break;
            case LAYOUT_KIND:
                LinearLayout layout = (LinearLayout) view;
                // Layouts registered here feed onClick, where only the loading-error layout id
                // triggers an action.
                layout.setOnClickListener(this);
                break;
        }
    }

    /**
     * Maps the checked period button to a tab index, stores it with setTabIndex and then shows it
     * with selectTab. Because of this order, getTabIndex in onPageSelected sees the new period.
     * Example: checking rb_middle stores 2, and a later page swipe calls showInterimReport. An id
     * that matches no branch changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Context context = getContext();
        if (context instanceof CashFlowActivity) {
            cashFlowActivity = (CashFlowActivity) getContext();
            if (checkedId == R.id.rb_all) {
                // Only the "all" period hides the year-on-year checkbox, and it also clears it. If
                // that checkbox was registered with CHECK_KIND, clearing it runs
                // onCheckedChanged(CompoundButton) and turns the flag off in both adapters.
                rbAll.setChecked(true);
                hideCheckBox.setVisibility(View.GONE);
                hideCheckBox.setChecked(false);
                cashFlowActivity.setTabIndex(0);
                cashFlowActivity.selectTab(0);
            }
            // The other four periods differ only in the button checked and the index: year is 1,
            // middle is 2, first season is 3 and third season is 4. The checkbox becomes visible
            // but keeps its checked state.
            if (checkedId == R.id.rb_year) {
                rbYear.setChecked(true);
                hideCheckBox.setVisibility(View.VISIBLE);
                cashFlowActivity.setTabIndex(1);
                cashFlowActivity.selectTab(1);
            }
            if (checkedId == R.id.rb_middle) {
                rbMiddle.setChecked(true);
                hideCheckBox.setVisibility(View.VISIBLE);
                cashFlowActivity.setTabIndex(2);
                cashFlowActivity.selectTab(2);
            }
            if (checkedId == R.id.rb_first_season) {
                rbFirstSeason.setChecked(true);
                hideCheckBox.setVisibility(View.VISIBLE);
                cashFlowActivity.setTabIndex(3);
                cashFlowActivity.selectTab(3);
            }
            if (checkedId == R.id.rb_third_season) {
                rbThirdSeason.setChecked(true);
                hideCheckBox.setVisibility(View.VISIBLE);
                cashFlowActivity.setTabIndex(4);
                cashFlowActivity.selectTab(4);
            }
        }
    }

    /**
     * Retry action for the loading-error layout: it resets the activity state to 0 and requests
     * again the type and page stored in the cache. A click on any other view id does nothing.
     */
    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (context instanceof CashFlowActivity) {
            cashFlowActivity = (CashFlowActivity) getContext();
            if (v.getId() == R.id.ll_loading_error) {
                // Both cache values are cast to Integer, so a value of another type stored under
                // these keys throws ClassCastException here.
                Integer page = (Integer) cache.getCacheItem("page");
                Integer type = (Integer) cache.getCacheItem("type");
                cashFlowActivity.showState(0);
                cashFlowActivity.requestPage(type, page);
            }
        }
    }

    /**
     * Returning true marks every group click as handled, so ExpandableListView does not expand or
     * collapse groups when they are tapped.
     */
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs for each newly selected page. It checks the matching page button, stores the position
     * as the report type, then shows the report for the current tab index. Example: swiping to
     * page 2 while the tab index is 1 checks pageButton2, sets report type 2 and calls
     * showAnnualReport. Positions above 3 match no case, so they change neither the button nor the
     * report type.
     */
    @Override
    public void onPageSelected(int position) {
        Context context = getContext();
        if (context instanceof CashFlowActivity) {
            cashFlowActivity = (CashFlowActivity) getContext();
            switch (position) {
                case 0:
                    pageButton0.setChecked(true);
                    // The report type is stored before the show call, so the show method can read
                    // the new page's type through the activity.
                    cashFlowActivity.setReportType(0);
                    // Tab indexes outside 0 to 4 match no case here, so no report method is
                    // called.
                    switch (cashFlowActivity.getTabIndex()) {
                        case 1:
                            cashFlowActivity.showAnnualReport();
                            break;
                        case 2:
                            cashFlowActivity.showInterimReport();
                            break;
                        case 3:
                            cashFlowActivity.showQuarterOneReport();
                            break;
                        case 4:
                            cashFlowActivity.showQuarterThreeReport();
                            break;
                        case 0:
                            break;
                    }
                    break;
                case 1:
                    pageButton1.setChecked(true);
                    cashFlowActivity.setReportType(1);
                    switch (cashFlowActivity.getTabIndex()) {
                        case 1:
                            cashFlowActivity.showAnnualReport();
                            break;
                        case 2:
                            cashFlowActivity.showInterimReport();
                            break;
                        case 3:
                            cashFlowActivity.showQuarterOneReport();
                            break;
                        case 4:
                            cashFlowActivity.showQuarterThreeReport();
                            break;
                        case 0:
                            break;
                    }
                    break;
                case 2:
                    pageButton2.setChecked(true);
                    cashFlowActivity.setReportType(2);
                    switch (cashFlowActivity.getTabIndex()) {
                        case 1:
                            cashFlowActivity.showAnnualReport();
                            break;
                        case 2:
                            cashFlowActivity.showInterimReport();
                            break;
                        case 3:
                            cashFlowActivity.showQuarterOneReport();
                            break;
                        case 4:
                            cashFlowActivity.showQuarterThreeReport();
                            break;
                        case 0:
                            break;
                    }
                    break;
                case 3:
                    pageButton3.setChecked(true);
                    cashFlowActivity.setReportType(3);
                    switch (cashFlowActivity.getTabIndex()) {
                        case 1:
                            cashFlowActivity.showAnnualReport();
                            break;
                        case 2:
                            cashFlowActivity.showInterimReport();
                            break;
                        case 3:
                            cashFlowActivity.showQuarterOneReport();
                            break;
                        case 4:
                            cashFlowActivity.showQuarterThreeReport();
                            break;
                        case 0:
                            break;
                    }
                    break;

            }

            // selectTab runs again only for tab 0, because tabs 1 to 4 were already handled by the
            // show*Report calls above.
            if (cashFlowActivity.getTabIndex() == 0) {
                cashFlowActivity.selectTab(cashFlowActivity.getTabIndex());
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Copies the checkbox state into the year-on-year flag of both adapters and refreshes both
     * lists; the two branches differ only in the flag value. If either adapter is unset, this
     * throws NullPointerException.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            expandAdapter.setShowYearOnYear(true);
            listAdapter.setShowYearOnYear(true);
            expandAdapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
        } else {
            expandAdapter.setShowYearOnYear(false);
            listAdapter.setShowYearOnYear(false);
            expandAdapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Plain accessors. The setters are the only way views and adapters reach this listener, and
     * the handlers above use them without null checks.
     */
    public RadioButton getPageButton0() {
        return pageButton0;
    }

    public void setPageButton0(RadioButton pageButton0) {
        this.pageButton0 = pageButton0;
    }

    public RadioButton getPageButton1() {
        return pageButton1;
    }

    public void setPageButton1(RadioButton pageButton1) {
        this.pageButton1 = pageButton1;
    }

    public RadioButton getPageButton2() {
        return pageButton2;
    }

    public void setPageButton2(RadioButton pageButton2) {
        this.pageButton2 = pageButton2;
    }

    public RadioButton getPageButton3() {
        return pageButton3;
    }

    public void setPageButton3(RadioButton pageButton3) {
        this.pageButton3 = pageButton3;
    }

    public CheckBox getHideCheckBox() {
        return hideCheckBox;
    }

    public void setHideCheckBox(CheckBox hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    public ExpandableListView getExpandList1() {
        return expandList1;
    }

    public void setExpandList1(ExpandableListView expandList1) {
        this.expandList1 = expandList1;
    }

    public ExpandableListView getExpandList2() {
        return expandList2;
    }

    public void setExpandList2(ExpandableListView expandList2) {
        this.expandList2 = expandList2;
    }

    public ExpandableListView getExpandList3() {
        return expandList3;
    }

    public void setExpandList3(ExpandableListView expandList3) {
        this.expandList3 = expandList3;
    }

    public ExpandableListView getExpandList4() {
        return expandList4;
    }

    public void setExpandList4(ExpandableListView expandList4) {
        this.expandList4 = expandList4;
    }

    public CashFlowAdapter getExpandAdapter() {
        return expandAdapter;
    }

    public void setExpandAdapter(CashFlowAdapter expandAdapter) {
        this.expandAdapter = expandAdapter;
    }

    public AddInfoAdapter getListAdapter() {
        return listAdapter;
    }

    public void setListAdapter(AddInfoAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    public RadioGroup getPeriodGroup() {
        return periodGroup;
    }

    public void setPeriodGroup(RadioGroup periodGroup) {
        this.periodGroup = periodGroup;
    }

    public RadioButton getRbAll() {
        return rbAll;
    }

    public void setRbAll(RadioButton rbAll) {
        this.rbAll = rbAll;
    }

    public RadioButton getRbYear() {
        return rbYear;
    }

    public void setRbYear(RadioButton rbYear) {
        this.rbYear = rbYear;
    }

    public RadioButton getRbMiddle() {
        return rbMiddle;
    }

    public void setRbMiddle(RadioButton rbMiddle) {
        this.rbMiddle = rbMiddle;
    }

    public RadioButton getRbFirstSeason() {
        return rbFirstSeason;
    }

    public void setRbFirstSeason(RadioButton rbFirstSeason) {
        this.rbFirstSeason = rbFirstSeason;
    }

    public RadioButton getRbThirdSeason() {
        return rbThirdSeason;
    }

    public void setRbThirdSeason(RadioButton rbThirdSeason) {
        this.rbThirdSeason = rbThirdSeason;
    }
}
