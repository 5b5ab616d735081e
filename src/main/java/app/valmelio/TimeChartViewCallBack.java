/*
 * Receives the chart view as the first argument, clears its background to transparent and makes it
 * visible.
 */
package app.valmelio;

import android.graphics.Color;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.chart.TimeChartView;

class TimeChartViewCallBack implements CallBack {

	final TimeChartMessageCallBack owner;

	TimeChartViewCallBack(TimeChartMessageCallBack tcmcb) {
		owner = tcmcb;
	}

	@Override
	public void handler(Object... objs) {
		TimeChartView view = (TimeChartView) objs[0];
		view.setBackgroundColor(Color.TRANSPARENT);
		view.setVisibility(View.VISIBLE);
	}
}
