/*
 * Response whose data holds the two homework ids, and which also counts status code 1 as success.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.platform.server.BaseRes;

public class SubmitHomeworkRes extends BaseRes {
    /**
     * "data": {
     * "user_home_work_id": 23,
     * "home_work_id":1234
     * }
     */
    private SubmitHomework data;

    public SubmitHomework getData() {
        return data;
    }

    public void setData(SubmitHomework data) {
        this.data = data;
    }

    @Override
    public boolean isSuccessful() {
        // Keeps whatever the base class treats as success and adds status code 1. The null check
        // keeps a missing status from throwing.
        return super.isSuccessful() || (mStatus != null && mStatus.code == 1);
    }
}
