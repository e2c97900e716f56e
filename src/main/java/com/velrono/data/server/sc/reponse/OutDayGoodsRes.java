/*
 * Response wrapper extending BaseRes whose data field holds a list of OutDayGoods entries, null
 * until set.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.OutDayGoods;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class OutDayGoodsRes extends BaseRes {

    private List<OutDayGoods> data;

    public List<OutDayGoods> getData() {
        return data;
    }

    public void setData(List<OutDayGoods> data) {
        this.data = data;
    }
}
