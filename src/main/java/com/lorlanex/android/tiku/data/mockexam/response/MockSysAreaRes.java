package com.lorlanex.android.tiku.data.mockexam.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 模考可选的地区
 */
public class MockSysAreaRes extends BaseRes {

    /**
     * The list may be null, so check it before iterating the areas.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is a primitive, so an area set without an id reads as 0.
         */
        private int id;
        private String fullName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }
}
