/*
 * Shows the result card of a fill-in-the-blank question: one row per blank comparing the reference
 * text with the user's entry, plus an overall right or wrong line. setModel builds the rows and
 * the verdict. The error-recovery link forwards the topic's q_id to the listener given through
 * setQuestionEventListener. Theme colours and backgrounds are applied once at construction.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsato.utils.CollectionUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.databinding.ViewSolutionBlankAnswerBinding;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 填空题答案View
 */
public class SolutionBlankAnswerView extends ConstraintLayout implements IThemable {
    private Question.Topic topic;
    private TopicAnswer topicAnswer;
    private IQuestionEventListener mQuestionEventListener;
    private ViewSolutionBlankAnswerBinding mBinding;

    public SolutionBlankAnswerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SolutionBlankAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionBlankAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates through the binding with this view as the parent, so the bound children are
        // attached here directly.
        mBinding = ViewSolutionBlankAnswerBinding.inflate(inflater, this);
        mBinding.tvErrorRecovery.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tap is ignored until setModel has supplied a non-null topic.
                if (mQuestionEventListener != null && topic != null) {
                    mQuestionEventListener.onQuestionUpdated(topic.q_id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        applyTheme();
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().apply(mBinding.tvResult, R.color.text_content);
        getThemePlugin().apply(this, R.drawable.bg_card);
        getThemePlugin().applyBackground(mBinding.llAnswerContainer, R.drawable.dn_exercise_shape_bg_edit);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * 数据
     *
     * @param topic
     * @param topicAnswer
     */
    public void setModel(Question.Topic topic, TopicAnswer topicAnswer) {
        // Fields are stored before the null check, so a null topic also clears the topic that the
        // error-recovery tap reads.
        this.topic = topic;
        this.topicAnswer = topicAnswer;
        if (topic == null) {
            return;
        }
        // Starts true and is ANDed with each row's match, so one wrong blank makes the verdict
        // wrong; with no blanks it stays true.
        boolean reuslt = true;
        for (int i = 0; i < topic.option_list.size(); i++) {
            SolutionBlankTextView blankView = new SolutionBlankTextView(getContext());
            // The user entry is matched to a blank by position, so the i-th answer is compared
            // with the i-th option.
            String userAnswer = null;
            if (topicAnswer != null && topicAnswer.answer != null) {
                userAnswer = CollectionUtils.safeGet(topicAnswer.answer, i);
            }
            // The option HTML is decoded twice and newlines are dropped. For example, stored
            // "&lt;b&gt;x&lt;/b&gt;" becomes "<b>x</b>" after the first pass and "x" after the
            // second, which is the text the user entry is compared against.
            reuslt &= blankView.setData(i,
                    Html.fromHtml(Html.fromHtml(topic.option_list.get(i).content).toString()).toString().replaceAll("\n", ""),
                    userAnswer);
            // Each call appends rows to the container, each laid out full width with wrapped
            // height.
            mBinding.llRightUserAnswerContainer.addView(blankView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mBinding.tvResult.setText(reuslt ? R.string.your_answer_is_true : R.string.your_answer_is_wrong);
    }

    public void setQuestionEventListener(IQuestionEventListener mQuestionEventListener) {
        this.mQuestionEventListener = mQuestionEventListener;
    }
}
