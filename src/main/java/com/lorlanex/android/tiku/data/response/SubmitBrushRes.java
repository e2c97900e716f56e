package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 提交刷题挑战的结果（本次的排名信息）
 */
public class SubmitBrushRes extends BaseRes {

    /**
     * The data is untyped, so callers must cast or convert it themselves.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
