/*
 * Immutable holder for one news card: the full constructor sets every field at once and only
 * getters follow, so a card cannot change after it is built.
 */
package com.zenretro.fuqi.adapter.entity;

/**
 * 资讯卡片
 */
public class NewInfo {

    private String userName;
    private String tag;
    private String title;
    private String summary;
    private String imageUrl;
    private String detailUrl;
    /**
     * 点赞、评论、阅读数
     */
    private int praise;
    private int comment;
    /**
     * All three counts are plain ints with no range checks, and the values are returned exactly as
     * given.
     */
    private int read;

    /**
     * 空资讯，加载占位用
     */
    public NewInfo() {
    }

    /**
     * Arguments are stored positionally, so praise, comment and read must be passed in that order;
     * the strings may be null.
     */
    public NewInfo(String userName, String tag, String title, String summary, String imageUrl, String detailUrl,
                   int praise, int comment, int read) {
        this.userName = userName;
        this.tag = tag;
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.praise = praise;
        this.comment = comment;
        this.read = read;
    }

    public String getUserName() {
        return userName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getPraise() {
        return praise;
    }

    public int getComment() {
        return comment;
    }

    public int getRead() {
        return read;
    }
}
