/*
 * Wraps the server's clock-in result for the home page: the BaseRes status plus a DataBean with
 * counts, days, ids and a JSON text in remark. DataBean turns that remark into a
 * UserClockHomeworkInfo on the first getUserClockHomeworkInfo call and keeps the parsed object for
 * later calls. A value given through setUserClockHomeworkInfo takes the place of parsing, because
 * parsing runs only while the field is null.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockHomeworkInfo;

public class UserClockInRes extends BaseRes {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int categoryId;
        @SerializedName("count")
        private int count;
        @SerializedName("days")
        private int days;
        private String practiceName;
        private int secondCategoryId;
        @SerializedName("status")
        private int status;
        private long techId;
        @SerializedName("uid")
        private int uid;

        /**
         * JSON text for UserClockHomeworkInfo; it has no getter or setter here and is read only by
         * getUserClockHomeworkInfo.
         */
        private String remark;

        /**
         * Package-private cache for the parsed remark, null until it is first parsed or set.
         */
        UserClockHomeworkInfo userClockHomeworkInfo;

        public int getCategoryId() {
            return categoryId;
        }

        public int getCount() {
            return count;
        }

        public int getDays() {
            return days;
        }

        public String getPracticeName() {
            return practiceName;
        }

        public int getSecondCategoryId() {
            return secondCategoryId;
        }

        public int getStatus() {
            return status;
        }

        public long getTechId() {
            return techId;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Parses only when nothing is cached and remark is non-empty; otherwise it returns the
         * cached value, which stays null for a null or empty remark. If Gson throws on malformed
         * text, the assignment never happens and the field stays null, so the next call parses
         * again.
         */
        public UserClockHomeworkInfo getUserClockHomeworkInfo() {
            if (this.userClockHomeworkInfo == null && !TextUtils.isEmpty(remark)) {
                userClockHomeworkInfo = new Gson().fromJson(remark, UserClockHomeworkInfo.class);
                // Copies days into the parsed object once, at parse time; a later setDays call
                // does not reach the cached info.
                userClockHomeworkInfo.setDaysCount(this.days);
            }
            return this.userClockHomeworkInfo;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setPracticeName(String practiceName) {
            this.practiceName = practiceName;
        }

        public void setSecondCategoryId(int secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTechId(long techId) {
            this.techId = techId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserClockHomeworkInfo(UserClockHomeworkInfo userClockHomeworkInfo) {
            this.userClockHomeworkInfo = userClockHomeworkInfo;
        }
    }
}
