/*
 * Hosts a tab strip over a ViewPager of live-lesson lists: the first tab shows the overall list,
 * and each other tab shows one second category. onCreate resolves targetId from the intent extra,
 * or from the last saved category id when the extra is empty, and asks the presenter to load
 * categories. The presenter calls back into showCategories, showRefreshedCategories,
 * appendCategories and the loading methods. The pager adapter reads secondCategories, so the list
 * has to be stored before the adapter is built. A popup window lets the user jump to a category,
 * and onDestroy saves the current tab's category id for the next launch.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrono.data.server.entity.SecondCategoryWindowBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity;
import com.zaltenex.newclass.mall.liveinfo.presenter.ILiveAuditoriumGroupActPresenter;
import com.zaltenex.newclass.mall.liveinfo.presenter.LiveAuditoriumGroupActPresenter;
import com.zaltenex.newclass.mall.liveinfo.widget.SelectSecondCategoryWindow;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 直播大讲堂首页
 */
@RouterUri(path = "/liveAuditoriumGroupListAct")
public class LiveAuditoriumGroupListActivity extends OneKeyLoginActivity implements View.OnClickListener,
        ILiveAuditoriumGroupActPresenter.ILiveAuditoriumGroupActView
{
    /**
     * Intent extra key that carries the second-category id as a string.
     */
    public final static String KEY_INTENT_STRING = "targetIntentIdString";

    /**
     * Non-empty after onCreate; it is passed as a string to the presenter and to the overall
     * fragment, and parsed as an int only when the target tab is selected.
     */
    private String targetId;

    protected CompositeSubscription subscriptions;

    private TabLayout tabLayout;

    private TitleBar titleBar;

    private ViewPager viewPager;

    private ImageView moreCategoryImg;

    private LiveViewPagerAdapter pagerAdapter;

    private SelectSecondCategoryWindow categoryWindow;

    private List<SecondCategoryWindowBean> secondCategories;

    private LiveAuditoriumGroupActPresenter presenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LiveAuditoriumGroupListActivity.class);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动时指定科目id，传入的id为二级科目的id
     */
    public static void launchWithTargetId(Context context, String secondCategoryId) {
        Intent intent = new Intent(context, LiveAuditoriumGroupListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_INTENT_STRING, secondCategoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_auditorium_group_list);
        targetId = getIntent().getStringExtra(KEY_INTENT_STRING);
        subscriptions = new CompositeSubscription();

        //如果没有传入目标科目id，直接默认按照末次科目逻辑
        if (TextUtils.isEmpty(targetId)) {
            // targetId stays a string and is later passed to Integer.parseInt.
            targetId = String.valueOf(ServiceFactory.getAppService().getLastSecondCategoryId(getApplicationContext()));
        }

        // loadingView is an inherited field; its click listener below reloads the categories after
        // an error.
        loadingView = (LoadingDataStatusView) findViewById(R.id.loading_status_view);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                MySubscribeActivity.start(LiveAuditoriumGroupListActivity.this);
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.live_auditorium_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.live_auditorium_view_pager);
        moreCategoryImg = (ImageView) findViewById(R.id.live_auditorium_more_second_category_img);
        moreCategoryImg.setOnClickListener(this);

        presenter = new LiveAuditoriumGroupActPresenter(subscriptions, this);
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadAuditoriumGroups();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadAuditoriumGroups();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and before the unsubscribe, while the pager still reports
        // the current item; the unsubscribe then cancels any presenter requests still pending.
        saveSelectedCategory();
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void saveSelectedCategory() {
        // 保存末次选择的科目id
        int currentIndex = viewPager.getCurrentItem();
        // Saves nothing when no categories have loaded or the current index is past the list, for
        // example index 3 with only 2 categories.
        if (secondCategories != null && secondCategories.size() > currentIndex) {
            int saveSecondCategoryId = secondCategories.get(currentIndex).secondCategoryId;
            ServiceFactory.getAppService().saveLastSecondCategoryId(saveSecondCategoryId);
        }
    }

    /**
     * 传入目标id尝试启动ViewPager子项选中操作
     * @return 对应tab存在返回true，不存在返回false
     */
    public boolean trySelectSecondCategory(int targetId) {
        // The first tab whose id matches is selected; it returns false when the list is null or no
        // id matches, and the pager is left unchanged.
        if (secondCategories != null) {
            for (int i = 0; i < secondCategories.size(); i++) {
                if (targetId == secondCategories.get(i).secondCategoryId) {
                    viewPager.setCurrentItem(i);
                    return true;
                }
            }
        }

        return false;
    }

    public void selectSecondCategory(int targetSecondCategoryId) {
        //直播标签点击后切换科目
        int targetIdx = 0;
        // With no match, targetIdx stays 0 and the pager goes to the first tab; a null
        // secondCategories throws here.
        for (int i = 0; i < secondCategories.size(); i++) {
            if (secondCategories.get(i).secondCategoryId == targetSecondCategoryId) {
                targetIdx = i;
                break;
            }
        }
        viewPager.setCurrentItem(targetIdx);
    }

    private void loadAuditoriumGroups () {
        // The first load passes true, and the reload from the popup's onShow passes false.
        presenter.loadCategories(true, targetId);
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
    }

    @Override
    public void hideLoadingView3() {
        hideLoadingView();
    }

    @Override
    public void showLoadError(Throwable error) {
        loadingView.showError(error);
    }

    @Override
    public void showRefreshedCategories() {
        // The adapter is built only once; later calls leave the adapter and the tab selection
        // unchanged.
        if (pagerAdapter == null) {
            //数据填充适配器
            pagerAdapter = new LiveViewPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setTabMode(0);
            tabLayout.setupWithViewPager(viewPager);
            // Keeps up to four pages on each side of the current one attached, so nearby tabs are
            // not rebuilt while swiping.
            viewPager.setOffscreenPageLimit(4);
            if (!TextUtils.isEmpty(targetId))
                trySelectSecondCategory(Integer.parseInt(targetId));
        }
    }

    @Override
    public void appendCategories(List<SecondCategoryWindowBean> secondCategoryBeans) {
        categoryWindow.setData(secondCategoryBeans);
    }

    @Override
    public void showCategories(List<SecondCategoryWindowBean> secondCategories) {
        this.secondCategories = secondCategories;
    }

    /**
     * The tab count and titles follow secondCategories, but position 0 always builds the overall
     * fragment, and the category id at index 0 is not used to build that page. For example, the
     * list [all, math, english] gives the overall page, then math, then english.
     */
    class LiveViewPagerAdapter extends FragmentPagerAdapter {

        public LiveViewPagerAdapter(FragmentManager fm) {
            // Only the visible fragment reaches RESUMED; the other pages built by the adapter stay
            // at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return LiveTotalAuditorTypeFragment.newInstance(targetId);
            } else {
                // Source 0 is passed, so the category fragment's delegate uses the live-auditorium
                // event names.
                return LiveCommCategoryAuditorTypeFragment.newInstance(secondCategories.get(position).secondCategoryId, 0);
            }
        }

        // 返回Tab数目
        @Override
        public int getCount() {
            return secondCategories == null ? 0 : secondCategories.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return secondCategories.get(position).secondCategoryName;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open category popup first, and leaves the screen only on the next press.
        if (categoryWindow != null && categoryWindow.isShowing()) {
            categoryWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.live_auditorium_more_second_category_img) {
            // The popup and its listener are created on the first tap of the more-categories image
            // and reused on later taps.
            if (categoryWindow == null) {
                categoryWindow = new SelectSecondCategoryWindow(this);
                categoryWindow.setListener(new SelectSecondCategoryWindow.OnSelectSecondCategoryWindowListener() {
                    @Override
                    public void onShow() {
                        //弹层显示，检查有无科目数据，没有重新加载，有的话进行刷新
                        if (secondCategories != null) {
                            if (viewPager != null) {
                                int currentIndex = viewPager.getCurrentItem();
                                if (secondCategories.size() >  currentIndex) {
                                    categoryWindow.setSelectedId(secondCategories.get(currentIndex).secondCategoryId);
                                }
                            }
                            categoryWindow.setData(secondCategories);
                        } else {
                            if (presenter != null) {
                                presenter.loadCategories(false, targetId);
                            }
                        }
                    }

                    @Override
                    public void onCategorySelected(int position, int targetSecondCateGoryId) {
                        //检索点击了立刻显示的适配器对应的科目id，找到切换
                        if (secondCategories != null
                                && secondCategories.size() > position
                                && secondCategories.get(position).secondCategoryId == targetSecondCateGoryId) {
                            if (pagerAdapter != null && pagerAdapter.getCount() > position) {
                                viewPager.setCurrentItem(position);
                            }
                            categoryWindow.dismiss();
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }

            // beforeShow runs on every opening, before the popup is shown at the bottom of the
            // window that holds tabLayout.
            categoryWindow.beforeShow();
            categoryWindow.showAtLocation(tabLayout, Gravity.BOTTOM, 0, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }
}
