/*
 * Response on the platform BaseRes whose data is a single number.
 */
package com.lorlanex.android.tiku.data.response;

public class DoubleRes extends com.lorlanex.android.platform.server.BaseRes {
    /**
     * Boxed so that a missing or null data value stays null; callers must check before unboxing.
     */
    private Double data;

    public DoubleRes() {
    }

    public Double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }

}
