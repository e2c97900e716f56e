/*
 * Carries a daily study plan setting: a category, a float daily length, a day string, an effect
 * type and a plan type. The class has plain accessors and no validation.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

public class DailyStudySettingV3UploadBean implements Serializable {
    /**
     * These four values match the numbers documented on the type field. setType accepts any int
     * without checking it against them.
     */
    public static int TYPE_CUSTOM = 1;
    public static int TYPE_TEACHER_DAY = 2;
    public static int TYPE_DELAY = 3;
    public static int TYPE_TEACHER_WEEK = 4;
    private int categoryId;
    /**
     * A float, so fractional lengths are kept. No range or unit is enforced here.
     */
    private float dailyStudyLength;
    /**
     * A plain String with no format check; it stays null until setDay is called.
     */
    private String day;
    private int effectType;
    private int type; // 计划生成策略，1为自定义 2为老师计划-日计划 3为延后计划 4.老师计划-周计划


    public int getCategoryId() {
        return categoryId;
    }

    public float getDailyStudyLength() {
        return dailyStudyLength;
    }

    public String getDay() {
        return day;
    }

    public int getEffectType() {
        return effectType;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDailyStudyLength(float dailyStudyLength) {
        this.dailyStudyLength = dailyStudyLength;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setType(int type) {
        this.type = type;
    }

}
