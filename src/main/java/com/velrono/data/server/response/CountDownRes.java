/*
 * Countdown response holding a count, a category id and a detail URL behind plain accessors.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class CountDownRes extends BaseRes {

    private CountDownDataBean data;

    public CountDownDataBean getData() {
        return data;
    }

    public void setData(CountDownDataBean data) {
        this.data = data;
    }

    public static class CountDownDataBean {

        /**
         * Gson accepts either "countdown" or "countDown" as the key. When neither key is present
         * the initializer keeps -1, so a caller can tell a missing count from a count of 0.
         */
        @SerializedName(value = "countdown", alternate = {"countDown"})
        private Integer countDown = -1;

        private int csCategoryId;

        /**
         * Read and written only through the accessors; nothing here checks its format.
         */
        private String url;       //课组详情

        public Integer getCountDown() {
            return countDown;
        }

        public int getCsCategoryId() {
            return csCategoryId;
        }

        public String getUrl() {
            return url;
        }

        public void setCountDown(Integer countDown) {
            this.countDown = countDown;
        }

        public void setCsCategoryId(int csCategoryId) {
            this.csCategoryId = csCategoryId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
