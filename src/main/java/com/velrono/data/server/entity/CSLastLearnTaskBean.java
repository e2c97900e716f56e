/*
 * Identifies the task the user last studied through its phase, unit, task and weike ids, category
 * ids, title and type.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

/**
 * FUNCTION: 任务详情 bean 微课id  任务id  类型   标题
 */

public class CSLastLearnTaskBean extends BaseEntity implements Serializable {

    @SerializedName("phase_id")
    public int phaseId;
    @SerializedName("unit_id")
    public int unitId;
    public String title;
    @SerializedName("task_id")
    public int taskId;
    public String type; //weike 微课类型 , chapter 章节类型
    @SerializedName("weike_id")
    public int weikeId;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("second_category_id")
    public int secondCategoryId;
    /**
     * Has no SerializedName, so Gson matches it only to a JSON key spelled unitName.
     */
    public String unitName;
}
