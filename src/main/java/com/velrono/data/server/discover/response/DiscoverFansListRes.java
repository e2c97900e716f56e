/*
 * Response that holds a list of fan entries. data is null until the setter or the payload fills
 * it, and getData returns that same list.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverFansBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverFansListRes extends BaseRes {
    private List<DiscoverFansBean> data;

    public List<DiscoverFansBean> getData() {
        return data;
    }

    public void setData(List<DiscoverFansBean> data) {
        this.data = data;
    }
}
