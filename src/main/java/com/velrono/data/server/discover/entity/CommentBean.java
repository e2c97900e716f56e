/*
 * Holds one comment parsed from camelCase JSON keys, each named explicitly with SerializedName,
 * with getters, setters and boolean helpers over 1/0 int flags. authorType is a boxed Integer, so
 * an absent key stays null, which isOfficial treats as not official. CommentDetailBean uses this
 * type for both its first comment and its list.
 */
package com.velrono.data.server.discover.entity;

import com.google.gson.annotations.SerializedName;

public class CommentBean {
    @SerializedName("articleId")
    private long articleId;

    /**
     * Boxed so a missing authorType stays null instead of defaulting to 0, which isOfficial would
     * read as official.
     */
    @SerializedName("authorType")
    private Integer authorType;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("content")
    private String content;

    /**
     * createDate arrives as a string while createTime below is a long; both are kept as received,
     * without conversion.
     */
    @SerializedName("createDate")
    private String createDate;

    @SerializedName("createTime")
    private long createTime;

    @SerializedName("id")
    private long id;

    /**
     * Has no plain getter: read it through isAuthor(), which tests for exactly 1, and write it
     * with setIsAuthor's raw int.
     */
    @SerializedName("isAuthor")
    private int isAuthor;

    @SerializedName("isPoint")
    private int isPoint;

    @SerializedName("isV")
    private int isV;

    @SerializedName("pointsNum")
    private int pointsNum;

    @SerializedName("secondCommentCount")
    private int secondCommentCount;

    @SerializedName("title")
    private String title;

    @SerializedName("uid")
    private long uid;

    @SerializedName("userName")
    private String userName;

    public long getArticleId() {
        return articleId;
    }

    /**
     * Null when authorType was absent from the JSON.
     */
    public Integer getAuthorType() {
        return authorType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the raw flag; isLikeComment gives the same state as a boolean.
     */
    public int getIsPoint() {
        return isPoint;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public int getSecondCommentCount() {
        return secondCommentCount;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAuthor(){
        return isAuthor == 1;
    }

    public boolean isLikeComment() {
        return isPoint == 1;
    }

    public boolean isV() {
        return isV == 1;
    }

    public boolean isOfficial(){
        // The null check comes first because comparing a null Integer with 0 would unbox it and
        // throw. So null gives false, 0 gives true, and any other value gives false.
        return authorType != null && authorType == 0;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    /**
     * Takes a primitive that is boxed on assignment, so this setter cannot put the field back to
     * null.
     */
    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    /**
     * Leaves pointsNum unchanged; a caller toggling the like adjusts the count separately.
     */
    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public void setIsV(int isV) {
        this.isV = isV;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public void setSecondCommentCount(int secondCommentCount) {
        this.secondCommentCount = secondCommentCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
