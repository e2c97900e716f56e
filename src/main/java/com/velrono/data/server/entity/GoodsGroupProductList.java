/*
 * Describes one group of short-course products from a shared endpoint. The outer class carries the
 * group's category id, sort order and name, and its list holds the product entries, which Gson
 * parses from snake_case keys. Each product records its category ids, parent and root object ids,
 * type, name, sort order and whether preview listening is supported.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 共用接口 小课商品组
 */
public class GoodsGroupProductList implements Serializable {

    @SerializedName("category_id")
    public int categoryId;
    public int sort;                                // 组 排序
    public String categoryName;                     // 组 名称
    @SerializedName("app_goods_products")
    public List<GoodsGroupProductBean> goodsProductBean;  // 组 列表

    public static class GoodsGroupProductBean implements Serializable {
        @SerializedName("group_id")
        public int groupId;
        @SerializedName("first_category")
        public int firstCategory;       // 一级分类id
        @SerializedName("second_category")
        public int secondCategory;      // 二级分类id
        @SerializedName("category_id")
        public int categoryId;          // 组id
        @SerializedName("parent_obj_id")
        public int parentObjId;         //音频课属于某个小课，这个字段为小课的小id
        @SerializedName("root_obj_id")
        public int rootObjId;           //头部视频属于某个小课id，这个字段为小课的大id
        @SerializedName("obj_id")
        public int objId;               //大课或者小课小id
        @SerializedName(value = "type")
        public int type;            //商品类型
        @SerializedName("product_name")
        public String productName;      // 商品名称
        @SerializedName("has_prelisten")
        public int isPrelisten;         // 默认为0，是否支持试听功能， 0：不支持  1：支持
        public int sort;                // 商品的在组内排序

        /**
         * @return 该商品是否支持试听
         */
        public boolean isSupportPreListen() {
            // Only the value 1 enables preview; the default 0 and any other value mean no preview.
            return isPrelisten == 1;
        }
    }

}
