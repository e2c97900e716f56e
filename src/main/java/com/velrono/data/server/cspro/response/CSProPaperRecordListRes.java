/*
 * Response whose data holds a list of CSProPaperRecordListBean records and a separate int total.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProPaperRecordListBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 取交卷记录
 */
public class CSProPaperRecordListRes extends BaseRes {


    private CSProPaperRecordListData data;

    public CSProPaperRecordListData getData() {
        return data;
    }

    public void setData(CSProPaperRecordListData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so code must create it through an enclosing instance, as in
     * outer.new CSProPaperRecordListData().
     */
    public class CSProPaperRecordListData {
        private List<CSProPaperRecordListBean> list;

        /**
         * Stored apart from list and never derived from its size, so the two can differ; a missing
         * value reads as 0.
         */
        private int total;

        public List<CSProPaperRecordListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<CSProPaperRecordListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
