/*
 * Plain holder for the error and source fields of an admin API reply, with one getter and setter
 * per field and no logic or validation.
 */
package com.velrono.data.courseschedule;

public class AdminApiBaseData {
    /**
     * Unset fields stay at Java defaults, null for the strings and 0 for srcAppId, so readers must
     * allow for a missing errCode.
     */
    private String errCode;
    private String errMessage;
    private int srcAppId;
    private String srcCode;
    private String srcInfo;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public int getSrcAppId() {
        return srcAppId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public String getSrcInfo() {
        return srcInfo;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setSrcAppId(int srcAppId) {
        this.srcAppId = srcAppId;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public void setSrcInfo(String srcInfo) {
        this.srcInfo = srcInfo;
    }
}
