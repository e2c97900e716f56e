/*
 * Response wrapper whose data pairs the video's width and height with a list of tip overlays. Each
 * tip has timing, size, position and display fields.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class VideoTagRes extends BaseRes {
    public VideoTag data;

    public static class VideoTag {
        public VideoSize video;
        public List<TipInfo> tips;
    }

    public static class VideoSize {
        public int w;
        public int h;
    }

    public static class TipInfo {
        public int id;
        public int te;
        public int ts;
        public int h;
        public int w;
        public int x;
        public int y;
        public String icon;
        public String title;
        public String data;
        /**
         * Only isShow is remapped, from is_show. Under Gson every other field's JSON key is its
         * own name.
         */
        @SerializedName("is_show")
        public int isShow;
    }
}
