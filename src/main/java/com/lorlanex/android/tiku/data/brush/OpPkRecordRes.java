/*
 * Response wrapper that extends BaseRes and holds an opponent's PK answers as one OpPkAnswerInfo
 * in data, null until set.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;

/**
 * 推荐PK返回值model
 */
public class OpPkRecordRes extends BaseRes{
    private OpPkAnswerInfo data;

    public OpPkAnswerInfo getData() {
        return data;
    }

    public void setData(OpPkAnswerInfo data) {
        this.data = data;
    }
}
