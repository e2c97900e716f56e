/*
 * Response wrapper whose data field holds the free-goods order result.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.FreeGoodsOrderBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 免费商品co
 */

public class FreeGoodsOrderBeanRes extends BaseRes {
    public FreeGoodsOrderBean data;
}
