/*
 * Reads the response's boolean data through isEffective, which stays false unless it was set true.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudySettingEffectiveRes extends BaseRes {

    private boolean data;

    public boolean isEffective() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
