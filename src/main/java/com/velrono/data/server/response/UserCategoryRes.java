/*
 * Response wrapper whose data object groups user second-level categories into four separate lists.
 * BaseRes supplies the status handling, and the nested bean only stores and returns the lists.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserCategoryBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserCategoryRes extends BaseRes {
    private UserCategoryListBean data;

    public UserCategoryListBean getData() {
        return data;
    }

    public void setData(UserCategoryListBean data) {
        this.data = data;
    }

    /**
     * Four independent lists of the same element type. None is derived from another, and each
     * stays null until set.
     */
    public static class UserCategoryListBean {
        private List<UserCategoryBean> historySecondCategory;
        private List<UserCategoryBean> intentSecondCategory;
        private List<UserCategoryBean> interestedSecondCategory;
        private List<UserCategoryBean> relateSecondCategory;

        /**
         * Every getter hands back the stored list itself, so changing the returned list changes
         * this object.
         */
        public List<UserCategoryBean> getHistorySecondCategory() {
            return historySecondCategory;
        }

        public List<UserCategoryBean> getIntentSecondCategory() {
            return intentSecondCategory;
        }

        public List<UserCategoryBean> getInterestedSecondCategory() {
            return interestedSecondCategory;
        }

        public List<UserCategoryBean> getRelateSecondCategory() {
            return relateSecondCategory;
        }

        public void setHistorySecondCategory(List<UserCategoryBean> historySecondCategory) {
            this.historySecondCategory = historySecondCategory;
        }

        public void setIntentSecondCategory(List<UserCategoryBean> intentSecondCategory) {
            this.intentSecondCategory = intentSecondCategory;
        }

        public void setInterestedSecondCategory(List<UserCategoryBean> interestedSecondCategory) {
            this.interestedSecondCategory = interestedSecondCategory;
        }

        public void setRelateSecondCategory(List<UserCategoryBean> relateSecondCategory) {
            this.relateSecondCategory = relateSecondCategory;
        }
    }
}
