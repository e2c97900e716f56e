/*
 * Log entry for a video play or download, with lesson, course and goods ids, positions, start
 * time, status and source. Constants list the values used for type, status and video_src.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

public class VideoDPLog extends BaseEntity {

    public static final int TYPE_PLAY = 1;
    public static final int TYPE_DOWNLOAD = 2;
    public static final int TYPE_PLAY_DOWNLOAD = 3;

    public static final int VIDEO_PLAY_FINISHED = 1;
    public static final int VIDEO_PLAY_UNFINISHED = 0;

    public static final int VIDEO_SRC_NORMAL = 0;
    public static final int VIDEO_SRC_WEIKE = 1;
    /**
     * Source codes are not declared in numeric order: 3 is listed before 2.
     */
    public static final int VIDEO_SRC_WEIKE_KNOWLEDGE = 3;
    public static final int VIDEO_SRC_QUE_ANS = 2;

    public int type;
    public int resourceId;
    public String classes;
    public long position;
    @SerializedName("lesson_id")
    public int lessonId;
    public int status;
    @SerializedName("start_position")
    public long startPosition;
    @SerializedName("start_time")
    public long startTime;
    public int video_src;
    @SerializedName("tutor_type")
    public int tutorType;
    public int course_id;
    public int goods_id;
    public int length;
}
