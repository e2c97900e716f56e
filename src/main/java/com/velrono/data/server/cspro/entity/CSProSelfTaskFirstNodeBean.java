/*
 * Pairs a study method string with a self-task type; both are given to the constructor and can be
 * changed later through setters.
 */
package com.velrono.data.server.cspro.entity;

public class CSProSelfTaskFirstNodeBean {
    private String studyMethod;
    private int selfTaskType;

    /**
     * The only constructor, so both values must be supplied when the object is created.
     */
    public CSProSelfTaskFirstNodeBean(String studyMethod, int selfTaskType) {
        this.studyMethod = studyMethod;
        this.selfTaskType = selfTaskType;
    }

    public int getSelfTaskType() {
        return selfTaskType;
    }

    public String getStudyMethod() {
        return studyMethod;
    }

    public void setSelfTaskType(int selfTaskType) {
        this.selfTaskType = selfTaskType;
    }

    public void setStudyMethod(String studyMethod) {
        this.studyMethod = studyMethod;
    }
}
