/*
 * Response model for a list of audio schedule items; data is public yet also exposed through
 * getData and setData, and each item holds an audio URL, a numeric id, an is_prelisten int, a
 * picture URL and a title in snake_case fields.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class TabScheduleMP3DetailListRes extends BaseRes {
    public List<TabScheduleMP3DetailBean> data;

    /**
     * Returns the same list the public field holds, so both access paths see the same contents.
     */
    public List<TabScheduleMP3DetailBean> getData() {
        return data;
    }

    public void setData(List<TabScheduleMP3DetailBean> data) {
        this.data = data;
    }

    public static class TabScheduleMP3DetailBean {

        private String audio_url;
        private int id;
        /**
         * is_prelisten is an int as sent, not a boolean; this class does not interpret its values.
         */
        private int is_prelisten;
        private String product_pic;
        private String title;

        public String getAudio_url() {
            return audio_url;
        }

        public int getId() {
            return id;
        }

        public int getIs_prelisten() {
            return is_prelisten;
        }

        public String getProduct_pic() {
            return product_pic;
        }

        public String getTitle() {
            return title;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_prelisten(int is_prelisten) {
            this.is_prelisten = is_prelisten;
        }

        public void setProduct_pic(String product_pic) {
            this.product_pic = product_pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
