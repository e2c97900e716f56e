/*
 * Response wrapper extending BaseRes whose data field holds a list of ExamServiceBean entries,
 * null until set.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.ExamServiceBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ExamServiceRes extends BaseRes {

    private List<ExamServiceBean> data;

    public List<ExamServiceBean> getData() {
        return data;
    }

    public void setData(List<ExamServiceBean> data) {
        this.data = data;
    }

}
