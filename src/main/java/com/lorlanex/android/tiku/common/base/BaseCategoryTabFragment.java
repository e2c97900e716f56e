package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import java.util.List;

/**
 * 按题库分页的 Fragment：当前考试下用户选择的每个题库一页（BaseCategoryTabActivity 的 Fragment 版本）
 */
public abstract class BaseCategoryTabFragment extends AppBaseFragment {

    @BindView(R.id.pager)
    public ViewPager mViewPager;

    protected TabLayout mTabLayout;
    protected List<QuestionBox> questionBoxes;
    private FragmentPagerAdapter pagerAdapter;
    private Unbinder unbinder;

    protected abstract AppBaseFragment createCategoryFragment(QuestionBox questionBox);

    protected int getLayoutId() {
        return R.layout.frg_base_category_tab;
    }

    /** 页面名称（统计用） */
    protected String getPageTitle() {
        return null;
    }

    /** 是否显示题库标签 */
    protected boolean isTabEnabled() {
        return false;
    }

    /** 是否可以左右滑动切换 */
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mTabLayout = view.findViewById(R.id.tab_layout);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                QuestionBox box = questionBoxes.get(position);
                EduPrefStore.getInstance().setCurrentQuestionBoxId(getContext(), String.valueOf(box.getId()));
                EduPrefStore.getInstance().setCurrentQuestionCategoryId(getContext(), "" + box.getCategory_id());
                AppBaseFragment fragment = getCurrentTabFragment();
                if (fragment != null) {
                    fragment.checkLazyLoad();
                }
            }
        });
        initCategoryTabs();
    }

    public void onEventMainThread(CommonMessage message) {
        if (message.type == CommonMessage.Type.ON_SWITCH_CATEGORY) {
            initCategoryTabs();
        }
    }

    private void initCategoryTabs() {
        String secondCategoryId = EduPrefStore.getInstance().getCurrentSecondCategory(getContext());
        questionBoxes = EduPrefStore.getInstance().getEditSubjectChosenBoxes(getContext(),
                TextUtils.isEmpty(secondCategoryId) ? 0 : Integer.parseInt(secondCategoryId));
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                AppBaseFragment fragment = createCategoryFragment(questionBoxes.get(position));
                if (mViewPager.getCurrentItem() == position) {
                    fragment.checkLazyLoad();
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return questionBoxes == null ? 0 : questionBoxes.size();
            }

            @Override
            public long getItemId(int position) {
                return questionBoxes.get(position).getId();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return questionBoxes.get(position).getPageTitle();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        if (mTabLayout != null) {
            mTabLayout.setVisibility(isTabEnabled() ? View.VISIBLE : View.GONE);
            mTabLayout.setupWithViewPager(mViewPager);
        }
        String questionBoxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(getContext());
        if (questionBoxes != null) {
            int current = -1;
            for (int i = 0; i < questionBoxes.size(); i++) {
                if (String.valueOf(questionBoxes.get(i).getId()).equals(questionBoxId)) {
                    mViewPager.setCurrentItem(i);
                    current = i;
                    break;
                }
            }
            // The current box is kept per user: one chosen before signing in is none of this
            // user's, so the first page's box and category become current, as the page shown.
            if (current < 0 && !questionBoxes.isEmpty()) {
                EduPrefStore.getInstance().setCurrentQuestionBoxId(getContext(), String.valueOf(questionBoxes.get(0).getId()));
                EduPrefStore.getInstance().setCurrentQuestionCategoryId(getContext(), "" + questionBoxes.get(0).getCategory_id());
            }
        }
    }

    protected AppBaseFragment getCurrentTabFragment() {
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return null;
        }
        String tag = AppBaseFragment.makeFragmentTag(mViewPager.getId(),
                pagerAdapter.getItemId(mViewPager.getCurrentItem()));
        return (AppBaseFragment) getChildFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
