/*
 * Maps a response whose data object bundles several lists for one screen: carousel banners, free
 * lectures, packages and trial lessons, plus a single live-room entry. Gson fills the nested
 * classes, and @SerializedName binds keys such as "freeclass", "prodlist" and "trylesson" to
 * differently named fields.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Banner;
import com.velrono.data.server.entity.Trival;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class IndexRes extends BaseRes {

    public IndexData data;

    public static class IndexData {
        public List<Banner> banner; //轮播图列表
        @SerializedName("freeclass")
        public List<FreeClass> mFreeClasses; //免费精讲列表
        @SerializedName("prodlist")
        public List<ProdList> mProdLists; //套餐列表
        @SerializedName("trylesson")
        public List<Trival> tryLesson; //试听课程
        public Live live; //直播间
    }

    public static class Live {

        /**
         * These are the two values redirectType is meant to hold: 1 opens url in the built-in
         * browser and 2 in an external one.
         */
        public static final int REDIRECT_TYPE_INNER_BROWSE = 1; //内置浏览器
        public static final int REDIRECT_TYPE_OUT_BROWSE = 2; //外置浏览器

        public String url; //直播间url
        public int redirectType; //跳转类型
    }

    public static class FreeClass {
        public String cgroupid; //套餐id
        /**
         * Kept as a String, not a number, so whatever text the server sends for the free period
         * arrives unparsed.
         */
        public String cfreedays; //免费有效期
    }

    public static class ProdList {
        public String pgroupid; //套餐id
    }
}
