/*
 * Extends BaseRes with one CSProUnCompleteDay payload in data; getter and setter hand back the
 * same reference, null until assigned.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProUnCompleteDay;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProUnCompleteDayRes extends BaseRes {

    private CSProUnCompleteDay data;

    public CSProUnCompleteDay getData() {
        return data;
    }

    public void setData(CSProUnCompleteDay data) {
        this.data = data;
    }
}
