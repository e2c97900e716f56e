/*
 * Response wrapper carrying one Homework, plus a check of the inherited status for the empty
 * homework list case.
 */
package com.lorlanex.android.tiku.data.homework;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.server.entity.Status;
import com.lorlanex.android.tiku.model.wrapper.Homework;

/**
 * 作业信息
 */
public class HomeInfoRes extends BaseRes {
    private Homework data;

    public Homework getData() {
        return data;
    }

    public boolean isHomeWorkListEmpty() {
        //状态码 40004 表示作业列表为空
        Status status = mStatus;
        // A null status returns false, so a missing status is never read as an empty list.
        return status != null && status.code == 40004;
    }

    public void setData(Homework data) {
        this.data = data;
    }
}
