/*
 * Response wrapper whose data is a list of CSProChapterKnowledge entries, exposed through a plain
 * getter and setter and null until assigned.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProChapterKnowledge;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProChapterKnowledgeRes extends BaseRes {

    private List<CSProChapterKnowledge> data;

    public List<CSProChapterKnowledge> getData() {
        return data;
    }

    public void setData(List<CSProChapterKnowledge> data) {
        this.data = data;
    }

}
