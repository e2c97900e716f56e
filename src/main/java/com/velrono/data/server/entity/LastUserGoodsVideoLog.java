/*
 * Holds the user's latest video log for a goods item: goods, lesson and course ids and names,
 * start time and playback position, read from snake_case keys.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class LastUserGoodsVideoLog {
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("lesson_id")
    public int lessonId;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("video_position")
    public int videoPosition;
    @SerializedName("course_id")
    public int courseId;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("lesson_name")
    public String lessonName;
}
