package com.lorlanex.android.tiku.common.message;

/**
 * 做题页面的事件
 */
public class QuestionMessage extends BaseMessage {

    public enum Type {
        QUESTION_FINISH,
        bottom_show_answer,
        more_auto_show_answer,
        show_case_view_answer
    }

    /**
     * Set once in the constructor; it is null if null is passed.
     */
    public final Type type;

    public QuestionMessage(Type type) {
        this.type = type;
    }
}
