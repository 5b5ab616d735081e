/*
 * Serializable list entry holding an icon id, a title, a time string, and paging and query fields.
 * Equality and hashing depend only on article_id, while ordering depends only on time,
 * newest-first by string comparison. The raw Comparable bridge forwards to the typed compareTo.
 */
package com.jalvirex.garlalin.entitys;

import java.io.Serializable;

public class InfoListEntity implements Serializable, Comparable {

    /**
     * Fixed explicitly; changing it makes previously serialized objects fail to deserialize
     * against this class.
     */
    private static final long serialVersionUID = -6221360313603635225L;
    private int _id;

    private int imageView;// 图标ID
    private String title;// 标题
    private String time;// 时间
    private int category;
    private int product_id;
    private int article_id;
    private int cur_page;
    private int total_page;
    private String stock_codes;
    private int direction;
    private String keyword;
    private String index_ids;

    public int compareTo(Object another) {
        // The cast selects the compareTo(InfoListEntity) overload instead of recursing here. A
        // non-InfoListEntity argument throws ClassCastException, and a null argument throws
        // NullPointerException in the typed method.
        return compareTo((InfoListEntity) another);
    }

    @Override
    public String toString() {
        return "InfoListEntity [_id=" + _id + ", imageView=" + imageView + ", title=" + title + ", time=" + time
                + ", category=" + category + ", product_id=" + product_id + ", article_id=" + article_id
                + ", cur_page=" + cur_page + ", total_page=" + total_page + ", stock_codes=" + stock_codes
                + ", direction=" + direction + ", keyword=" + keyword + ", index_ids=" + index_ids + "]";
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getImageView() {
        return imageView;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCur_page() {
        return cur_page;
    }

    public void setCur_page(int cur_page) {
        this.cur_page = cur_page;
    }

    public String getIndex_ids() {
        return index_ids;
    }

    public void setIndex_ids(String index_ids) {
        this.index_ids = index_ids;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getStock_codes() {
        return stock_codes;
    }

    public void setStock_codes(String stock_codes) {
        this.stock_codes = stock_codes;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    @Override
    public int hashCode() {
        // Computes 31 * 1 + article_id, so article_id 7 hashes to 38. Because equals also checks
        // only article_id, equal objects always hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + article_id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check, so a subclass instance never equals an InfoListEntity, even when its
        // article_id is the same.
        if (getClass() != obj.getClass())
            return false;
        InfoListEntity other = (InfoListEntity) obj;
        if (article_id != other.article_id)
            return false;
        return true;
    }

    public int compareTo(InfoListEntity another) {
        InfoListEntity other = another;
        // The arguments are reversed to sort in descending order. Strings compare character by
        // character: with this.time "9:00" and other.time "10:00" the result is negative, putting
        // "9:00" first. Equal times give 0 whatever the article_id, and a null time on either side
        // throws NullPointerException.
        return other.time.compareTo(this.time);
    }

}
