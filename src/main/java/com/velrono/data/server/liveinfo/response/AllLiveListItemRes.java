/*
 * Response wrapper that extends BaseRes with a public data list of TotalAuditoriumTypeLiveList
 * entries read from the server reply.
 */
package com.velrono.data.server.liveinfo.response;

import com.velrono.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class AllLiveListItemRes extends BaseRes {

    public List<TotalAuditoriumTypeLiveList> data;

}
