package com.jalvirex.garlalin.chart;

import android.view.SurfaceHolder;

/**
 * 分时图两个绘图层的回调：画布尺寸确定后重绘。
 */
class SurfaceCallback implements SurfaceHolder.Callback {
	final TimeChartView chartView;

	SurfaceCallback(TimeChartView chartView) {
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
