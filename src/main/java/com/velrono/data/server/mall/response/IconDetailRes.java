/*
 * Response wrapper whose data reuses CategoryAndIconListRes.DataBean.IconListBean, so a single
 * icon entry arrives with the same fields as an iconList item.
 */
package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;

public class IconDetailRes extends BaseRes {

    private CategoryAndIconListRes.DataBean.IconListBean data;

    public CategoryAndIconListRes.DataBean.IconListBean getData() {
        return data;
    }

    public void setData(CategoryAndIconListRes.DataBean.IconListBean data) {
        this.data = data;
    }

}
