/*
 * Thumb-up response on the platform BaseRes; data holds the ThumbUpBean and is null when absent.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.data.mynote.ThumbUpBean;

/**
 * 文字note点赞接口（返回数据封装类）
 */
public class ThumbUpRes extends com.lorlanex.android.platform.server.BaseRes {
    private ThumbUpBean data;

    public ThumbUpBean getData() {
        return data;
    }

    public void setData(ThumbUpBean data) {
        this.data = data;
    }
}
