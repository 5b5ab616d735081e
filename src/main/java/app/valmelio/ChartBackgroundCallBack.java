/*
 * Callback that KlineCallBack hands to ChartLoader.loadChart; it casts its first argument to a
 * KChartView, gives that view a transparent background and makes it visible.
 */
package app.valmelio;

import android.graphics.Color;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.chart.KChartView;

class ChartBackgroundCallBack implements CallBack {
    final KlineCallBack owner;

    ChartBackgroundCallBack(KlineCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void handler(Object... args) {
        // args must hold at least one element, and the first must be a KChartView, or this line
        // throws.
        KChartView chartView = (KChartView) args[0];
        chartView.setBackgroundColor(Color.TRANSPARENT);
        chartView.setVisibility(View.VISIBLE);
    }
}
