/*
 * Vertical block of a title line and a paragraph line, inflated from a view binding into itself;
 * SolutionPanel uses it for the statistics text. Theme colors for both lines are applied at
 * construction, and setTextColor can recolor the paragraph later.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.ViewSolutionParagraphTextBinding;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class SolutionParagraphTextView extends LinearLayout implements IThemable {

    /**
     * tvRightAnswer shows whatever setText receives, not only answers.
     */
    TextView tvTitle;
    TextView tvRightAnswer;

    public SolutionParagraphTextView(Context context) {
        super(context);
        init(context);
    }

    public SolutionParagraphTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionParagraphTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as parent attaches the layout's views directly to this
        // LinearLayout.
        ViewSolutionParagraphTextBinding binding = ViewSolutionParagraphTextBinding.inflate(LayoutInflater.from(context),this);
        tvRightAnswer = binding.answer;
        tvTitle = binding.title;
        applyTheme();
    }

    /**
     * 设置标题文字
     * @param strTitle
     */
    public void setTitle(String strTitle){
        tvTitle.setText(strTitle);
    }

    /**
     * 设置段落文字内容
     */
    public void setText(CharSequence charSequence){
        tvRightAnswer.setText(charSequence);
    }

    /**
     * 设置段落文字颜色
     * @param paragraphTextColor dn_paragraph_text_color为默认颜色
     */
    public void setTextColor(int paragraphTextColor){
        // Takes a color resource id and applies it through the theme plugin, just as applyTheme
        // does for the defaults.
        getThemePlugin().applyColor(tvRightAnswer, paragraphTextColor);
    }

    public void setIcon(int id){

    }

    @Override
    public boolean isThemeEnable() {
        // Returns false, but init still calls applyTheme directly.
        return false;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyColor(tvTitle, R.color.dn_subtitle_text_color);
        getThemePlugin().applyColor(tvRightAnswer, R.color.dn_paragraph_text_color);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
