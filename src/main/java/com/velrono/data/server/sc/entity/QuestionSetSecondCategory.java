/*
 * Second-level question-set category holding a first-level id, its own id and its name; only its
 * own id and name have accessors.
 */
package com.velrono.data.server.sc.entity;

public class QuestionSetSecondCategory {
    private int firstCategoryId;
    private int secondCategoryId;
    private String secondCategoryName;

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
