/*
 * Response wrapper whose data payload is a single CSProReviewListBean, carried alongside whatever
 * BaseRes holds; data starts null.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProReviewListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewListRes extends BaseRes {

    private CSProReviewListBean data;

    public CSProReviewListBean getData() {
        return data;
    }

    public void setData(CSProReviewListBean data) {
        this.data = data;
    }
}
