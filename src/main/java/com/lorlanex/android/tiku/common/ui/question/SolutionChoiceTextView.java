/*
 * A titled answer row, inflated from its own layout: a vertical, horizontally centered pair of a
 * title and an answer text, with setters used by SolutionChoiceAnswerView.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

/**
 * 练习解析中显示选择题的选项的答案
 */
public class SolutionChoiceTextView extends LinearLayout implements IThemable {
    @BindView(R.id.tv_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public SolutionChoiceTextView(Context context) {
        super(context);
        init(context);
    }

    public SolutionChoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionChoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.view_solution_choice_text, this, true);
        // Looks up SolutionChoiceTextView_ViewBinding, which fills tvRightAnswer and tvTitle; this
        // must run before any setter, since every setter uses those fields.
        ButterKnife.bind(this);
        applyTheme();
    }

    public void setText(String answer) {
        tvRightAnswer.setText(answer);
    }

    /**
     * Takes a color resource id, as the callers here pass, and hands it to the theme plugin
     * instead of TextView.setTextColor.
     */
    public void setTextColor(int color) {
        getThemePlugin().apply(tvRightAnswer, color);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public boolean isThemeEnable() {
        // Returns false, unlike the other views here, and applyTheme below is empty as well.
        return false;
    }

    @Override
    public void applyTheme() {

    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
