/*
 * Response that carries one HomeDiscoverFollowList in the public data field, which callers read
 * directly.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.HomeDiscoverFollowList;
import com.lorlanex.android.platform.server.BaseRes;

public class HomeDiscoverFollowListResponse extends BaseRes {
    public HomeDiscoverFollowList data;
}
