/*
 * Describes one after-sale service attached to a purchased course, parsed from JSON and read for
 * display. The integer type drives a set of service predicates, and several of them overlap, so
 * one service can pass more than one check. Refund and restudy state live in two nested objects.
 * The status-text methods turn those codes into display labels, falling back to an apply label
 * when the nested data is missing.
 */
package com.velrono.data.server.sc.entity;

import com.velrono.data.server.refund.ReFundStatusBean;
import com.velrono.data.server.refund.ReStudyStatusBean;
import com.google.gson.annotations.SerializedName;

public class ExamServiceBean {

    /**
     * Both flags are plain fields with setters, and nothing in this class derives them.
     */
    private boolean isGoodsOutOfDate;
    private boolean isLock;

    private long id;
    private String name;
    private String logoImg;
    private String remark;
    private int type;
    private int buyType;
    private int status;
    private int secondCategoryId;
    private int goodsId;
    private int goodsType;
    /**
     * Read from the JSON key orderId but exposed as buyOrderId.
     */
    @SerializedName("orderId")
    private long buyOrderId;

    @SerializedName("userFreeRestudyAlpplyVo")
    private ReStudyStatusBean reStudy;

    @SerializedName("userRefundApplyAuthorityVo")
    private ReFundStatusBean reFund;

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the remaining restudy count as text when it is positive. Zero, negative values and a
     * missing reStudy all give "0": for example, remainTimes 3 gives "3", but -1 gives "0". Check
     * isNoLimitCount first to tell an unlimited allowance from none.
     */
    public String getLastRestudyCount() {
        if (reStudy != null && reStudy.remainTimes > 0) {
            return "" + reStudy.remainTimes;
        }

        return "0";
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getName() {
        return name;
    }

    public ReFundStatusBean getReFund() {
        return reFund;
    }

    /**
     * Maps the refund application status to a label: -1 is review failed, 0 under review, 1 refund
     * in progress, and 2 succeeded. Any other code, or a missing refund or application object,
     * falls through to the apply-for-refund label.
     */
    public String getReFundStatusText() {
        if (reFund != null && reFund.reFundApply != null) {
            int reFundStatus = reFund.reFundApply.status;
            switch (reFundStatus) {
                case -1:
                    return "审核失败";
                case 0:
                    return "审核中";
                case 1:
                    return "退费中";
                case 2:
                    return "已成功";
                default:
            }
        }

        return "申请退费";
    }

    public ReStudyStatusBean getReStudy() {
        return reStudy;
    }

    /**
     * Restudy codes differ from refund codes: here 0 is under review, 1 succeeded and 2 review
     * failed. Other codes, or missing nested objects, give the apply-for-restudy label.
     */
    public String getReStudyStatusText() {
        if (reStudy != null) {
            if (reStudy.restudyApply != null) {
                int restudyStatus = reStudy.restudyApply.status;

                switch (restudyStatus) {
                    case 0:
                        return "审核中";
                    case 1:
                        return "已成功";
                    case 2:
                        return "审核失败";
                    default:
                        break;
                }
            }
        }

        return "申请重学";
    }

    public String getRemark() {
        return remark;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    /**
     * 服务类型：0默认  1赠送学习时长  2面授课程免费重学1天  3免费直播答疑卡 4免费录播答疑卡 5模考(直播) 6售后咨询 7课程内容顾问 8报名服务 9助学服务
     */
    public int getType() {
        return type;
    }

    public boolean isBaomingService() {
        return type == 8;
    }

    /**
     * 面授课程重学
     */
    public boolean isChongXueService() {
        return type == 2 || type == 1;
    }

    /**
     * 课程协议
     *
     * @return
     */
    public boolean isCourseProtocal() {
        // Needs both the exact name string and type -1. A service with that name but any other
        // type is not treated as the agreement.
        return "课程协议".equals(name) && -1 == type;
    }

    public boolean isDayiService() {
        return type == 3 || type == 4 || type == 13;
    }

    public boolean isGoodsOutOfDate() {
        return this.isGoodsOutOfDate;
    }

    public boolean isLock() {
        return isLock;
    }

    /**
     * An unlimited restudy allowance is signalled by remainTimes of exactly -1; a missing reStudy
     * gives false.
     */
    public boolean isNoLimitCount() {
        return reStudy != null && reStudy.remainTimes == -1;
    }

    /**
     * Only status 100 counts as enabled, the same value setServiceStatusEnable writes.
     */
    public boolean isServiceEnable() {
        return 100 == status;
    }

    public boolean isShouldShowCenterButton() {
        return isCourseProtocal() || type == 2 || type == 6 || type == 8;
    }

    /**
     * Two services match only when both id and goodsId are equal, so the same id under a different
     * goods is a different entry. A null argument never matches.
     */
    public boolean isTheSameService(ExamServiceBean examServiceBean) {
        if (examServiceBean == null)
            return false;

        if (this.id == examServiceBean.getId() && this.goodsId == examServiceBean.getGoodsId()) {
            return true;
        }
        return false;
    }

    /**
     * 面授服务——退费/重学
     */
    public boolean isTuiFeiOrChongXueService() {
        return type == 1;
    }

    /**
     * 面授课程——退费
     */
    public boolean isTuiFeiService() {
        // Type 1 passes this check and also both restudy checks, while type 6 also shows the
        // center button.
        return type == 6 || type == 1;
    }

    public boolean isZhuxueService() {
        return type == 9;
    }

    public void setBuyOrderId(long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setGoodsId(int goodsid) {
        this.goodsId = goodsid;
    }

    public void setGoodsOutOfDate(boolean goodsOutOfDate) {
        this.isGoodsOutOfDate = goodsOutOfDate;
    }

    public void setGoodsType(int goodstype) {
        this.goodsType = goodstype;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLock(boolean lock) {
        this.isLock = lock;
    }

    public void setLogoImg(String logo) {
        this.logoImg = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReFund(ReFundStatusBean reFund) {
        this.reFund = reFund;
    }

    public void setReStudy(ReStudyStatusBean reStudy) {
        this.reStudy = reStudy;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * Forces status to 100 so isServiceEnable returns true; no method sets any other status value.
     */
    public void setServiceStatusEnable() {
        status = 100;
    }

    public void setType(int type) {
        this.type = type;
    }
}
