/*
 * Wraps the bean returned for an evaluation-paper submission. getData returns null unless data was
 * filled.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSubmitEvaluatePaperBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProSubmitEvaluatePaperRes extends BaseRes {

    private CSProSubmitEvaluatePaperBean data;

    public CSProSubmitEvaluatePaperBean getData() {
        return data;
    }

    public void setData(CSProSubmitEvaluatePaperBean data) {
        this.data = data;
    }
}
