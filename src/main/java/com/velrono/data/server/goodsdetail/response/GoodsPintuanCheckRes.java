/*
 * Response wrapper that adds a single GoodsPintuanCheckInfo payload to the BaseRes fields, read
 * and written only through the data getter and setter.
 */
package com.velrono.data.server.goodsdetail.response;

import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanCheckRes extends BaseRes {

    private GoodsPintuanCheckInfo data;

    public GoodsPintuanCheckInfo getData() {
        return data;
    }

    public void setData(GoodsPintuanCheckInfo data) {
        this.data = data;
    }

}
