/*
 * Response wrapper extending BaseRes whose data field holds a list of QuestionSetSecondCategory
 * entries, null until set.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.QuestionSetSecondCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class QuestionSetSecondCategoryListRes extends BaseRes {

    private List<QuestionSetSecondCategory> data;

    public List<QuestionSetSecondCategory> getData() {
        return data;
    }

    public void setData(List<QuestionSetSecondCategory> data) {
        this.data = data;
    }
}
