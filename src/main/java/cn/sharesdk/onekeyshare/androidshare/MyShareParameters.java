package cn.sharesdk.onekeyshare.androidshare;

/**
 * 分享参数，由 MyShare.showShare 交给 OnekeyShare。
 */
public class MyShareParameters {

	// 是否开通全文阅读
	public boolean isFullRead;
	// 分享平台
	private String platForm;
	// 标题
	private String normalTitle;
	// 标题链接
	private String urlTitle;
	// 分享文字
	private String shareText;
	// 本地图片路径
	private String imagePath;
	// 网络图片地址
	private String imageUrl;
	// 点击链接
	private String clickUrl;
	// 评论
	private String comment;
	// 原文名称
	private String oriName;
	// 分享网站名称
	private String shareSiteName;
	// 分享网站地址
	private String shareSiteUrl;
	// 产品ID
	private String productId;
	// 发布时间
	private String pubTime;

	public String getPlatForm() {
		return platForm;
	}

	public void setPlatForm(String platForm) {
		this.platForm = platForm;
	}

	public String getNormalTitle() {
		return normalTitle;
	}

	public void setNormalTitle(String normalTitle) {
		this.normalTitle = normalTitle;
	}

	public String getUrlTitle() {
		return urlTitle;
	}

	public void setUrlTitle(String urlTitle) {
		this.urlTitle = urlTitle;
	}

	public String getShareText() {
		return shareText;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getOriName() {
		return oriName;
	}

	public void setOriName(String oriName) {
		this.oriName = oriName;
	}

	public String getShareSiteName() {
		return shareSiteName;
	}

	public void setShareSiteName(String shareSiteName) {
		this.shareSiteName = shareSiteName;
	}

	public String getShareSiteUrl() {
		return shareSiteUrl;
	}

	public void setShareSiteUrl(String shareSiteUrl) {
		this.shareSiteUrl = shareSiteUrl;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getPubTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public void setFullRead(boolean isFullRead) {
		this.isFullRead = isFullRead;
	}
}
