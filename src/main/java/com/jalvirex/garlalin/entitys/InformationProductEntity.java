package com.jalvirex.garlalin.entitys;

/**
 * 资讯产品配置（205002）：延期设置、试用期限及本地阅读状态。
 */
public class InformationProductEntity {

	// 产品ID
	private int productId;
	// 产品名称
	private String productName;
	// 创建时间
	private String createDate;
	// '1' 全文阅读
	private char fullRead;
	// 试用时限
	private int trialTimeLimit;
	// 试用时限单位
	private char trialTimeLimitUnit;
	// 免费延期
	private int freePostpone;
	private char freePostponeUnit;
	// 赠送延期
	private int giftPostpone;
	private char giftPostponeUnit;
	// VIP延期
	private int vipPostpone;
	private char vipPostponeUnit;
	// 测试延期
	private int testPostpone;
	private char testPostponeUnit;
	// 可试用延期
	private int trialPostpone;
	private char trialPostponeUnit;
	// 最后阅读时间
	private String lastreadtime;
	// 未读数
	private int unreadcount;

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public char getFullRead() {
		return fullRead;
	}

	public void setFullRead(char fullRead) {
		this.fullRead = fullRead;
	}

	public int getTrialTimeLimit() {
		return trialTimeLimit;
	}

	public void setTrialTimeLimit(int trialTimeLimit) {
		this.trialTimeLimit = trialTimeLimit;
	}

	public char getTrialTimeLimitUnit() {
		return trialTimeLimitUnit;
	}

	public void setTrialTimeLimitUnit(char trialTimeLimitUnit) {
		this.trialTimeLimitUnit = trialTimeLimitUnit;
	}

	public int getFreePostpone() {
		return freePostpone;
	}

	public void setFreePostpone(int freePostpone) {
		this.freePostpone = freePostpone;
	}

	public char getFreePostponeUnit() {
		return freePostponeUnit;
	}

	public void setFreePostponeUnit(char freePostponeUnit) {
		this.freePostponeUnit = freePostponeUnit;
	}

	public int getGiftPostpone() {
		return giftPostpone;
	}

	public void setGiftPostpone(int giftPostpone) {
		this.giftPostpone = giftPostpone;
	}

	public char getGiftPostponeUnit() {
		return giftPostponeUnit;
	}

	public void setGiftPostponeUnit(char giftPostponeUnit) {
		this.giftPostponeUnit = giftPostponeUnit;
	}

	public int getVipPostpone() {
		return vipPostpone;
	}

	public void setVipPostpone(int vipPostpone) {
		this.vipPostpone = vipPostpone;
	}

	public char getVipPostponeUnit() {
		return vipPostponeUnit;
	}

	public void setVipPostponeUnit(char vipPostponeUnit) {
		this.vipPostponeUnit = vipPostponeUnit;
	}

	public int getTestPostpone() {
		return testPostpone;
	}

	public void setTestPostpone(int testPostpone) {
		this.testPostpone = testPostpone;
	}

	public char getTestPostponeUnit() {
		return testPostponeUnit;
	}

	public void setTestPostponeUnit(char testPostponeUnit) {
		this.testPostponeUnit = testPostponeUnit;
	}

	public int getTrialPostpone() {
		return trialPostpone;
	}

	public void setTrialPostpone(int trialPostpone) {
		this.trialPostpone = trialPostpone;
	}

	public char getTrialPostponeUnit() {
		return trialPostponeUnit;
	}

	public void setTrialPostponeUnit(char trialPostponeUnit) {
		this.trialPostponeUnit = trialPostponeUnit;
	}

	public String getLastreadtime() {
		return lastreadtime;
	}

	public void setLastreadtime(String lastreadtime) {
		this.lastreadtime = lastreadtime;
	}

	public int getUnreadcount() {
		return unreadcount;
	}

	public void setUnreadcount(int unreadcount) {
		this.unreadcount = unreadcount;
	}

}
