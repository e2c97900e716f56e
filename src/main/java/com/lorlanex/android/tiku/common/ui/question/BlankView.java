/*
 * Renders one fill-in-the-blank answer slot: a letter label and a text field that is filled
 * through an InputPopupWindow opened by tapping the whole view. Every text change reaches
 * afterTextChanged, whether it comes from the popup, setAnswer or setEmptyAnswer. afterTextChanged
 * passes this slot's index and its text to the AnswerChangeListener. Theme colours and backgrounds
 * are applied once at construction and again whenever applyTheme is called.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.ViewBlankQuestionOptionBinding;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.widgets.InputPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BlankView extends FrameLayout implements IThemable, TextWatcher {

    private ViewBlankQuestionOptionBinding binding;
    TextView tvBlankIndex;
    TextView edtvBlankInputAnswer;

    private Question.Option mOption;
    private int mIndex;
    private AnswerChangeListener mAnswerChangeListener;

    public BlankView(Context context) {
        super(context);
        init(context);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with this FrameLayout as parent, so the child views exist before the field
        // references, the text watcher and applyTheme below use them.
        binding = ViewBlankQuestionOptionBinding.inflate(LayoutInflater.from(context), this);
        tvBlankIndex = binding.tvBlankIndex;
        edtvBlankInputAnswer = binding.edtvBlankInputAnswer;
        edtvBlankInputAnswer.addTextChangedListener(this);

        // The click listener sits on the whole view, not on the text field. The popup's callback
        // writes the entered text back into the field, which in turn triggers afterTextChanged.
        setOnClickListener(v -> {
            InputPopupWindow popupWindow = new InputPopupWindow(v.getContext(), edtvBlankInputAnswer,
                    charSequence -> edtvBlankInputAnswer.setText(charSequence), null);
            popupWindow.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        applyTheme();
    }

    public void setOption(Question.Option option, int index) {
        mOption = option;
        mIndex = index;
        // Maps the zero-based index to a capital letter: 0 gives "A", 2 gives "C".
        tvBlankIndex.setText(String.valueOf((char) (mIndex + 'A')));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is optional; with none set, text changes are not reported. The index it
        // receives comes from setOption and stays 0 if setOption was never called.
        if (mAnswerChangeListener != null) {
            mAnswerChangeListener.onAnswerChanged(mIndex, s.toString());
        }
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().apply(tvBlankIndex, R.color.app_theme_sub_title_color);
        getThemePlugin().apply(edtvBlankInputAnswer, R.color.question_view_edit_text_text_color);
        // Any theme other than DAY takes the night hint colour and night background.
        if (getThemePlugin().getTheme() == ThemePlugin.THEME.DAY) {
            edtvBlankInputAnswer.setHintTextColor(getResources()
                    .getColor(R.color.question_view_edit_text_hint_text_color));
            binding.llEtContainer.setBackgroundResource(R.drawable.shape_blank_input_eidt_bg);
        } else {
            edtvBlankInputAnswer.setHintTextColor(getResources()
                    .getColor(R.color.question_view_edit_text_hint_text_color_night));
            binding.llEtContainer.setBackgroundResource(R.drawable.shape_blank_input_edit_bg_night);
        }
    }

    public String getAnswer() {
        return edtvBlankInputAnswer.getText().toString();
    }

    public void setAnswer(String answer) {
        edtvBlankInputAnswer.setText(answer);
    }

    public void setOnAnswerChangeListener(AnswerChangeListener listener) {
        mAnswerChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // 不能编辑
        edtvBlankInputAnswer.setHint("");
        edtvBlankInputAnswer.setEnabled(false);
        super.setEnabled(enabled);
    }

    public void setEmptyAnswer() {
        // Setting null leaves the field empty, so a set listener is notified with an empty string
        // before the hint is changed.
        edtvBlankInputAnswer.setText(null);
        edtvBlankInputAnswer.setHint("无");
    }

    /**
     * Receives the slot index and the full current text after each change.
     */
    public interface AnswerChangeListener {
        void onAnswerChanged(int index, String answer);
    }
}
