/*
 * One page of live sessions: a count field and the list of parsed detail beans.
 */
package com.velrono.data.server.liveinfo.entity;

import java.util.List;

public class GoodsLiveListResult {
    public int count;
    public List<GoodsLiveDetailBean> list;
}
