/*
 * Wraps one study-review info object from the response. getData returns null unless data was
 * filled.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProStudyReviewInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyReviewInfoRes extends BaseRes {

    private CSProStudyReviewInfo data;

    public CSProStudyReviewInfo getData() {
        return data;
    }

    public void setData(CSProStudyReviewInfo data) {
        this.data = data;
    }
}
