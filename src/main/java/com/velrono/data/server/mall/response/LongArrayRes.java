package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

/**
 * List of ids (e.g. goods ids) under data.
 */
public class LongArrayRes extends BaseRes {
    /**
     * Null when the answer has no data; entries are boxed Long values.
     */
    private List<Long> data;

    public List<Long> getData() {
        return data;
    }

    public void setData(List<Long> data) {
        this.data = data;
    }
}
