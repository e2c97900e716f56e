/*
 * Response wrapper whose data list reuses the knowledge list element type nested in
 * CSProStudyLogRes, so both responses share one element class and any change to that class affects
 * both.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 知识点列表
 */
public class CSProKnowledgeListRes extends BaseRes {

    private List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> data;

    public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> getData() {
        return data;
    }

    public void setData(List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> data) {
        this.data = data;
    }

}
