/*
 * Holds the group-buy summary for a course: counts of running groups against a limit, and three
 * lists of groups. The lists split groups by whether they can be joined, are assigned after
 * purchase, or were completed before purchase. Every member is a plain getter or setter with no
 * checks. Each list getter hands back the stored list itself, so changes a caller makes to it show
 * up in this object.
 */
package com.velrono.data.server.goodsdetail.entity;

import java.util.List;

/**
 * 课程支持拼团时，获取的拼团信息
 **/
public class GoodsPintuanGroupInfo {

    //目前正在进行中的个数
    private int count;
    //上限值
    private int limitCount;
    //可以加入的团组
    private List<GroupPurchaseInfo> onBuyOrderGroupList;
    //购买后自动分配的团组
    private List<GroupPurchaseInfo> buyOrderGroupList;
    //购买之后开新团的个数
    private int seniorCount;
    //购买之前已经拼成的团组
    private List<GroupPurchaseInfo> finishBuyOrderGroupList;

    public List<GroupPurchaseInfo> getBuyOrderGroupList() {
        return buyOrderGroupList;
    }

    public int getCount() {
        return count;
    }

    public List<GroupPurchaseInfo> getFinishBuyOrderGroupList() {
        return finishBuyOrderGroupList;
    }

    /**
     * Nothing ties count to limitCount here; any comparison between them is left to callers.
     */
    public int getLimitCount() {
        return limitCount;
    }

    public List<GroupPurchaseInfo> getOnBuyOrderGroupList() {
        return onBuyOrderGroupList;
    }

    public int getSeniorCount() {
        return seniorCount;
    }

    public void setBuyOrderGroupList(List<GroupPurchaseInfo> buyOrderGroupList) {
        this.buyOrderGroupList = buyOrderGroupList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFinishBuyOrderGroupList(List<GroupPurchaseInfo> finishBuyOrderGroupList) {
        this.finishBuyOrderGroupList = finishBuyOrderGroupList;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setOnBuyOrderGroupList(List<GroupPurchaseInfo> onBuyOrderGroupList) {
        this.onBuyOrderGroupList = onBuyOrderGroupList;
    }

    public void setSeniorCount(int seniorCount) {
        this.seniorCount = seniorCount;
    }
}
