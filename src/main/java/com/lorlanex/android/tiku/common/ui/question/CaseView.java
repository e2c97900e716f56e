/*
 * Collects a text answer for a case question, or in manual-scoring mode a score, through an
 * InputPopupWindow opened by tapping rather than by typing in place. setData stores the shared
 * Answer and picks one of three displays: the manual score group, a read-only result, or the input
 * prefilled with earlier text. As a TextWatcher, the view copies the answer field's text into
 * answer.blankAnswers[0], so the wrapper carries what the user wrote. In the popup callback,
 * scores are checked against getQuestionScore before setScore is called. applyTheme swaps
 * backgrounds and hint colors between day and night.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.ViewCaseQuestionOptionBinding;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.widgets.InputPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 案例分析题作答界面
 */

public class CaseView extends ConstraintLayout implements TextWatcher, IThemable {

    private static final String TAG = "CaseView";

    TextView edtvCaseInputAnswer; //案例分析题的答案

    TextView textTips;

    /**
     * Answer object shared with the caller; text changes and accepted scores are written into it.
     * While it is null, nothing is written back and taps open the answer popup.
     */
    private QuestionWrapper.Answer answer;

    private ViewCaseQuestionOptionBinding binding;

    public CaseView(Context context) {
        super(context);
        init(context);
    }

    public CaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this view as parent. The input group is visible and the manual group
        // hidden until setData picks manual scoring.
        binding = ViewCaseQuestionOptionBinding.inflate(LayoutInflater.from(context), this);
        edtvCaseInputAnswer = binding.caseInputAnswer;
        textTips = binding.textTips;

        binding.inputGroup.setVisibility(View.VISIBLE);
        binding.manualGroup.setVisibility(GONE);
        // Registered once here; from then on onTextChanged copies the field's text into the
        // answer.
        edtvCaseInputAnswer.addTextChangedListener(this);
        // Runs after the binding fields are assigned because applyTheme reads edtvCaseInputAnswer
        // and textTips.
        applyTheme();
        // The answer field, the tip and the score view all open the same popup; whether it asks
        // for text or a score is decided at tap time.
        edtvCaseInputAnswer.setOnClickListener(v -> {
            showInputPopupWindow(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.textTips.setOnClickListener(v -> {
            showInputPopupWindow(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.manualScore.setOnClickListener(v -> {
            showInputPopupWindow(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 16dp is converted to pixels so the padding stays the same size across screen densities.
        int dp16 = DisplayUtils.dip2px(getContext(), 16.0f);
        setPadding(dp16,dp16,dp16,dp16);
    }

    /**
     * Only the answer field is toggled; the tip and the score view stay clickable.
     */
    public void setEnable(boolean enable) {
        edtvCaseInputAnswer.setEnabled(enable);
    }

    public void setData(QuestionWrapper.Answer answer, TopicAnswer topicAnswer, boolean isShowUserResult) {
        this.answer = answer;
        if (isShowUserResult) {
            // Manual scoring needs a non-empty first blank answer. Padding is removed, the
            // background set to white, and the score shown only when getScore() is 0 or more, so a
            // negative score leaves the field blank.
            if (answer != null && answer.isShowManualScore() && answer.blankAnswers != null && !TextUtils.isEmpty(answer.blankAnswers[0])) {
                Log.e("TAG","CaseView setData 手动评分:");
                binding.getRoot().setPadding(0,0,0,0);
                binding.getRoot().setBackgroundColor(getResources().getColor(R.color.white));
                binding.inputGroup.setVisibility(GONE);
                binding.manualGroup.setVisibility(View.VISIBLE);
                binding.manualQuestionScore.setText("本题总分"+answer.getQuestionScore()+"分");
                binding.manualMyAnswer.setText(this.answer.blankAnswers[0]);
                if (answer.getScore() >= 0){
                    binding.manualScore.setText(String.valueOf(answer.getScore()));
                }
                return;
            }
            //非手动评分
            if (topicAnswer == null) {
                textTips.setText(null);
                edtvCaseInputAnswer.setText("无");
                return;
            }
            // Only a single non-empty answer is displayed; several entries or an empty one show
            // "无". topicAnswer.answer must not be null here.
            String[] result = new String[topicAnswer.answer.size()];
            result = topicAnswer.answer.toArray(result);
            if (result.length == 1  && !TextUtils.isEmpty(result[0])) {
                textTips.setText(R.string.tip_question_answer);
                textTips.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_title_color));
                edtvCaseInputAnswer.setVisibility(View.VISIBLE);
                edtvCaseInputAnswer.setText(result[0]);
            } else {
                textTips.setText(null);
                edtvCaseInputAnswer.setText("无");
            }
        } else {
            // While answering, earlier text is restored into the field. blankAnswers must not be
            // null once answer is set.
            if (answer != null && !TextUtils.isEmpty(answer.blankAnswers[0])) {
                edtvCaseInputAnswer.setVisibility(View.VISIBLE);
                textTips.setText(R.string.tip_question_answer);
                textTips.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_title_color));
                edtvCaseInputAnswer.setText(this.answer.blankAnswers[0]);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped in manual-score mode, so editing the score never overwrites the user's written
        // answer in blankAnswers[0].
        if (answer != null && !answer.isShowManualScore()) {
            answer.blankAnswers[0] = edtvCaseInputAnswer.getText().toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        // Day theme uses the light input background and day hint colors; every other theme uses
        // the night set.
        if (getThemePlugin().getTheme() == ThemePlugin.THEME.DAY) {
            getThemePlugin().applyBackground(this, R.drawable.shape_blank_input_eidt_bg);
            edtvCaseInputAnswer.setHintTextColor(getResources().getColor(R.color.question_view_edit_text_hint_text_color));
            textTips.setTextColor(getResources().getColor(R.color.question_view_edit_text_hint_text_color));
        } else {
            edtvCaseInputAnswer.setHintTextColor(getResources().getColor(R.color.question_view_edit_text_hint_text_color_night));
            textTips.setTextColor(getResources().getColor(R.color.question_view_edit_text_hint_text_color_night));
            getThemePlugin().applyBackground(this, R.drawable.shape_blank_input_edit_bg_night);
        }
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    private void showInputPopupWindow(View anchor) {
        // Checked at each tap, so a later setData switching modes changes which popup opens.
        boolean manualScore = answer != null && answer.isShowManualScore();
        InputPopupWindow inputPopupWindow = manualScore ?
                new InputPopupWindow(getContext(), binding.manualScore, (input) -> {
                    if (!TextUtils.isEmpty(input)) {
                        String text = String.valueOf(input);
                        // With a question score of 10, "7.5" is stored with setScore and
                        // displayed, while "12", "-1" or "abc" clear the field and show a toast.
                        // Empty input does nothing.
                        try {
                            float score = Float.parseFloat(text);
                            if (score < 0){
                                ToastUtil.showDefaultMessage(getContext(),"分数不能小于0");
                                binding.manualScore.setText("");
                            }else if (score > answer.getQuestionScore()){
                                binding.manualScore.setText("");
                                ToastUtil.showDefaultMessage(getContext(),"不能大于题目分数");
                            }else {
                                answer.setScore(score);
                                binding.manualScore.setText(input);
                            }

                        }catch (NumberFormatException e){
                            e.printStackTrace();
                            binding.manualScore.setText("");
                            ToastUtil.showDefaultMessage(getContext(),"必须是数字");
                        }
                    }
                }, "输入分数", true)
                : new InputPopupWindow(anchor.getContext(), edtvCaseInputAnswer, (input) -> {
                    // Non-empty text shows the field and gives the tip the title color; empty text
                    // hides the field and restores the hint color.
                    if (!TextUtils.isEmpty(input)) {
                        edtvCaseInputAnswer.setVisibility(View.VISIBLE);
                        textTips.setText(R.string.tip_question_answer);
                        textTips.setTextColor(ContextCompat.getColor(getContext(),R.color.app_theme_title_color));
                    } else {
                        edtvCaseInputAnswer.setVisibility(View.GONE);
                        textTips.setTextColor(ContextCompat.getColor(getContext(),R.color.question_view_edit_text_hint_text_color));
                    }
                }, null);
        inputPopupWindow.show();
    }
}
