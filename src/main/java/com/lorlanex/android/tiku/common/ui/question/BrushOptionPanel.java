package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

import java.util.List;

/**
 * 刷题挑战的选项：单选题选中即判对错并通知，多选题由“确定”按钮查询 getCurrentAnswerType
 */
public class BrushOptionPanel extends OptionPanel {

    /** 未作答 */
    public static final int ANSWER_TYPE_NONE = 0;
    /** 答错 */
    public static final int ANSWER_TYPE_WRONG = 1;
    /** 答对 */
    public static final int ANSWER_TYPE_RIGHT = 2;

    public interface OnBrushQuestionAnswerSelectedListener {
        /**
         * @param status 是否答对
         */
        void OnBrushQuestionOptionStatus(boolean status);
    }

    private OnBrushQuestionAnswerSelectedListener mListener;
    private Question.Topic mTopic;
    private QuestionWrapper.Answer mAnswer;

    public BrushOptionPanel(Context context) {
        super(context);
    }

    public BrushOptionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrushOptionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBrushQuestionAnswerSelectedListener(OnBrushQuestionAnswerSelectedListener listener) {
        mListener = listener;
    }

    public void setData(Question.Topic topic, QuestionWrapper.Answer answer) {
        mTopic = topic;
        mAnswer = answer;
        // one panel shows every question of the brush: the rows of a question with another number of options go
        if (topic != null && mChildren.size() != topic.option_list.size()) {
            removeAllViews();
            mChildren.clear();
        }
        setData(topic, answer, null);
    }

    public void setModel(Question.Topic topic, TopicAnswer topicAnswer, boolean showAnalysis) {
        mTopic = topic;
        setModel(topic, topicAnswer, showAnalysis, null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 单选、判断题选中即出结果
        if (mListener != null && mTopic != null && (mTopic.qtype == QType.TYPE_SINGLE_CHOICE || mTopic.qtype == QType.TYPE_JUDGING)) {
            mListener.OnBrushQuestionOptionStatus(getCurrentAnswerType() == ANSWER_TYPE_RIGHT);
        }
    }

    /**
     * 当前的作答与正确答案（如 "A,C"）比较
     */
    public int getCurrentAnswerType() {
        if (mTopic == null || mAnswer == null) {
            return ANSWER_TYPE_NONE;
        }
        List<String> selected = mAnswer.optionAnswers;
        if (selected == null || selected.isEmpty()) {
            return ANSWER_TYPE_NONE;
        }
        String right = mTopic.answer_option == null ? "" : mTopic.answer_option.replace(",", "");
        StringBuilder sb = new StringBuilder();
        java.util.List<String> sorted = new java.util.ArrayList<>(selected);
        java.util.Collections.sort(sorted);
        for (String s : sorted) {
            sb.append(s);
        }
        return sb.toString().equals(right) ? ANSWER_TYPE_RIGHT : ANSWER_TYPE_WRONG;
    }
}
