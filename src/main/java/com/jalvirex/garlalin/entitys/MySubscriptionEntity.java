package com.jalvirex.garlalin.entitys;

/**
 * 用户的产品订阅（205037）。
 */
public class MySubscriptionEntity {

	// 产品ID
	private int productId;
	// 用户ID
	private int userId;
	// 0 试用,1 VIP,2 免费,3 测试,4 赠送
	private char type;
	// 开始时间
	private String startDate;
	// 结束时间
	private String endDate;
	// 订阅时间
	private String subscribeDate;

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public char getType() {
		return type;
	}

	public void setType(char type) {
		this.type = type;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getSubscribeDate() {
		return subscribeDate;
	}

	public void setSubscribeDate(String subscribeDate) {
		this.subscribeDate = subscribeDate;
	}

}
