/*
 * Describes a teacher-provided study plan: whether it can be modified and why not, a count, detail
 * text, name, start time in numeric and text form, plan type, weekly day count, a skip flag, and
 * an attached DailyStudySettingV3Bean. Besides plain accessors, it offers predicates that turn the
 * int codes into booleans and a reason getter with a fallback.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class CSProTeacherPlanDetailBean implements Serializable {
    /**
     * These are static but not final, and the type predicates below compare against the literals
     * 1, 2 and 3 rather than reading these fields.
     */
    public static int TYPE_PEER_DAY = 1;
    public static int TYPE_PEER_WEEK = 2;
    public static int TYPE_PEER_SUGGEST = 3;
    /**
     * Stored as int; isCanModify treats only 1 as true, so the default 0 means not modifiable.
     */
    private int canModify;
    private String cannotModifyReason;
    private int count;
    private String detail;
    private String name;
    private long startTime;
    //不是带看直播课的计划
    private int studyOpen;
    //1-计划模板，2-周计划，3-建议方案
    private int type;
    //周计划，每周学习次数
    private int dayNumPerWeek;

    //1-跳过第一步（即选择时间不设置学习时间，默认周日），0-不跳过
    private int skipStepOne;

    //开始时间
    private String startTimeStr;


    //设置学习时间对象
    private DailyStudySettingV3Bean mDailyStudySettingV3Bean;
    //原始计划描述
    private String originalDetail;

    /**
     * Returns the stored reason unless it is null or empty, in which case defaultStr comes back;
     * for example, a reason of "" returns defaultStr.
     */
    public String getCannotModifyReason(String defaultStr) {
        if (cannotModifyReason != null && !TextUtils.isEmpty(cannotModifyReason)) {
            return cannotModifyReason;
        }
        return defaultStr;
    }

    public int getCount() {
        return count;
    }

    public DailyStudySettingV3Bean getDailyStudySettingV3Bean() {
        return mDailyStudySettingV3Bean;
    }

    public int getDayNumPerWeek() {
        return dayNumPerWeek;
    }

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public int getStudyOpen() {
        return studyOpen;
    }

    public int getType() {
        return type;
    }

    public boolean isCanModify() {
        return canModify == 1;
    }

    /**
     * Type 1 or 2 counts; type 3 does not. The default 0 matches neither this nor isSubggestType.
     */
    public boolean isWeekOrDayType() {
        return type == 2 || type == 1;
    }

    public boolean isSubggestType() {
        return type == 3;
    }

    /**
     * True only when the type is 3, detail is null or empty, and skipStepOne equals 1. skipStepOne
     * has no accessor here, so this is the only place it is read.
     */
    public boolean isShouldSkip() {
        return isSubggestType() && TextUtils.isEmpty(detail) && skipStepOne == 1;
    }

    public void setCanModify(int canModify) {
        this.canModify = canModify;
    }

    public void setCannotModifyReason(String cannotModifyReason) {
        this.cannotModifyReason = cannotModifyReason;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDailyStudySettingV3Bean(DailyStudySettingV3Bean dailyStudySettingV3Bean) {
        this.mDailyStudySettingV3Bean = dailyStudySettingV3Bean;
    }

    public void setDayNumPerWeek(int dayNumPerWeek) {
        this.dayNumPerWeek = dayNumPerWeek;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setStudyOpen(int studyOpen) {
        this.studyOpen = studyOpen;
    }

    public void setType(int type) {
        this.type = type;
    }

}
