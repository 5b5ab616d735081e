/*
 * Drives the balance sheet screen's controls. register attaches this one object as the listener
 * for a pager, tab buttons, expandable lists, a filter check box, a period radio group and an
 * error layout, chosen by a view-type id. Swiping the pager selects a report tab and, for compare
 * modes 1 to 4, loads the matching comparison; the period group sets the activity's view mode,
 * which later swipes read back. The check box toggles year-on-year values in the shared adapter.
 * The setters must supply the buttons, check box and adapter before events arrive, because the
 * handlers use those fields without null checks.
 */
package app.price.listeners;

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
import com.jalvirex.android.price.activities.BalanceSheetActivity;
import com.jalvirex.android.price.adapters.BlanceSheetAdapter;

public class BalanceSheetListener extends ListenerControllerAdapter implements 
    ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    ExpandableListView.OnGroupClickListener, RadioGroup.OnCheckedChangeListener {
    
    /**
     * View-type ids for register. Each id selects which cast and listener hook is applied, so the
     * id must match the real view class or the cast throws ClassCastException.
     */
    public static final int PAGER_VIEW_TYPE = 1;
    public static final int RADIO_BUTTON_VIEW_TYPE = 2;
    public static final int EXPANDABLE_LIST_VIEW_TYPE = 3;
    public static final int CHECK_BOX_VIEW_TYPE = 4;
    public static final int RADIO_GROUP_VIEW_TYPE= 5;
    public static final int LINEAR_LAYOUT_VIEW_TYPE= 6;
    
    /**
     * Tab buttons for report pages 0 to 3; onPageSelected checks the one that matches the new
     * page.
     */
    private RadioButton firstTabButton;
    private RadioButton secondTabButton;
    private RadioButton thirdTabButton;
    private RadioButton fourthTabButton;
    
    /**
     * Shown for the comparison period modes; cleared and hidden when the all-periods button is
     * chosen.
     */
    private CheckBox filterCheckBox;
    
    private ExpandableListView firstExpandList;
    private ExpandableListView secondExpandList;
    private ExpandableListView thirdExpandList;
    private ExpandableListView fourthExpandList;
    
    /**
     * Adapter whose year-on-year flag the check box toggles; it must be set before the check box
     * changes state.
     */
    private BlanceSheetAdapter listAdapter;
    
    /**
     * The period buttons map to view modes: all 0, year 1, middle 2, first season 3, third season
     * 4.
     */
    private RadioGroup periodRadioGroup;
    private RadioButton allPeriodButton;
    private RadioButton yearPeriodButton;
    private RadioButton middlePeriodButton;
    private RadioButton firstSeasonButton;
    private RadioButton thirdSeasonButton;
    
    /**
     * Reassigned from getContext inside each handler after the type check, rather than set once.
     */
    private BalanceSheetActivity activity;
    /**
     * Shared cache that holds the "page" and "type" values the error-layout retry reads.
     */
    private MemberCache cache = DataCache.getInstance().getCache();
    
    @Override
    public void register(int viewTypeId, View view) {
        // Unknown type ids do nothing, and the linear-layout case falls through into default,
        // which only breaks.
        switch (viewTypeId) {
        case PAGER_VIEW_TYPE:
            ViewPager pager = (ViewPager)view;
            // setOnPageChangeListener replaces any earlier page listener on the pager rather than
            // adding a second one.
            pager.setOnPageChangeListener(this);
            break;
        case RADIO_BUTTON_VIEW_TYPE:
            RadioButton button = (RadioButton)view;
            // Tab buttons send their clicks to onClick, which acts on no id except the error
            // layout's.
            button.setOnClickListener(this);
            break;
        case EXPANDABLE_LIST_VIEW_TYPE:
            ExpandableListView expandList = (ExpandableListView)view;
            // Group clicks go to onGroupClick, which consumes them.
            expandList.setOnGroupClickListener(this);
            break;
        case CHECK_BOX_VIEW_TYPE:
            CheckBox checkBox = (CheckBox)view;
            checkBox.setOnCheckedChangeListener(this);
            break;
        case RADIO_GROUP_VIEW_TYPE:
            RadioGroup group = (RadioGroup)view;
            group.setOnCheckedChangeListener(this);
            break;
        case LINEAR_LAYOUT_VIEW_TYPE:
            // Clicks on this layout reach onClick, which retries only when the view id is
            // ll_loading_error.
            LinearLayout errorLayout = (LinearLayout)view;
            errorLayout.setOnClickListener(this);
        default:
            break;
        }
        
    }
    /**
     * <p>Callback method to be invoked when the view has been clicked.</p>
     * <p>
     * 点击事件监听方法
     * </p>
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the retry layout is handled; any other clicked view, including the registered radio
        // buttons, is ignored.
        if(getContext() instanceof BalanceSheetActivity) {
            activity = (BalanceSheetActivity)getContext();
            
            if(view.getId() == R.id.ll_loading_error) {
                // The retry re-requests the report using the "type" and "page" last stored in the
                // cache, so both must be cached before the error layout can be clicked.
                Integer page = (Integer)cache.getCacheItem("page");
                Integer type = (Integer)cache.getCacheItem("type");
                // Switch the screen to load state 0 before issuing the request again.
                activity.showLoadState(0);
                activity.requestReportPage(type, page);
            }
            
        }
    }
    /**
     * <p>This method will be invoked when the current page is scrolled</p>
     * 页面滚动会调用此方法
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
       
    }
    /**
     * <p>This method will be invoked when a new page becomes selected.</p>
     * 切换到某一页时会调用此方法
     * <p>
     * 
     * </p>
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Page events from a pager hosted outside BalanceSheetActivity are ignored entirely.
        if(getContext() instanceof BalanceSheetActivity) {
            activity = (BalanceSheetActivity)getContext();
            // The page index doubles as the report type: for n from 0 to 3, page n checks tab n
            // and calls setReportType(n). Example: swiping to page 2 while the view mode is 3
            // checks the third tab, sets report type 2 and calls loadFirstQuarterCompare.
            switch (position){
            case 0:
                // 发起第一张表请求
                firstTabButton.setChecked(true);
                activity.setReportType(0);
                // View modes 1 to 4 are the comparison modes set by the period radio group. Mode 0
                // (all periods) loads nothing here and is handled after the outer switch.
                switch (activity.getViewMode()) {
                case 1:
                    activity.loadAnnualCompare();
                    break;
                case 2:
                    activity.loadInterimCompare();
                    break;
                case 3:
                    activity.loadFirstQuarterCompare();
                    break;
                case 4:
                    activity.loadQuarterCompare();
                    break;
                case 0:
                default:
                    break;
                }
                break;
            case 1:
                // 发起第二张表请求
                secondTabButton.setChecked(true);
                activity.setReportType(1);
                // Same mode-to-loader mapping as page 0, now for report type 1.
                switch (activity.getViewMode()) {
                case 1:
                    activity.loadAnnualCompare();
                    break;
                case 2:
                    activity.loadInterimCompare();
                    break;
                case 3:
                    activity.loadFirstQuarterCompare();
                    break;
                case 4:
                    activity.loadQuarterCompare();
                    break;
                case 0:
                default:
                    break;
                }
                break;
            case 2:
                // 发起第三张表请求
                thirdTabButton.setChecked(true);
                activity.setReportType(2);
                // Same mode-to-loader mapping, for report type 2.
                switch (activity.getViewMode()) {
                case 1:
                    activity.loadAnnualCompare();
                    break;
                case 2:
                    activity.loadInterimCompare();
                    break;
                case 3:
                    activity.loadFirstQuarterCompare();
                    break;
                case 4:
                    activity.loadQuarterCompare();
                    break;
                case 0:
                default:
                    break;
                }
                break;
            case 3:
                // 发起第四张表请求
                fourthTabButton.setChecked(true);
                activity.setReportType(3);
                // Same mode-to-loader mapping, for report type 3.
                switch (activity.getViewMode()) {
                case 1:
                    activity.loadAnnualCompare();
                    break;
                case 2:
                    activity.loadInterimCompare();
                    break;
                case 3:
                    activity.loadFirstQuarterCompare();
                    break;
                case 4:
                    activity.loadQuarterCompare();
                    break;
                case 0:
                default:
                    break;
                }
                break;
            // Positions above 3 change no tab or report type but still reach the mode-0 check
            // below.
            default:
                break;
            }
            // In all-periods mode, selectPeriod(0) takes the place of a comparison load, so a page
            // switch in mode 0 still hands control to the activity's period selection.
            if(activity.getViewMode() == 0) {
                activity.selectPeriod(activity.getViewMode());
            }
        }
        
        
    }
    /**
     * This method will be called by the ViewPager widget when the page scrolls.
     * This lets the listener know that it is either at rest, in pre-scroll
     * movement, or has completed a settling animation.
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
    /**
     * <p>Called when the checked state of a compound button has changed.</p>
     * 选择框改变状态时调用此方法
     * <p>
     * 
     * </p>
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for any compound button registered here. The adapter flag follows isChecked, and
        // notifyDataSetChanged redraws the rows with or without year-on-year values.
        if(getContext() instanceof BalanceSheetActivity) {
            activity = (BalanceSheetActivity)getContext();
            if(isChecked) {
                listAdapter.setShowYearOnYear(true);
                listAdapter.notifyDataSetChanged();
            }else{
                listAdapter.setShowYearOnYear(false);
                listAdapter.notifyDataSetChanged();
            }
            
        }
    }
    /**
     * <p>This callback is invoked when a group in the list view is clicked.</p>
     * 点击展开列表时调用此方法
     * <p>
     * 
     * </p>
     * @param parent
     * @param v
     * @param groupPosition
     * @param id
     * @return
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        // Returning true consumes the group click, so ExpandableListView does not expand or
        // collapse the group on tap.
        return true;
    }
    /**
     * <p>
     * RadioButton被选中时的事件监听方法
     * </p>
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch turns a period button into view mode 0 to 4 and passes the same number to
        // selectPeriod; onPageSelected later reads this mode to pick the comparison loader.
        if(getContext() instanceof BalanceSheetActivity) {
            activity = (BalanceSheetActivity)getContext();
            if(checkedId == R.id.rb_all) {
                // Re-checking the button that fired the event leaves the group unchanged, because
                // setChecked(true) on an already checked button does nothing.
                allPeriodButton.setChecked(true);
                activity.setViewMode(0);
                // Choosing all periods hides the filter and unchecks it. If the box was registered
                // through CHECK_BOX_VIEW_TYPE, that uncheck also reaches onCheckedChanged and
                // turns year-on-year display off.
                filterCheckBox.setVisibility(View.GONE);
                filterCheckBox.setChecked(false);
                activity.selectPeriod(0);
               
            }
            if(checkedId == R.id.rb_year) {
                yearPeriodButton.setChecked(true);
                activity.setViewMode(1);
                // Every comparison mode shows the filter box but keeps its current checked state.
                filterCheckBox.setVisibility(View.VISIBLE);
                activity.selectPeriod(1);
            }
            if(checkedId == R.id.rb_middle) {
                middlePeriodButton.setChecked(true);
                activity.setViewMode(2);
                filterCheckBox.setVisibility(View.VISIBLE);
                activity.selectPeriod(2);
            }
            if(checkedId == R.id.rb_first_season) {
                firstSeasonButton.setChecked(true);
                activity.setViewMode(3);
                filterCheckBox.setVisibility(View.VISIBLE);
                activity.selectPeriod(3);
            }
            if(checkedId == R.id.rb_third_season) {
                thirdSeasonButton.setChecked(true);
                activity.setViewMode(4);
                filterCheckBox.setVisibility(View.VISIBLE);
                activity.selectPeriod(4);
            }
            
        }
    }
    /**
     * @return the firstTabButton
     */
    public RadioButton getFirstTabButton() {
        // Plain accessors. The handlers use the tab buttons, filter box, adapter and period
        // buttons without null checks, so those setters must run before the views are registered.
        return firstTabButton;
    }
    /**
     * @param firstTabButton the firstTabButton to set
     */
    public void setFirstTabButton(RadioButton firstTabButton) {
        this.firstTabButton = firstTabButton;
    }
    /**
     * @return the secondTabButton
     */
    public RadioButton getSecondTabButton() {
        return secondTabButton;
    }
    /**
     * @param secondTabButton the secondTabButton to set
     */
    public void setSecondTabButton(RadioButton secondTabButton) {
        this.secondTabButton = secondTabButton;
    }
    /**
     * @return the thirdTabButton
     */
    public RadioButton getThirdTabButton() {
        return thirdTabButton;
    }
    /**
     * @param thirdTabButton the thirdTabButton to set
     */
    public void setThirdTabButton(RadioButton thirdTabButton) {
        this.thirdTabButton = thirdTabButton;
    }
    /**
     * @return the fourthTabButton
     */
    public RadioButton getFourthTabButton() {
        return fourthTabButton;
    }
    /**
     * @param fourthTabButton the fourthTabButton to set
     */
    public void setFourthTabButton(RadioButton fourthTabButton) {
        this.fourthTabButton = fourthTabButton;
    }
    /**
     * @return the firstExpandList
     */
    public ExpandableListView getFirstExpandList() {
        return firstExpandList;
    }
    /**
     * @param firstExpandList the firstExpandList to set
     */
    public void setFirstExpandList(ExpandableListView firstExpandList) {
        this.firstExpandList = firstExpandList;
    }
    /**
     * @return the secondExpandList
     */
    public ExpandableListView getSecondExpandList() {
        return secondExpandList;
    }
    /**
     * @param secondExpandList the secondExpandList to set
     */
    public void setSecondExpandList(ExpandableListView secondExpandList) {
        this.secondExpandList = secondExpandList;
    }
    /**
     * @return the thirdExpandList
     */
    public ExpandableListView getThirdExpandList() {
        return thirdExpandList;
    }
    /**
     * @param thirdExpandList the thirdExpandList to set
     */
    public void setThirdExpandList(ExpandableListView thirdExpandList) {
        this.thirdExpandList = thirdExpandList;
    }
    /**
     * @return the fourthExpandList
     */
    public ExpandableListView getFourthExpandList() {
        return fourthExpandList;
    }
    /**
     * @param fourthExpandList the fourthExpandList to set
     */
    public void setFourthExpandList(ExpandableListView fourthExpandList) {
        this.fourthExpandList = fourthExpandList;
    }
    /**
     * @return the filterCheckBox
     */
    public CheckBox getFilterCheckBox() {
        return filterCheckBox;
    }
    /**
     * @param filterCheckBox the filterCheckBox to set
     */
    public void setFilterCheckBox(CheckBox filterCheckBox) {
        this.filterCheckBox = filterCheckBox;
    }
    /**
     * @return the listAdapter
     */
    public BlanceSheetAdapter getListAdapter() {
        return listAdapter;
    }
    /**
     * @param listAdapter the listAdapter to set
     */
    public void setListAdapter(BlanceSheetAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }
    /**
     * @return the periodRadioGroup
     */
    public RadioGroup getPeriodRadioGroup() {
        return periodRadioGroup;
    }
    /**
     * @param periodRadioGroup the periodRadioGroup to set
     */
    public void setPeriodRadioGroup(RadioGroup periodRadioGroup) {
        this.periodRadioGroup = periodRadioGroup;
    }
    /**
     * @return the allPeriodButton
     */
    public RadioButton getAllPeriodButton() {
        return allPeriodButton;
    }
    /**
     * @param allPeriodButton the allPeriodButton to set
     */
    public void setAllPeriodButton(RadioButton allPeriodButton) {
        this.allPeriodButton = allPeriodButton;
    }
    /**
     * @return the yearPeriodButton
     */
    public RadioButton getYearPeriodButton() {
        return yearPeriodButton;
    }
    /**
     * @param yearPeriodButton the yearPeriodButton to set
     */
    public void setYearPeriodButton(RadioButton yearPeriodButton) {
        this.yearPeriodButton = yearPeriodButton;
    }
    /**
     * @return the middlePeriodButton
     */
    public RadioButton getMiddlePeriodButton() {
        return middlePeriodButton;
    }
    /**
     * @param middlePeriodButton the middlePeriodButton to set
     */
    public void setMiddlePeriodButton(RadioButton middlePeriodButton) {
        this.middlePeriodButton = middlePeriodButton;
    }
    /**
     * @return the firstSeasonButton
     */
    public RadioButton getFirstSeasonButton() {
        return firstSeasonButton;
    }
    /**
     * @param firstSeasonButton the firstSeasonButton to set
     */
    public void setFirstSeasonButton(RadioButton firstSeasonButton) {
        this.firstSeasonButton = firstSeasonButton;
    }
    /**
     * @return the thirdSeasonButton
     */
    public RadioButton getThirdSeasonButton() {
        return thirdSeasonButton;
    }
    /**
     * @param thirdSeasonButton the thirdSeasonButton to set
     */
    public void setThirdSeasonButton(RadioButton thirdSeasonButton) {
        this.thirdSeasonButton = thirdSeasonButton;
    }
    

}
