/*
 * Plain record of one answer sheet's summary, filled by Gson from JSON, with no behavior of its
 * own.
 */
package com.lorlanex.android.tiku.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户答题情况
 */
public class PaperUserAnswerBrief {
    public long id;// 答题卡id
    public long uid;// 用户id
    @SerializedName(value = "paper_id", alternate = {"paperId"})
    public long paper_id;// 试卷id
    @SerializedName(value = "paper_type", alternate = {"paperType"})
    public int paper_type;// 试卷类型
    @SerializedName(value = "start_time", alternate = {"startTime"})
    public long start_time;// 答题开始时间
    @SerializedName(value = "end_time", alternate = {"endTime"})
    public long end_time;// 答题结束时间（答完交卷）
    @SerializedName(value = "obj_id", alternate = {"objId"})
    public long obj_id;// 所属对象id
    @SerializedName(value = "obj_type", alternate = {"objType"})
    public int obj_type; // 对象类型
    public float score;// 得分
    public long usetime;// 用时
    public int state;// 状态
    @SerializedName(value = "answer_num", alternate = {"answerNum"})
    public int answer_num;// 己答题数
    public int source;// 来源
    @SerializedName(value = "create_date", alternate = {"createDate"})
    public long create_date;// 创建时间
    @SerializedName(value = "update_date", alternate = {"updateDate"})
    public long update_date;// 更新时间
}
