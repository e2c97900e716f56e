/*
 * Model of one credit-earning task as listed by IntegrationTaskListRes, with public fields filled
 * by deserialization. The STATUS_ constants are the values of status, and the TYPE_ constants are
 * the values of type. getName never returns null.
 */
package com.velrono.data.server.integration.entity;

public class IntegrationTask {
    /**
     * status codes: a task for new users, the normal display state, and the state where the limit
     * has been reached.
     */
    public final static int STATUS_NEW = 0;
    public final static int STATUS_AVAILABLE = 1;
    public final static int STATUS_FINISH = 2;

    /**
     * type codes: 1 for newcomer tasks and 2 for daily tasks.
     */
    public final static int TYPE_NEW = 1;
    public final static int TYPE_DAY = 2;

    /**
     * 任务id
     */
    public int id;
    /**
     * 积分类别
     */
    public int creditCategoryId;
    /**
     * 任务名称
     */
    public String name;
    /**
     * 类型 1新手任务 2日常任务
     */
    public int type;
    /**
     * 描述
     */
    public String description;
    /**
     * 用户完成该类任务总数
     */
    public int finishCount;
    /**
     * 完成任务限制（数量）
     */
    public int limit;
    /**
     * 该任务对应的的积分数
     */
    public int credit;
    /**
     * 任务状态：0 新用户任务； 1 用户处于该任务正常状态显示 2，已达上限
     */
    public int status;

    /**
     * 用户当前可领取的未领取的积分数量
     */
    public int unclaimedCount;

    /**
     * Returns an empty string when name is null, so callers need no null check; setName stores
     * null unchanged.
     */
    public String getName() {
        String name = this.name;
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
