/*
 * Default drawing settings for a K-line chart: margins, colors, line and text sizes, and bar
 * spacing, each with a getter and setter. Every value starts at its field initializer and changes
 * only through a setter or direct field access from the same package, so one instance can be tuned
 * before it is handed to drawing code.
 */
package com.jalvirex.garlalin.chart;

import android.graphics.Color;

/**
 * Package-private, so only classes in the chart package can create or hold it; its fields are also
 * package-private and can be read without the getters.
 */
class ChartStyle {

	float marginLeft = 70; // 左侧距离
	float marginTop = 5; // 顶部距离
	float lineWidth = 3; // 线的宽度

	float marginBottom =15; // 底部至轴线的距离
	/**
	 * Colors are 32-bit ARGB ints with alpha in the top byte; 0xFF there means fully opaque, so a
	 * value like 0x00FF0000 would be fully transparent.
	 */
	int backgroundColor = 0xFFFFFFFF; // 背景颜色
	int gridColor = 0xFF888888; // 网格线颜色
	int riseColor = 0xFFFF0000; // 上涨颜色
	int axisColor = 0xFF000000; // 轴线颜色
	int textColor = 0xFF000000; // 文字的颜色
	int averageColor = 0xFFFFFF00; // 均线颜色
	int crossColor = 0xFF0000FF; // 十字线颜色
	/**
	 * Color.rgb always supplies alpha 0xFF, so this border is opaque like the hex literals above.
	 */
	int borderColor = Color.rgb(72, 88, 113); // 边框颜色

	float strokeWidth = 1.5F; // 线条宽度
	float dividerWidth = 0.5F; // 虚线宽度
	/**
	 * Starts at 1; nothing in this class multiplies by it, so any scaling is done by the code that
	 * reads it.
	 */
	float zoomScale = 1;
	float textSize = 16f; // 字体大小
	float labelSize = 16f; // 标签文字大小

	float spacing = 20F; // 柱间距
	/**
	 * Both ratios are fractions of one bar's width: for a 40px-wide bar, the fill is 40 × 0.25 =
	 * 10px and the tick line is 40 × 0.015 = 0.6px.
	 */
	float fillRatio = 0.25f; // 填充宽度（占柱的宽度比例）
	float tickRatio = 0.015f; // 标点线宽（占柱的宽度比例）

	public ChartStyle() {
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

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getMarginBottom() {
		return marginBottom;
	}

	public void setMarginBottom(float marginBottom) {
		this.marginBottom = marginBottom;
	}

	public int getAxisColor() {
		return axisColor;
	}

	public void setAxisColor(int axisColor) {
		this.axisColor = axisColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getGridColor() {
		return gridColor;
	}

	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}

	public int getRiseColor() {
		return riseColor;
	}

	public void setRiseColor(int riseColor) {
		this.riseColor = riseColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getAverageColor() {
		return averageColor;
	}

	public void setAverageColor(int averageColor) {
		this.averageColor = averageColor;
	}

	public int getCrossColor() {
		return crossColor;
	}

	public void setCrossColor(int crossColor) {
		this.crossColor = crossColor;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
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

	public float getZoomScale() {
		return zoomScale;
	}

	public void setZoomScale(float zoomScale) {
		this.zoomScale = zoomScale;
	}

}
