/*
 * Drives the full-screen chart activity's controls: a close button, tab buttons that switch
 * between a time-sharing layout and a K-line layout, and a radio group kept in step with a view
 * pager. The tab handler reads the minute list, the minXi list, WuDangInfo and PriceInfo from the
 * DataCache. It then either tells the activity to draw them or asks it to request what is missing.
 * sourceActivity, the three radio buttons and the pager come in through setters and must be set
 * before the events that read them, and each handler re-reads the activity from getContext().
 */
package app.price.listeners;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.WuDangInfo;

import java.util.ArrayList;

public class BigStockChartController extends ListenerControllerAdapter implements ViewPager.OnPageChangeListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Id passed to register for the RadioGroup; register casts the control without a type check,
     * so the view given with this id must be a RadioGroup.
     */
    public static final int REGISTER_RADIO_GROUP = 1;
    /**
     * Id for the ViewPager; as with the group, the control is cast directly and must be a
     * ViewPager.
     */
    public static final int REGISTER_PAGER = 2;
    public LinearLayout container;
    private BigStockChartActivity chartActivity;
    private PriceInfo priceInfo;
    /**
     * Obtained from DataCache.getInstance() when the controller is built; the time-division
     * handler reads all of its chart data through this handle.
     */
    private MemberCache cache = DataCache.getInstance().getCache();
    private RadioButton wuDangRadio;
    private RadioButton minXiRadio;
    private RadioButton klineRadio;
    private ViewPager pager;

    /**
     * Name of the opening screen; onCheckedChanged compares it with "StockDetailsActivity" and
     * "StockActivity", and any other value, including null, makes the time-division tab neither
     * load nor request anything.
     */
    private String sourceActivity;
    private WuDangInfo wuDangInfo;
    private ArrayList minuteInfoList;
    private ArrayList minXiInfoList;

    @Override
    public void register(int controlId, View control) {
        // Ids other than these four are ignored, leaving the control without a listener from this
        // controller.
        switch (controlId) {
            case REGISTER_RADIO_GROUP:
                ((RadioGroup) control).setOnCheckedChangeListener(this);
                break;
            case REGISTER_PAGER:
                ((ViewPager) control).setOnPageChangeListener(this);
                break;
            // click events
            case 7974913:
                control.setOnClickListener(this);
                break;
            // checked-change events
            case 7974914:
                ((CompoundButton) control).setOnCheckedChangeListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the controller's context is a BigStockChartActivity; each handler that
        // touches the activity repeats it.
        chartActivity = (BigStockChartActivity) getContext();
        if (v.getId() == R.id.ibtn_close) {
            chartActivity.finish();
        }
        if (v.getId() == R.id.ll_no_data) {
            // No action for the empty-data view.
        }

    }

    /**
     * Position 0 shows the time-sharing layout and hides the K-line one, 1 does the reverse; any
     * other value leaves both as they are.
     */
    private void selectView(int position) {
        chartActivity = (BigStockChartActivity) getContext();
        switch (position) {
            case 0:
                chartActivity.timeLineLayout.setVisibility(View.VISIBLE);
                chartActivity.klineChartLayout.setVisibility(View.GONE);
                break;
            case 1:
                chartActivity.timeLineLayout.setVisibility(View.GONE);
                chartActivity.klineChartLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        chartActivity = (BigStockChartActivity) getContext();
        // Only the newly checked button acts and the event for the button losing its check is
        // ignored, so a switch between two registered tabs triggers one load, not two.
        if (isChecked) {
            if (buttonView.getId() == R.id.rb_time_division) {
                selectView(0);
                // The minute list and WuDangInfo are keyed per stock, for example market SH and
                // code 600000 give "minuteInfoListSH:600000", while the minXi list is read from
                // one unkeyed entry.
                minuteInfoList = (ArrayList) cache
                        .getCacheItem("minuteInfoList" + chartActivity.market
                                + ":" + chartActivity.stockCode);
                minXiInfoList = (ArrayList) cache
                        .getCacheItem("minXiInfoList");
                wuDangInfo = (WuDangInfo) cache.getCacheItem("wuDangInfo"
                        + chartActivity.market + ":" + chartActivity.stockCode);
                // From the details screen only the minute list and its PriceInfo are needed, and a
                // miss in either one fetches just the minute data.
                if ("StockDetailsActivity".equals(sourceActivity)) {
                    priceInfo = (PriceInfo) cache.getCacheItem("StockDetailsActivityRequest" + chartActivity.market + ":" + chartActivity.stockCode);
                    if (minuteInfoList != null && priceInfo != null) {
                        chartActivity.loadTimeSharingData();
                    } else {
                        chartActivity.requestMinuteData();
                    }
                } else if ("StockActivity".equals(sourceActivity)) {
                    // From the stock screen all four items must be present to draw; if any one is
                    // missing, requestMinuteData, requestTickData and requestQuote are all called
                    // rather than only the request for the missing piece.
                    priceInfo = (PriceInfo) cache.getCacheItem("StockActivityRequest" + chartActivity.market + ":" + chartActivity.stockCode);
                    if (minuteInfoList != null && minXiInfoList != null && wuDangInfo != null && priceInfo != null) {
                        chartActivity.loadTimeSharingData();
                    } else {
                        if (minuteInfoList == null || minXiInfoList == null || wuDangInfo == null || priceInfo == null) {
                            chartActivity.requestMinuteData();
                            chartActivity.requestTickData();
                            chartActivity.requestQuote();
                        }
                    }
                }
            }
            // Each K-line button switches to layout 1, stores its period on the activity and loads
            // that period's bars; the day, week and month branches differ only in the period
            // string.
            if (buttonView.getId() == R.id.rb_day_k) {
                selectView(1);
                chartActivity.klinePeriod = "day";
                chartActivity.loadKLineData(chartActivity.getKLineChart(), "day");
                // getExtras() is dereferenced directly, so the activity must have been started
                // with extras for any K-line tab to work.
                if (chartActivity.getIntent().getExtras().containsKey("kline")) {
                    chartActivity.refreshPriceInfo();
                }
                // postInvalidate queues a redraw and may be called from any thread; it follows the
                // load so the redraw uses the new bars.
                chartActivity.getKLineChart().postInvalidate();
            }
            if (buttonView.getId() == R.id.rb_month_k) {
                selectView(1);
                chartActivity.klinePeriod = "month";
                chartActivity.loadKLineData(chartActivity.getKLineChart(),
                        "month");
                if (chartActivity.getIntent().getExtras().containsKey("kline")) {
                    chartActivity.refreshPriceInfo();
                }
                chartActivity.getKLineChart().postInvalidate();
            }
            if (buttonView.getId() == R.id.rb_week_k) {
                selectView(1);
                chartActivity.klinePeriod = "week";
                chartActivity.loadKLineData(chartActivity.getKLineChart(),
                        "week");
                if (chartActivity.getIntent().getExtras().containsKey("kline")) {
                    chartActivity.refreshPriceInfo();
                }
                chartActivity.getKLineChart().postInvalidate();
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Group selection and pager position mirror onPageSelected: rb_wudang pairs with page 0
        // and rb_minxi with page 1.
        if (checkedId == R.id.rb_wudang) {
            wuDangRadio.setChecked(true);
            pager.setCurrentItem(0);
        }
        if (checkedId == R.id.rb_minxi) {
            minXiRadio.setChecked(true);
            pager.setCurrentItem(1);
        }
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public RadioButton getWuDangRadio() {
        return wuDangRadio;
    }

    public void setWuDangRadio(RadioButton wuDangRadio) {
        this.wuDangRadio = wuDangRadio;
    }

    public RadioButton getMinXiRadio() {
        return minXiRadio;
    }

    public void setMinXiRadio(RadioButton minXiRadio) {
        this.minXiRadio = minXiRadio;
    }

    public RadioButton getKlineRadio() {
        return klineRadio;
    }

    public void setKlineRadio(RadioButton klineRadio) {
        this.klineRadio = klineRadio;
    }

    public ViewPager getPager() {
        return pager;
    }

    public void setPager(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reverse direction of the group handler: swiping the pager checks the radio for the new page,
     * page 2 checks klineRadio, and other positions change nothing.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                wuDangRadio.setChecked(true);
                break;
            case 1:
                minXiRadio.setChecked(true);
                break;
            case 2:
                klineRadio.setChecked(true);
                break;

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public String getSourceActivity() {
        return sourceActivity;
    }

    public void setSourceActivity(String sourceActivity) {
        this.sourceActivity = sourceActivity;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public WuDangInfo getWuDangInfo() {
        return wuDangInfo;
    }

    public void setWuDangInfo(WuDangInfo wuDangInfo) {
        this.wuDangInfo = wuDangInfo;
    }

    public ArrayList getMinXiInfoList() {
        return minXiInfoList;
    }

    public void setMinXiInfoList(ArrayList minXiInfoList) {
        this.minXiInfoList = minXiInfoList;
    }

}
