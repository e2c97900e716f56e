/*
 * Adds to BaseRes a single RecentLive payload, kept in data and exposed unchanged through its
 * getter and setter.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.entity.RecentLive;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProTodayLiveRes extends BaseRes {
    private RecentLive data;

    public RecentLive getData() {
        return data;
    }

    public void setData(RecentLive data) {
        this.data = data;
    }
}
