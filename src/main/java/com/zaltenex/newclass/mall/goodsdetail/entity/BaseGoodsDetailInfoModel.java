/*
 * Holds the data a goods detail screen is built from: recommended groups, coupons, services,
 * gifts, a course schedule, group products and an evaluation list, plus a page number and a mode
 * int. The has* methods are null-safe checks a caller can run before reading a section, and none
 * of them changes any field.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.StageGroupInfo;
import com.velrono.data.server.entity.GoodsEvaluateListBean;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.entity.GoodsGroupProductList;
import com.velrono.data.server.entity.UserCouponBean;
import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;

import java.util.List;

public class BaseGoodsDetailInfoModel {

    /**
     * 推荐商品
     */
    public List<GoodsGroupListBean> groupList;

    /**
     * 优惠券
     */
    public List<UserCouponBean> couponList;

    /**
     * 服务内容
     */
    public List<GoodsServiceInfo> serviceList;

    /**
     * 赠品
     */
    public List<GoodsGiftInfo> giftList;

    /**
     * 学习周期
     */
    public CourseScheduleInfo courseSchedule;

    /**
     * 商品组数据
     */
    public List<GoodsGroupProductList> groupProductList;

    /**
     * 评价
     */
    public GoodsEvaluateListBean evaluateList;

    /**
     * Starts at 1; no method in this class moves it, so whoever pages through the data owns it.
     */
    public int pageNum = 1;

    public int mode;

    /**
     * True only when evaluateList is set and its commentList has at least one entry.
     */
    public boolean hasEvaluate() {
        return evaluateList != null && evaluateList.commentList.size() > 0;
    }

    public boolean hasStages() {
        boolean hasStages = false;
        // Scans the stage groups and stops at the first one whose stage list is non-empty; for
        // example, groups with stage lists null, empty and one stage give true at the third.
        if (courseSchedule != null && courseSchedule.getStageGroups() != null && courseSchedule.getStageGroups().size() > 0) {
            for (StageGroupInfo stageGroupInfo : courseSchedule.getStageGroups()) {
                if (stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
                    hasStages = true;
                    break;
                }
            }
        }
        return courseSchedule != null && hasStages;
    }

    /**
     * This check and hasGroupProducts treat null and empty alike, and both return false for
     * either.
     */
    public boolean hasGroups() {
        return groupList != null && groupList.size() > 0;
    }

    public boolean hasGroupProducts() {
        return groupProductList != null && groupProductList.size() > 0;
    }
}
