/*
 * Uncategorized question id response on the platform BaseRes; data holds a total count and a list
 * of question ids.
 */
package com.lorlanex.android.tiku.data.response;

import java.util.List;

public class UnCategorizedQuestionIdsRes extends com.lorlanex.android.platform.server.BaseRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total is parsed separately from questionIds, so it can differ from the list's size; the list
     * stays null if its key is absent.
     */
    public static class DataBean {

        private long total;
        private List<Long> questionIds;

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public List<Long> getQuestionIds() {
            return questionIds;
        }

        public void setQuestionIds(List<Long> questionIds) {
            this.questionIds = questionIds;
        }
    }
}
