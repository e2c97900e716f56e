/*
 * Response wrapper extending BaseRes whose data field holds a list of QuestionSetCategory entries,
 * null until set.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.QuestionSetCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class QuestionSetCategoryListRes extends BaseRes {
    private List<QuestionSetCategory> data;

    public List<QuestionSetCategory> getData() {
        return data;
    }

    public void setData(List<QuestionSetCategory> data) {
        this.data = data;
    }
}
