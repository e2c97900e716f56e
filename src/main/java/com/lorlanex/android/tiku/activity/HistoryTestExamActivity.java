/*
 * Screen with two tabs, simulated exams and real past papers, each shown as a new fragment in a
 * ViewPager linked to a TabLayout. The router registers it at /historyTestExam behind
 * LoginInterceptor. launch starts it through that router, while newIntent builds a plain Intent.
 * Both put the title under "arrow_title", which initTitleBar shows in the middle of the title bar,
 * and the arrow title goes back.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.frg.historyandsimulte.HistoryRealFragment;
import com.lorlanex.android.tiku.frg.historyandsimulte.SimulExamFragment;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@RouterUri(
        path = {"/historyTestExam"},
        interceptors = LoginInterceptor.class)
public class HistoryTestExamActivity extends BaseActivity {
    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    @BindView(R.id.btn_title_right)
    Button mBtnRight;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    // Created in onCreate with the support fragment manager, which owns the page fragments.
    private MyFragmentPagerAdapter pagerAdapter;

    private void initTitleBar() {
        // When the screen starts without "arrow_title" the extra is null, and the TextView then
        // shows empty text.
        mTvMiddleTitle.setText(getIntent().getStringExtra("arrow_title"));
        mTvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // Builds a direct Intent, which does not pass through the router request that launch uses.
    public static Intent newIntent(Context context, final String title) {
        Intent intent = new Intent(context, HistoryTestExamActivity.class);
        intent.putExtra("arrow_title", title);
        return intent;
    }

    public static void launch(Context context, final String title) {
        // Goes through the router so that the LoginInterceptor declared on the class can act
        // before the activity opens. NEW_TASK allows a non-Activity context.
        new DefaultUriRequest(context, "/historyTestExam")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("arrow_title", title)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_history_test_eaxm);
        ButterKnife.bind(this);
        initTitleBar();
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager reads the adapter's page titles to create the two tabs, so the
        // adapter must be set before this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected tab in step with the swiped page. getTabAt returns a tab for
                // positions 0 and 1.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for the position
            // yet. Position 0 is simulated exams, and any other position is the past-paper list.
            if (position == 0) {
                return SimulExamFragment.newInstance();
            } else {
                return HistoryRealFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two titles and the two fragments.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "模拟考试";
            } else {
                return "历年真题";
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}
