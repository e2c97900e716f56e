/*
 * Response wrapper whose data is a list of RecommendListRes.DataBean, reusing that nested type
 * instead of defining its own item class; the data key maps onto the list field.
 */
package com.velrono.data.server.mall.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsGroupIdListRes extends BaseRes {

    @SerializedName("data")
    private List<RecommendListRes.DataBean> data;

    public List<RecommendListRes.DataBean> getData() {
        return data;
    }

    public void setData(List<RecommendListRes.DataBean> data) {
        this.data = data;
    }

}
