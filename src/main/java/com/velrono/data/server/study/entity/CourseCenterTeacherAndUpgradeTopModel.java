/*
 * Mutable holder grouping several related results: an official-account sale bean, a head-master
 * sale bean, a teacher number string, and flags for the head-master fetch and for upgrade and
 * recommend lists. It has no logic of its own. Callers set each part separately and read it back,
 * and any part never set stays null or false.
 */
package com.velrono.data.server.study.entity;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

public class CourseCenterTeacherAndUpgradeTopModel {
    /**
     * Defaults to false, so reading it before setHeadMasterGetSuccess is called reports a failed
     * fetch.
     */
    private boolean isHeadMasterGetSuccess;
    private WechatSaleBean officialAccount;
    private WechatSaleBean headmasterWechatSaleBean;
    private String teacherWeChatNumber;
    private boolean isHasUpgradeList;
    private boolean isHasRecommendList;

    public WechatSaleBean getOfficialAccount() {
        return officialAccount;
    }

    public WechatSaleBean getHeadmasterWechatSaleBean() {
        return headmasterWechatSaleBean;
    }

    public String getTeacherWeChatNumber() {
        return teacherWeChatNumber;
    }

    public boolean isHeadMasterGetSuccess() {
        return isHeadMasterGetSuccess;
    }

    public void setHeadMasterGetSuccess(boolean headMasterGetSuccess) {
        isHeadMasterGetSuccess = headMasterGetSuccess;
    }

    public void setHeadmasterWechatSaleBean(WechatSaleBean headmasterWechatSaleBean) {
        this.headmasterWechatSaleBean = headmasterWechatSaleBean;
    }

    public void setTeacherWeChatNumber(String teacherWeChatNumber) {
        this.teacherWeChatNumber = teacherWeChatNumber;
    }

    public void setOfficialAccount(WechatSaleBean officialAccount) {
        this.officialAccount = officialAccount;
    }

    public boolean isHasUpgradeList() {
        return isHasUpgradeList;
    }

    public void setHasUpgradeList(boolean hasUpgradeList) {
        isHasUpgradeList = hasUpgradeList;
    }

    public boolean isHasRecommendList() {
        return isHasRecommendList;
    }

    public void setHasRecommendList(boolean hasRecommendList) {
        isHasRecommendList = hasRecommendList;
    }
}
