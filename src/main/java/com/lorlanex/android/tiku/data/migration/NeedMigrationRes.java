/*
 * Response that extends BaseRes and carries one NeedMigrationBean payload, so callers reach the
 * flag through getData().isNeedSyncData() when data is present.
 */
package com.lorlanex.android.tiku.data.migration;

import com.lorlanex.android.platform.server.BaseRes;

public class NeedMigrationRes extends BaseRes {

    private NeedMigrationBean data;

    public NeedMigrationBean getData() {
        return data;
    }

    public void setData(NeedMigrationBean data) {
        this.data = data;
    }
}
