/*
 * Response wrapper carrying one SpecialGoodsListTotalBean in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.SpecialGoodsListTotalBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SpecialGoodsListRes extends BaseRes {
    public SpecialGoodsListTotalBean data;
}
