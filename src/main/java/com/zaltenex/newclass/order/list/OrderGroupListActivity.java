/*
 * Hosts three order-list tabs in a ViewPager linked to a TabLayout, with one
 * OrderGroupTypeFragment per tab whose order type is the tab position. Callers open it through the
 * router path, optionally passing an extra_tab index that onCreate uses as the first page shown.
 * When a result with request code 1 and RESULT_FIRST_USER comes back, the fragment tags recorded
 * by the adapter let the activity find the visible fragment and refresh it.
 */
package com.zaltenex.newclass.order.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单列表
 */
@RouterUri(
        path = {"/orderGroup"},
        interceptors = {LoginInterceptor.class}
)
public class OrderGroupListActivity extends OrderBaseActivity {
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderTab {
    }

    // Tab indexes that match the three pages the adapter reports; they are the values passed as
    // extra_tab.
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    private ViewPager viewPager;
    private OrderGroupViewPagerAdapter pagerAdapter;

    /**
     * 启动订单列表界面
     *
     * @param context context
     */
    public static void start(Context context) {
        Router.startUri(context, "/orderGroup");
    }

    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity; the tab goes
    // into extra_tab for onCreate to read.
    public static void startWithTab(Context context, @OrderTab int tab) {
        new DefaultUriRequest(context, "/orderGroup")
                .putExtra("extra_tab", tab)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_FIRST_USER) {
                // findFragment yields null if the current page has not been instantiated yet, and
                // the refresh is then skipped.
                int currentIndex = viewPager.getCurrentItem();
                OrderGroupTypeFragment mCurrentFragment = (OrderGroupTypeFragment) pagerAdapter.findFragment(currentIndex);
                if (mCurrentFragment != null) {
                    mCurrentFragment.refresh();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order_group_list);

        TabLayout orderGroupTabLayout = findViewById(R.id.order_group_frg_tab_layout);
        viewPager = findViewById(R.id.order_group_view_pager);

        pagerAdapter = new OrderGroupViewPagerAdapter(getSupportFragmentManager());

        // A limit of 3 covers every other page of the three, so no tab is torn down when the user
        // swipes away from it.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        orderGroupTabLayout.setupWithViewPager(viewPager);

        // Without the extra, the first tab is shown.
        int position = getIntent().getIntExtra("extra_tab", TAB_FIRST);
        viewPager.setCurrentItem(position);
    }

    /**
     * 订单类别列表
     */
    class OrderGroupViewPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;

        /**
         * fragment tag 集合 position为键
         */
        private SparseArray<String> fragmentTags = new SparseArray<>();

        public OrderGroupViewPagerAdapter(FragmentManager fm) {
            // Only the current page's fragment is moved to the resumed state; the other pages stop
            // at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            titles = getResources().getStringArray(R.array.order_group_type_array);
        }

        public Fragment findFragment(int position) {
            String tag = fragmentTags.get(position);
            // Looks up the fragment by the tag recorded in instantiateItem; a position that was
            // never instantiated has no tag and gives null.
            return TextUtils.isEmpty(tag) ? null : getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public Fragment getItem(int position) {
            OrderGroupTypeFragment fragment = new OrderGroupTypeFragment();
            // The page position doubles as the order type, so tab 0 loads order type 0, and so on.
            fragment.setOrderType(position);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The string array must hold at least three titles, one for each page.
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses an existing fragment or creates one through getItem; recording
            // its tag here is what lets findFragment reach it later.
            Object object = super.instantiateItem(container, position);
            if (object instanceof Fragment) {
                fragmentTags.put(position, ((Fragment) object).getTag());
            }
            return object;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
