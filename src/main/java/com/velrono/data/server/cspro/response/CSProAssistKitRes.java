/*
 * Response wrapper that adds a single CSProAssistKitInfo payload to BaseRes, read and replaced
 * through the plain data getter and setter.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProAssistKitInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProAssistKitRes extends BaseRes {

    private CSProAssistKitInfo data;

    public CSProAssistKitInfo getData() {
        return data;
    }

    public void setData(CSProAssistKitInfo data) {
        this.data = data;
    }

}
