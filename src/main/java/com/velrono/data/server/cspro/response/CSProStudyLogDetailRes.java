/*
 * Models a paged study-log detail: the response's data is a StudyLogDetail with a page size, a
 * total count and a list of StudyLogDetailList entries, each pairing a date string with the
 * CSProSelfTskItemBean items under that date. It has the same shape as CSProStudyLogRes but uses
 * CSProSelfTskItemBean instead of KnowledgeListBean for the items.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSelfTskItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyLogDetailRes extends BaseRes {

    private StudyLogDetail data;

    public StudyLogDetail getData() {
        return data;
    }

    public void setData(StudyLogDetail data) {
        this.data = data;
    }

    public static class StudyLogDetailList {
        private String date;

        private List<CSProSelfTskItemBean> knowledgeList;

        public String getDate() {
            return date;
        }

        public List<CSProSelfTskItemBean> getKnowledgeList() {
            return knowledgeList;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setKnowledgeList(List<CSProSelfTskItemBean> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }
    }

    public static class StudyLogDetail {

        /**
         * Package-private, unlike the other fields here, so code in this package can reach it
         * without going through the accessors.
         */
        List<StudyLogDetailList> list;

        private int pageSize;

        private int total;

        public List<StudyLogDetailList> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<StudyLogDetailList> list) {
            this.list = list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
