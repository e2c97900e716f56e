/*
 * Answer panel that binds one topic of a question, picked by getIndex(), instead of the whole
 * question. The header index is shown only in multi mode. The stem content comes from that topic
 * through a ContentProxy kept on the topic.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

public class AnswerPanel extends QuestionPanel  {
    public AnswerPanel(Context context) {
        super(context);
    }

    public AnswerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initHeaderQuestionIndex() {
        if(mModel == null || mModel.question == null){
            return;
        }
        if(mModel.question.is_multi == 0){
            headerQuestionIndex.setVisibility(GONE);
            return;
        }
        // The index is one-based against the topic count: index 2 of 5 topics shows 3 of 5. The
        // title is that topic's formatted qtype.
        headerQuestionIndex.setIndex(String.valueOf(getIndex()+1),mQuestion.topic_list.size());
        headerQuestionIndex.setTitle(ExerciseDataConverter.formatQuestionType(mQuestion.topic_list.get(getIndex()).qtype));
    }

    @Override
    protected void initQuestionStem() {
        if(mQuestion == null){
            return;
        }
        Log.i("QuestionPanel", "initQuestionStem: "+getIndex()+"   ");
        Question.Topic topic = mQuestion.topic_list.get(getIndex());
        if (topic.contentProxy == null){
            // Created once and stored on the topic, so later binds of the same topic reuse it.
            topic.contentProxy = new ContentProxy(topic.content);
        }

        mContentProxy = topic.contentProxy;
    }

    @Override
    protected boolean isMulti() {
        // Reports false whatever is_multi holds.
        return false;
    }
}
