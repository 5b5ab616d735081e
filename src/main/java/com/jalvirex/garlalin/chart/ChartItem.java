/*
 * Mutable holder for one K-line entry: a label, open/high/low/close prices and four moving-average
 * values, plus a date and a volume that are set separately. The constructor fills everything
 * except date and volume, and the fields are package-private, so code in the chart package can
 * read them without the getters.
 */
package com.jalvirex.garlalin.chart;

/**
 * K线元素
 */
public class ChartItem {

	String label; // 标签文本
	float open; // 开盘价
	float high;// 最高价
	float low; // 最低价
	float close; // 收盘价
	float ma5; // 5日均线
	float ma10; // 10日均线
	float ma20; // 20日均线
	float ma60; // 60日均线
	String date; // 日期
	float volume; // 成交量

	/**
	 * Argument order matters: open, high, low, close and the four averages are all floats, so a
	 * swapped pair still compiles. date stays null and volume stays 0 until setDate and setVolume
	 * are called.
	 */
	public ChartItem(String label, float open, float high, float low,
			float close, float ma5, float ma10, float ma20, float ma60) {
		this.label = label;
		this.open = open;
		this.high = high;
		this.low = low;
		this.close = close;
		this.ma5 = ma5;
		this.ma10 = ma10;
		this.ma20 = ma20;
		this.ma60 = ma60;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public float getOpen() {
		return open;
	}

	public void setOpen(float open) {
		this.open = open;
	}

	public float getHigh() {
		return high;
	}

	public void setHigh(float high) {
		this.high = high;
	}

	public float getLow() {
		return low;
	}

	public void setLow(float low) {
		this.low = low;
	}

	public float getClose() {
		return close;
	}

	public void setClose(float close) {
		this.close = close;
	}

	public float getMa5() {
		return ma5;
	}

	public void setMa5(float ma5) {
		this.ma5 = ma5;
	}

	public float getMa10() {
		return ma10;
	}

	public void setMa10(float ma10) {
		this.ma10 = ma10;
	}

	public float getMa20() {
		return ma20;
	}

	public void setMa20(float ma20) {
		this.ma20 = ma20;
	}

	public float getMa60() {
		return ma60;
	}

	public void setMa60(float ma60) {
		this.ma60 = ma60;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

}
