/*
 * Wraps a study method string with a list of CSProSelfTskItemBean results; the list reference is
 * kept as set, and both fields are null until set.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProSelfTskBean {
    private List<CSProSelfTskItemBean> result;
    private String studyMethod;

    public List<CSProSelfTskItemBean> getResult() {
        return result;
    }

    public String getStudyMethod() {
        return studyMethod;
    }

    public void setResult(List<CSProSelfTskItemBean> result) {
        this.result = result;
    }

    public void setStudyMethod(String studyMethod) {
        this.studyMethod = studyMethod;
    }
}
