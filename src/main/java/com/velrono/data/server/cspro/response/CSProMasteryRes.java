/*
 * Response wrapper adding one CSProMasteryBean as data, null until parsing or setData assigns it.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProMasteryBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProMasteryRes extends BaseRes {

    private CSProMasteryBean data;

    public CSProMasteryBean getData() {
        return data;
    }

    public void setData(CSProMasteryBean data) {
        this.data = data;
    }

}
