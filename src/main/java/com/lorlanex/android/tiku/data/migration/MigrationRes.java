/*
 * Response that extends BaseRes and carries a single MigrationBean payload, read and replaced
 * through getData and setData.
 */
package com.lorlanex.android.tiku.data.migration;

import com.lorlanex.android.platform.server.BaseRes;

public class MigrationRes extends BaseRes {

    private MigrationBean data;

    public MigrationBean getData() {
        return data;
    }

    public void setData(MigrationBean data) {
        this.data = data;
    }
}
