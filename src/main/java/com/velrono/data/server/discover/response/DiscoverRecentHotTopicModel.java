/*
 * Plain model that pairs two topic lists, hot and recent, which callers fill and read through
 * setters and getters. It does not extend BaseRes, and each list is null until it is set.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverTopic;

import java.util.List;

public class DiscoverRecentHotTopicModel {

    private List<DiscoverTopic> hotTopicList;
    private List<DiscoverTopic> recentTopicList;

    public List<DiscoverTopic> getHotTopicList() {
        return hotTopicList;
    }

    public List<DiscoverTopic> getRecentTopicList() {
        return recentTopicList;
    }

    public void setHotTopicList(List<DiscoverTopic> hotTopicList) {
        this.hotTopicList = hotTopicList;
    }

    public void setRecentTopicList(List<DiscoverTopic> recentTopicList) {
        this.recentTopicList = recentTopicList;
    }
}
