package com.jalvirex.garlalin.entitys;

/**
 * 资讯详情页“看过此文的人还看过”条目（205052）。
 */
public class InfoActivityOtherPeopleEntity {

	// 文章ID
	private String article_id;
	// 标题
	private String title;
	// 类别
	private String category;
	// 产品ID
	private String product_id;
	// 产品名称
	private String product_name;
	// 发布时间
	private String time;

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

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
