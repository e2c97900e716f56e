package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * A single number (id, count or duration) under data.
 */
public class LongRes extends BaseRes {
    /**
     * Primitive, so an absent value reads as 0, unlike DoubleRes.
     */
    private long data;

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
