/*
 * Mutable bean that carries one article's stored fields (ids, title, category, stock codes,
 * publish date, product id, index ids, content) together with a direction, a keyword and current
 * and total page numbers. No method reads or changes any field other than its own, so each getter
 * returns exactly what its setter last stored.
 */
package app.articledb;

/**
 * Plain holder of article fields with no validation. Setters store values as given. Int fields
 * read 0 and string fields read null until set, so a 0 rowId, category or productId cannot be told
 * apart from an unset one.
 */
public class ArticleDetails {

	private int rowId;

	private int articleId;

	private String title;

	private int category;

	/**
	 * Held as one String; any separator or list format inside it is left to callers.
	 */
	private String stockCodes;

	/**
	 * Kept as text and never parsed, so any date format passes through unchanged.
	 */
	private String publishDate;

	private int productId;

	/**
	 * Held as one String like stockCodes; nothing here splits or checks it.
	 */
	private String indexIds;

	private String content;

	/**
	 * These four fields are independent of the article fields and of each other; nothing keeps
	 * curPage within 1..totalPage.
	 */
	private int direction;
	private String keyword;
	private int curPage;
	private int totalPage;

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public int getArticleId() {
		return articleId;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getStockCodes() {
		return stockCodes;
	}

	public void setStockCodes(String stockCodes) {
		this.stockCodes = stockCodes;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getIndexIds() {
		return indexIds;
	}

	public void setIndexIds(String indexIds) {
		this.indexIds = indexIds;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
