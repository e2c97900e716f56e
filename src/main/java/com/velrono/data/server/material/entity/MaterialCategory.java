/*
 * Holds one material category's id, name and alias, and gives a display label that prefers the
 * alias and otherwise falls back to a shortened name.
 */
package com.velrono.data.server.material.entity;

import android.text.TextUtils;

import com.lorlanex.android.platform.server.base.BaseEntity;

/**
 * 物料相关接口的数据结果的实体定义
 */

public class MaterialCategory extends BaseEntity {
    private int categoryId;
    private String categoryName;

    private String categoryAlias;

    /**
     * TextUtils.isEmpty treats null and "" alike, so a null or empty alias falls through to the
     * name. A 10-character name gives its first 7 characters, a 5-character name comes back whole,
     * and with neither alias nor name the result is "".
     */
    public String getCategoryAlias() {
        if (!TextUtils.isEmpty(categoryAlias)) {
            return categoryAlias;
        }

        if (!TextUtils.isEmpty(categoryName)) {
            if (categoryName.length() > 7) {
                return categoryName.substring(0, 7);
            } else {
                return categoryName;
            }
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
