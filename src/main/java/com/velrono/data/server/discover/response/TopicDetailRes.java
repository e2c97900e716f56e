/*
 * Response that carries a single DiscoverTopic, read with getData. data stays null until it is set
 * or filled from the payload.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

public class TopicDetailRes extends BaseRes{

    private DiscoverTopic data;


    public DiscoverTopic getData() {
        return data;
    }

    public void setData(DiscoverTopic data) {
        this.data = data;
    }
}
