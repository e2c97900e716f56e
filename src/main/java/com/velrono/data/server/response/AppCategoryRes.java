/*
 * Response carrying the list of course categories in data. Each CourseCategoryBean keeps its
 * fields private and adds two derived getters: getImage picks the first non-empty of the large,
 * medium and small icons, and getName picks the display name from the all flag, the alias and the
 * second-level name.
 */
package com.velrono.data.server.response;

import android.text.TextUtils;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class AppCategoryRes extends BaseRes {

    public List<CourseCategoryBean> data;

    public List<CourseCategoryBean> getData() {
        return data;
    }

    public void setData(List<CourseCategoryBean> data) {
        this.data = data;
    }

    /**
     * Serializable so instances can be passed through Java serialization; alias has no setter or
     * getter here, so getName is the only code that reads it.
     */
    public static class CourseCategoryBean implements Serializable {

        private int id;  // 分类id
        private String bigImage;  // 大图标
        private String middleImage; // 中等图标
        private String smallImage; // 小图标
        private int status; // 状态
        private int sort ; // 排序序号
        private int firstCategory; // 一级分类id
        private int secondCategory;  // 二级分类id
        private String secondCategoryName; // 二级分类名称
        private String iconName; // 图标名称
        /**
         * Only the value 1 counts as all; 0, 2 or any other value is treated as a normal category
         * by isAll and getName.
         */
        private int isAll; // 是否全部：1是
        private String recommendationMethod;//推荐的方法和指标
        private String alias; //别名

        public String getBigImage() {
            return bigImage;
        }

        public int getFirstCategory() {
            return firstCategory;
        }

        public String getIconName() {
            return iconName;
        }

        public int getId() {
            return id;
        }

        /**
         * 依次取大、中、小图标
         *
         * @return
         */
        public String getImage() {
            // TextUtils.isEmpty treats both null and "" as empty; e.g. bigImage "" and middleImage
            // "m.png" returns "m.png". If all three are empty, smallImage is returned as it is,
            // possibly null.
            if (!TextUtils.isEmpty(bigImage)) {
                return bigImage;
            } else if (!TextUtils.isEmpty(middleImage)) {
                return middleImage;
            } else {
                return smallImage;
            }
        }

        public int getIsAll() {
            return isAll;
        }

        public String getMiddleImage() {
            return middleImage;
        }

        /**
         * 全部分类返回固定名称，否则优先取别名
         *
         * @return
         */
        public String getName() {
            // The all check wins over the alias: isAll 1 returns the fixed text even when alias is
            // set. With isAll 0, alias "" and secondCategoryName "Math", the result is "Math".
            if (isAll()) {
                return "全部考试";
            } else if (!TextUtils.isEmpty(alias)) {
                return alias;
            } else {
                return secondCategoryName;
            }
        }

        public String getRecommendationMethod() {
            return recommendationMethod;
        }

        public int getSecondCategory() {
            return secondCategory;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Unlike getIsAll, which returns the raw int, this reduces it to a boolean with 1 as the
         * only true value.
         */
        public boolean isAll() {
            return isAll == 1;
        }

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }

        public void setFirstCategory(int firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAll(int isAll) {
            this.isAll = isAll;
        }

        public void setMiddleImage(String middleImage) {
            this.middleImage = middleImage;
        }

        public void setRecommendationMethod(String recommendationMethod) {
            this.recommendationMethod = recommendationMethod;
        }

        public void setSecondCategory(int secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
