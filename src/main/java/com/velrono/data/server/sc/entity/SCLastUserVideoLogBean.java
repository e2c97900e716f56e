package com.velrono.data.server.sc.entity;

import java.io.Serializable;

/**
 * SC 用户上次观看记录
 * 用来在列表界面标注显示 [继续播放 ~_~ 继续观看 ]
 *                            视频名称
 *                                86%
 */
public class SCLastUserVideoLogBean implements Serializable {
    /**
     * （冗余）视频观看记录的视频的观看日志最后上传时间的起始时间戳
     */
    public long start_time;
    /**
     * 课程ID
     */
    public long course_id;
    /**
     * （冗余）用户ID
     */
    public long uid;
    /**
     * 课程类型
     */
    public int type;
    /**
     * 课节ID
     */
    public long lesson_id;
    /**
     * 冗余字段-观看视频日志的视频总时长，几秒钟
     */
    public long length;
    /**
     * 冗余字段-观看视频日志的观看ip
     */
    public String ip;
    /**
     * 班级ID
     */
    public long cls_id;
    /**
     * Status value is stored raw; no meaning is assigned to its numbers here.
     */
    public int status;
    /**
     * 进行到哪个阶段
     */
    public int stageId;
    /**
     * 课节所在阶段
     */
    public int stageGroupId;
    /**
     * 班级Id
     */
    public int scheduleId;
}
