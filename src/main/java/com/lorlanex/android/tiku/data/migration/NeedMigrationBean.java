/*
 * Holds a single boolean flag, false until set, exposed as isNeedSyncData and setNeedSyncData over
 * the field needSync.
 */
package com.lorlanex.android.tiku.data.migration;

public class NeedMigrationBean {

    private boolean needSync;

    public boolean isNeedSyncData() {
        return needSync;
    }

    public void setNeedSyncData(boolean needSync) {
        this.needSync = needSync;
    }
}
