/*
 * Builds a snapshot of the currently chosen subject and category from stored preferences, with
 * create() as the only code that fills it; afterwards the setters and getters just hold the
 * values.
 */
package com.lorlanex.android.tiku.model;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

/**
 * @name CategoryModel
 */
public class CategoryModel {

    private int secondCategoryId;//二级科目id
    private String secondCategoryName;//二级科目名字
    private int categoryId;//分类id
    private String categoryName;//分类名称

    /**
     * Ids stay 0 and names stay null when the stored strings are empty. A non-numeric stored id
     * makes Integer.parseInt throw NumberFormatException out of create().
     */
    public static CategoryModel create(Context context) {
        CategoryModel categoryModel = new CategoryModel();

        //获取科目id
        String secondCategory = EduPrefStore.getInstance().getCurrentSecondCategory(context);
        if (!TextUtils.isEmpty(secondCategory)) {
            categoryModel.setSecondCategoryId(Integer.parseInt(secondCategory));
        }

        // The second-level name is copied even when no second-level id is stored, so the name can
        // be present while the id is 0.
        categoryModel.setSecondCategoryName(EduPrefStore.getInstance().getCategoryName(context));

        String categoryId = EduPrefStore.getInstance().getCurrentQuestionCategoryId(context);
        if (!TextUtils.isEmpty(categoryId)) {
            categoryModel.setCategoryId(Integer.parseInt(categoryId));
            // The category name is looked up by the parsed id through the app service only when a
            // category id is stored; otherwise it stays null.
            categoryModel.setCategoryName(ServiceFactory.getAppService().getCategoryName(categoryModel.getCategoryId()));
        }

        return categoryModel;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
