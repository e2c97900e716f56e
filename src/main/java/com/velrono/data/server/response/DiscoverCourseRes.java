/*
 * Deprecated discover-page response bundling course categories with two goods-group lists, one of
 * them for live goods. Each category picks its best image through getImage.
 */
package com.velrono.data.server.response;

import android.text.TextUtils;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/**
 * Marked deprecated, so every use draws a compiler warning.
 */
@Deprecated
public class DiscoverCourseRes extends BaseRes implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<CourseCategoryBean> categoryList;
        public List<GoodsGroupListBean> goodsGroupList;
        public List<GoodsGroupListBean> liveGoodsGroupList;

        public static class CourseCategoryBean implements Serializable {

            public int sort;
            public int first_category;
            public int second_category;
            public boolean is_new_record;
            public String second_category_name;
            public String icon_name;
            public String small_image;
            public String middle_image;
            public String big_image;
            public String del_flag;
            public int status;

            public String getImage() {
                // Falls back from big to middle to small image. Example: big "" and middle "m.png"
                // return "m.png". When all three are empty, small_image comes back as it is,
                // possibly null.
                if (!TextUtils.isEmpty(big_image))
                    return big_image;
                else if (!TextUtils.isEmpty(middle_image))
                    return middle_image;
                else return small_image;
            }
        }
    }
}
