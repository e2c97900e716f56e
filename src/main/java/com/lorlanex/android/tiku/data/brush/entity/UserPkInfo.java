/*
 * Holds a user's PK summary: continuous count, success count, avatar link and uid, as plain fields
 * with getters and setters and no checks on their values.
 */
package com.lorlanex.android.tiku.data.brush.entity;

public class UserPkInfo {
    private int continuousCount;
    /**
     * Can be null, since no default link is set.
     */
    private String faceUrl;
    private int successCount;
    private int uid;

    public int getContinuousCount() {
        return continuousCount;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getUid() {
        return uid;
    }

    public void setContinuousCount(int continuousCount) {
        this.continuousCount = continuousCount;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
