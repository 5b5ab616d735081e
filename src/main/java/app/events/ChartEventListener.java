/*
 * Callback through which a chart grid view is delivered to an interested party.
 */
package app.events;

import com.jalvirex.android.price.views.TwoXYGridChartView;

/**
 * 图形事件监听
 */

public interface ChartEventListener {

    void notifyEvent(TwoXYGridChartView view);

}
