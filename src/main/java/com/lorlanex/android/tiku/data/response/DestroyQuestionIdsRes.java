/*
 * Response on the platform BaseRes whose data is parsed into a TotalQuestionIds object; data stays
 * null when the body has none.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.TotalQuestionIds;

public class DestroyQuestionIdsRes extends com.lorlanex.android.platform.server.BaseRes {

    private TotalQuestionIds data;

    public TotalQuestionIds getData() {
        return data;
    }

    public void setData(TotalQuestionIds data) {
        this.data = data;
    }

}
