package com.velrono.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.courseschedule.entity.CourseGoods;
import java.util.List;

/**
 * Goods (sku) list of a goods group.
 */
public class CourseGoodsListRes extends BaseRes {
    private List<CourseGoods> data;

    public List<CourseGoods> getData() {
        // Null until setData is called; nothing here turns a missing list into an empty one.
        return data;
    }

    public void setData(List<CourseGoods> data) {
        this.data = data;
    }
}
