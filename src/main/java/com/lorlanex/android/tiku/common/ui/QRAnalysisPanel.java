/*
 * Shows the correct answer and the reference analysis for the first topic of a question. setModel
 * picks how the answer is shown from the topic's question type: choice and judging answers go to
 * one view, fill-in answers to another, and short answer or case types hide both. Once a topic is
 * found, the analysis is shown for every type. The fill-in answer and the analysis text are each
 * built once and cached on the topic as content proxies.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionChoiceTextView;
import com.lorlanex.android.tiku.common.ui.question.SolutionShortAnswerTextView;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.utils.StringUtils;

import java.util.List;

public class QRAnalysisPanel extends LinearLayout {

    private QuestionWrapper mQuestionWrapper;
    private Question.Topic mTopic;

    @BindView(R.id.tv_choice_right_answer)
    SolutionChoiceTextView tvRightAnswer;
    @BindView(R.id.tv_short_right_answer)
    SolutionShortAnswerTextView tvShortRightAnswer;
    @BindView(R.id.tv_analysis)
    SolutionShortAnswerTextView tvAnalysis;

    public QRAnalysisPanel(Context context) {
        super(context);
        init(context);
    }

    public QRAnalysisPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QRAnalysisPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Views must be inflated and attached before ButterKnife binds the annotated fields
        // through QRAnalysisPanel_ViewBinding.
        LayoutInflater.from(context).inflate(R.layout.layout_qr_question_analysis, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    private void showChoiceAnswer() {
        int qtype = mTopic.qtype;
        tvShortRightAnswer.setVisibility(GONE);
        tvRightAnswer.setTitle(getResources().getString(R.string.right_answer));
        if (qtype == QType.TYPE_JUDGING) { //判断题
            showJudging(mTopic.answer_option, tvRightAnswer);
        } else {
            String asnwer = mTopic.answer_option;
            // Multi-answer options are comma separated, so "A,C" is shown as "AC".
            asnwer = asnwer.replace(",", "");
            tvRightAnswer.setText(asnwer);
        }
    }

    private void showJudging(String answer, SolutionChoiceTextView view) {
        // Judging answers map A to 对 and B to 错; any other value leaves the view's text unchanged.
        if (answer.equals("A")) {
            view.setText("对");
        } else if (answer.equals("B")) {
            view.setText("错");
        }
    }

    private void showCompletionAnswer() {
        tvRightAnswer.setVisibility(GONE);
        tvShortRightAnswer.setTitle(getResources().getString(R.string.right_answer));
        StringBuilder builder = new StringBuilder();
        // Option contents are joined with semicolons, so options x and y give "x;y".
        for (int i = 0; i < mTopic.option_list.size(); i++) {
            builder.append(mTopic.option_list.get(i).content);
            if (i < mTopic.option_list.size() - 1) {
                builder.append(";");
            }
        }
        // Once cached, the proxy is reused, so later changes to option_list are not shown.
        if (mTopic.answerProxy == null) {
            mTopic.answerProxy = new ContentProxy(builder.toString());
        }
        tvShortRightAnswer.setText(mTopic.answerProxy);
    }

    private void showTextAnalysis() {
        // An empty analysis text falls back to the analysis_is_null string before being cached.
        if (mTopic.analysisTextProxy == null) {
            String analysis;
            if (StringUtils.isEmpty(mTopic.analysis_text)) {
                analysis = getResources().getString(R.string.analysis_is_null);
            } else {
                analysis = mTopic.analysis_text;
            }
            mTopic.analysisTextProxy = new ContentProxy(analysis);
        }
        tvAnalysis.setTitle(getResources().getString(R.string.reference_analysis));
        tvAnalysis.setText(mTopic.analysisTextProxy);
    }

    public void setModel(QuestionWrapper wrapper) {
        this.mQuestionWrapper = wrapper;
        List<Question.Topic> topics = wrapper.question.topic_list;
        // A question without topics returns early, leaving whatever the views showed before.
        if (topics == null || topics.size() == 0) {
            return;
        }
        this.mTopic = wrapper.question.topic_list.get(0);
        // No branch sets a view back to VISIBLE, so a view hidden by an earlier call stays hidden;
        // types outside these cases leave the answer views as they are.
        switch (mTopic.qtype) {
            case QType.TYPE_SINGLE_CHOICE:
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
            case QType.TYPE_JUDGING:
                showChoiceAnswer();
                break;
            // 填空题
            case QType.TYPE_COMPLETION:
                showCompletionAnswer();
                break;
            case QType.TYPE_SHORT_ANSWER:
            case QType.TYPE_CASE:
                tvRightAnswer.setVisibility(GONE);
                tvShortRightAnswer.setVisibility(GONE);
                break;
        }

        showTextAnalysis();
    }
}
