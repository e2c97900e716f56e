package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.common.ui.question.AnswerLayoutPanel;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;

/**
 * 题目页的内容：即 AnswerLayoutPanel（题干和各小题的作答页），另记下发起请求的环境
 */
public class QuestionLayout extends AnswerLayoutPanel {

    /**
     * Stays null until setiEnvironment is called; the setter stores its argument without any
     * check.
     */
    private IEnvironment iEnvironment;

    public QuestionLayout(Context context) {
        super(context);
    }

    public QuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiEnvironment(IEnvironment iEnvironment) {
        this.iEnvironment = iEnvironment;
    }

}
