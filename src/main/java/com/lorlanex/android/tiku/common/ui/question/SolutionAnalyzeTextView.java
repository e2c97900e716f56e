/*
 * Titled block that shows one answer or analysis text. It inflates its layout in vertical
 * orientation and themes the title colour and the answer view at construction. Callers set the
 * title and hand in a ContentProxy that fills the answer view.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

/**
 * 特殊答案和解析controller
 */
public class SolutionAnalyzeTextView extends LinearLayout implements IThemable {

    private ImageTextView tvRightAnswer;
    private TextView tvTitle;

    private int mTxtColor = R.color.question_common_txt;


    public SolutionAnalyzeTextView(Context context) {
        super(context);
        init(context);
    }

    public SolutionAnalyzeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionAnalyzeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindView(View view) {
        tvRightAnswer = (ImageTextView) view.findViewById(R.id.tv_answer);
        tvTitle =  (TextView)view.findViewById(R.id.tv_title);

    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_solution_analyze_text, this, true);
        bindView(this);
        // The theme is applied here, after bindView, because applyTheme dereferences both bound
        // views.
        applyTheme();
    }

    @Override
    public boolean isThemeEnable() {
        // Reports theming as disabled even though applyTheme still runs once in init.
        return false;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().apply(tvTitle, R.color.dn_subtitle_text_color);
        tvRightAnswer.applyTheme();
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    /**
     * Passes the inner ImageTextView to the proxy, which fills it; this view does not keep the
     * content itself.
     */
    public void setText(ContentProxy contentProxy) {
        contentProxy.setView(tvRightAnswer);
    }

    public void setTextColor(int color) {
        mTxtColor = color;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
