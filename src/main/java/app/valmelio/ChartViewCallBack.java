/*
 * Callback that ChartLoader.loadTimeChart receives from TimeChartCallBack; when invoked, it makes
 * the passed chart view visible on a transparent background.
 */
package app.valmelio;

import android.graphics.Color;
import android.view.View;

import com.jalvirex.adf.core.CallBack;

class ChartViewCallBack implements CallBack {
	final TimeChartCallBack timeChartClick;

	ChartViewCallBack(TimeChartCallBack timeChartCallBack) {
		this.timeChartClick = timeChartCallBack;
	}

	/**
	 * objects[0] must be the TimeChartView, or the cast throws.
	 */
	@Override
	public void handler(Object... objects) {
		// 获取参数
		com.jalvirex.garlalin.chart.TimeChartView timeChart = (com.jalvirex.garlalin.chart.TimeChartView) objects[0];

		// 显示走势图
		timeChart.setBackgroundColor(Color.TRANSPARENT);
		timeChart.setVisibility(View.VISIBLE);

	}

}
