/*
 * Response wrapper adding one CSProCheckStudyResult as its data, read and replaced through the
 * plain getter and setter.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProCheckStudyResult;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProCheckStudyResultRes extends BaseRes {

    private CSProCheckStudyResult data;

    public CSProCheckStudyResult getData() {
        return data;
    }

    public void setData(CSProCheckStudyResult data) {
        this.data = data;
    }

}
