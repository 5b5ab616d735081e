package com.jalvirex.garlalin.entitys;

/**
 * 订阅产品摘要条目（产品名称、试用期限及最新标题）。
 */
public class InfoSubscriptionEntity {

	// 产品ID
	private String product_id;
	// 产品名称
	private String product_name;
	// 创建时间
	private String create_date;
	// 试用期限
	private String probation_term;
	// 试用期限单位
	private String probation_term_unit;
	// 标题
	private String title;

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public void setProbation_term(String probation_term) {
		this.probation_term = probation_term;
	}

	public void setProbation_term_unit(String probation_term_unit) {
		this.probation_term_unit = probation_term_unit;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
