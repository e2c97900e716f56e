/*
 * Shows the solution for a case question in one of two ways. A model with is_multi == 1 gets a
 * ViewPager with one CaseSolutionFragment per topic; any other model gets a single SolutionPanel.
 * setModel stores the host fragment, model, expand flag and box id, which initView and the adapter
 * read later, so it must run before any page is created. Selecting a page posts an EventBus
 * message that stops audio for that page's topic. Theming is passed to the single panel only.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.ChildViewPager;
import com.lorlanex.android.tiku.frg.CaseSolutionFragment;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.SolutionWrapper;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BottomSolutionPanel extends RelativeLayout implements IThemable, ViewPager.OnPageChangeListener{
    /**
     * Host fragment whose child fragment manager backs the pager adapter; it is needed only in the
     * multi-topic case.
     */
    private Fragment pFrg;
    private SolutionWrapper mModel;
    private boolean mShowExpand;
    private String mBoxId;
    private CaseSolutionAdapter mAdapter;
    @BindView(R.id.llyt_case_solution_panel) SolutionPanel llytCaseSolutionPanel;
    @BindView(R.id.vp_case_solution_panel) ChildViewPager vpCaseSolutionPanel;
    private IQuestionEventListener mQuestionEventListener;

    public BottomSolutionPanel(Context context) {
        super(context);
        init(context);
    }
    public BottomSolutionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomSolutionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_case_solution_panel, this, true);
        ButterKnife.bind(this);
    }

    public void setModel(Fragment fragment, SolutionWrapper model, boolean showExpand, String boxId) {
        // A null model is logged and ignored, leaving any earlier model and views in place.
        if (model == null) {
            Log.w(BottomSolutionPanel.class.getSimpleName(), "question panel model is null");
            return;
        }
        pFrg = fragment;
        mModel = model;
        mShowExpand = showExpand;
        mBoxId = boxId;
        initView(showExpand);

    }
    private void initView(boolean showExpand){
        List<Question.Topic> topics = mModel.topics;
        // With no topics neither view is touched, so both keep their layout visibility.
        if(topics != null && topics.size() > 0){
            if(mModel.is_multi == 1){
                llytCaseSolutionPanel.setVisibility(GONE);
                // The adapter is created once per panel and then reused. It reads mModel on every
                // call, so after a later setModel the setAdapter below shows the new topics.
                if(mAdapter == null){
                    mAdapter = new CaseSolutionAdapter(pFrg.getChildFragmentManager());
                }
                vpCaseSolutionPanel.setAdapter(mAdapter);
                vpCaseSolutionPanel.addOnPageChangeListener(this);
            }else{
                // Single-topic case: the panel shows index 0 out of a count of 1.
                llytCaseSolutionPanel.setModel(mModel, 0, 1, showExpand, mBoxId);
                vpCaseSolutionPanel.setVisibility(GONE);
            }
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
        llytCaseSolutionPanel.applyTheme();
    }

    public void setQuestionEventListener(IQuestionEventListener questionEventListener) {
        mQuestionEventListener = questionEventListener;
    }

    public SolutionPanel getPanel() {
        return llytCaseSolutionPanel;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 主要是切换解析的时候，如果有音频，需要停止播放
        try {
            // position indexes mModel.topics directly, matching getCount, which returns that
            // list's size. Any exception while building or posting the message is caught and
            // printed, so paging carries on.
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.TO_LAYOUT_STOP_AUDIO)
                    .putExtra("tid", mModel.topics.get(position).id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * As a FragmentStatePagerAdapter it may destroy fragments for pages away from the current one
     * and build them again through getItem.
     */
    private class CaseSolutionAdapter extends FragmentStatePagerAdapter{
        public CaseSolutionAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mModel.topics.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the whole model plus its own position, and the question event
            // listener that is set at the time the page is created.
            CaseSolutionFragment fragment =
                    CaseSolutionFragment.newInstance(mModel, position, mShowExpand, mBoxId);
            fragment.setQuestionEventListener(mQuestionEventListener);
            return fragment;
        }
    }
}
