package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 错题（或已消灭的题）按题型的分组
 */
public class WrongQuestionTypeListRes extends BaseRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int typeCode; // 题型
        private String typeName;
        /**
         * Sent along with the group. Nothing here keeps it equal to questionIds.size(), so check
         * which one the screen needs.
         */
        private int total; // 题数
        /**
         * Boxed Longs, and null until set, so check the list before using it.
         */
        private List<Long> questionIds;

        public int getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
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
