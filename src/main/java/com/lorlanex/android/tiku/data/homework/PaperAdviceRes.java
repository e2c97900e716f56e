/*
 * Response wrapper whose data carries one PaperAdviceInfo, the same type PaperReportModel holds as
 * adviceInfo.
 */
package com.lorlanex.android.tiku.data.homework;

import com.lorlanex.android.platform.server.BaseRes;

public class PaperAdviceRes extends BaseRes {
    private PaperAdviceInfo data;

    public PaperAdviceInfo getData() {
        return data;
    }

    public void setData(PaperAdviceInfo data) {
        this.data = data;
    }
}
