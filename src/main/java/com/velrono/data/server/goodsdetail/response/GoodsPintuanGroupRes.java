/*
 * Response wrapper that adds a single GoodsPintuanGroupInfo payload to the BaseRes fields, read
 * and written only through the data getter and setter.
 */
package com.velrono.data.server.goodsdetail.response;

import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanGroupRes extends BaseRes {

    private GoodsPintuanGroupInfo data;

    public GoodsPintuanGroupInfo getData() {
        return data;
    }

    public void setData(GoodsPintuanGroupInfo data) {
        this.data = data;
    }

}
