/*
 * Describes one timetable tab for a goods item: a label, a sort key, a type and the schedule
 * entries read from the timetables key. getShowAlias picks the label to display.
 */
package com.velrono.data.server.goodsdetail.entity;

import android.text.TextUtils;

import com.velrono.data.server.entity.GoodsGroupProductList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsSchedules {
    private String alias;
    private int sort;

    @SerializedName("good_id")
    private int goodsId;
    private String name;

    @SerializedName("schedule_type")
    private int scheduleType = 1;//课程表类型：1课程表，课表 2课程研究院，研究员表

    @SerializedName("timetables")
    private List<GoodsGroupProductList> scheduleInfo;

    public String getAlias() {
        return alias;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public List<GoodsGroupProductList> getScheduleInfo() {
        return scheduleInfo;
    }

    /*
     * 课程表类型：1课程表，课表 2课程研究院，研究员表
     * */
    public int getScheduleType() {
        return scheduleType;
    }

    /**
     * 用于显示  1.alias 2.name 3.默认（"")
     */
    public String getShowAlias() {
        // A non-empty alias always wins. Otherwise the name is cut to its first 10 chars, so a
        // 12-char name ABCDEFGHIJKL shows as ABCDEFGHIJ, and a null or empty name gives an empty
        // string. TextUtils.isEmpty treats null and empty alike.
        if (TextUtils.isEmpty(alias)) {
            if (!TextUtils.isEmpty(name)) {
                return name.length() > 10 ? name.substring(0, 10) : name;
            } else {
                return "";
            }
        } else {
            return alias;
        }
    }

    public int getSort() {
        return sort;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScheduleInfo(List<GoodsGroupProductList> scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
