/*
 * Goods-groups response splitting groups into free and for-sale lists. Each group carries pricing,
 * media and a type code.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsGroupsRes extends BaseRes {

    public GoodsGroup data;

    public static class GoodsGroup {

        /**
         * Free and for-sale groups arrive as separate lists; either may be null if its key is
         * missing.
         */
        public List<Group> free;
        public List<Group> sale;
    }

    public static class Group {

        /**
         * Values line up with the codes listed on group_type, with 0 for an ordinary package.
         */
        public static final int TYPE_PACKAGE = 0;
        public static final int TYPE_SINGLE_CLASS = 1;
        public static final int TYPE_QUESTION_BANK = 2;

        public int id;
        public int first_category;
        public int category_id;
        public int second_category;
        public String name;
        public String image;
        /**
         * Prices are doubles, so sums can show binary rounding; max_price sits beside price as a
         * separate value.
         */
        public double price;
        public double max_price;
        public String summary;
        public String video;
        public int group_type; // 1 : 单科课程组, 0 : 普通课程组, 2 : 题库组

    }

}
