/*
 * Collects what is sent when publishing a post: its text, its images as ArticleImage objects, its
 * second-level category ids, and the topic and user elements it contains.
 */
package com.velrono.data.server.discover.entity;

import java.util.List;

/**
 * The fields only have getters and setters, with no validation. All lists are null until set, so a
 * caller that wants an empty list must assign one itself.
 */
public class DiscoverDynamicSubmitBean {
    /**
     * 动态文字内容
     */
    private String content;

    /**
     * 动态图片地址链接
     */
    private List<ArticleImage> imageList;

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
     * Holds ArticleImage objects, whereas the record bean holds bare URL strings.
     */
    public List<ArticleImage> getImageList() {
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

    public void setImageList(List<ArticleImage> imageList) {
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
