/*
 * Groups GoodsGroupListBean entries under a unit. Gson reads unit_id and unit_name through
 * SerializedName, while count and classInfo are matched by their field names; all access goes
 * through plain getters and setters.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseGroup {
    @SerializedName("unit_id")
    private int unitId;
    @SerializedName("unit_name")
    private String unitName;
    /**
     * count is a separate field and is not derived from the size of classInfo.
     */
    private int count;
    private List<GoodsGroupListBean> classInfo;

    public List<GoodsGroupListBean> getClassInfo() {
        return classInfo;
    }

    public int getCount() {
        return count;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setClassInfo(List<GoodsGroupListBean> classInfo) {
        this.classInfo = classInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
