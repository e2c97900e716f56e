/*
 * Holds one lesson video's learning progress as a row that DBSynVideoLearnStateDao persists. The
 * DAO reads and writes every field through the getters, the setters and the eight-argument
 * constructor. All fields are boxed, so a column that is NULL in the table stays null here. The
 * getSafe getters turn null into 0 for callers that need primitives. The int constants are the
 * values that lessonLearnState and lessonLastFrameState hold.
 */
package com.velrono.data.db.entity;

/**
 * 同步视频的学习状态
 */
public class DBSynVideoLearnState {
    /**
     * Primary key; it stays null until the row is inserted, and then the DAO writes the generated
     * row id back here.
     */
    private Long id;

    private Integer lessonId;

    private Integer productId;

    private Integer goodsId;

    private Long totalLearnTime;

    /**
     * Holds VIDEO_NOT_LEARN, VIDEO_LEARNING or VIDEO_LEARN_FINISH.
     */
    private Integer lessonLearnState;

    private Long lessonLength;

    /**
     * Holds VIDEO_LAST_FRAME_NOT_PLAY or VIDEO_LAST_FRAME_ALREADY_PLAY.
     */
    private Integer lessonLastFrameState;

    public static final int VIDEO_LEARNING = 0; // 学习中
    public static final int VIDEO_LEARN_FINISH = 1; // 已学完

    public static final int VIDEO_NOT_LEARN = -1; // 未学过
    public static final int VIDEO_LAST_FRAME_NOT_PLAY = 0; // 最后一帧未播放到
    public static final int VIDEO_LAST_FRAME_ALREADY_PLAY = 1; // 观看到最后一帧

    public DBSynVideoLearnState() {
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public Long getId() {
        return id;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public Integer getLessonLastFrameState() {
        return lessonLastFrameState;
    }

    public Integer getLessonLearnState() {
        return lessonLearnState;
    }

    public Long getLessonLength() {
        return lessonLength;
    }

    public Integer getProductId() {
        return productId;
    }

    /**
     * A null state reads as 0, the same value as VIDEO_LAST_FRAME_NOT_PLAY.
     */
    public int getSafeLessonLastFrameState() {
        return lessonLastFrameState == null ? 0 : lessonLastFrameState;
    }

    /**
     * A null state reads as 0, which is the value of VIDEO_LEARNING rather than VIDEO_NOT_LEARN.
     */
    public int getSafeLessonLearnState() {
        return lessonLearnState == null ? 0 : lessonLearnState;
    }

    /**
     * A null length reads as 0, so callers get a primitive without a null check.
     */
    public long getSafeLessonLength() {
        return lessonLength == null ? 0 : lessonLength;
    }

    public int getSafeLesson_id() {
        return lessonId == null ? 0 : lessonId;
    }

    public Long getTotalLearnTime() {
        return totalLearnTime;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonLastFrameState(Integer lessonLastFrameState) {
        this.lessonLastFrameState = lessonLastFrameState;
    }

    public void setLessonLearnState(Integer lessonLearnState) {
        this.lessonLearnState = lessonLearnState;
    }

    public void setLessonLength(Long lessonLength) {
        this.lessonLength = lessonLength;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setTotalLearnTime(Long totalLearnTime) {
        this.totalLearnTime = totalLearnTime;
    }

    public DBSynVideoLearnState(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the table's column order, and readEntity relies on that order
     * when it builds an entity from a cursor row.
     */
    public DBSynVideoLearnState(Long id, Integer lessonId, Integer productId,
                                Integer goodsId, Long totalLearnTime, Integer lessonLearnState,
                                Long lessonLength, Integer lessonLastFrameState) {
        this.id = id;
        this.lessonId = lessonId;
        this.productId = productId;
        this.goodsId = goodsId;
        this.totalLearnTime = totalLearnTime;
        this.lessonLearnState = lessonLearnState;
        this.lessonLength = lessonLength;
        this.lessonLastFrameState = lessonLastFrameState;
    }

}
