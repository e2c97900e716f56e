/*
 * Response that holds DiscoverAttentionUserBean entries. The getter and setter pass the list
 * reference through as it is, so the caller and this object share one list.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverAttentionUserBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 发现-关注话题相关用户数据
 * */
public class DiscoverAttentionUserListRes extends BaseRes{


    private List<DiscoverAttentionUserBean> data;

    public List<DiscoverAttentionUserBean> getData() {
        return data;
    }

    public void setData(List<DiscoverAttentionUserBean> data) {
        this.data = data;
    }
}
