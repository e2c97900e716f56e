/*
 * Child goods entry of an activity group: time window, original and sale prices as ints, bought
 * status, name, alias and goods id. SerializedName renames keys: pintuan_price fills salePrice,
 * name fills categoryName and status fills boughtStatus.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class GoodsChildGoodsForActivityGroupBean {

        /**
         * end_time : 1560583155000
         * start_time : 1560583150491
         * orginal_price : 50000
         * pintuan_price : 19900
         * status : 1
         * name : 书称初中
         * alias : 八字精讲，起名风水
         * good_id : 573
         */

        @SerializedName("end_time")
        private long endTime;
        @SerializedName("start_time")
        private long startTime;

        @SerializedName("orginal_price")
        private int originalPrice;
        @SerializedName("pintuan_price")
        private int salePrice;
        @SerializedName("status")
        private int boughtStatus; //1 未购买 3 已购买

        @SerializedName("name")
        private String categoryName;

        /**
         * alias has no annotation, so Gson reads it from an alias key.
         */
        private String alias;
        @SerializedName("good_id")
        private int goodsId;
}
