package com.jalvirex.android.price.beans;

/**
 * 资讯列表条目。
 */
public class NewsInfo implements java.io.Serializable {

    private String acticleId;
    private String title;
    private String category;
    private String curPage;
    private String stockCodes;
    private String totalPage;
    private String publishDate;
    private String keyword;
    private String productId;
    private String productName;
    private String direction;
    private String indexIds;

    public String getActicleId() {
        return acticleId;
    }

    public void setActicleId(String acticleId) {
        this.acticleId = acticleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public void setStockCodes(String stockCodes) {
        this.stockCodes = stockCodes;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setIndexIds(String indexIds) {
        this.indexIds = indexIds;
    }

}
