package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.beans.XjllbInfo;

import java.util.ArrayList;

/**
 * 类描述：现金流动表界面
 */
public class CashFlowActivity extends BasicActivity {

    /**
     * Taken once from the shared DataCache instance when the activity object is created.
     */
    private MemberCache memberCache = DataCache.getInstance().getCache();
    // 监听器
    private CashFlowController.CashFlowListener cashFlowBinder;

	/**
	 * Stored through setTabIndex; nothing shown here reads it besides the getter.
	 */
	private int tabIndex; 
	
	/**
	 * Stored through setReportType and read back through getReportType.
	 */
	private int reportType;
	/**
	 * Year of the page bound most recently. It is overwritten only when a bind finds both entries.
	 */
	private String reportYear;
	/**
	 * Year plus report-kind suffix, updated together with reportYear.
	 */
	private String reportTitle;

	private LinearLayout mainLayout;
	private LinearLayout containerLayout;
	private TextView titleText;
	private ImageView iconImage;
	private CheckBox checkBox;
	private ViewPager viewPager;
	
    /**
     * 绑定年报数据
     */
    public void bindAnnualReport(ArrayList cashFlowInfo, ArrayList prvCashFlowInfo,
                                 int pagePos) {
        // Current-period entries are paired with previous-period entries by list position, so both
        // lists must be in the same order. A null list throws at size(), and an element that is
        // not XjllbInfo throws ClassCastException.
        XjllbInfo xjllbInfo = null;
        XjllbInfo prvXjllbInfo_1 = null;
        XjllbInfo prvXjllbInfo_2 = null;
        XjllbInfo xjllbInfo_2 = null;
        XjllbInfo prvXjllbInfo_3 = null;
        XjllbInfo xjllbInfo_3 = null;
        XjllbInfo xjllbInfo_4 = null;
        XjllbInfo prvXjllbInfo_4 = null;

        // Only indexes 0 to 3 are read; entries beyond the fourth are ignored, and a shorter list
        // leaves the missing slots null.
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
        
        // Same four-slot rule for the comparison list. Its length may differ from the current
        // list.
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
        
        // pagePos selects which pair is shown. Values outside 0 to 3 do nothing.
        switch (pagePos) {
		case 0:
			// A page binds only when both the current and the previous entry exist. Otherwise
			// reportYear and reportTitle keep the last bound page's values.
			if (xjllbInfo != null && prvXjllbInfo_1 != null) {
            	// The year and title are set before bindCashFlowData, so they already hold this
            	// page's values when it runs.
            	reportYear = xjllbInfo.getYear();
            	// Title is the report year plus the report kind, e.g. year "2012" gives "2012年报".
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
		default:
			break;
		}
    }
    
    /**
     * 绑定中报数据
     */
    public void bindInterimReport(ArrayList cashFlowInfo, ArrayList prvCashFlowInfo,
                                  int pagePos) {
    	// Same slotting and pairing rules as the annual report. Only the title suffix differs
    	// ("中报").
    	XjllbInfo xjllbInfo = null;
        XjllbInfo prvXjllbInfo_1 = null;
        XjllbInfo prvXjllbInfo_2 = null;
        XjllbInfo xjllbInfo_2 = null;
        XjllbInfo prvXjllbInfo_3 = null;
        XjllbInfo xjllbInfo_3 = null;
        XjllbInfo xjllbInfo_4 = null;
        XjllbInfo prvXjllbInfo_4 = null;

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
        
        switch (pagePos) {
		case 0:
			if (xjllbInfo != null && prvXjllbInfo_1 != null) {
            	reportYear = xjllbInfo.getYear();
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

    	// Same slotting and pairing rules as the annual report, with the title suffix "一季报".
    	XjllbInfo xjllbInfo = null;
        XjllbInfo prvXjllbInfo_1 = null;
        XjllbInfo prvXjllbInfo_2 = null;
        XjllbInfo xjllbInfo_2 = null;
        XjllbInfo prvXjllbInfo_3 = null;
        XjllbInfo xjllbInfo_3 = null;
        XjllbInfo xjllbInfo_4 = null;
        XjllbInfo prvXjllbInfo_4 = null;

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
    	// Same slotting and pairing rules as the annual report, with the title suffix "三季报".
    	XjllbInfo xjllbInfo = null;
        XjllbInfo prvXjllbInfo_1 = null;
        XjllbInfo prvXjllbInfo_2 = null;
        XjllbInfo xjllbInfo_2 = null;
        XjllbInfo prvXjllbInfo_3 = null;
        XjllbInfo xjllbInfo_3 = null;
        XjllbInfo xjllbInfo_4 = null;
        XjllbInfo prvXjllbInfo_4 = null;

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
        
        switch (pagePos) {
		case 0:
			if (xjllbInfo != null && prvXjllbInfo_1 != null) {
            	reportYear = xjllbInfo.getYear();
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

    /**
     * Public and also exposed through a getter and setter, so callers can replace it at any time.
     */
    public Handler handler;

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public int getReportType() {
		return reportType;
	}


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
        @Override
        public void handleMessage(Message msg) {
            // Each message code maps to one screen action, and codes not listed are ignored.
            // Handler runs these on the looper of the thread it was created on.
            switch (msg.what) {
                // Code 0 first calls showState(1), then passes the whole message on to
                // handleQueryResult.
                case 0:
                    showState(1);
                    handleQueryResult(msg);
                    break;
                // Code 1 calls showState(2) and registers cashFlowBinder on containerLayout under
                // id 6. If cashFlowBinder is still unset, null is registered.
                case 1:
                    showState(2);
                    registerListener(6,
                            containerLayout, cashFlowBinder);
                    break;
                // Codes 2 to 5 call showState(1) and then show list 1 to 4 in the same order.
                case 2:
                    showState(1);
                    showCashFlowList1();
                    break;
                case 3:
                    showState(1);
                    showCashFlowList2();
                    break;
                case 4:
                    showState(1);
                    showCashFlowList3();
                    break;
                case 5:
                    showState(1);
                    showCashFlowList4();
                    break;
                default:
                    break;
            }
        }
    }
}
