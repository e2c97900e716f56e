/*
 * Extends the multi-specification goods bean with one extra Gson field, can_exchange, and is
 * listed by IntegrationGoodsMultiSpecRes.
 */
package com.velrono.data.server.integration.entity;

import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.google.gson.annotations.SerializedName;

public class IntegrationGoodsMultiSpecBean extends GoodsGroupMultiSpecificationBean {

    //是否可以兑换，0不可以，1可以兑换
    @SerializedName("can_exchange")
    public int canExchange;

}
