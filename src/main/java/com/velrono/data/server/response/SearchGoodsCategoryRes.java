/*
 * Response model that pairs two lists inside one DataBean: category rows, each with first- and
 * second-level ids and names, and GoodsGroupListBean groups.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SearchGoodsCategoryRes extends BaseRes {

    public DataBean data;

    public static class DataBean{
        public List<CategoryBean> categoryList;
        public List<GoodsGroupListBean> goodsGroupList;

        public static class CategoryBean{
            public int first_category;
            public String first_category_name;
            /**
             * The row's own id, kept apart from both category ids.
             */
            public int id;
            public int second_category;
            public String second_category_name;
        }

    }

}
