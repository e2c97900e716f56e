/*
 * Plain model, not a BaseRes response, that keeps two separate user lists, recent and followed,
 * which callers fill through setters and read back. Setting one list never touches the other, and
 * each stays null until it is set.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.DiscoverAttentionUserBean;

import java.util.List;

public class DiscoverRecentAttentionUserModel {

    private List<DiscoverAttentionUserBean> recentUserList;
    private List<DiscoverAttentionUserBean> attentionUserList;

    public List<DiscoverAttentionUserBean> getAttentionUserList() {
        return attentionUserList;
    }

    public List<DiscoverAttentionUserBean> getRecentUserList() {
        return recentUserList;
    }

    public void setAttentionUserList(List<DiscoverAttentionUserBean> attentionUserList) {
        this.attentionUserList = attentionUserList;
    }

    public void setRecentUserList(List<DiscoverAttentionUserBean> recentUserList) {
        this.recentUserList = recentUserList;
    }
}
