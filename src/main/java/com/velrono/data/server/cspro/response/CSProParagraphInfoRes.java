/*
 * Response wrapper that adds one CSProParagraphInfo as its data payload on top of whatever BaseRes
 * carries; data starts null.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProParagraphInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProParagraphInfoRes extends BaseRes {
    private CSProParagraphInfo data;

    public CSProParagraphInfo getData() {
        return data;
    }

    public void setData(CSProParagraphInfo data) {
        this.data = data;
    }
}
