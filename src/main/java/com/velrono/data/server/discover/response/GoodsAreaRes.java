/*
 * Response that holds a list of GoodsArea entries behind a getter and a setter. The list is null
 * until it is assigned.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.GoodsArea;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsAreaRes extends BaseRes {
    private List<GoodsArea> data;

    public List<GoodsArea> getData() {
        return data;
    }

    public void setData(List<GoodsArea> data) {
        this.data = data;
    }
}
