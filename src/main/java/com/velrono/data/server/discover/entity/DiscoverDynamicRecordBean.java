/*
 * Carries one post's text, its image URL strings, second-level category ids, the topics and users
 * it contains, and an optional forwarded article.
 */
package com.velrono.data.server.discover.entity;

import java.util.List;

/**
 * A plain holder with no checks and no defaults: every list and object field stays null until a
 * setter assigns it.
 */
public class DiscoverDynamicRecordBean {
    /**
     * 动态文字内容
     */
    private String content;
    /**
     * 被转发文章id
     */
    private long forwardedArticleId;
    /**
     * 被转发的根文章对象
     */
    private ArticleInfo forwardedRootArticleInfo;
    /**
     * 动态图片地址链接
     */
    private List<String> imageList;
    /**
     * 动态归属二级分类
     */
    private List<Integer> secondCategory;
    /**
     * 动态包含话题
     */
    private List<DiscoverSimpleTopic> topicList;
    /**
     * 动态包含用户
     */
    private List<DiscoverUser> userList;

    public String getContent() {
        return content;
    }

    /**
     * Returns 0 when no forwarded id has been set, because that is the default for a long field.
     */
    public long getForwardedArticleId() {
        return forwardedArticleId;
    }

    /**
     * Returns null unless a root article was set, so callers should handle a post that is not a
     * forward.
     */
    public ArticleInfo getForwardedRootArticleInfo() {
        return forwardedRootArticleInfo;
    }

    /**
     * Unlike the submit bean, images here are plain URL strings rather than ArticleImage objects.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public List<Integer> getSecondCategory() {
        return secondCategory;
    }

    public List<DiscoverSimpleTopic> getTopicList() {
        return topicList;
    }

    public List<DiscoverUser> getUserList() {
        return userList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForwardedArticleId(long forwardedArticleId) {
        this.forwardedArticleId = forwardedArticleId;
    }

    public void setForwardedRootArticleInfo(ArticleInfo forwardedRootArticleInfo) {
        this.forwardedRootArticleInfo = forwardedRootArticleInfo;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setSecondCategory(List<Integer> secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setTopicList(List<DiscoverSimpleTopic> topicList) {
        this.topicList = topicList;
    }

    public void setUserList(List<DiscoverUser> userList) {
        this.userList = userList;
    }
}
