/*
 * Carries a yes/no outcome together with a remark string and the numeric uid it applies to.
 */
package com.velrono.data.server.order.entity;

public class HBMiniProAuthorResult {

    private String remark;
    /**
     * Defaults to false when never set, so a missing value reads the same as a negative result.
     */
    private boolean result;
    private long uid;

    public String getRemark() {
        return remark;
    }

    public boolean getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
