/*
 * Hosts the answer area of a question page and shows it in one of two modes, chosen by the
 * question's is_multi value. setModel stores the host fragment and the QuestionWrapper, then
 * initView does one of two things. It either hides the pager and binds the single AnswerPanel to
 * topic 0, or hides that panel and fills the pager with one AnswerPanelFragment per topic. The
 * adapter reads mModel, pFrg and mQuestionEventListener when pages are made, so setModel must run
 * before paging starts. A listener set later reaches only pages created or re-instantiated after
 * it.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.frg.AnswerPanelFragment;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.LogUtils;

import java.util.List;

/**
 * description: 答题页的选项面板
 */
public class AnswerLayoutPanel extends RelativeLayout implements IThemable {

    @BindView(R.id.vp_answer_panel)
    ViewPager vpAnswerPanel;
    @BindView(R.id.llyt_answer_panel)
    AnswerPanel answerPanel;
    /**
     * Set only by setModel; initView and the adapter dereference it without null checks.
     */
    private QuestionWrapper mModel;
    private Fragment pFrg;
    private AnswerViewPagerAdapter mAdapter;
    private IQuestionEventListener mQuestionEventListener;

    private static final String TAG = "AnswerLayoutPanel";

    public AnswerLayoutPanel(Context context) {
        super(context);
        init(context);
    }

    public AnswerLayoutPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerLayoutPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_answer_panel, this, true);
        // Binds after inflating, because the generated binding looks the two annotated views up by
        // id inside the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyBackgroundColor(this, R.color.bg_question_panel);
        answerPanel.applyTheme();
    }

    public ViewPager getAnswerPanelViewPager() {
        return vpAnswerPanel;
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public void initView(ViewPager viewPager) {
        List<Question.Topic> topicList = mModel.question.topic_list;
        // With no topics, neither child is hidden and nothing is bound.
        if (topicList == null || topicList.size() <= 0) {
            return;
        }
        int is_multi = mModel.question.is_multi;
        // A value of 0 uses the single panel on topic 0 with the caller's pager, and 1 uses the
        // inner pager; any other value leaves both children as they are.
        if (is_multi == 0) {
            vpAnswerPanel.setVisibility(GONE);
            answerPanel.setModel(mModel, 0, viewPager);
        }else if(is_multi == 1){
            answerPanel.setVisibility(GONE);
            Log.w(TAG,"initView: " + mModel);
            // Pages belong to the host fragment's child FragmentManager, so pFrg must be non-null
            // in the multi mode.
            mAdapter = new AnswerViewPagerAdapter(pFrg.getChildFragmentManager());
            vpAnswerPanel.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils.d(this, String.format("AnsLayoutPanel w=%d, h=%d, ow=%d, oh=%d", w, h, oldw, oldh));
    }

    public void setModel(Fragment fragment, QuestionWrapper question, ViewPager viewPager) {
        Log.w(TAG, "setModel: " + this + " / " + question);
        if (question == null) {
            Log.w(AnswerLayoutPanel.class.getSimpleName(), "question panel model is null");
            return;
        }
        pFrg = fragment;
        mModel = question;
        initView(viewPager);
    }

    public void setQuestionEventListener(IQuestionEventListener questionEventListener) {
        mQuestionEventListener = questionEventListener;
        // Multi-mode pages pick the listener up from the field whenever the adapter creates or
        // re-instantiates them.
        if (answerPanel != null) {
            answerPanel.setQuestionEventListener(questionEventListener);
        }
    }

    private class AnswerViewPagerAdapter extends FragmentStatePagerAdapter {

        public AnswerViewPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed; the others stay at most STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Non-empty here, since initView returns before creating the adapter when the topic
            // list is empty.
            return mModel.question.topic_list.size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.w(TAG, "getItem: " + mModel);
            // Called only for positions with no existing or saved fragment; instantiateItem then
            // sets the same fields again.
            AnswerPanelFragment answerPanelFragment = AnswerPanelFragment.newInstance(mModel, position);
            answerPanelFragment.setViewPager(vpAnswerPanel);
            answerPanelFragment.setEventListener(mQuestionEventListener);
            return answerPanelFragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages instead of
            // keeping them.
            return POSITION_NONE ;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Log.w(TAG, "instantiateItem: " + mModel);
            // The fragment may come back from saved state without going through getItem. So the
            // model, position, pager and listener are reassigned, and bindModel refreshes it, on
            // every instantiation.
            AnswerPanelFragment instantiateItem = (AnswerPanelFragment) super.instantiateItem(container, position);
            instantiateItem.setQuestion(mModel);
            instantiateItem.setPosition(position);
            instantiateItem.setViewPager(vpAnswerPanel);
            instantiateItem.setEventListener(mQuestionEventListener);
            instantiateItem.bindModel();
            return instantiateItem;
        }
    }
}
