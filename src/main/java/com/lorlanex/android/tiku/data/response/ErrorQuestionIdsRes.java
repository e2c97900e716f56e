/*
 * Error question id response; extends this package's BaseRes, so isSuccessful applies before data
 * is read.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.TotalQuestionIds;

public class ErrorQuestionIdsRes extends BaseRes {

    private TotalQuestionIds data;

    public TotalQuestionIds getData() {
        return data;
    }

    public void setData(TotalQuestionIds data) {
        this.data = data;
    }


}
