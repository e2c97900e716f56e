package com.lorlanex.android.tiku.data.mockexam.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 模考排行榜
 */
public class MockRankingListRes extends BaseRes {

    /**
     * One entry per user on the board, and the list may be null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 榜上的一名用户
     */
    public static class DataBean {
    }
}
