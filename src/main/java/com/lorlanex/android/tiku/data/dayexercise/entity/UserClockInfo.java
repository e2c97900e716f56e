/*
 * Represents one check-in record with its time in milliseconds, its day count and a remark holding
 * JSON. getUserClockHomeworkInfo parses that remark on first use into a cached
 * UserClockHomeworkInfo and stamps it with this record's days and time. compareTo orders records
 * by check-in time, so sorting a list puts the oldest first.
 */
package com.lorlanex.android.tiku.data.dayexercise.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class UserClockInfo implements Comparable<UserClockInfo>{
    private long clockInTime; //打卡时间（毫秒）
    private int days; // 打卡天数
    private String appId;
    private int uid;
    private int id;
    private int categoryId;
    private int schId;
    private String remark; //执行内容
    private boolean isContinueSevenDays; //当前是否为七日连续打卡
    /**
     * Package-private cache of the parsed remark, which stays null until it is first parsed or
     * set.
     */
    UserClockHomeworkInfo userClockHomeworkInfo;

    public String getAppId() {
        return appId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public long getClockInTime() {
        return clockInTime;
    }

    /**
     * Returns the same value as getClockInTime.
     */
    public long getClockTimeMill() {
        return clockInTime;
    }

    public int getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getSchId() {
        return schId;
    }

    public int getUid() {
        return uid;
    }

    public UserClockHomeworkInfo getUserClockHomeworkInfo() {
        // Parses only once, and later calls return the cached object. A remark changed after the
        // first call is not reparsed unless this field is reset through the setter.
        if (userClockHomeworkInfo == null) {
            // A null or empty remark leaves the field null, so callers must handle a null return.
            if (!TextUtils.isEmpty(remark)) {
                Gson gson = new Gson();
                userClockHomeworkInfo = gson.fromJson(remark, UserClockHomeworkInfo.class);
                // Days and time come from this record and replace any values parsed from remark.
                userClockHomeworkInfo.setDaysCount(days);
                userClockHomeworkInfo.setClockTime(clockInTime);
            }
        }
        return userClockHomeworkInfo;
    }

    public boolean isContinueSevenDays() {
        return isContinueSevenDays;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setClockInTime(long clockInTime) {
        this.clockInTime = clockInTime;
    }

    public void setContinueSevenDays(boolean continueSevenDays) {
        isContinueSevenDays = continueSevenDays;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchId(int schId) {
        this.schId = schId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserClockHomeworkInfo(UserClockHomeworkInfo userClockHomeworkInfo) {
        this.userClockHomeworkInfo = userClockHomeworkInfo;
    }

    /**
     * The order is ascending, so a record at 1000 compared with one at 2000 gives -1.
     */
    @Override
    public int compareTo(UserClockInfo o) {
        // Equal times return 0.
        return Long.compare(this.clockInTime, o.clockInTime);
    }
}
