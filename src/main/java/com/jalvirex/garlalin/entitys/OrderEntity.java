package com.jalvirex.garlalin.entitys;

/**
 * 订单（205039 提交）。
 */
public class OrderEntity {

	// 用户ID
	private Integer userId;
	// 产品ID
	private int productId;
	// 订单ID
	private int orderId;
	// 订阅周期 0 月,1 年
	private char orderCycle;
	// 订阅时间
	private String orderDate;
	// 订阅数量
	private Integer orderNum;
	// 价格
	private Double price;
	// 订单状态
	private char state;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public char getOrderCycle() {
		return orderCycle;
	}

	public void setOrderCycle(char orderCycle) {
		this.orderCycle = orderCycle;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setState(char state) {
		this.state = state;
	}

}
