/*
 * Response carrying one LastUserGoodsVideoLog record in its data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.LastUserGoodsVideoLog;
import com.lorlanex.android.platform.server.BaseRes;

public class LastUserGoodsVideoLogRes extends BaseRes {

    public LastUserGoodsVideoLog data;
}
