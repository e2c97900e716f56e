/*
 * Response type carrying the top-level CategoryFavoriteBean folders as its data list, with nested
 * folders held in each bean's children.
 */
package com.lorlanex.android.tiku.data.favorite;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CategoryFavoriteRes extends BaseRes {

    private List<CategoryFavoriteBean> data;

    public List<CategoryFavoriteBean> getData() {
        return data;
    }

    public void setData(List<CategoryFavoriteBean> data) {
        this.data = data;
    }
}
