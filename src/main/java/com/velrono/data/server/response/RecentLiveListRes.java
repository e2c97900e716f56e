/*
 * Response whose data is a list of RecentLive entries.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.RecentLive;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class RecentLiveListRes extends BaseRes {

    public List<RecentLive> data;
}
