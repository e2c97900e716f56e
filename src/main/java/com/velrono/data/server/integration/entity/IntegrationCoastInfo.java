package com.velrono.data.server.integration.entity;

/**
 * One credit change record; type 1 adds and 2 deducts the credit amount.
 */
public class IntegrationCoastInfo {

    /**
     * id
     */
    public long id;

    /**
     * 用户uid
     */
    public long uid;

    /**
     * 变更类型 1 增加 2 扣减
     */
    public int type;

    /**
     * 积分增减事件
     */
    public String eventName;

    /**
     * 变更积分
     */
    public int credit;

    /**
     * 事件发生日期
     */
    public long createDate;

    /**
     * 事件发生时间
     */
    public long createTime;

    /**
     * 更新时间
     */
    public long updateDate;

}
