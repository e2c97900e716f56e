/*
 * BaseRes wrapper whose data field holds a single exchangeable goods item.
 */
package com.velrono.data.server.integration.response;

import com.velrono.data.server.integration.entity.IntegrationGoods;
import com.lorlanex.android.platform.server.BaseRes;

public class IntegrationGoodsDetailRes extends BaseRes {

    public IntegrationGoods data;

}
