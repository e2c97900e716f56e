/*
 * Describes a user's category entry: a first-level id and name, an optional alias, a second-level
 * id and name, and an isEditing flag. getName picks the text to show.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

public class UserCategoryBean {
    /**
     * The TYPE_ constants are not read anywhere in this class.
     */
    static public final int TYPE_ALL = 0;
    static public final int TYPE_INTENTION = 1;
    static public final int TYPE_INTERESTED = 2;
    static public final int TYPE_HISTORY = 3;
    static public final int TYPE_RELATED = 4;

    private long categoryId;
    private String categoryName;
    private String categoryAlias;
    private long secondCategoryId;
    private String secondCategoryName;

    private boolean isEditing;

    /**
     * categoryId has only private accessors, so outside code can neither read nor set it through
     * this class.
     */
    private long getCategoryId() {
        return categoryId;
    }

    private void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the alias when it is non-empty, otherwise the second-level name. categoryName is
     * never used here, so an entry with no alias and no second name yields null or an empty
     * string.
     */
    public String getName() {
        return TextUtils.isEmpty(categoryAlias) ?
                secondCategoryName : categoryAlias;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
