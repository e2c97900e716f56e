/*
 * Shows a goods item's course schedules as one swipeable page per schedule, with a tab strip
 * above. The goodsId comes from the arguments that newInstance sets. onCreate attaches a
 * presenter, clearFirstResume asks it to load the schedules, and the presenter answers through
 * showLoading, hideLoading and showSchedules. showSchedules keeps the list in scheduleInfos, which
 * both the pager adapter and the tabs read, and then either shows the empty view or builds the
 * tabs. The list lives on the fragment, not the view, so onCreateView replays it when the view is
 * recreated.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.IntentCourseSchedule;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.GoodsDetailGoodsCourseSchedulePresenter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.IGoodsDetailGoodsCourseScheduleContract;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.CourseScheduleTabView;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * 主商品模块 课程表
 */
public class GoodsDetailGoodsScheduleFragment
        extends BaseFragment
        implements IGoodsDetailGoodsCourseScheduleContract.CourseScheduleMvpView {

    private ViewPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LoadingDataStatusView statusView;

    private IGoodsDetailGoodsCourseScheduleContract.Presenter presenter;
    private int goodsId;
    /**
     * Stays null until showSchedules is first called; getCount treats null as zero pages, while
     * getItem and getPageTitle index into it directly.
     */
    private List<CourseScheduleInfo> scheduleInfos;

    @Override
    public void showLoading() {
        statusView.showLoadingProgressBar();
    }

    @Override
    public void hideLoading() {
        statusView.hide();
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showSchedules(List<CourseScheduleInfo> scheduleInfos) {
        this.scheduleInfos = scheduleInfos;
        // Null and empty lists both end at the empty view, so setupTabs never runs with zero
        // schedules.
        if (scheduleInfos == null || scheduleInfos.size() == 0) {
            statusView.showEmptyView("暂无任何课程表");
        } else {
            setupTabs();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GoodsDetailGoodsCourseSchedulePresenter();
        presenter.onAttach(this);

        // Bundle.getInt returns 0 when the key is absent, and clearFirstResume treats 0 as an
        // invalid id. getArguments() must be non-null, which newInstance ensures.
        goodsId = getArguments().getInt("goodsId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_detail_fragment_goods_schedule, null);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        statusView = (LoadingDataStatusView) view.findViewById(R.id.status_view);
        // Tapping the status view, for example while it shows the error view, hides it and reloads
        // with the same goodsId.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.hide();
                presenter.loadSchedule(goodsId);
            }
        });

        // When the view is recreated after data already arrived, the cached list is replayed onto
        // the freshly inflated views instead of being loaded again.
        if (scheduleInfos != null) {
            showSchedules(scheduleInfos);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void clearFirstResume() {
        super.clearFirstResume();
        // Only positive ids are loaded. An id of 0, including a missing argument, logs an error
        // and shows the error view, which relies on statusView having been set in onCreateView.
        if (goodsId > 0) {
            presenter.loadSchedule(goodsId);
        } else {
            YLog.error("", "课表列表，商品id为0");
            statusView.showErrorView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Maps each page position to the tag FragmentPagerAdapter gave that page's fragment;
         * instantiateItem fills it.
         */
        private SparseArray fragmentTags = new SparseArray();

        public ViewPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is
            // resumed; the other pages are held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Nullable
        public Fragment findFragmentByPosition(int position) {
            String tag = (String) fragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            } else {
                return getChildFragmentManager().findFragmentByTag(tag);
            }
        }

        @Override
        public int getCount() {
            return scheduleInfos != null ? scheduleInfos.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh page fragment by copying the schedule's id, names, category and flags
            // into an IntentCourseSchedule, which travels as a Parcelable argument. At position 0,
            // every field comes from the first entry of scheduleInfos.
            CourseScheduleInfo scheduleInfo = scheduleInfos.get(position);
            IntentCourseSchedule intentSchedule = new IntentCourseSchedule();
            intentSchedule.setScheduleId(scheduleInfo.getScheduleId());
            intentSchedule.setName(scheduleInfo.getName());
            intentSchedule.setAlias(scheduleInfo.getAlias());
            intentSchedule.setCategoryId(scheduleInfo.getCategoryId());
            intentSchedule.setCategoryName(scheduleInfo.getCategoryName());
            intentSchedule.setDisplayState(scheduleInfo.getDisplayState());
            intentSchedule.setFreeStudyFlag(scheduleInfo.getFreeStudyFlag());

            return GoodsDetailScheduleListFragment.newInstance(intentSchedule);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either reuses an existing fragment or creates one through getItem.
            // Recording the tag in both cases keeps findFragmentByPosition valid after reuse.
            Object ret = super.instantiateItem(container, position);
            if (ret instanceof Fragment) {
                Fragment f = (Fragment) ret;
                fragmentTags.put(position, f.getTag());
            }
            return ret;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles use the alias, the same text each tab gets in setupTabs.
            return scheduleInfos.get(position).getAlias();
        }
    }

    /**
     * Creates a new adapter on every call and adds one tab per schedule in list order, so tab i
     * and page i show the same schedule.
     */
    private void setupTabs() {
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        //初始化tabLayout
        for (int i = 0; i < scheduleInfos.size(); i++) {
            CourseScheduleInfo info = scheduleInfos.get(i);
            TabLayout.Tab tab = tabLayout.newTab();

            // The tab shows a custom view built from the alias, and setText stores the same alias
            // on the Tab itself.
            ViewGroup tabView = new CourseScheduleTabView.Builder(getContext())
                    .setText(info.getAlias())
                    .build();
            tab.setCustomView(tabView);
            tab.setText(scheduleInfos.get(i).getAlias());
            tabLayout.addTab(tab);

            // Only the tab whose index equals the pager's current item is marked selected, so the
            // starting highlight matches the visible page.
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }

        // These two listeners keep the pager and the tabs in step both ways: swiping selects the
        // matching tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // One schedule (size 1) hides the tab strip with GONE; two or more show it.
        if (scheduleInfos.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Puts goodsId into the arguments that onCreate reads; a fragment created any other way has no
     * arguments to read.
     */
    public static GoodsDetailGoodsScheduleFragment newInstance(int goodsId) {
        GoodsDetailGoodsScheduleFragment fragment = new GoodsDetailGoodsScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

}
