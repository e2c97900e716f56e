/*
 * Shows the correct answer and the user's answer to a choice or judging question in an exercise
 * solution, together with a one-line verdict. The constructors inflate the layout and pull the
 * child views from the view binding. A click on the error-recovery text forwards the current
 * topic's q_id to the listener given through setQuestionEventListener. setModel stores the topic
 * and answer, picks a branch from is_right and fills the two SolutionChoiceTextView rows. The
 * titles and text colors of those rows are set in onFinishInflate.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.databinding.ViewSolutionChoiceAnswerBinding;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 练习解析中显示选择题的用户选项和正确答案
 */

public class SolutionChoiceAnswerView extends ConstraintLayout implements IThemable {
    /**
     * Kept from setModel; the error-recovery click reads topic.q_id, and while topic is null a
     * click is only tracked.
     */
    private Question.Topic topic;
    /**
     * Stored exactly as passed to setModel and possibly null; the placeholder answer that setModel
     * makes for a null input lives only in the local parameter.
     */
    private TopicAnswer topicAnswer;

    private ViewSolutionChoiceAnswerBinding mBinding;
    private SolutionChoiceTextView llytRightAnswer;
    private SolutionChoiceTextView llytUserAnswer;
    private TextView tvResult;
    private TextView tvErrorRecovery;
    /**
     * Set through setQuestionEventListener; while it is null, the error-recovery click does
     * nothing but the tracking call.
     */
    private IQuestionEventListener mQuestionEventListener;


    public SolutionChoiceAnswerView(Context context) {
        super(context);
        init(context);
    }

    public SolutionChoiceAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionChoiceAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindView(View view) {
        // Binds against this view itself, because init inflates the layout with this as its parent
        // and attaches it.
        mBinding = ViewSolutionChoiceAnswerBinding.bind(view);
        llytRightAnswer = mBinding.llytRightAnswer;
        llytUserAnswer = mBinding.llytUserAnswer;
        tvResult = mBinding.tvResult;
        tvErrorRecovery = mBinding.tvErrorRecovery;
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_solution_choice_answer, this, true);
        bindView(this);
        tvErrorRecovery.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mQuestionEventListener != null && topic != null) {
                    mQuestionEventListener.onQuestionUpdated(topic.q_id);
                }
                // Runs for every click, whether or not a listener and a topic are present.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Comes after bindView because applyTheme reads mBinding.
        applyTheme();
    }

    //判断题显示正确答案或者用户答案
    private void showJudging(String answer, SolutionChoiceTextView llytAnswer) {
        // Sets the text unchanged; unlike the choice branches, no commas are stripped.
        llytAnswer.setText(answer);
    }

    @Override
    public void applyTheme() {
        getThemePlugin().apply(mBinding.tvResult, R.color.text_content);
        getThemePlugin().apply(this, R.drawable.bg_card);
        getThemePlugin().applyBackground(mBinding.llAnswerContainer, R.drawable.dn_exercise_shape_bg_edit);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    /**
     * 隐藏用户答案和作答结果
     */
    public void hideUserAnswer() {
        if (llytUserAnswer != null) {
            llytUserAnswer.setVisibility(GONE);
        }
        if (tvResult != null) {
            tvResult.setVisibility(GONE);
        }
    }

    /**
     * The framework calls this only after inflation from layout XML, so a view built in code with
     * the Context-only constructor gets no titles or colors from here. The color arguments are
     * resource ids handed to the theme plugin.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        llytRightAnswer.setTitle(this.getResources().getString(R.string.right_answer));
        llytUserAnswer.setTitle(this.getResources().getString(R.string.user_answer));

        llytRightAnswer.setTextColor(R.color.solution_view_text_answer_correct);
        llytUserAnswer.setTextColor(R.color.solution_view_text_answer_wrong);
    }

    public void setModel(Question.Topic t, TopicAnswer topicAnswer) {
        topic = t;
        this.topicAnswer = topicAnswer;
        // A null topic updates the fields but leaves the rows untouched.
        if (topic == null) {
            return;
        }

        // A missing answer object and an empty answer list both count as unanswered; in the second
        // case -1 is written into the caller's own TopicAnswer.
        if (topicAnswer == null) {
            topicAnswer = new TopicAnswer();
            //未作答
            topicAnswer.is_right = -1;
        } else if (topicAnswer.answer == null || topicAnswer.answer.size() == 0) {
            //未作答
            topicAnswer.is_right = -1;
        }

        // -1 means unanswered and 2 fully right; every other is_right value, such as 0 or 1, falls
        // to the wrong-answer branch below.
        if (topicAnswer.is_right == -1 || topicAnswer.is_right == 2) {
            //正确答案展示
            if (t.qtype == QType.TYPE_JUDGING) {
                showJudging(t.answer_option, llytRightAnswer);
            } else {
                // Choice answers are stored comma-separated, so "A,C" becomes "AC".
                String rightOption = t.answer_option.replace(",", "");
                llytRightAnswer.setText(rightOption);
            }

            if (topicAnswer.is_right == -1) {

                llytUserAnswer.setVisibility(View.VISIBLE);
                llytUserAnswer.setText(this.getResources().getString(R.string.question_user_no_answer));
                tvResult.setText(R.string.your_answer_is_wrong);
            } else if (topicAnswer.is_right == 2) {
                tvResult.setText(R.string.your_answer_is_true);
                llytUserAnswer.setTextColor(R.color.solution_view_text_answer_correct);
                //用户选中答案显示正确答案
                llytUserAnswer.setVisibility(View.VISIBLE);
                if (t.qtype == QType.TYPE_JUDGING) {
                    // A judging answer uses only the first entry of the user's list.
                    showJudging(topicAnswer.answer.get(0), llytUserAnswer);
                } else {
                    // Entries are joined with no separator, so [A, C] gives "AC" and matches the
                    // stripped right answer.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < topicAnswer.answer.size(); i++) {
                        sb.append(topicAnswer.answer.get(i));
                    }
                    llytUserAnswer.setText(sb.toString());
                }
            }

        } else {

            //错误答案展示：
            if (t.qtype == QType.TYPE_JUDGING) {
                showJudging(t.answer_option, llytRightAnswer);
                // The answer list is non-empty here, because a null or empty list was turned into
                // -1 above.
                showJudging(topicAnswer.answer.get(0), llytUserAnswer);
            } else {
                String rightOption = t.answer_option.replace(",", "");
                llytRightAnswer.setText(rightOption);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < topicAnswer.answer.size(); i++) {
                    sb.append(topicAnswer.answer.get(i));
                }
                llytUserAnswer.setText(sb.toString());
            }
            tvResult.setText(R.string.your_answer_is_wrong);
        }
    }

    public void setQuestionEventListener(IQuestionEventListener questionEventListener) {
        this.mQuestionEventListener = questionEventListener;
    }
}
