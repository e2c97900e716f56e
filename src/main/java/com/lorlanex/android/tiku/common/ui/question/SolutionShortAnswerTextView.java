/*
 * Compound view that shows a title above an answer block. init inflates the layout into this
 * RelativeLayout, binds the two child views with ButterKnife, then colours the title through the
 * shared ThemePlugin singleton. setTitle writes the title text directly, while setText passes the
 * answer view to the ContentProxy, which fills it.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class SolutionShortAnswerTextView extends RelativeLayout implements IThemable {

    @BindView(R.id.tv_answer)
    ImageTextView tvRightAnswer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int mTxtColor = R.color.question_common_txt;

    public SolutionShortAnswerTextView(Context context) {
        super(context);
        init(context);

    }

    public SolutionShortAnswerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public SolutionShortAnswerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }

    @Override
    public boolean isThemeEnable() {
        return false;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().apply(tvTitle, R.color.question_paragraph_title_color);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_solution_short_answer_text, this, true);
        ButterKnife.bind(this);
        // applyTheme has to come after bind, because it reads tvTitle, which stays null until
        // ButterKnife assigns it.
        applyTheme();
    }

    public void setText(ContentProxy text) {
        // The proxy decides how its content is rendered into tvRightAnswer, and a null argument
        // throws a NullPointerException here.
        text.setView(tvRightAnswer);
    }

    public void setTextColor(int color) {
        this.mTxtColor = color;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
