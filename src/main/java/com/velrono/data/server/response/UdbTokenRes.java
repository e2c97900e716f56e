/*
 * Response wrapper carrying one UdbToken in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UdbToken;
import com.lorlanex.android.platform.server.BaseRes;

public class UdbTokenRes extends BaseRes{
    public UdbToken data;
}
