/*
 * Goods filter-dictionary response; data is package-private and reached through the getter and
 * setter.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsDictBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 商品筛选对应的 返回实体类
 */
public class GoodsDictRes extends BaseRes {

    /**
     * No access modifier, so outside the package only getData and setData reach it.
     */
    GoodsDictBean data;

    public GoodsDictBean getData() {
        return data;
    }

    public void setData(GoodsDictBean data) {
        this.data = data;
    }

}
