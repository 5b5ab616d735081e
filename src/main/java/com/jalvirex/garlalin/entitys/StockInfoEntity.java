package com.jalvirex.garlalin.entitys;

/**
 * 本地股票代码表条目（t_stock_info）。
 */
public class StockInfoEntity {

	// 股票名称
	private String stockname;
	// 市场
	private String stockmarket;
	// 股票代码
	private String stockcode;
	// 拼音简称
	private String abbreviation;
	// 股票类型
	private String type;

	public String getStockname() {
		return stockname;
	}

	public void setStockname(String stockname) {
		this.stockname = stockname;
	}

	public String getStockmarket() {
		return stockmarket;
	}

	public void setStockmarket(String stockmarket) {
		this.stockmarket = stockmarket;
	}

	public String getStockcode() {
		return stockcode;
	}

	public void setStockcode(String stockcode) {
		this.stockcode = stockcode;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
