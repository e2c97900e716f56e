/*
 * Icon list response on the platform BaseRes; it reuses the nested icon bean type from the mall
 * category response rather than a type of its own.
 */
package com.lorlanex.android.tiku.data.response;

import com.velrono.data.server.mall.response.CategoryAndIconListRes;

import java.util.List;

/**
 * 首页ICON列表接口返回数据封装类
 */
public class IconListRes extends com.lorlanex.android.platform.server.BaseRes {

    private List<CategoryAndIconListRes.DataBean.IconListBean> data;

    public List<CategoryAndIconListRes.DataBean.IconListBean> getData() {
        return data;
    }

    public void setData(List<CategoryAndIconListRes.DataBean.IconListBean> data) {
        this.data = data;
    }
}
