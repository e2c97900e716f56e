/*
 * Carries homework details for one check-in record. UserClockInfo.getUserClockHomeworkInfo parses
 * its remark JSON into this type, then sets clockTime and daysCount from its own values.
 */
package com.lorlanex.android.tiku.data.dayexercise.entity;

public class UserClockHomeworkInfo {

    /**
     * Underscored names match the JSON keys, because Gson maps keys to field names by default;
     * clockTime and daysCount are overwritten by UserClockInfo after parsing.
     */
    private long user_home_work_id; //用户作业id
    private int home_work_id; //作业id
    private String home_work_name; //作业名称
    private int home_work_count; //作业任务数量

    private long clockTime; //打卡时间
    private int daysCount; //打卡天数

    public long getClockTime() {
        return clockTime;
    }

    public int getDaysCount() {
        return daysCount;
    }

    public void setClockTime(long clockTime) {
        this.clockTime = clockTime;
    }

    public void setDaysCount(int daysCount) {
        this.daysCount = daysCount;
    }

    public int getHomeWorkId() {
        return home_work_id;
    }

    /**
     * home_work_name has no setter, so only Gson parsing fills it.
     */
    public String getHomeWorkName() {
        return home_work_name;
    }

    public int getHomeworkCount() {
        return home_work_count;
    }

    public long getUserHomeWorkId() {
        return user_home_work_id;
    }

    public void setHome_work_count(int home_work_count) {
        this.home_work_count = home_work_count;
    }

    public void setHome_work_id(int home_work_id) {
        this.home_work_id = home_work_id;
    }

    public void setUserHomeWorkId(long user_home_work_id) {
        this.user_home_work_id = user_home_work_id;
    }
}
