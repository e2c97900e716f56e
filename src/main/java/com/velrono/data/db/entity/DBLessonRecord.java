/*
 * Holds one video playback record: the lesson and where it sits in the course structure
 * (large-course lesson, schedule, stage group, stage, first- and second-level categories, goods,
 * SKU, product and resource video), together with the user, the playback position, the watch time
 * and the watch type. Only id is boxed; every other numeric field is a primitive, so an unset
 * value reads as 0 and an unset string reads as null. Values enter through setters or the full
 * constructor, and there is no logic beyond storing and returning them.
 */
package com.velrono.data.db.entity;

/**
 * 视频播放时间记录表
 */
public class DBLessonRecord {

    /**
     * lessonId	课程ID
     * hqLessonId	大课课程ID
     * stageId	阶段ID
     * stageGroupId	阶段组ID
     * courseScheduleId	课程排期ID
     * secondCategoryId	二级分类ID
     * secondCategoryName	二级分类名称
     * categoryId	一级分类ID
     * categoryName	一级分类名称
     * userId	学员ID
     * position	当前课程播放到的位置
     * lessonName	课程名称
     * watchTime	观看时间
     * watchType	观看类型（1-试听,2,正式）
     * goodsId	商品ID
     * goodsSkuId	商品SKUID
     * hqProductId	商品sign，类似大课ID
     * resourceVideoId	视频id
     */
    private Long id;
    private int lessonId;

    private int hqLessonId;

    private int courseScheduleId;

    private int stageGroupId;

    private int stageId;

    private int secondCategoryId;

    private String secondCategoryName;

    private int categoryId;

    private String categoryName;

    /**
     * A primitive long, so an unset user reads as 0 rather than null.
     */
    private long userId;

    private long position;

    private String lessonName;

    private long watchTime;

    /**
     * The javadoc lists 1 for trial and 2 for formal viewing; the primitive default of 0 matches
     * neither, so an unset record can be told apart from both.
     */
    private int watchType;

    private int goodsId;

    private int goodsSkuId;

    private int hqProductId;

    private  int resourceVideoId;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCourseScheduleId() {
        return courseScheduleId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getHqLessonId() {
        return hqLessonId;
    }

    public int getHqProductId() {
        return hqProductId;
    }

    /**
     * The only boxed field, so it is null until setId or the full constructor supplies a value.
     */
    public Long getId() {
        return id;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public long getPosition() {
        return position;
    }

    public int getResourceVideoId() {
        return resourceVideoId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getStageGroupId() {
        return stageGroupId;
    }

    public int getStageId() {
        return stageId;
    }

    public long getUserId() {
        return userId;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public int getWatchType() {
        return watchType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCourseScheduleId(int courseScheduleId) {
        this.courseScheduleId = courseScheduleId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setHqLessonId(int hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public void setHqProductId(int hqProductId) {
        this.hqProductId = hqProductId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setResourceVideoId(int resourceVideoId) {
        this.resourceVideoId = resourceVideoId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setStageGroupId(int stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    /**
     * Leaves id and the strings null and every number at 0.
     */
    public DBLessonRecord() {
    }

    /**
     * Parameters follow the field declaration order, not the order of the javadoc list; for
     * example, courseScheduleId comes before stageGroupId and stageId. Many int parameters sit
     * next to each other, so the compiler does not catch arguments that are swapped.
     */
    public DBLessonRecord(Long id, int lessonId, int hqLessonId, int courseScheduleId, int stageGroupId, int stageId, int secondCategoryId, String secondCategoryName, int categoryId, String categoryName, long userId, long position, String lessonName, long watchTime, int watchType, int goodsId, int goodsSkuId, int hqProductId, int resourceVideoId) {
        this.id = id;
        this.lessonId = lessonId;
        this.hqLessonId = hqLessonId;
        this.courseScheduleId = courseScheduleId;
        this.stageGroupId = stageGroupId;
        this.stageId = stageId;
        this.secondCategoryId = secondCategoryId;
        this.secondCategoryName = secondCategoryName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.userId = userId;
        this.position = position;
        this.lessonName = lessonName;
        this.watchTime = watchTime;
        this.watchType = watchType;
        this.goodsId = goodsId;
        this.goodsSkuId = goodsSkuId;
        this.hqProductId = hqProductId;
        this.resourceVideoId = resourceVideoId;
    }
}
