/*
 * Looks up a category by id in the shared DbStore category storage and returns its name, or an
 * empty string when no category is found.
 */
package com.zaltenex.newclass.mall.goodsdetail.util;

import com.velrono.data.server.entity.Category;
import com.zaltenex.newclass.storage.DbStore;

public class Utils {
    public static String getCategoryName(int categoryId) {
        Category category = DbStore.getInstance().getCategoryStorage().getCategoryById(categoryId);
        if(category != null)
            return category.name;
        return "";
    }
}
