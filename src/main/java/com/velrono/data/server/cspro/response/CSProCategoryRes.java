/*
 * Response holding a list of CSProCategory items, each a ListItemBean carrying category ids,
 * names, an alias and flags for one entry. Two getters pick a display string:
 * getCategoryAliasOrName prefers the alias over the category name, and getName prefers the name
 * stored in ListItemBean over the category name. Both treat null and empty text alike through
 * TextUtils.isEmpty.
 */
package com.velrono.data.server.cspro.response;

import android.text.TextUtils;

import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProCategoryRes extends BaseRes {

    /**
     * Stays null until parsing or setData assigns it, so callers must check before iterating.
     */
    private List<CSProCategory> data;

    public List<CSProCategory> getData() {
        return data;
    }

    public void setData(List<CSProCategory> data) {
        this.data = data;
    }

    public static class CSProCategory extends ListItemBean {

        private int categoryId;
        private String categoryName;
        private long productId;
        /**
         * Primitive flag, so a missing value reads as false rather than null.
         */
        private boolean hasSchedule;
        private String secondCategoryName;
        private int secondCategoryId;
        private String categoryAlias;
        /**
         * Kept as an int, not a boolean; an absent value reads as 0.
         */
        private int isLast;

        public String getCategoryAlias() {
            return categoryAlias;
        }

        /**
         * Example: alias "" and name "Math" returns "Math"; alias "Core" returns "Core" whatever
         * the name; if both are null the result is null.
         */
        public String getCategoryAliasOrName() {
            if (!TextUtils.isEmpty(categoryAlias)) {
                return categoryAlias;
            }
            return categoryName;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getIsLast() {
            return isLast;
        }

        @Override
        public String getName() {
            // A non-empty name set through ListItemBean wins; a null or empty one falls back to
            // categoryName, which may itself be null.
            if (!TextUtils.isEmpty(super.getName())) {
                return super.getName();
            }
            return categoryName;
        }

        public long getProductId() {
            return productId;
        }

        public int getSecondCategoryId() {
            return secondCategoryId;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public boolean isHasSchedule() {
            return hasSchedule;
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

        public void setHasSchedule(boolean hasSchedule) {
            this.hasSchedule = hasSchedule;
        }

        public void setIsLast(int isLast) {
            this.isLast = isLast;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setSecondCategoryId(int secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }
    }

}
