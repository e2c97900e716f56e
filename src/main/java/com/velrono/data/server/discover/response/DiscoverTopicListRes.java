/*
 * Response that holds a list of DiscoverTopic entries. getData returns the stored reference as it
 * is, so data is null when nothing was set.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 热门话题列表请求rsp
 * */
public class DiscoverTopicListRes extends BaseRes {


    private List<DiscoverTopic> data;


    public List<DiscoverTopic> getData() {
        return data;
    }

    public void setData(List<DiscoverTopic> data) {
        this.data = data;
    }


}
