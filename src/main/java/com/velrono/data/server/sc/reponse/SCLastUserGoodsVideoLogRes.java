/*
 * Exposes its payload as a public field with no accessors, so callers read data directly.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCLastUserGoodsVideoLog;
import com.lorlanex.android.platform.server.BaseRes;

public class SCLastUserGoodsVideoLogRes extends BaseRes {

    public SCLastUserGoodsVideoLog data;

}
