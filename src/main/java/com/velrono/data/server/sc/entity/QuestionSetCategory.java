/*
 * Question-set category with an id, a full name and an optional short alias; getCategoryAlias
 * always supplies a short label.
 */
package com.velrono.data.server.sc.entity;

import android.text.TextUtils;

public class QuestionSetCategory {
    private int categoryId;
    private String categoryName;
    private String categoryAlias;

    /**
     * Prefers a non-empty alias. Otherwise it cuts the name to its first 7 characters, so a
     * 10-character name returns characters 0 to 6 and a name of 7 or fewer returns unchanged. A
     * null or empty alias and name give an empty string, never null.
     */
    public String getCategoryAlias() {
        if (!TextUtils.isEmpty(categoryAlias)) {
            return categoryAlias;
        }
        if (!TextUtils.isEmpty(categoryName)) {
            if (categoryName.length() > 7) {
                return categoryName.substring(0, 7);
            }
            return categoryName;
        }
        return "";
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
