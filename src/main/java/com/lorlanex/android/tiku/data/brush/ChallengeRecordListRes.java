/*
 * Response wrapper that extends BaseRes and carries one ChallengeRecordInfo page in data, which
 * stays null until setData is called.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordInfo;

public class ChallengeRecordListRes extends BaseRes {
    private ChallengeRecordInfo data;

    public ChallengeRecordInfo getData() {
        return data;
    }

    public void setData(ChallengeRecordInfo data) {
        this.data = data;
    }
}
