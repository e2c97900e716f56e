package com.velrono.data.server.cspro.entity;

import java.util.List;

/**
 * Review list of the review-list answer: its items.
 */
public class CSProReviewListBean {
    /**
     * Null until set, for example when the answer carries no list.
     */
    private List<CSProReviewListItemBean> list;

    public List<CSProReviewListItemBean> getList() {
        return list;
    }

    public void setList(List<CSProReviewListItemBean> list) {
        this.list = list;
    }
}
