/*
 * Plain data holder for one knowledge point's mastery and study progress, filled and read only
 * through getters and setters; no method converts, validates or derives a field. The mastery rate
 * and the last study time each live twice, once as a number or raw value and once in a separate
 * string field, and setting one never updates the other, so callers must set both to keep them in
 * step.
 */
package com.velrono.data.server.cspro.entity;

public class CSProMasteryBean {
    private int knowledgeId;
    private String lastStudyTime;
    private String lastStudyTimeStr;
    /**
     * masteryRate and masteryRateStr are independent; setting masteryRate to 60 leaves
     * masteryRateStr at whatever was stored before, or null.
     */
    private int masteryRate;
    private String masteryRateStr;
    private int resourceId;
    private int studyLength;
    private int videoStudyRate;

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public String getLastStudyTime() {
        return lastStudyTime;
    }

    public String getLastStudyTimeStr() {
        return lastStudyTimeStr;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public int getVideoStudyRate() {
        return videoStudyRate;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setLastStudyTime(String lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public void setLastStudyTimeStr(String lastStudyTimeStr) {
        this.lastStudyTimeStr = lastStudyTimeStr;
    }

    public void setMasteryRate(int masteryRate) {
        this.masteryRate = masteryRate;
    }

    public void setMasteryRateStr(String masteryRateStr) {
        this.masteryRateStr = masteryRateStr;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public void setVideoStudyRate(int videoStudyRate) {
        this.videoStudyRate = videoStudyRate;
    }
}
