/*
 * Holds a user's credit totals, daily-task progress and unclaimed credit, as the data of
 * IntegrationUserCreditRes.
 */
package com.velrono.data.server.integration.entity;

public class UserIntegration {

    /**
     * 用户id
     */
    public long uid;
    /**
     * 用户总积分
     */
    public int credit;
    /**
     * 当前已获取日常积分
     */
    public int dailyTaskCredit;
    /**
     * 日常积分上限
     */
    public int dailyUpper;
    /**
     * 用户状态：0：正常 1：锁定
     */
    public int status;

    /**
     * 未领取积分数量
     */
    public int unclaimedCredit;

    private int readType;

    /**
     * True only when readType is 1 and at least one credit is unclaimed. readType is private and
     * has no setter in this class, so it starts at 0, which makes this return false.
     */
    public boolean isShowPointsUnClaimed() {
        return readType == 1 && unclaimedCredit > 0;
    }

}
