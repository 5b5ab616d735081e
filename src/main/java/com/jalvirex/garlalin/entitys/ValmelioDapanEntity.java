/*
 * Serializable record of market and stock quote fields, each stored as a String, so prices and
 * totals go in and come out as text that callers must parse. Each field has a plain getter and
 * setter and stays null until it is set.
 */
package com.jalvirex.garlalin.entitys;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding or
 * changing fields or methods can change it and stop older serialized copies from loading.
 */
public class ValmelioDapanEntity implements Serializable {

	// 股票涨跌
	private String change;
	private String priceChange;

	// 换手率
	private String turnover;

	// 平均市盈率
	private String pe;

	// 港币兑元人民币
	private String NetW;

	private String gdp;

	// 大盘资金流向
	private String flowvalue;

	// 股票名称
	private String stock_name;
	// 股票代码
	private String stock_code;
	// 股票当前价
	private String current_price;
	// 股票昨天收盘价
	private String yesterday_price;
	// 股票最高价
	private String zuiGaoJia;
	// 股票最低价
	private String zuiDiJia;
	// 今日开盘价
	private String opening_price;
	// 总金额
	private String total_amount;
	// 总量
	private String zongLiang;
	// 股票市场
	private String market_code;
	// 股票类型
	private String code_type;

	public String getChange() {
		return change;
	}

	public void setChange(String change) {
		this.change = change;
	}

	public String getPriceChange() {
		return priceChange;
	}

	public void setPriceChange(String priceChange) {
		this.priceChange = priceChange;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public String getPe() {
		return pe;
	}

	public void setPe(String pe) {
		this.pe = pe;
	}

	public String getNetW() {
		return NetW;
	}

	public void setNetW(String netW) {
		// Works without this. because the parameter netW differs from the field NetW only in case,
		// so the two names do not clash.
		NetW = netW;
	}

	public String getGdp() {
		return gdp;
	}

	public void setGdp(String gdp) {
		this.gdp = gdp;
	}

	public String getFlowvalue() {
		return flowvalue;
	}

	public void setFlowvalue(String flowvalue) {
		this.flowvalue = flowvalue;
	}

	public String getStock_name() {
		return stock_name;
	}

	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}

	/**
	 * Accessor names copy each field's spelling exactly, underscores included, so code that maps
	 * properties by name must use these exact forms.
	 */
	public String getStock_code() {
		return stock_code;
	}

	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}

	/**
	 * Held as text, so compareTo on two prices orders them character by character ("9.5" sorts
	 * after "10.2"); parse them to numbers before comparing.
	 */
	public String getCurrent_price() {
		return current_price;
	}

	public void setCurrent_price(String current_price) {
		this.current_price = current_price;
	}

	public String getYesterday_price() {
		return yesterday_price;
	}

	public void setYesterday_price(String yesterday_price) {
		this.yesterday_price = yesterday_price;
	}

	public String getZuiGaoJia() {
		return zuiGaoJia;
	}

	public void setZuiGaoJia(String zuiGaoJia) {
		this.zuiGaoJia = zuiGaoJia;
	}

	public String getZuiDiJia() {
		return zuiDiJia;
	}

	public void setZuiDiJia(String zuiDiJia) {
		this.zuiDiJia = zuiDiJia;
	}

	public String getOpening_price() {
		return opening_price;
	}

	public void setOpening_price(String opening_price) {
		this.opening_price = opening_price;
	}

	public String getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getZongLiang() {
		return zongLiang;
	}

	public void setZongLiang(String zongLiang) {
		this.zongLiang = zongLiang;
	}

	public String getMarket_code() {
		return market_code;
	}

	public void setMarket_code(String market_code) {
		this.market_code = market_code;
	}

	public String getCode_type() {
		return code_type;
	}

	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}

}
