/*
 * One ZXinfo row as built by ZxInfoDao.query, from the _id and article_id columns.
 */
package app.articledb;

/**
 * ZXinfo表中一条记录的数据结构定义：articleid
 */
public class ZxInfo {

    private int id;

    /** 文章id */
    private int articleId;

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
}
