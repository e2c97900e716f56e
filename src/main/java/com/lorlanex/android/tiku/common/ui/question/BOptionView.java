package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

/**
 * Renders one answer option of a choice question; setModel must run before applyTheme or getType,
 * since both read the option wrapper without a null check in most paths.
 */
public class BOptionView extends FrameLayout implements IThemable {
    /**
     * isRight values drive which background the option icon shows once answers are displayed; any
     * other value leaves the icon as the previous state left it.
     */
    public static final int ISRIGHT_UNCHECK = -1; // 未提交

    public static final int ISRIGHT_FALSE = 0; // 错误

    public static final int ISRIGHT_HALF_TRUE = 1; // 半对
    public static final int ISRIGHT_TRUE = 2;// 正确
    private OptionWrapper mOptionWrapper;
    private final String A = "A", B = "B", C = "C", D = "D", E = "E";
    private CheckedTextView mChkTvIcon;
    private boolean mShowAnswer;

    public BOptionView(Context context) {
        super(context);
        init(context);
    }

    public BOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Not called from this class; picks the first resource only for the option at index 0.
     */
    private void setJudgingRes(int rightRes, int errorRes) {
        if (mOptionWrapper.index == 0) {
            mChkTvIcon.setBackgroundResource(rightRes);
        } else {
            mChkTvIcon.setBackgroundResource(errorRes);
        }
    }


    /**
     * The letter is derived from the option index, so index 0 shows "A", index 1 shows "B";
     * ISRIGHT_FALSE and a user-chosen ISRIGHT_TRUE then clear it so only the drawable remains.
     */
    private void showJudging() {
        mChkTvIcon.setText(String.valueOf((char) ('A' + mOptionWrapper.index)));
        switch (mOptionWrapper.isRight) {
            case ISRIGHT_UNCHECK: // 未提交
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_unchecked);
                getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
                mChkTvIcon.setChecked(false);
                break;

            case ISRIGHT_FALSE: // 错误
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_false_user);
                mChkTvIcon.setText(null);
                mChkTvIcon.setChecked(true);
                break;
            // Half-right draws nothing new here, so the icon keeps whatever background and letter
            // it had before.
            case ISRIGHT_HALF_TRUE: // 半对

                break;
            case ISRIGHT_TRUE: // 正确
                // A correct option the user picked shows the user drawable without the letter; one
                // the user missed keeps the letter in the right-answer text colour.
                if (mOptionWrapper.isUserAnswer()) {
                    getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_true_user);
                    mChkTvIcon.setText(null);
                } else {
                    getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_true);
                    getThemePlugin().applyTextColor(mChkTvIcon, R.color.dn_answer_right_text_color);
                }
                mChkTvIcon.setChecked(true);
                break;
        }
    }

    /**
     * Multiple and indefinite choice share this path, which, unlike the single and true/false
     * paths, gives half-right options the user-correct drawable.
     */
    private void showMultipleChoice() {
        mChkTvIcon.setText(String.valueOf((char) ('A' + mOptionWrapper.index)));
        switch (mOptionWrapper.isRight) {
            case ISRIGHT_UNCHECK: // 未提交
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_unchecked);
                getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
                mChkTvIcon.setChecked(false);
                break;

            case ISRIGHT_FALSE: // 错误
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_checked_false);
                mChkTvIcon.setText(null);
                mChkTvIcon.setChecked(true);
                break;
            case ISRIGHT_HALF_TRUE: // 半对
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_checked_true_user);
                mChkTvIcon.setText(null);
                mChkTvIcon.setChecked(true);
                break;
            case ISRIGHT_TRUE: // 正确
                if (mOptionWrapper.isUserAnswer()) {
                    getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_checked_true_user);
                    mChkTvIcon.setText(null);
                } else {
                    getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_checked_true);
                    getThemePlugin().applyTextColor(mChkTvIcon, R.color.dn_answer_right_text_color);
                }
                mChkTvIcon.setChecked(true);
                break;
        }
    }

    /**
     * Draws the same states as showJudging, with the same resources.
     */
    private void showSingleChoice() {
        mChkTvIcon.setText(String.valueOf((char) ('A' + mOptionWrapper.index)));
        switch (mOptionWrapper.isRight) {
            case ISRIGHT_UNCHECK: // 未提交
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_unchecked);
                getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
                mChkTvIcon.setChecked(false);
                break;

            case ISRIGHT_FALSE: // 错误
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_false_user);
                mChkTvIcon.setText(null);
                mChkTvIcon.setChecked(true);
                break;
            case ISRIGHT_HALF_TRUE: // 半对

                break;
            case ISRIGHT_TRUE: // 正确
                if (mOptionWrapper.isUserAnswer()) {
                    getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_true_user);
                    mChkTvIcon.setText(null);
                } else {
                    getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_true);
                    getThemePlugin().applyTextColor(mChkTvIcon, R.color.dn_answer_right_text_color);
                }
                mChkTvIcon.setChecked(true);
                break;
        }
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyBackground(this, R.drawable.selector_option_item_bg);

        // Before answers are shown, the icon text is the option's own seq rather than a letter
        // derived from the index.
        if (!mShowAnswer) {
            mChkTvIcon.setText(mOptionWrapper.option.seq);
            switch (mOptionWrapper.qtype) {
                // Type 0 and type 3 share the round selector; types 1 and 2 share the multi-choice
                // selector; other types keep the current icon style.
                case QType.TYPE_SINGLE_CHOICE:
                case QType.TYPE_JUDGING://判断题

                    getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.selector_choice_option);
                    getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
                    break;
                case QType.TYPE_MULTI_CHOICE: // 多项选择题

                case QType.TYPE_INDEFINITE_TERM_CHOICE: // 不定项选择题
                    getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.selector_mult_choice_option);
                    getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
                    break;

                default:

            }
        } else { // 显示答案时
            // This null check covers only the answer branch; the non-answer branch above reads
            // mOptionWrapper directly.
            if (mOptionWrapper != null) {
                switch (mOptionWrapper.qtype) {
                    case QType.TYPE_SINGLE_CHOICE://单选

                        showSingleChoice();

                        break;
                    case QType.TYPE_MULTI_CHOICE: // 多项选择题

                    case QType.TYPE_INDEFINITE_TERM_CHOICE: // 不定项选择题
                        showMultipleChoice();
                        break;
                    case QType.TYPE_JUDGING://判断题
                        showJudging();
                        break;

                    default:
                }
            }
        }
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public int getType() {
        return mOptionWrapper.qtype;
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_choice_b_question_option, this, true);

        mChkTvIcon = findViewById(R.id.ctv_option_icon);

        // Starts unchecked so a reused inflated view never appears selected before a model is
        // bound.
        setChecked(false);
    }

    public boolean isChecked() {
        return mChkTvIcon.isChecked();
    }

    public void setChecked(boolean checked) {
        mChkTvIcon.setChecked(checked);
    }

    /**
     * A null wrapper is ignored and leaves the previous model and display unchanged.
     */
    public void setModel(OptionWrapper optionWrapper, boolean showAnswer) {
        if (optionWrapper == null) return;
        mOptionWrapper = optionWrapper;
        mShowAnswer = showAnswer;
        applyTheme();
    }
}
