package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * A single number under data; null when the key is absent.
 */
public class DoubleRes extends BaseRes {
    /**
     * Boxed, so a missing value stays null instead of reading as 0.
     */
    private Double data;

    public Double getData() {
        return data;
    }

    public void setData(Double data) {
        this.data = data;
    }
}
