package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorsato.utils.CollectionUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one BlankView per option for the fill-in question at mIndex and writes typed text back
 * into the wrapper's answer array.
 */
public class BlankPanel extends LinearLayout implements BlankView.AnswerChangeListener {
    public static final String TAG = "BlankPanel";
    private QuestionWrapper questionWrapper;
    private List<Question.Option> options;
    private List<BlankView> mChildren;
    private int mIndex;

    public BlankPanel(Context context) {
        super(context);
        init(context);
    }

    public BlankPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlankPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        mChildren = new ArrayList<>();
    }

    private void initView() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        BlankView blankView;

        // Solution mode reads the stored answer for topic mIndex by topic id; otherwise it reads
        // the live answer array of mIndex.
        String[] blankAnswers = null;
        if (questionWrapper.isShowSolutionMode()) {
            Question.Topic topic = questionWrapper.question.topic_list.get(mIndex);
            TopicAnswer topicAnswer = questionWrapper.topicAnswers.get(topic.id);
            if (topicAnswer != null && topicAnswer.answer != null
                    && topicAnswer.answer.size() > 0) {

                String s[] = new String[topicAnswer.answer.size()];
                blankAnswers = topicAnswer.answer.toArray(s);
            }
        } else {
            blankAnswers = questionWrapper.answers.get(mIndex).blankAnswers;
        }
        // With no answers nothing is created or refreshed, so existing blank views keep their old
        // content.
        if (blankAnswers == null) {
            YLog.info(TAG, "initView: blankAnswers is null");
            return;
        }

        YLog.info(TAG, "initView: blankAnswers:" + blankAnswers);
        String answer;
        // Views are created only on the first bind; later binds reuse them by position and assume
        // the option count has not grown.
        if (mChildren.size() == 0) {
            for (int i = 0; i < options.size(); i++) {
                blankView = (BlankView) inflater.inflate(R.layout.view_blank_view, null);
                blankView.setOption(options.get(i), i);
                blankView.setOnAnswerChangeListener(this);
                // safeGet lets the answer array be shorter than the option list, so extra blanks
                // receive no preset answer.
                answer = CollectionUtils.safeGet(blankAnswers, i);
                blankView.setAnswer(answer);
                // With answers shown, blanks become read-only, and empty ones are marked as
                // unanswered.
                if (questionWrapper.isShowAnswer()) {
                    blankView.setEnabled(false);
                    if (TextUtils.isEmpty(answer)) {
                        blankView.setEmptyAnswer();
                    }
                }

                mChildren.add(blankView);
                addView(blankView, i, new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            }
        } else {
            for (int i = 0; i < options.size(); i++) {
                blankView = mChildren.get(i);
                blankView.setOption(options.get(i), i);
                blankView.setOnAnswerChangeListener(this);
                answer = CollectionUtils.safeGet(blankAnswers, i);
                blankView.setAnswer(answer);
                if (questionWrapper.isShowAnswer()) {
                    blankView.setEnabled(false);
                    if (TextUtils.isEmpty(answer)) {
                        blankView.setEmptyAnswer();
                    }
                }
            }
        }
    }

    @Override
    public void onAnswerChanged(int blankIndex, String answer) {
        // In solution mode edits are not stored; otherwise the change is written into the same
        // array used to fill the blanks.
        if (!questionWrapper.isShowSolutionMode()) {
            String[] blankAnswers = questionWrapper.answers.get(mIndex).blankAnswers;
            blankAnswers[blankIndex] = answer;
        }
    }

    public void setData(List<Question.Option> options, QuestionWrapper questionWrapper) {
        setData(options, questionWrapper, 0);
    }

    public void setData(List<Question.Option> options, QuestionWrapper questionWrapper, int index) {

        // Empty or null input returns before mIndex or the wrapper is replaced, keeping the
        // earlier binding.
        if (options == null || questionWrapper == null
                || options.size() == 0) {
            LogUtils.d(TAG, "options or answer is null");
            return;
        }

        mIndex = index;
        this.questionWrapper = questionWrapper;
        this.options = options;
        initView();
    }
}
