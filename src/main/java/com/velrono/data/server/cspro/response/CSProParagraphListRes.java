/*
 * Response wrapper carrying a list of CSProParagraphInfo as its data payload on top of BaseRes;
 * data starts null, so callers must check before iterating.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProParagraphInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProParagraphListRes extends BaseRes {
    private List<CSProParagraphInfo> data;

    public List<CSProParagraphInfo> getData() {
        return data;
    }

    public void setData(List<CSProParagraphInfo> data) {
        this.data = data;
    }
}
