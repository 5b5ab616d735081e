/*
 * One ZBinfo row as built by ZbInfoDao.query, with each field filled from the column of the same
 * meaning.
 */
package app.articledb;

/**
 * ZBinfo表中一条记录的数据结构定义
 */

public class ZbInfo {

    /**
     * Mirrors the autoincrement _id column; the DAO's inserts and updates never write it, so a
     * value set here is ignored when storing.
     */
    private int id;

    /** 文章id */
    private int articleId;
    /** 发布时间 */
    private String publishDate;
    /** 简介 */
    private String introduction;
    /** 产品id */
    private int productId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
