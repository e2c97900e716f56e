/*
 * Builds the question navigation bar with previous, collect, see-answer and next buttons, plus a
 * submit button that takes the place of next when shown. Clicks are routed by view id to a single
 * OnBottomBarItemClickListener. The public helpers instead find the four main buttons by the
 * integer tags 1 to 4 assigned in init. Their icons are kept in resIds by tag minus one, so
 * applyTheme can restore the see-answer icon after changeDrawable has replaced it. Every click is
 * reported to the analytics helper, with or without a listener.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.BottomQuestionNaviBarBinding;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BottomBar extends ConstraintLayout implements View.OnClickListener, IThemable {

    /**
     * Indexed by tag minus one: 0 previous, 1 collect, 2 see answer, 3 next.
     */
    private int[] resIds = new int[4];

    private BottomQuestionNaviBarBinding mBinding;
    private OnBottomBarItemClickListener mListener;

    public BottomBar(Context context) {
        super(context);
        init(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = BottomQuestionNaviBarBinding.inflate(LayoutInflater.from(context), this);
        // Tags are boxed Integers and findViewWithTag matches them by equals. Callers therefore
        // pass the same values 1 to 4 to changeEnable, changeStatus, changeText, changeDrawable
        // and isEnable.
        mBinding.previousQuestion.setTag(1);
        mBinding.ctvCollect.setTag(2);
        mBinding.seeAnswer.setTag(3);
        mBinding.nextQuestion.setTag(4);


        mBinding.previousQuestion.setOnClickListener(this);
        mBinding.ctvCollect.setOnClickListener(this);
        mBinding.seeAnswer.setOnClickListener(this);
        mBinding.nextQuestion.setOnClickListener(this);

        //设置提交试卷
        mBinding.tvSubmit.setOnClickListener(this);

        resIds[0] = R.drawable.selector_pre_question;
        resIds[1] = R.drawable.dn_selector_exercise_bottom_bar_collect;
        resIds[2] = R.drawable.selector_see_answer;
        resIds[3] = R.drawable.selector_next_question;

        // The bar starts with next visible and submit hidden.
        hideSubmit();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener the click is only tracked, so the see-answer button is not checked
        // either.
        if (mListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int resId = v.getId();
        if (resId == R.id.previous_question) {
            mListener.onBottomBarFirstClick();
        } else if (resId == R.id.ctv_collect) {
            mListener.onBottomBarSecondClick();
        } else if (resId == R.id.see_answer) {
            // The button is checked before the listener runs, so the listener already sees it in
            // its checked state.
            mBinding.seeAnswer.setChecked(true);
            mListener.onBottomBarThirdClick();
        } else if (resId == R.id.next_question) {
            mListener.onBottomBarLastClick();
        } else if (resId == R.id.tv_submit) {
            mListener.onBottomBarSubmitClicked(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnBottomBarItemClickListener {
        void onBottomBarFirstClick();

        void onBottomBarSecondClick();

        void onBottomBarThirdClick();

        void onBottomBarLastClick();

        void onBottomBarSubmitClicked(View view);
    }

    public void setOnItemClickListener(OnBottomBarItemClickListener listener) {
        mListener = listener;
    }

    protected void initPaper(Context context) {
        // The context argument is not read. A later applyTheme reapplies resIds[2] to the same
        // button in place of this pause icon.
        getThemePlugin().applyCompoundDrawable(mBinding.seeAnswer, R.mipmap.dn_paper_ic_pause);
    }

    @Override
    public void applyTheme() {
        getThemePlugin().apply(this, R.color.bottom_bar_bg_color);

        getThemePlugin().apply(mBinding.ctvCollect, R.color.bottom_bar_text_color);
        getThemePlugin().apply(mBinding.seeAnswer, R.color.bottom_bar_text_color);
        getThemePlugin().apply(mBinding.tvSubmit, R.color.bottom_bar_text_color);
        getThemePlugin().apply(mBinding.previousQuestion, R.drawable.selector_pre_question);
        getThemePlugin().apply(mBinding.nextQuestion, R.drawable.selector_next_question);
        getThemePlugin().applyCompoundDrawable(mBinding.ctvCollect, R.drawable.dn_selector_exercise_bottom_bar_collect);
        // Reads the stored see-answer icon rather than a fixed resource, so an icon set through
        // changeDrawable(3, ...) survives a theme switch. The collect, previous and next buttons
        // get their fixed drawables again.
        getThemePlugin().applyCompoundDrawable(mBinding.seeAnswer, resIds[2]);
        getThemePlugin().apply(mBinding.vDivider, R.color.dn_bottom_bar_divider_color);
        getThemePlugin().applyCompoundDrawable(mBinding.tvSubmit, R.mipmap.dn_exercise_ic_bottom_bar_submit);
    }


    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    /**
     * 设置按钮可用状态
     */
    public void changeEnable(int clickTag, boolean enable) {
        // Precondition: clickTag is 1 to 4. Any other value finds no view, and the setEnabled call
        // on the null result throws.
        View btn = findViewWithTag(clickTag);
        btn.setEnabled(enable);
    }

    /**
     * 改变CheckedTextView的状态
     */
    public void changeStatus(int clickTag, boolean select) {
        // The cast requires the view found for clickTag to be a CheckedTextView.
        CheckedTextView ctv = (CheckedTextView)findViewWithTag(clickTag);
        ctv.setChecked(select);
    }

    /**
     * 设置查看答案是否可用
     */
    public void setShowAnswerEnable(boolean isable) {
        mBinding.seeAnswer.setEnabled(isable);
    }


    /**
     * 修改按钮文字
     */
    public void changeText(int clickTag, String text) {
        CheckedTextView ctv = (CheckedTextView)findViewWithTag(clickTag);
        changeTextInner(ctv, text);
    }


    /**
     * 修改按钮图片和文字
     */
    public void changeDrawable(int tag, int icon, String text) {

        // Tags 1 to 4 map to resIds indexes 0 to 3; for example, tag 3 stores at index 2. A tag
        // outside that range throws ArrayIndexOutOfBoundsException before any view changes.
        resIds[tag - 1 ] = icon;
        CheckedTextView ctv = (CheckedTextView) findViewWithTag(tag);
        getThemePlugin().applyCompoundDrawable(ctv, icon);
        changeTextInner(ctv, text);
    }

    /**
     * 获取checkedTextView是否可点击
     */
    public boolean isEnable(int clickTag) {
        View btn = findViewWithTag(clickTag);
        return btn.isEnabled();
    }


    public void hideThirdButton() {
        // INVISIBLE keeps the button's space in the layout, so the other buttons do not move.
        mBinding.seeAnswer.setVisibility(INVISIBLE);
    }

    public void showThirdButton() {
        mBinding.seeAnswer.setVisibility(VISIBLE);
    }


    public void changeTextInner(CheckedTextView ctv, String text) {

        ctv.setText(text);
    }

    public void hideSubmit() {
        mBinding.tvSubmit.setVisibility(INVISIBLE);
        mBinding.nextQuestion.setVisibility(VISIBLE);
    }

    public void showSubmit() {
        // Submit and next swap visibility. The hidden one is INVISIBLE rather than GONE, so it
        // keeps its layout space.
        mBinding.tvSubmit.setVisibility(VISIBLE);
        mBinding.nextQuestion.setVisibility(INVISIBLE);
    }
}
