/*
 * One horizontal row of a blank's solution: a letter index, the reference text, and the user's
 * entry coloured by whether it matches. setData fills all three and returns the match, so the
 * caller can combine rows into an overall verdict.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

/**
 * 填空题用户作答
 */
public class SolutionBlankTextView extends LinearLayout implements IThemable {

    private TextView tvUserAnswer;
    private TextView tvRightAnswer;
    private TextView tvIndex;

    public SolutionBlankTextView(Context context) {
        super(context);
        init(context);
    }

    public SolutionBlankTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionBlankTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_solution_blank_text, this, true);
        tvRightAnswer = (TextView) findViewById(R.id.tv_right_answer);
        tvUserAnswer = (TextView) findViewById(R.id.tv_user_answer);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        applyTheme();
    }

    @Override
    public boolean isThemeEnable() {
        // Reports theming as off; applyTheme only colours the index and runs once in init.
        return false;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().apply(tvIndex, R.color.question_paragraph_title_color);

    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public void setTitle(String title) {
        tvIndex.setText(title);
    }

    public void setText(String answer) {
        tvRightAnswer.setText(answer);
    }

    /**
     * 隐藏标号
     */
    public void hideIndex() {
        tvIndex.setVisibility(GONE);
    }

    /**
     * The index i is zero-based and becomes a letter: 0 gives A and 2 gives C. The match is an
     * exact string comparison, so "x " differs from "x". Two nulls count as equal, and a null user
     * entry against a non-null answer counts as wrong and is shown with the unanswered
     * placeholder.
     */
    public boolean setData(int i, String rightAnswer, String userAnswer) {
        tvIndex.setText(String.valueOf((char) (65 + i)));
        tvRightAnswer.setText(rightAnswer);
        tvUserAnswer.setText(TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer);
        if(TextUtils.equals(rightAnswer, userAnswer)) {
            getThemePlugin().apply(tvUserAnswer, R.color.solution_view_text_answer_correct);
            return true;
        } else {
            getThemePlugin().apply(tvUserAnswer, R.color.solution_view_text_answer_wrong);
            return false;
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and applies it to the reference text through
     * the theme plugin.
     */
    public void setTextColor(@ColorRes int color) {
        getThemePlugin().apply(tvRightAnswer, color);
    }


}
