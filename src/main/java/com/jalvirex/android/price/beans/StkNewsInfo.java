package com.jalvirex.android.price.beans;

/**
 * 个股新闻。
 */
public class StkNewsInfo implements java.io.Serializable {

    private String articleid;
    private String guid;
    private String title;
    private String content;
    private String author;
    private String source;
    private String createdate;
    private String lastmodifytime;
    private String gathertime;
    private String gatheruptime;

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setLastmodifytime(String lastmodifytime) {
        this.lastmodifytime = lastmodifytime;
    }

    public String getGathertime() {
        return gathertime;
    }

    public void setGathertime(String gathertime) {
        this.gathertime = gathertime;
    }

    public String getGatheruptime() {
        return gatheruptime;
    }

    public void setGatheruptime(String gatheruptime) {
        this.gatheruptime = gatheruptime;
    }

}
