/*
 * Plain holder for one trade point: position index, price, average, count and volume, filled
 * through setters after default construction.
 */
package com.jalvirex.garlalin.chart;

/**
 *收盘价消息
 */
public class TradePoint {

	/**
	 * All fields default to 0 until their setters run, so an unfilled point reads as position 0
	 * and price 0.
	 */
	private int position;// 位置序号
	private float price; // 收盘价格
	private float average; //均价
	private int count; // 收盘数量
	private float volume; // 成交额
	
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getAverage() {
		return average;
	}
	public void setAverage(float average) {
		this.average = average;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public float getVolume() {
		return volume;
	}
	public void setVolume(float volume) {
		this.volume = volume;
	}
}
