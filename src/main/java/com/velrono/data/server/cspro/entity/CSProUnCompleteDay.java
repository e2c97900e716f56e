/*
 * Describes one day as a plain data holder: a date string, a needUpdate flag, an int type, a
 * nested CSProCutTaskMsg, and product and user ids as longs. There is no logic, and each accessor
 * maps directly to one field.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.SerializedName;

public class CSProUnCompleteDay {

    private String date;

    /**
     * 是否需要更新 0 不需要 1 需要
     */
    private int needUpdate;

    private int type;

    /**
     * Gson reads and writes this field under the JSON key alPlanCheckStateVO, so renaming the Java
     * field does not change the JSON format. It is null when that key is absent.
     */
    @SerializedName("alPlanCheckStateVO")
    private CSProCutTaskMsg planCheckState;
    private long productId;
    private long uid;

    public String getDate() {
        return date;
    }

    /**
     * Values other than 0 and 1 are stored exactly as given, because nothing here restricts the
     * flag.
     */
    public int getNeedUpdate() {
        return needUpdate;
    }

    public CSProCutTaskMsg getPlanCheckState() {
        return planCheckState;
    }

    public long getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setPlanCheckState(CSProCutTaskMsg planCheckState) {
        this.planCheckState = planCheckState;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
