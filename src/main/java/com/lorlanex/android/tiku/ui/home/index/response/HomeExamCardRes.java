/*
 * Response body wrapping a list of HomeExamCardBean, one entry per home exam card, on top of the
 * status fields of BaseRes.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class HomeExamCardRes extends BaseRes {

    private List<HomeExamCardBean> data;

    public List<HomeExamCardBean> getData() {
        return data;
    }

    public void setData(List<HomeExamCardBean> data) {
        this.data = data;
    }
}
