package com.lorlanex.android.tiku.data.migration;

/**
 * 同步旧数据的结果
 */
public class MigrationBean {
    /**
     * This is a primitive, so it reads false unless explicitly set.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
