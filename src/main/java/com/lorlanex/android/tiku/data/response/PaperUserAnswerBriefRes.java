/*
 * Submit answer response on the platform BaseRes; data wraps a map of briefs from which a single
 * brief is read.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 提交用户答案接口（返回数据封装类）
 */
public class PaperUserAnswerBriefRes extends com.lorlanex.android.platform.server.BaseRes {
    private PaperUserAnswerBrieInfo data;

    public PaperUserAnswerBrieInfo getData() {
        return data;
    }

    public void setData(PaperUserAnswerBrieInfo data) {
        this.data = data;
    }

    /**
     * The map is keyed by Long, so Gson converts each JSON object key to a number when it parses
     * the body.
     */
    public static class PaperUserAnswerBrieInfo {
        private HashMap<Long, PaperUserAnswerBrief> list;

        /**
         * Returns the value of the first entry the HashMap iterator yields, or null when list is
         * missing or empty. With several entries, which one comes first follows HashMap's order,
         * not the JSON order.
         */
        public PaperUserAnswerBrief getPaperUserAnswerBrief() {
            if (list != null) {
                Iterator<Map.Entry<Long, PaperUserAnswerBrief>> iterator = list.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<Long, PaperUserAnswerBrief> next = iterator.next();
                    return next.getValue();
                }
            }
            return null;
        }
    }
}
