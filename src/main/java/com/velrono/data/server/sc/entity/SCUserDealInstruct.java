/*
 * Holds whether the current user is a first-time top-up customer, how many top-up orders they have
 * and a guide video address. It offers plain getters and setters with no checks.
 */
package com.velrono.data.server.sc.entity;

/**
 * 当前用户是不是首充用户的实体类
 */
public class SCUserDealInstruct {

    //用户首充标志 0为否，1为是
    private int isFirstDeal;
    //用户充值订单总数
    private int dealCount;
    //首充指导视频地址
    private String videoUrl;

    public int getDealCount() {
        return dealCount;
    }

    public int getIsFirstDeal() {
        return isFirstDeal;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    /**
     * Writes isFirstDeal despite the parameter name; the existing field comment documents 0 and 1
     * as the values.
     */
    public void setIsFirstDeal(int firstDeal) {
        this.isFirstDeal = firstDeal;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
