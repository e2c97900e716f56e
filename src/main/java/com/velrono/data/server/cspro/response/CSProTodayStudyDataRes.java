/*
 * Extends BaseRes with one CSProTodayStudyData payload in data; the accessors store and return the
 * same reference, null until assigned.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProTodayStudyData;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProTodayStudyDataRes extends BaseRes {
    private CSProTodayStudyData data;

    public CSProTodayStudyData getData() {
        return data;
    }

    public void setData(CSProTodayStudyData data) {
        this.data = data;
    }
}
