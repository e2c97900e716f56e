/*
 * Course service settings keyed by second category and goods id, with a qq string, an exam-info
 * switch and an exam target window. Gson fills the switch from either an examInfo or an exam_info
 * key.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseServiceBean implements Serializable {

    /**
     * {
     * second_category: 1,
     * goods_id: 1,
     * exam_info: 1
     * }
     */

    @SerializedName("second_category")
    public int secondCategoryId;
    @SerializedName("goods_id")
    public int goodsId;
    public String qq;
    /*
    （考试信息回传1总开关启动，0总开关关闭）
     */
    @SerializedName(value = "examInfo", alternate = {"exam_info"})
    public int examInfo;

    //考试目标起始时间
    @SerializedName("exam_start_time")
    public long examStartTime; //时间戳(秒) 系统时间(格式：yyyymmddhhmmss)

    //考试目标结束时间
    @SerializedName("exam_end_time")
    public long examEndTime; 	//时间戳(秒) 系统时间(格式：yyyymmddhhmmss)

}
