/*
 * Countdown response on the platform BaseRes; data carries a countdown number and a url.
 */
package com.lorlanex.android.tiku.data.response;

import com.google.gson.annotations.SerializedName;

public class CountDownRes extends com.lorlanex.android.platform.server.BaseRes {

    private CountDownDataBean data;

    public CountDownDataBean getData() {
        return data;
    }

    public void setData(CountDownDataBean data) {
        this.data = data;
    }

    public static class CountDownDataBean {

        /**
         * Gson reads either the "countdown" or the "countDown" key into this field; when neither
         * key is present it stays 0.
         */
        @SerializedName(value = "countdown", alternate = "countDown")
        private int countDown;
        private String url;

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
