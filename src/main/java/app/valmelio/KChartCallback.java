/*
 * Callback that SingleKLineHandler passes to ChartLoader.load; called with a KChartView as its
 * first argument, it makes the chart's background transparent and shows it.
 */
package app.valmelio;

import android.graphics.Color;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.chart.KChartView;

class KChartCallback implements CallBack {
	final SingleKLineHandler parentHandler;
	KChartCallback(SingleKLineHandler parentHandler){
		this.parentHandler = parentHandler;
	}
	public void handler(Object... object) {
		KChartView kLineChart = (KChartView) object[0];
		kLineChart.setBackgroundColor(Color.TRANSPARENT);
		kLineChart.setVisibility(View.VISIBLE);
	}

}
