/*
 * Question list response on the platform BaseRes. data holds the questions, and opPkAnswerInfo is
 * read from its own top-level key beside data. Either field stays null when its key is absent.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.tiku.model.Question;

import java.util.List;

/**
 * 试卷试题接口（返回数据封装类）
 */
public class QuestionListRes extends com.lorlanex.android.platform.server.BaseRes {

    private OpPkAnswerInfo opPkAnswerInfo;

    private List<Question> data;


    public List<Question> getData() {
        return data;
    }

    public OpPkAnswerInfo getOpPkAnswerInfo() {
        return opPkAnswerInfo;
    }

    public void setData(List<Question> data) {
        this.data = data;
    }

    public void setOpPkAnswerInfo(OpPkAnswerInfo opPkAnswerInfo) {
        this.opPkAnswerInfo = opPkAnswerInfo;
    }

}
