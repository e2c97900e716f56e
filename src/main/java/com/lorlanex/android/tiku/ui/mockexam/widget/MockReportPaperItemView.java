/*
 * Compound view for one question type in a mock report: a label, a progress bar and a "答对
 * right/total" text with the right count coloured. All constructors chain to the three-argument
 * one. That constructor inflates the layout from getLayoutRes() into this view and binds the
 * fields, so subclasses can swap the layout. bindPaperDetail fills the three views from one detail
 * entry.
 */
package com.lorlanex.android.tiku.ui.mockexam.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.data.mockexam.bean.MockReportBean;

public class MockReportPaperItemView extends ConstraintLayout {
    @BindView(R.id.tv_one_choice_question_label)
    TextView mTvOneChoiceQuestionLabel;
    @BindView(R.id.tv_one_choice_question)
    TextView mTvOneChoiceQuestion;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    public MockReportPaperItemView(Context context) {
        this(context, null);
    }

    public MockReportPaperItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MockReportPaperItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutRes() runs inside this constructor, before any subclass field is initialized,
        // so overrides must return a value that needs no instance state.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        ButterKnife.bind(this);
    }

    protected int getLayoutRes() {
        return R.layout.widget_mock_report_paper_item;
    }

    public void bindPaperDetail(MockReportBean.MockReportPaperDetail data) {
        // With null data the views keep whatever they showed before.
        if (data == null) {
            return;
        }
        mTvOneChoiceQuestionLabel.setText(data.getQTypeName());
        // Both long counts are cast to int. Max is the total and progress the right count, so 7
        // right of 10 fills the bar to 70 percent.
        mProgressBar.setMax((int) data.getTotalNum());
        mProgressBar.setProgress((int) data.getRightNum());
        mTvOneChoiceQuestion.setText(buildCorrectRateText(data.getTotalNum(), data.getRightNum()));
    }


    /**
     * Example: total 10, right 7 gives "答对 7/10". indexOf("7") is 3, so the span covers index 3 to
     * 4. The prefix holds no digits, so the first match is always the right count itself.
     */
    public SpannableString buildCorrectRateText(long totalNum, long rightNum) {
        String rightCount = "" + rightNum;
        String result = "答对 " +  rightCount + "/" + totalNum;
        SpannableString sp = new SpannableString(result);
        int start = result.indexOf(rightCount);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#81D0A9"));
        sp.setSpan(span, start, start + rightCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
