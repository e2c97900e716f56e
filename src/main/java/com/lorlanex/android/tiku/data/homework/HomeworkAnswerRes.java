/*
 * Response wrapper whose data field carries one HomeworkAnswer; it is null until set or when the
 * response has none.
 */
package com.lorlanex.android.tiku.data.homework;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;

/**
 * 作业答案详情
 */
public class HomeworkAnswerRes extends BaseRes {

    private HomeworkAnswer data;

    public HomeworkAnswer getData() {
        return data;
    }

    public void setData(HomeworkAnswer data) {
        this.data = data;
    }

}
