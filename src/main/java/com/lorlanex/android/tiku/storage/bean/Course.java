package com.lorlanex.android.tiku.storage.bean;

import java.util.List;

/**
 * 课程（一级），children 是接口带回的二级课程，不入库
 */
public class Course {

    /**
     * No constructor sets children, so an instance built from stored columns has null children
     * until setChildren is called.
     */
    private Long id;
    private String name;
    private Integer is_display;

    public Course() {
    }

    public Course(Long id) {
        this.id = id;
    }

    public Course(Long id, String name, Integer is_display) {
        this.id = id;
        this.name = name;
        this.is_display = is_display;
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

    /**
     * Callers should expect null here as well as an empty list, because nothing in this class
     * fills it.
     */
    private List<CourseSecond> children;

    public List<CourseSecond> getChildren() {
        return children;
    }

    public void setChildren(List<CourseSecond> children) {
        this.children = children;
    }

}
