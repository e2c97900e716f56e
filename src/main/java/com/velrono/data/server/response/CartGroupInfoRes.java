/*
 * Response whose data holds one CartGroupInfo.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CartGroupInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CartGroupInfoRes extends BaseRes {
    public CartGroupInfo data;
}
