/*
 * Answer record response on this package's BaseRes; data holds a record list together with a total
 * count.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperRecord;

import java.util.List;

/**
 * 答题记录接口返回数据封装类
 */
public class PaperRecordRes extends BaseRes {

    private PaperRecordDataBean data;

    public PaperRecordDataBean getData() {
        return data;
    }

    public void setData(PaperRecordDataBean data) {
        this.data = data;
    }

    /**
     * total and list are parsed separately, and nothing here ties total to the list's size.
     */
    public static class PaperRecordDataBean {
        private long total;
        private List<PaperRecord> list;

        public List<PaperRecord> getList() {
            return list;
        }

        public void setList(List<PaperRecord> list) {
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
