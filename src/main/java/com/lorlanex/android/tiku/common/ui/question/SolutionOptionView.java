/*
 * Draws one option row of a choice or judging question on the solution page: a letter or judging
 * icon plus rich content. setModel stores an OptionWrapper; applyTheme then picks the icon style
 * from the question type and the wrapper's isRight state. showContent binds the option's content
 * through a ContentProxy cached on the option. The ISRIGHT_* constants are the states that
 * SolutionChoicePanel writes into the wrapper.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

/**
 * 解析页选择题的支持富文本的选项视图
 */

public class SolutionOptionView extends RelativeLayout implements IThemable {
    /**
     * -1 is unchecked, 0 chosen but wrong, 1 right and chosen while the answer was not fully
     * right, and 2 right, matching what SolutionChoicePanel.getAnalysisOptionWrapper sets.
     */
    public static final int ISRIGHT_UNCHECK = -1;
    public static final int ISRIGHT_FALSE = 0;
    public static final int ISRIGHT_HALF_TRUE = 1;
    public static final int ISRIGHT_TRUE = 2;

    private CheckedTextView mTvIcon;
    private ImageTextView mItvContent;
    private OptionWrapper mModel;

    public SolutionOptionView(Context context) {
        super(context);
        init(context);
    }

    public SolutionOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    /**
     * Looks up the icon and content views that every later step uses.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_choice_solution_option, this, true);
        mTvIcon = (CheckedTextView) findViewById(R.id.iv_option_icon);
        mItvContent = (ImageTextView) findViewById(R.id.itv_option_content);
    }

    public void setModel(OptionWrapper model) {
        // A null model is ignored, and the previous one stays displayed.
        if (model == null) {
            return;
        }
        // Assigned before applyTheme, which reads mModel.qtype and isRight and would fail on a
        // null model.
        mModel = model;
        applyTheme();
        showContent();
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyBackground(this, R.drawable.selector_option_item_bg);
        mItvContent.applyTheme();
        // 0: 单选, 1/2: 多选, 3: 判断
        switch (mModel.qtype) {
            case QType.TYPE_SINGLE_CHOICE:
                showSingleChoice();
                break;
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
                showMultChoice();
                break;
            case QType.TYPE_JUDGING:
                showJudging();
                break;
            default:
                break;
        }
    }

    private void showContent() {
        Question.Option option = mModel.option;
        if (option == null) {
            return;
        }
        // Built once per option and stored on it, so later binds of the same option reuse the
        // proxy.
        if (option.contentProxy == null) {
            option.contentProxy = new ContentProxy(option.content);
        }
        mModel.option.contentProxy.setView(mItvContent);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    //判断题选项，复用icon的区域
    private void showJudging() {
        // ISRIGHT_HALF_TRUE and other values match no case, so the icon keeps its earlier image.
        switch (mModel.isRight) {
            case ISRIGHT_UNCHECK:
                //未选中
                setJudgingRes(R.mipmap.true_unchecked, R.mipmap.false_unchecked);
                break;
            case ISRIGHT_FALSE:
                //错误选项
                setJudgingRes(R.mipmap.true_checked_false, R.mipmap.false_checked_false);
                break;
            case ISRIGHT_TRUE:
                //正确选项
                setJudgingRes(R.mipmap.true_checked_true, R.mipmap.false_checked_true);
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 is drawn as the true choice and any other index as the false one; for example, with
     * ISRIGHT_TRUE, index 1 gets false_checked_true.
     */
    private void setJudgingRes(int trueRes, int falseRes) {
        if (mModel.index == 0) {
            //正确选项
            getThemePlugin().applyBackground((View) mTvIcon, trueRes);
        } else {
            //错误选项
            getThemePlugin().applyBackground((View) mTvIcon, falseRes);
        }

    }


    //展示单选题
    private void showSingleChoice() {
        // The letter comes from the position: index 0 gives A, and index 2 gives C.
        mTvIcon.setText(String.valueOf((char) ('A' + mModel.index)));
        switch (mModel.isRight) {
            case ISRIGHT_UNCHECK:
                getThemePlugin().applyBackground((View) mTvIcon, R.drawable.bg_question_option_unchecked);
                // Only the unchecked state re-applies the text selector; the checked states change
                // just the background and the checked flag.
                getThemePlugin().apply(mTvIcon, R.drawable.selector_choice_option_text);
                mTvIcon.setChecked(false);
                break;
            case ISRIGHT_FALSE:
                //选中错误选项
                getThemePlugin().applyBackground((View) mTvIcon, R.drawable.bg_question_option_checked_false_user);
                mTvIcon.setChecked(true);
                break;
            case ISRIGHT_TRUE:
                //正确选项
                getThemePlugin().applyBackground((View) mTvIcon, R.drawable.bg_question_option_checked_true);
                mTvIcon.setChecked(true);
                break;
            // Single choice has no ISRIGHT_HALF_TRUE case, so that state keeps the previous icon.
            default:
                break;
        }
    }

    //展示多选题
    private void showMultChoice() {
        mTvIcon.setText(String.valueOf((char) ('A' + mModel.index)));
        switch (mModel.isRight) {
            case ISRIGHT_UNCHECK:
                getThemePlugin().applyBackground((View) mTvIcon, R.drawable.bg_question_muti_option_unchecked);
                getThemePlugin().apply(mTvIcon, R.drawable.selector_choice_option_text);
                mTvIcon.setChecked(false);
                break;
            case ISRIGHT_FALSE:
                //选中错误选项
                getThemePlugin().applyBackground((View) mTvIcon, R.drawable.bg_question_muti_option_checked_false);
                mTvIcon.setChecked(true);
                break;
            case ISRIGHT_HALF_TRUE:
                //选中正确和错误选项
                getThemePlugin().applyBackground((View) mTvIcon, R.mipmap.mult_choice_option_checked_half_true);
                mTvIcon.setChecked(true);
                break;
            case ISRIGHT_TRUE:
                //正确选项
                getThemePlugin().applyBackground((View) mTvIcon, R.drawable.bg_question_muti_option_checked_true);
                mTvIcon.setChecked(true);
                break;
            default:
                break;
        }
    }
}
