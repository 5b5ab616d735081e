/*
 * Contract for a notifier that registers ChartEventListener instances, removes them one at a time
 * by an int flag or all at once, and sends a chart view to every one of them.
 */
package app.events;

import com.jalvirex.android.price.views.TwoXYGridChartView;

/**
 *
 * 图形事件监听
 * 新增 移除 发送
 */
public interface ChartEventNotifier {

    public void notifyEventAll(TwoXYGridChartView view);

    public void addNotify(ChartEventListener view);

    public void removeNotify(int flag);

    public void removeAllNotify();

}
