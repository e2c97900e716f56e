/*
 * BaseRes wrapper whose data field holds multi-specification goods entries, each with its
 * can_exchange flag.
 */
package com.velrono.data.server.integration.response;

import com.velrono.data.server.integration.entity.IntegrationGoodsMultiSpecBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class IntegrationGoodsMultiSpecRes extends BaseRes {

    public List<IntegrationGoodsMultiSpecBean> data;

}
