/*
 * Default settings for a bar chart: margins, a fixed chart height, colors for background, axes,
 * grid, text, falling bars and two average lines, plus line, text and bar widths. Each value comes
 * from its field initializer and changes only through its setter or same-package field access.
 * spacing, fillRatio and tickRatio start at the same values as in ChartStyle, but the two classes
 * hold separate copies, so changing one leaves the other untouched.
 */
package com.jalvirex.garlalin.chart;

import android.graphics.Color;

/**
 * K线柱状图样式
 */
class IndexChartStyle {

	float marginLeft = 70f; // 左侧距离
	float marginTop = 5f; // 顶部距离
	float chartHeight = 50f; // 图表高度

	float marginBottom = 10f; // 底部至轴线的距离
	int backgroundColor = 0xFFFFFFFF; // 背景颜色
	int axisColor = 0xFF000000; // 轴线颜色
	/**
	 * Color.rgb fills alpha with 0xFF, so the grid and text colors are opaque, just like the hex
	 * literals with a 0xFF top byte.
	 */
	int gridColor = Color.rgb(72, 77, 77); // 网格线颜色
	int textColor = Color.rgb(39, 41, 41);
	int fallColor = 0xFF000000; // 下跌颜色
	int maColor = 0xFF0000FF; // 均线颜色
	/**
	 * maColor and ma2Color are separate settings for two average lines; ma2Color has the same
	 * default value as ChartStyle's border color.
	 */
	int ma2Color = Color.rgb(72, 88, 113); // 均线颜色

	float lineWidth = 1.5F; // 线条宽度
	float dividerWidth = 0.5F; // 虚线宽度
	float textSize = 16f; // 字体大小
	float labelSize = 16f; // 标签文字大小

	float spacing = 20F; // 柱间距
	/**
	 * Fractions of one bar's width, as in ChartStyle: a 30px bar gives 30 × 0.25 = 7.5px of fill
	 * and a 0.45px tick line.
	 */
	float fillRatio = 0.25f; // 填充宽度（占柱的宽度比例）
	float tickRatio = 0.015f; // 标点线宽（占柱的宽度比例）
	/**
	 * A fixed number rather than a fraction of bar width, so changing spacing or fillRatio leaves
	 * it as it is.
	 */
	float barWidth = 2f; //量柱宽度

	public IndexChartStyle() {
	}

	public float getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(float marginLeft) {
		this.marginLeft = marginLeft;
	}

	public float getMarginTop() {
		return marginTop;
	}

	public void setMarginTop(float marginTop) {
		this.marginTop = marginTop;
	}

	public float getChartHeight() {
		return chartHeight;
	}

	public void setChartHeight(float chartHeight) {
		this.chartHeight = chartHeight;
	}

	public float getMarginBottom() {
		return marginBottom;
	}

	public void setMarginBottom(float marginBottom) {
		this.marginBottom = marginBottom;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getAxisColor() {
		return axisColor;
	}

	public void setAxisColor(int axisColor) {
		this.axisColor = axisColor;
	}

	public int getGridColor() {
		return gridColor;
	}

	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}

	public int getFallColor() {
		return fallColor;
	}

	public void setFallColor(int fallColor) {
		this.fallColor = fallColor;
	}

	public int getMaColor() {
		return maColor;
	}

	public void setMaColor(int maColor) {
		this.maColor = maColor;
	}

	public int getMa2Color() {
		return ma2Color;
	}

	public void setMa2Color(int ma2Color) {
		this.ma2Color = ma2Color;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getDividerWidth() {
		return dividerWidth;
	}

	public void setDividerWidth(float dividerWidth) {
		this.dividerWidth = dividerWidth;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getFillRatio() {
		return fillRatio;
	}

	public void setFillRatio(float fillRatio) {
		this.fillRatio = fillRatio;
	}

	public float getTickRatio() {
		return tickRatio;
	}

	public void setTickRatio(float tickRatio) {
		this.tickRatio = tickRatio;
	}

	public float getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(float barWidth) {
		this.barWidth = barWidth;
	}

	public float getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(float labelSize) {
		this.labelSize = labelSize;
	}

	public float getSpacing() {
		return spacing;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

}
