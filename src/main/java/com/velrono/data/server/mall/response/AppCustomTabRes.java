package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the app custom tab request; callers only check its status.
 */
public class AppCustomTabRes extends BaseRes {
}
