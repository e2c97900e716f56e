/*
 * Apply-for-test response on the platform BaseRes; data holds the PaperUserAnswer and is null when
 * absent.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperUserAnswer;

/**
 * 申请测试接口（返回数据封装类）
 */
public class PaperUserAnswerRes extends com.lorlanex.android.platform.server.BaseRes {
    private PaperUserAnswer data;

    public PaperUserAnswer getData() {
        return data;
    }

    public void setData(PaperUserAnswer data) {
        this.data = data;
    }
}
