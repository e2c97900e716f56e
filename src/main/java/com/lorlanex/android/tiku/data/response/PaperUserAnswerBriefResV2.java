/*
 * Submit answer response on the platform BaseRes in which data is a single brief object rather
 * than a keyed map.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;

/**
 * 提交用户答案接口（返回数据封装类）
 */
public class PaperUserAnswerBriefResV2 extends com.lorlanex.android.platform.server.BaseRes {

    private PaperUserAnswerBrief data;

    public PaperUserAnswerBrief getData() {
        return data;
    }

    public void setData(PaperUserAnswerBrief data) {
        this.data = data;
    }
}
