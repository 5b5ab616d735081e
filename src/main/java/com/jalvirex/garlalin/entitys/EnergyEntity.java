package com.jalvirex.garlalin.entitys;

/**
 * 正/负能量列表条目（205019）。
 */
public class EnergyEntity {

	// 文章ID
	private String article_id;
	// 标题
	private String title;
	// 产品ID
	private String product_id;
	// 产品名称
	private String product_name;
	// 发布时间
	private String publish_date;
	// 股票代码
	private String stock_code;
	// 股票名称
	private String stock_name;
	private String code;
	// 涨跌幅
	private String uppcent;
	// 能量类型
	private String energy_type;
	// 当前页
	private String cur_page;
	// 总页数
	private String total_page;

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getPublish_date() {
		return publish_date;
	}

	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}

	public String getStock_code() {
		return stock_code;
	}

	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}

	public String getStock_name() {
		return stock_name;
	}

	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUppcent() {
		return uppcent;
	}

	public void setUppcent(String uppcent) {
		this.uppcent = uppcent;
	}

	public void setEnergy_type(String energy_type) {
		this.energy_type = energy_type;
	}

	public String getCur_page() {
		return cur_page;
	}

	public void setCur_page(String cur_page) {
		this.cur_page = cur_page;
	}

	public String getTotal_page() {
		return total_page;
	}

	public void setTotal_page(String total_page) {
		this.total_page = total_page;
	}

}
