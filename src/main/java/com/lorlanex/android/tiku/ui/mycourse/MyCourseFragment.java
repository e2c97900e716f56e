/*
 * Hosts three pages in a ViewPager with a TabLayout built from the adapter's titles. The adapter
 * creates each page in getItem and records each page's fragment tag when it is instantiated. The
 * page listener uses those tags to find the existing fragment for a selected page and calls
 * checkLazyLoad on it. No page is created anew just to run that check. getItemPosition always
 * returns POSITION_NONE, so after a data-set change every page is instantiated again and its tag
 * recorded again.
 */
package com.lorlanex.android.tiku.ui.mycourse;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.databinding.FrgMyCourseBinding;
import com.lorlanex.android.tiku.frg.MyOnlineCourseFragment;
import com.lorlanex.android.tiku.frg.MyPaperExamFragment;
import com.lorlanex.android.tiku.frg.MyRecordCourseFragment;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * 我的课程
 *
 */

public class MyCourseFragment extends AppBaseFragment {
    /**
     * No arguments bundle is set; the fragment needs no input.
     */
    public static MyCourseFragment newInstance() {
        MyCourseFragment fragment = new MyCourseFragment();
        return fragment;
    }

    ViewPager viewPager;
    TabLayout tabLayout;

    protected ViewPagerFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned for the framework to attach.
        FrgMyCourseBinding binding = FrgMyCourseBinding.inflate(inflater);
        viewPager = binding.pager;
        tabLayout = binding.tabLayout;
        adapter = new ViewPagerFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page created from any position once it has
        // been built.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast assumes every page fragment is an AppBaseFragment. A position not yet
                // instantiated gives null and is skipped.
                AppBaseFragment content = (AppBaseFragment) adapter.getFragmentAt(position);
                if (content != null) {
                    content.checkLazyLoad();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab texts come from getPageTitle, one tab per page.
        tabLayout.setupWithViewPager(viewPager);
        // The indicator is inset 50dp on each side, converted to pixels for the current display.
        tabLayout.setIndicatorMarginLeft(DpUtils.dp2px(getContext(), 50));
        tabLayout.setIndicatorMarginRight(DpUtils.dp2px(getContext(), 50));
        return binding.getRoot();
    }

    private class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Position to fragment tag string. The raw SparseArray type is why reads need a String
         * cast.
         */
        private SparseArray fragmentTags;

        public ViewPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
            fragmentTags = new SparseArray(3);
        }

        public Fragment getFragmentAt(int position) {
            // 通过记录的 tag 查找已创建的 fragment，不调用 getItem 重新创建
            String tag = (String) fragmentTags.get(position);
            // Looks in the child fragment manager, the one given to this adapter, so the tags
            // recorded in instantiateItem resolve there.
            Fragment fragment = TextUtils.isEmpty(tag) ? null : getChildFragmentManager().findFragmentByTag(tag);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives recorded courses and 1 gives online courses. Any other position, in
            // practice 2, gives the paper exam page.
            if (position == 0) {
                return MyRecordCourseFragment.newInstance();
            } else if (position == 1) {
                return MyOnlineCourseFragment.newInstance();
            }
            return MyPaperExamFragment.newInstance();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 记录tag值
            Object object = super.instantiateItem(container, position);
            // super returns either a new fragment from getItem or the existing one the pager
            // adapter found by its tag. Either way, the tag stored here names the fragment now
            // shown at this position.
            if (object instanceof Fragment) {
                fragmentTags.put(position, ((Fragment) object).getTag());
            }
            return object;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged removes and re-adds all pages
            // instead of keeping them in place.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                // The surrounding spaces pad each tab title and widen its tab.
                return "  录播  ";
            }
            else if (position == 1) {
                return "  直播  ";
            }
            return "  试卷  ";
        }
    }
}
