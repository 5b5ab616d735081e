package com.jalvirex.garlalin.entitys;

/**
 * 产品价格（205044）。
 */
public class ProductPriceEntity {

	// 产品ID
	private int productId;
	// 产品名称
	private String productName;
	// 价格
	private Double price;
	// 价格周期 0 月,1 年
	private char priceCycle;

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public char getPriceCycle() {
		return priceCycle;
	}

	public void setPriceCycle(char priceCycle) {
		this.priceCycle = priceCycle;
	}

}
