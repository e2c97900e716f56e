/*
 * Gson maps the snake_case keys onto camelCase fields. productsInfo reuses
 * StageDataBean.StageTypeData, so one category carries the same product payload as a stage entry.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 根据一级单类型查询二级所有分类,返回结果
 */
public class StageOneTypeDataBean implements Serializable {
    @SerializedName("second_category")
    public int secondCategory;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("first_category")
    public int firstCategory;
    public String name;//分类的中文名称
    public StageDataBean.StageTypeData productsInfo;
}
