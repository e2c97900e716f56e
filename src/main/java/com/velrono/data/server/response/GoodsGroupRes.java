/*
 * Serializable response listing goods groups; data is public and also has a getter and setter.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/**
 * 商品组列表对应返回的实体类
 */
public class GoodsGroupRes extends BaseRes implements Serializable {

    /**
     * Public and exposed through accessors, so both direct and setter writes change the same list.
     */
    public List<GoodsGroupListBean> data;

    public List<GoodsGroupListBean> getData() {
        return data;
    }

    public void setData(List<GoodsGroupListBean> data) {
        this.data = data;
    }

}
