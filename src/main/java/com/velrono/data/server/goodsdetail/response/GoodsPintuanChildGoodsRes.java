/*
 * Response wrapper adding one public GoodsPinTuanInfo payload field, data, to BaseRes.
 */
package com.velrono.data.server.goodsdetail.response;

import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanChildGoodsRes extends BaseRes {

    public GoodsPinTuanInfo data;
}
