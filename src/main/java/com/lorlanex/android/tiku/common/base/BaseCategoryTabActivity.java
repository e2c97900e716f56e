/*
 * Hosts a ViewPager of per-question-box fragments with a matching tab strip for the boxes chosen
 * under the current second-level category. initCategoryTabs loads the boxes from EduPrefStore,
 * rebuilds the adapter and selects the stored current box. It runs on create and again whenever an
 * ON_SWITCH_CATEGORY event arrives. Selecting a page writes the box and category ids back to
 * EduPrefStore, posts ON_SWITCH_QUESTION_BOX and triggers the fragment's lazy load. Subclasses
 * supply the fragment for each box through createCategoryFragment, and may override the layout,
 * the tab background and the indicator spacing.
 */
package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 所有带选择Tab的界面,点击Tab后,
 * 1.如果已缓存对应的Tab界面,则显示对应的Tab
 * 2.如果未缓存对应的Tab界面,则创建新界面添加到Tab中,显示该Tab界面
 */
public abstract class BaseCategoryTabActivity extends BasePermissionActivity {

    private class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

        public ViewPagerFragmentAdapter(FragmentManager fm) {
            // With this behavior only the current page's fragment is moved to resumed.
            // Neighbouring pages stay at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Finds the fragment through the tag built from the pager id and the page's item id. It
         * returns null for a page whose fragment has not been added yet.
         */
        public AppBaseFragment getFragmentAt(int index) {
            String tag = AppBaseFragment.makeFragmentTag(mViewPager.getId(), getItemId(index));
            return (AppBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            return questionBoxes == null ? 0 : questionBoxes.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A fragment that is created for the page already shown starts its lazy load at once.
            // Other pages load when onPageSelected reaches them.
            AppBaseFragment fragment = createCategoryFragment(questionBoxes.get(position));
            if (mViewPager.getCurrentItem() == position) {
                fragment.checkLazyLoad();
            }
            return fragment;
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the question boxes, so each page keeps its fragment tag stable across
            // reordering. An empty or null list gives -1.
            return (questionBoxes == null || questionBoxes.isEmpty())
                    ? -1 : questionBoxes.get(position).getId();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return questionBoxes.get(position).getPageTitle();
        }

        @Override
        public int getItemPosition(Object object) {
            // 数据切换后让所有页面重新创建
            return POSITION_NONE;
        }
    }

    @BindView(com.android.tiku.junduiwenzhi.R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.icon_add_category)
    RelativeLayout mIconAddCategory;
    @BindView(R.id.root_view)
    public View rootView;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    protected ViewPagerFragmentAdapter pagerAdapter;
    protected List<QuestionBox> questionBoxes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            setContentView(R.layout.act_base_tab);
        }

        View viewTab = findViewById(R.id.tab_view);

        if (isTabViewWhiteBackground()) {
            viewTab.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setupListeners();
        initCategoryTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Falls back to page 0 when no box has the given id or the list is empty. A non-numeric id
     * throws NumberFormatException as soon as at least one box exists.
     */
    private void selectQuestionBoxById(String questionBoxId) {
        long lQuestionBoxId = 0;
        int selectItem = 0;

        if (questionBoxes != null && questionBoxes.size() > 0) {
            for (int i = 0; i < questionBoxes.size(); i++) {
                lQuestionBoxId = Long.parseLong(questionBoxId);
                if (lQuestionBoxId == questionBoxes.get(i).getId()) {
                    selectItem = i;
                    break;
                }
            }
        }

        mViewPager.setCurrentItem(selectItem);
    }

    /**
     * EventBus delivers to methods named onEventMainThread on the main thread. This activity also
     * receives the ON_SWITCH_QUESTION_BOX event that its own page listener posts.
     */
    public void onEventMainThread(CommonMessage message) {
        switch (message.type){
            case ON_SWITCH_CATEGORY:
            {
                initCategoryTabs();
            }
            break;
            case ON_SWITCH_QUESTION_BOX:
            {
                selectQuestionBoxById(EduPrefStore.getInstance().getCurrentQuestionBoxId(getApplicationContext()));
            }
            break;
        }
    }

    private void initCategoryTabs() {
        // The stored second category must parse as an int, otherwise Integer.parseInt throws
        // before any tab is built.
        questionBoxes = EduPrefStore.getInstance().getEditSubjectChosenBoxes(this, Integer.parseInt(EduPrefStore.getInstance().getCurrentSecondCategory(BaseCategoryTabActivity.this)));
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        //设置指示器的间距
        int indicatorMargin = isIndicatorMarginLarge() ? DpUtils.dp2px(this, 22) : DisplayUtils.dp2px(this, 5);
        mTabLayout.setSelectedTabIndicatorWidth(DisplayUtils.dp2px(this, 25));
        mTabLayout.setIndicatorMarginLeft(indicatorMargin);
        mTabLayout.setIndicatorMarginRight(indicatorMargin);
        // 让mViewPager有一个默认的选择
        String questionBoxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(getApplicationContext());
        // When no box id is stored yet, the first box becomes the current one and its ids are
        // saved. With no boxes, nothing is stored.
        if(TextUtils.isEmpty(questionBoxId)){
            mViewPager.setCurrentItem(0);
            if (questionBoxes != null && questionBoxes.size() > 0 && !TextUtils.isEmpty(String.valueOf(questionBoxes.get(0).getId()))){
                questionBoxId = String.valueOf(questionBoxes.get(0).getId());
                EduPrefStore.getInstance().setCurrentQuestionBoxId(getApplicationContext(), questionBoxId);
                EduPrefStore.getInstance().setCurrentQuestionCategoryId(getApplicationContext(), "" + questionBoxes.get(0).getCategory_id());
            }
        }else{
            selectQuestionBoxById(questionBoxId);
        }
    }

    /**
     * 设置名称
     * @param title
     */
    protected void setTitleBarText(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    /**
     * 获取当前选中的Fragment
     */
    protected AppBaseFragment getCurrentFragment() {
        // Can return null when the current page's fragment has not been created yet.
        return pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
    }

    /**
     * 根据当前的questionBox新建对应的Fragment
     */
    protected abstract AppBaseFragment createCategoryFragment(QuestionBox box);

    /**
     * 自定义布局，大于0时替代默认布局
     */
    protected int getLayoutId() {
        return -1;
    }

    protected boolean isTabViewWhiteBackground() {
        return false;
    }

    /**
     * true大间距，false小间距
     * 不同的tabLayout的间距不一样，有的tab标题很大，有的很小
     */
    protected boolean isIndicatorMarginLarge() {
        return false;
    }

    protected void setupListeners() {
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);

                // Only boxes with a positive id are persisted and announced. Any page still gets
                // its lazy-load check below.
                if (questionBoxes.get(position).getId() > 0) {
                    String questionBoxId = String.valueOf(questionBoxes.get(position).getId());
                    EduPrefStore.getInstance().setCurrentQuestionBoxId(getApplicationContext(), questionBoxId);
                    EduPrefStore.getInstance().setCurrentQuestionCategoryId(getApplicationContext(), "" + questionBoxes.get(position).getCategory_id());
                    CommonMessage message = new CommonMessage(CommonMessage.Type.ON_SWITCH_QUESTION_BOX);
                    EventBus.getDefault().post(message);
                }

                if (pagerAdapter.getFragmentAt(position) != null) {
                    pagerAdapter.getFragmentAt(position).checkLazyLoad();
                }
            }
        });

        mIconAddCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens subject editing for the current second category by its stored id and name.
                EditSubjectActivity.startForResult(
                        BaseCategoryTabActivity.this,
                        Integer.parseInt(EduPrefStore.getInstance().getCurrentSecondCategory(BaseCategoryTabActivity.this)),
                        EduPrefStore.getInstance().getCategoryName(BaseCategoryTabActivity.this),
                        false,
                        false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
