/*
 * Response whose data is a list of DiscoverTopic entries. getData returns the stored list itself,
 * not a copy, so changes made through it are seen by this object.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 我关注的热门话题列表请求rsp
 * */
public class DiscoverAttentionTopicListRes extends BaseRes {

    private List<DiscoverTopic> data;


    public List<DiscoverTopic> getData() {
        return data;
    }

    public void setData(List<DiscoverTopic> data) {
        this.data = data;
    }
}
