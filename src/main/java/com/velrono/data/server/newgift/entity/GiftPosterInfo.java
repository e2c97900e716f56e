/*
 * Carries the data for a course poster, plus the user shown with it in the nested UserBean, and
 * GiftPosterInfoRes holds one as its data. Every member is a plain field with a getter and setter
 * and no checks, so unset references stay null and unset numbers stay zero.
 */
package com.velrono.data.server.newgift.entity;

import java.util.List;

public class GiftPosterInfo {

    /*该课程的亮点名称列表*/
    private List<String> brightSpotList;
    /*课程价格*/
    private float goodsPrice;
    /*课程名称*/
    private String name;
    /*二维码图片的链接*/
    private String qrcodeUrl;
    /*2级分类名称*/
    private String secondCategoryName;
    /*课程介绍*/
    private String summary;
    /*落单链接*/
    private String url;
    /*用户信息*/
    private UserBean user;

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it also changes
     * this object's list. It is null until set.
     */
    public List<String> getBrightSpotList() {
        return brightSpotList;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public String getName() {
        return name;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public UserBean getUser() {
        return user;
    }

    public void setBrightSpotList(List<String> brightSpotList) {
        this.brightSpotList = brightSpotList;
    }

    /**
     * Stores the price exactly as given, with no check for negative or zero values.
     */
    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Describes the user attached to the poster. Because it is a static nested class, it can be
     * built without any enclosing GiftPosterInfo.
     */
    public static class UserBean {
        private String faceUrl;
        private String nickName;
        private int uid;

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Returns 0 when no uid was ever set, since that is an int field's default.
         */
        public int getUid() {
            return uid;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
