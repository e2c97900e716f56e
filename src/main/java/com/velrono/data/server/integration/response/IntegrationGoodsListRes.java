/*
 * BaseRes wrapper whose data field holds the list of exchangeable goods items from the server.
 */
package com.velrono.data.server.integration.response;

import com.velrono.data.server.integration.entity.IntegrationGoods;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class IntegrationGoodsListRes extends BaseRes {

    public List<IntegrationGoods> data;

}
