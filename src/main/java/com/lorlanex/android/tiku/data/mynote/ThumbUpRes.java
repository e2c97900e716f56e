/*
 * Response for liking a note, exposing its ThumbUpBean payload.
 */
package com.lorlanex.android.tiku.data.mynote;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 笔记点赞响应实体类
 */
public class ThumbUpRes extends BaseRes {
    private ThumbUpBean data;

    public ThumbUpBean getData() {
        return data;
    }

    public void setData(ThumbUpBean data) {
        this.data = data;
    }
}
