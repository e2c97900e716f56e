/*
 * Plain record of a user's last watched video within one goods item, holding progress text plus
 * goods, course, lesson, stage and teacher details. Several fields mirror SCLastUserVideoLogBean,
 * and unlike that bean this class does not implement Serializable.
 */
package com.velrono.data.server.sc.entity;

public class SCLastUserGoodsVideoLog {

    /**
     * Progress is held as text, not as a number, so callers must parse it before doing any
     * arithmetic.
     */
    public String progress;
    public int goodsId;
    public String goodsName;
    public int courseId;
    public int lessonId;
    public String lessonName;
    /**
     * 冗余字段，参考SCLastUserVideoLogBean
     */
    public long startTime;
    /**
     * 参考SCLastUserVideoLogBean
     */
    public int videoPosition;
    /**
     * 冗余字段，参考SCLastUserVideoLogBean的第三方ID字段
     */
    public int resourceId;
    /**
     * 冗余字段，参考SCLastUserVideoLogBean
     */
    public int type;
    /**
     * 冗余字段，参考SCLastUserVideoLogBean
     */
    public int scheduleId;
    public int stageGroupId;

    public int stageId;
    public long teacherId;
    public String teacherImg;
    public String teacherName;
}
