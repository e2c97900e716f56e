/*
 * Test record response on the platform BaseRes; data holds a map of records together with a total
 * count.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperRecord;

import java.util.HashMap;

/**
 * 测试记录
 */
public class PaperUserAnswerRecordRes extends com.lorlanex.android.platform.server.BaseRes {

    private PaperAnswerRecordDataBean data;

    public PaperAnswerRecordDataBean getData() {
        return data;
    }

    public void setData(PaperAnswerRecordDataBean data) {
        this.data = data;
    }

    public static class PaperAnswerRecordDataBean {

        /**
         * Keys stay Strings here, unlike the Long-keyed maps in other responses, and Gson builds a
         * HashMap for this declared type.
         */
        private HashMap<String, PaperRecord> list;
        /**
         * Parsed independently of list; nothing checks it against the map's size.
         */
        private long total;

        public HashMap<String, PaperRecord> getList() {
            return list;
        }

        public void setList(HashMap<String, PaperRecord> list) {
            this.list = list;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }
    }
}
