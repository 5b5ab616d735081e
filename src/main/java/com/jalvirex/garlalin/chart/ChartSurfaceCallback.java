package com.jalvirex.garlalin.chart;

import android.view.SurfaceHolder;

/**
 * K线图两个绘图层的回调：画布尺寸确定后重绘。
 */
class ChartSurfaceCallback implements SurfaceHolder.Callback {
	final KChartView chartView;

	ChartSurfaceCallback(KChartView chartView) {
		this.chartView = chartView;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		chartView.draw();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
