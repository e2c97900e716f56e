/*
 * Gson-mapped video payload: a VideoInfo with three URL variants and the list of
 * VideoParagraphItem segments from paragraph_list. The class is not Parcelable, although each
 * paragraph item is.
 */
package com.velrono.data.server.interactivelesson.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InteractiveVideo {

    @SerializedName("paragraph_list")
    private List<VideoParagraphItem> paragraphList;

    private VideoInfo video;

    public List<VideoParagraphItem> getParagraphList() {
        return paragraphList;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setParagraphList(List<VideoParagraphItem> paragraphList) {
        this.paragraphList = paragraphList;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * InteractiveVideo instance. The JSON key hd_url fills the field and accessors spelled hdUr,
     * while md_url and sd_url map to mdUrl and sdUrl. The id is a long, unlike the int ids in the
     * other entities here.
     */
    public class VideoInfo {
        @SerializedName("hd_url")
        private String hdUr;

        private long id;

        @SerializedName("md_url")
        private String mdUrl;

        private String name;

        @SerializedName("sd_url")
        private String sdUrl;

        public String getHdUr() {
            return hdUr;
        }

        public long getId() {
            return id;
        }

        public String getMdUrl() {
            return mdUrl;
        }

        public String getName() {
            return name;
        }

        public String getSdUrl() {
            return sdUrl;
        }

        public void setHdUr(String hdUr) {
            this.hdUr = hdUr;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMdUrl(String mdUrl) {
            this.mdUrl = mdUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSdUrl(String sdUrl) {
            this.sdUrl = sdUrl;
        }
    }
}
