package com.jalvirex.garlalin.entitys;

import java.io.Serializable;

/**
 * 行业板块行情条目。
 */
public class ValmelioTradeEntity implements Serializable {

	// 行业代码
	private String industry_code;
	// 行业名称
	private String industry_name;
	// 当前价
	private String currentprice;
	// 昨收价
	private String yesterdayprice;
	// 最高价
	private String maxPrice;
	// 最低价
	private String minPrice;
	// 涨跌
	private String change;
	private String priceChange;
	// 涨跌幅
	private String zhangDieFu;
	// 总金额
	private String totalAmount;
	// 总量
	private String totalVolume;
	// 领涨股代码
	private String lingZhangGuCode;
	// 领涨股名称
	private String lingZhangGuName;

	public String getIndustry_code() {
		return industry_code;
	}

	public void setIndustry_code(String industry_code) {
		this.industry_code = industry_code;
	}

	public String getIndustry_name() {
		return industry_name;
	}

	public void setIndustry_name(String industry_name) {
		this.industry_name = industry_name;
	}

	public String getCurrentprice() {
		return currentprice;
	}

	public void setCurrentprice(String currentprice) {
		this.currentprice = currentprice;
	}

	public String getYesterdayprice() {
		return yesterdayprice;
	}

	public void setYesterdayprice(String yesterdayprice) {
		this.yesterdayprice = yesterdayprice;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public void setChange(String change) {
		this.change = change;
	}

	public void setPriceChange(String priceChange) {
		this.priceChange = priceChange;
	}

	public void setZhangDieFu(String zhangDieFu) {
		this.zhangDieFu = zhangDieFu;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalVolume(String totalVolume) {
		this.totalVolume = totalVolume;
	}

	public String getLingZhangGuCode() {
		return lingZhangGuCode;
	}

	public void setLingZhangGuCode(String lingZhangGuCode) {
		this.lingZhangGuCode = lingZhangGuCode;
	}

	public String getLingZhangGuName() {
		return lingZhangGuName;
	}

	public void setLingZhangGuName(String lingZhangGuName) {
		this.lingZhangGuName = lingZhangGuName;
	}

}
