/*
 * Holds two lists of goods groups for a course page section. isNotEmpty decides whether there is
 * anything to show at all.
 */
package com.velrono.data.server.sc.entity;

import com.velrono.data.server.entity.GoodsGroupListBean;

import java.util.List;

public class MoreFineCourseModel {
    private List<GoodsGroupListBean> upgradeList;   //升学必读
    private List<GoodsGroupListBean> recommendList;     //精品课

    public MoreFineCourseModel() {
    }

    /**
     * Stores the given lists as passed, without copying. Null is allowed, and isNotEmpty reads it
     * as empty.
     */
    public MoreFineCourseModel(List<GoodsGroupListBean> upgradeList, List<GoodsGroupListBean> recommendList) {
        this.upgradeList = upgradeList;
        this.recommendList = recommendList;
    }

    public List<GoodsGroupListBean> getRecommendList() {
        return recommendList;
    }

    public List<GoodsGroupListBean> getUpgradeList() {
        return upgradeList;
    }

    /**
     * True when at least one list has an element. For example, a null upgrade list with a
     * recommend list of size 2 gives true; both null or both empty give false.
     */
    public boolean isNotEmpty() {
        return (upgradeList != null && upgradeList.size() > 0) || (recommendList != null && recommendList.size() > 0);
    }

    public void setRecommendList(List<GoodsGroupListBean> recommendList) {
        this.recommendList = recommendList;
    }

    public void setUpgradeList(List<GoodsGroupListBean> upgradeList) {
        this.upgradeList = upgradeList;
    }
}
