package com.velrono.data.server.newgift.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the "can the gift be drawn" request; callers only check its status.
 */
public class GiftWhetherCanLingquRes extends BaseRes {
}
