/*
 * Carries one play-progress log entry for a recorded lesson: the user, the video length, the
 * playback position, the ids and a status, with snake_case keys for Gson.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class RecordSynPlayLogBean {
    public long uid;
    //视频总时长
    @SerializedName("video_duration")
    public long videoDuration;
    //播放进度
    public long length;
    //课程ID
    @SerializedName("course_id")
    public int productId;
    //章节ID
    @SerializedName("lesson_id")
    public int lessonId;
    //商品ID
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("cls_id")
    public int classId;
    //状态
    public int status;
}
