/*
 * Card showing a knowledge-point description and an exam-frequency rating bar. Every constructor
 * runs init, which inflates the card's layout, looks up its children and then applies the theme
 * background and text colours. Callers then fill it in through setKpDetail and setRating, and use
 * showRating to show or hide the frequency row.
 */
package com.lorlanex.android.tiku.common.ui.floating;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class KnowledgeFrequencyView extends RelativeLayout {

    RatingBar mRbFrequency;
    TextView mTvKpDetail;
    private TextView mTvExamPoint;
    private View mRoot;
    private View mDivider;
    private TextView mTvExamFrequency;

    public KnowledgeFrequencyView(Context context) {
        super(context);
        init();
    }

    public KnowledgeFrequencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KnowledgeFrequencyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KnowledgeFrequencyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_floating_knowledge_dialog, this, true);
        mRoot = findViewById(R.id.llyt_root);
        mRbFrequency = (RatingBar) findViewById(R.id.rb_frequency);
        mTvKpDetail = (TextView) findViewById(R.id.tv_kp_detail);
        mTvExamPoint = (TextView) findViewById(R.id.tv_exam_point);
        mDivider = findViewById(R.id.view_divider);
        mTvExamFrequency = (TextView) findViewById(R.id.tv_exam_frequency);

        // The lookups above must come first, because the theme calls need these views to be
        // non-null.
        ThemePlugin.getInstance().applyBackground(mRoot, R.drawable.shape_round_white_bg);
        ThemePlugin.getInstance().applyTextColor(mTvKpDetail, R.color.solution_kp_dialog_detail_text_color);
        ThemePlugin.getInstance().applyTextColor(mTvExamPoint, R.color.solution_kp_dialog_title_text_color);
        ThemePlugin.getInstance().applyTextColor(mTvExamFrequency, R.color.solution_kp_dialog_title_text_color);
    }

    public void setKpDetail(String detail){
        mTvKpDetail.setText(detail);
    }

    // ten half-star steps on the bar
    public void setRating(float rate){
        mRbFrequency.setMax(10);
        // Progress counts half steps: rate 3.5 gives 3.5 / 0.5 = 7 of 10. The cast truncates, so
        // 3.7 gives 7.4 and then 7.
        mRbFrequency.setProgress((int) (rate/0.5f));
        mRbFrequency.setStepSize(0.5f);
    }

    public void showRating(boolean isShow) {
        // The bar and its frequency label are hidden together, so the title never shows without a
        // rating under it.
        mRbFrequency.setVisibility(isShow ? VISIBLE : GONE);
        mTvExamFrequency.setVisibility(isShow ? VISIBLE : GONE);
    }
}
