/*
 * Plain holder with a nullable Long id and nullable task, weiKe and category ids, read and written
 * through its getters and setters. Its constructors create an empty instance, one with only the
 * id, or one with all four values.
 */
package com.velrono.data.db.entity;

public class DBCSWeiKeCategoryCollection {
    private Long id;
    // task Id
    private Integer taskId;
    // weiKe Id
    private Integer weiKeId;
    // category Id
    private Integer categoryId;

    public DBCSWeiKeCategoryCollection() {
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getTaskId() {
        return this.taskId;
    }

    public Integer getWeiKeId() {
        return this.weiKeId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setWeiKeId(Integer weiKeId) {
        this.weiKeId = weiKeId;
    }

    public DBCSWeiKeCategoryCollection(Long id) {
        this.id = id;
    }

    /**
     * Arguments come in field order (id, taskId, weiKeId, categoryId), and any of them may be
     * null.
     */
    public DBCSWeiKeCategoryCollection(Long id, Integer taskId, Integer weiKeId,
                                       Integer categoryId) {
        this.id = id;
        this.taskId = taskId;
        this.weiKeId = weiKeId;
        this.categoryId = categoryId;
    }
}
