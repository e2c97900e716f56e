package com.velrono.data.db.entity;

/**
 * Cached question of a category.
 */
public class DBQuestion {

    /**
     * A null id means not yet inserted. DBQuestionDao fills it after insert.
     */
    private Long id;
    private Integer categoryId;

    public DBQuestion() {
    }

    /**
     * The argument order matches DBQuestionDao's column order: id, then categoryId.
     */
    public DBQuestion(Long id, Integer categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
