package com.lorlanex.android.tiku.storage.bean;

/**
 * 课程（二级），courseId 指向所属的一级课程
 */
public class CourseSecond {

    private Long id;
    private String name;
    private Integer is_display;
    /**
     * This is a primitive long, unlike the boxed fields, so an unset parent reads as 0 rather than
     * null.
     */
    private long courseId;

    public CourseSecond() {
    }

    public CourseSecond(Long id) {
        this.id = id;
    }

    /**
     * courseId is the last argument and takes the parent Course id. Passing a null Long here would
     * fail on unboxing.
     */
    public CourseSecond(Long id, String name, Integer is_display, long courseId) {
        this.id = id;
        this.name = name;
        this.is_display = is_display;
        this.courseId = courseId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIs_display() {
        return is_display;
    }

    public void setIs_display(Integer is_display) {
        this.is_display = is_display;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

}
