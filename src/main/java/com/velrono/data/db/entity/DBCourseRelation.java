package com.velrono.data.db.entity;

/**
 * Course of a goods category, with its name and download type.
 */
public class DBCourseRelation {

    private Long id;
    /**
     * Every field is boxed, so any may be null. Check before unboxing.
     */
    private Integer goodsId;
    private Integer categoryId;
    private Integer courseId;
    private String courseName;
    private Integer courseDownloadType;

    public DBCourseRelation() {
    }

    /**
     * goodsId, categoryId and courseId are all Integer, so passing them in the wrong order still
     * compiles.
     */
    public DBCourseRelation(Long id, Integer goodsId, Integer categoryId, Integer courseId, String courseName, Integer courseDownloadType) {
        this.id = id;
        this.goodsId = goodsId;
        this.categoryId = categoryId;
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseDownloadType = courseDownloadType;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCourseId() {
        return this.courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getCourseDownloadType() {
        return this.courseDownloadType;
    }

    public void setCourseDownloadType(Integer courseDownloadType) {
        this.courseDownloadType = courseDownloadType;
    }
}
