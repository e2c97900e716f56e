/*
 * Header bar for a question that shows a title, plus either "index/count" or a time text, colored
 * through the theme plugin. The colors depend on two flags. In exercise mode, or when the status
 * is -1, the theme's normal colors are used. Otherwise status 2 uses the right-answer background,
 * and 0 or 1 the wrong-answer background, both with white text. setStatus recolors at once only
 * outside exercise mode, and applyTheme recolors the dividers and then the title.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.ViewQuestionIndexBinding;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.StringUtils;

public class QuestionIndex extends RelativeLayout implements IThemable {

    ViewQuestionIndexBinding binding;

    /**
     * 答题状态,取值见 setStatus
     */
    private int isRight = 0;
    /**
     * Starts true, so the neutral colors are used until setIsExercise(false) is called.
     */
    private boolean isExercise = true;

    public QuestionIndex(Context context) {
        super(context);
        init(context);
    }

    public QuestionIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionIndex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = ViewQuestionIndexBinding.inflate(LayoutInflater.from(context), this);
        // Applied at construction so the initial colors are set before any status arrives.
        applyTheme();
    }

    private void updateTitleColor() {
        // A status other than -1, 0, 1 or 2 matches no branch here, so outside exercise mode it
        // keeps the previous colors.
        if (isExercise || isRight == -1 ){
            getThemePlugin().applyBackgroundColor(this , R.color.dn_normal_layout_bg_color);
            getThemePlugin().applyTextColor(binding.tvExerciseTitle , R.color.dn_question_title_text_color);
            getThemePlugin().applyTextColor(binding.tvExerciseQuestionIndex , R.color.dn_question_title_text_color);
            getThemePlugin().applyTextColor(binding.tvExerciseQuestionCount , R.color.dn_question_header_count_color);
        }else{
            if (isRight == 2) {
                getThemePlugin().applyBackgroundColor(this , R.color.solution_title_right_color);
                // White is set directly rather than through the theme plugin; applyTheme sets it
                // again because it calls this method.
                binding.tvExerciseTitle.setTextColor( Color.WHITE);
                binding.tvExerciseQuestionIndex.setTextColor( Color.WHITE);
                binding.tvExerciseQuestionCount.setTextColor( Color.WHITE);
            } else if (isRight == 0 || isRight ==1) {
                getThemePlugin().applyBackgroundColor(this , R.color.solution_title_wrong_color);
                binding.tvExerciseTitle.setTextColor( Color.WHITE);
                binding.tvExerciseQuestionIndex.setTextColor( Color.WHITE);
                binding.tvExerciseQuestionCount.setTextColor( Color.WHITE);
            }
        }
    }

    public void refreshTitleBackground(){
        updateTitleColor();
    }

    /**
     * Hides index and count and shows the time text; no method here shows them again.
     */
    public void showRightTimeTextView() {
        binding.tvExerciseQuestionIndex.setVisibility(View.GONE);
        binding.tvExerciseQuestionCount.setVisibility(View.GONE);
        binding.tvExerciseTime.setVisibility(View.VISIBLE);
    }

    public void setRightTimeText(String time) {
        binding.tvExerciseTime.setText(time);
    }

    public void setIsExercise(boolean isExercise) {
        // Does not recolor; refreshTitleBackground or setStatus must run afterwards for the change
        // to show.
        this.isExercise = isExercise;
    }

    public void setIndex(String questionIndex,int questionCount){
        // Both views are hidden only when the text is empty and the count is 0. ("3", 0) still
        // shows "3" and "/0".
        if(StringUtils.isEmpty(questionIndex)&&questionCount==0){
            binding.tvExerciseQuestionIndex.setVisibility(View.GONE);
            binding.tvExerciseQuestionCount.setVisibility(View.GONE);
        }else {
            binding.tvExerciseQuestionIndex.setText(questionIndex);
            binding.tvExerciseQuestionCount.setText("/" +questionCount);
        }
    }

    public void setIndex(int questionIndex, int questionCount) {
        // (0, 0) hides both views, while (2, 10) shows "2" and "/10".
        if(questionIndex==0&&questionCount==0){
            binding.tvExerciseQuestionIndex.setVisibility(View.GONE);
            binding.tvExerciseQuestionCount.setVisibility(View.GONE);
        }else {
            binding.tvExerciseQuestionIndex.setText(String.valueOf(questionIndex));
            binding.tvExerciseQuestionCount.setText("/" +questionCount);
        }
    }

    public void setTitle(String title){
        binding.tvExerciseTitle.setText(title);
    }

    /**
     *  是否正确 0 错误 1: 答错 2:答对 -1: 不存在
     * @param status
     */
    public void setStatus(int status){
        // In exercise mode the status is only stored; it takes effect on a later
        // refreshTitleBackground or applyTheme once isExercise is false.
        this.isRight = status;
        if(!isExercise){
            refreshTitleBackground();
        }
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        // Dividers always use the theme divider color, whatever the status.
        getThemePlugin().applyBackgroundColor(binding.vDividerBottom , R.color.question_divider);
        getThemePlugin().applyBackgroundColor(binding.vDividerTop , R.color.question_divider);
        updateTitleColor();
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
