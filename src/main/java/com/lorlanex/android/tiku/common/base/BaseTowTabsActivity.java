package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.databinding.ActBaseTwoTabsBinding;

/**
 * 两个标签页的页面：顶部两个标签切换下方的两个 Fragment，右上角可有排行按钮
 */
public abstract class BaseTowTabsActivity extends BaseActivity {

    protected ActBaseTwoTabsBinding binding;
    protected ImageView mIvRank;
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBaseTwoTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mIvRank = binding.ivRank;
        // Hidden before initRankButton, so a subclass must show it explicitly.
        mIvRank.setVisibility(View.GONE);
        binding.tvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRankButton();

        // There are always exactly two pages, so createFragment and getTabTitle only get 0 or 1.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return createFragment(position);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getTabTitle(position);
            }
        };
        binding.pager.setAdapter(pagerAdapter);
        binding.tab1.setText(getTabTitle(0));
        binding.tab2.setText(getTabTitle(1));
        binding.tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(0);
            }
        });
        binding.tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(1);
            }
        });
        // Both swipes and tab taps end in selectTab, which keeps the checked tab in step with the
        // pager.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // With the tabs hidden, pages can still be changed by swiping.
        binding.tabsParent.setVisibility(isTabEnabled() ? View.VISIBLE : View.GONE);
        // The first fragment may not be in the manager yet, so this lookup can find nothing.
        selectTab(0);
    }

    private void selectTab(int position) {
        CheckedTextView[] tabs = {binding.tab1, binding.tab2};
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab at position is checked.
            tabs[i].setChecked(i == position);
        }
        AppBaseFragment fragment = getCurrentTabFragment();
        if (fragment != null) {
            fragment.checkLazyLoad();
        }
    }

    /**
     * 排行按钮默认隐藏，子类可显示并设置点击
     */
    protected void initRankButton() {
    }

    protected boolean isTabEnabled() {
        return true;
    }

    protected abstract AppBaseFragment createFragment(int position);

    protected abstract CharSequence getTabTitle(int position);

    /**
     * The default item id is the position, so this tag is the pager id plus the position.
     */
    protected AppBaseFragment getCurrentTabFragment() {
        String tag = AppBaseFragment.makeFragmentTag(binding.pager.getId(),
                pagerAdapter.getItemId(binding.pager.getCurrentItem()));
        return (AppBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
    }
}
