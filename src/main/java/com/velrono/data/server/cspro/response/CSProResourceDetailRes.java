/*
 * Response wrapper holding one CSProResourceDetailBean as its data payload on top of BaseRes;
 * getData returns null until a value is assigned.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProResourceDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProResourceDetailRes extends BaseRes {
    private CSProResourceDetailBean data;

    public CSProResourceDetailBean getData() {
        return data;
    }

    public void setData(CSProResourceDetailBean data) {
        this.data = data;
    }
}
