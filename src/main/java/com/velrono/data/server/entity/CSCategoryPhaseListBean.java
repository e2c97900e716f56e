/*
 * Describes a category's study plan as a list of phases, each holding a list of study units,
 * filled by Gson from snake_case JSON keys. The outer bean carries the category id, a class id and
 * whether phase questions were submitted, with the two constants matching the 0 and 1 noted for
 * isSubmitQuestion. Phase and unit beans carry their own time windows and finished flags.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CSCategoryPhaseListBean {

    public static final int CATEGORY_NOT_SUBMIT = 0;
    public static final int CATEGORY_ALREADY_SUBMIT = 1;



    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("is_submit_question")
    public int isSubmitQuestion;//0为没提交阶段题，1为已提交阶段题

    /**
     * class_id arrives as a string, unlike the int ids around it.
     */
    @SerializedName("class_id")
    public String classId;

    @SerializedName("phase_list")
    public List<CSCategoryPhaseBean> phaseList;

    public static class CSCategoryPhaseBean {
        public int id;                                                  // 阶段任务 id
        public String name;                                             // 阶段任务名
        public String description;      // 阶段描述
        @SerializedName("unit_list")
        public List<CSCategoryPhaseUnitBean> unitList;  // 学习单元列表

        @SerializedName("start_time")
        public long startTime;
        @SerializedName("end_time")
        public long endTime;

        /**
         * Task totals and progress for the phase are taken as sent; nothing here derives complete,
         * uncomplete or progress from count.
         */
        public int count;
        public int complete;
        public int uncomplete;
        public float progress;

        @SerializedName("is_finished")
        public int isFinished;

    }

    /**
     * One study unit inside a phase, linked back to it by phaseId and ordered by sort, with plan,
     * weike and unit ids kept side by side.
     */
    public static class CSCategoryPhaseUnitBean {

        @SerializedName("phase_id")
        public int phaseId;     //所属阶段
        public int sort;        //排序 从1开始  排序进行连续递增
        @SerializedName("unit_type")
        public String unitType; //类型 weike 微课 chapter 新系统章节

        @SerializedName("plan_id")
        public int planId;
        @SerializedName("weike_id")
        public int weikeId;
        @SerializedName("unit_id")
        public int unitId;
        public String name;
        @SerializedName("short_name")
        public String shortName;
        @SerializedName("is_finished")
        public int isFinished;

        @SerializedName("start_time")
        public long startTime;
        @SerializedName("end_time")
        public long endTime;

        public int lock;  //锁状态:0是没锁定,1是已锁定

        /**
         * Has no SerializedName, so Gson only changes it when the JSON carries an isOpen key;
         * otherwise the initializer leaves it true.
         */
        public boolean isOpen = true; //每个Unit默认都是打开状态
    }
}
