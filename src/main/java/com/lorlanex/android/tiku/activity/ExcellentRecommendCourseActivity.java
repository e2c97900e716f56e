/*
 * Shows the recommended goods groups for one activity id, with an optional looping banner above
 * the list, and opens the goods detail screen when a row is tapped. onCreate reads the id and
 * builds the views. The nested presenter then fetches data through CommonDataLoader and reports
 * back through the OnRefreshViewEvent listener, which fills the banner pager, the list adapter and
 * the loading layout. While any listed item is discount-limited, RefreshHandler redraws the list
 * once a second. That loop is started on load, on resume and when scrolling goes idle, and stopped
 * on touch scrolling and in onStop. The screen can be launched directly through start or
 * createIntent, or through the router with startByUri, whose path carries the login interceptor.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.HomeGoodsGroupRecommendAdapter;
import com.lorlanex.android.tiku.adapter.ImgPagerAdapter;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.LooperCircleIndicator;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;
import com.lorlanex.android.tiku.data.home.entity.GoodsGroupRecommendBean;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.RecommendActivityInfo;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.offlinecourse.SignalHandler;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 优质课程推荐页面
 */
@RouterUri(path = "/excellentRecommendCourse", interceptors = {LoginInterceptor.class})
public class ExcellentRecommendCourseActivity extends BaseActivity {
    // Covers the screen during loading, error and empty states; its retry callback reruns the same
    // load.
    private LoadingLayout loadingLayout;
    private ListView listView;
    // Id of the activity whose courses are loaded; 0 means the extra was missing, and the screen
    // closes itself.
    private int activityId;

    private HomeGoodsGroupRecommendAdapter adapter;
    private RecommendCoursePresenter presenter;
    // Drives the one-second redraw loop; it is created only after the views, and scheduleRefresh
    // and cancelRefresh rely on it being set.
    private RefreshHandler refreshHandler;

    private LoopViewPager bannerPager;
    private LooperCircleIndicator bannerIndicator;
    // Kept so the header can be removed again when the response carries no banners.
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra falls back to 0 when the extra is absent, so a launch without an id finishes
        // at once.
        activityId = getIntent().getIntExtra("activityId", 0);
        if (activityId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_excellent_recommend_course);
        initViews();
        refreshHandler = new RefreshHandler(this);
        presenter = new RecommendCoursePresenter(this);
        presenter.setListener(refreshListener);
        // The listener is set first so that the onLoading call made inside loadData already
        // reaches the loading layout.
        presenter.loadData(this, activityId);
        MobclickAgent.onEvent(this, "Tiku_Kechengliebiao_pv");
        HiidoUtil.onEvent(this, "Tiku_Kechengliebiao_pv");
    }

    private void initBannerHeader(){
        // Inflated with no parent because the ListView supplies the header's layout params when it
        // is added.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_banner_header,null);
        bannerPager = headerView.findViewById(R.id.lvp_advertise);
        bannerIndicator = headerView.findViewById(R.id.home_indicator);
        // Added before setAdapter is called in initViews, the order that older ListView versions
        // require for headers.
        listView.addHeaderView(headerView);
    }

    private void initViews() {
        TextView tvLeftArrowTitle = (TextView) findViewById(R.id.tv_arrow_title);
        tvLeftArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tv_middle_title);
        // createIntent leaves out an empty title, so this fallback text is shown in that case.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("限时抢购");
        } else {
            tvTitle.setText(title);
        }
        listView = (ListView) findViewById(R.id.lv_excellent_course);
        adapter = new HomeGoodsGroupRecommendAdapter(this);

        initBannerHeader();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // When scrolling goes idle, the loop restarts only if some item needs a
                    // countdown redraw; touch scrolling stops it so rows aren't redrawn under the
                    // finger. Fling leaves the loop as it is.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (hasDiscountedLimitGoods()) {
                            scheduleRefresh();
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        cancelRefresh();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        loadingLayout = findViewById(R.id.loading_layout);
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onRetry(LoadingLayout layout) {
                // Retries with the same id and listener, so a later success replaces the error
                // state through the same callbacks.
                presenter.loadData(ExcellentRecommendCourseActivity.this, activityId);
            }
        });
    }

    // Scans every item and returns true if any is flagged; an empty adapter list gives false.
    private boolean hasDiscountedLimitGoods() {
        boolean hasDiscountedLimit = false;
        List<GoodsGroupRecommendBean> dataList = adapter.getDatas();
        for (GoodsGroupRecommendBean bean : dataList) {
            if (bean.isDiscountedLimit()) {
                hasDiscountedLimit = true;
            }
        }
        return hasDiscountedLimit;
    }

    // Removing any pending tick first keeps at most one queued tick. For example, two idle events
    // half a second apart give a single redraw one second after the second event.
    private void scheduleRefresh() {
        if (refreshHandler.hasMessages(0)) {
            refreshHandler.removeMessages(0);
        }
        refreshHandler.enable();
        refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(0), 1000);
    }

    // Only switches the handler off; a tick already queued is not removed here.
    private void cancelRefresh() {
        refreshHandler.disable();
    }

    private RecommendCoursePresenter.OnRefreshViewEvent refreshListener = new RecommendCoursePresenter.OnRefreshViewEvent() {
        @Override
        public void onRefreshBanner(List<Banner> banner) {
            try{
                ImgPagerAdapter adapter;

                // The list is padded for the looping pager: the first banner is appended and the
                // last is inserted in front. For example, [A,B,C] becomes [C,A,B,C,A], and [A]
                // becomes [A,A,A].
                if(banner!=null && banner.size()>0){
                    ArrayList<Banner> copyList = new ArrayList<>();
                    Banner last = banner.get(0);
                    Banner first = banner.get(banner.size()-1);
                    copyList.addAll(banner);
                    copyList.add(last);
                    copyList.add(0,first);
                    adapter = new ImgPagerAdapter(copyList, false, ExcellentRecommendCourseActivity.this);
                    adapter.setOnImageClickListener(new ImgPagerAdapter.OnImageClickListener() {
                        @Override
                        public void onImageClick(View v, Banner banner, int position) {
                            Banner.jumpByBanner(ExcellentRecommendCourseActivity.this, banner, "活动分类课程", "活动分类课程轮播图",String.valueOf(position+1));
                        }
                    });
                }else{
                    // With no banners the header is dropped, and the pager still gets a one-item
                    // placeholder list with the flag set to true.
                    listView.removeHeaderView(headerView);
                    banner = new ArrayList<>();
                    banner.add(new Banner());
                    adapter = new ImgPagerAdapter(banner, true, ExcellentRecommendCourseActivity.this);
                }
                adapter.setEventId("Tiku_Kechengliebiaobanner_click");
                adapter.setRoundCornersEnabled(false);

                bannerPager.setAdapter(adapter);
                // banner is either the non-empty response list or the one-item placeholder, so
                // exactly one item disables swiping.
                if(banner.size()>0){
                    bannerIndicator.setVisibility(View.VISIBLE);
                    bannerIndicator.setViewPager(bannerPager);
                    if(banner.size()==1){
                        bannerPager.setScrollable(false);
                    }else{
                        bannerPager.setScrollable(true);
                    }
                }else{
                    bannerIndicator.setVisibility(View.GONE);
                }
            }catch (Exception e){
                YLog.error(this, "onRefreshBanner: ", e);
            }
        }

        @Override
        public void onRefreshListData(List<GoodsGroupRecommendBean> data) {
            // The whole list is replaced and redrawn, then the countdown loop is started if the
            // new data has a discount-limited item.
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            if (hasDiscountedLimitGoods()) {
                scheduleRefresh();
            }
        }

        @Override
        public void onLoading() {
            loadingLayout.setState(1);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingFinished() {
            // Called only after a successful response, so error and empty states set by the
            // failure path stay on screen.
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            loadingLayout.setState(2);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoData() {
            loadingLayout.setEmptyContent(R.mipmap.icon_empty_course,R.string.no_content);
            loadingLayout.setState(3);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.lv_excellent_course:{
                    try{
                        MobclickAgent.onEvent(ExcellentRecommendCourseActivity.this,"Tiku_Kechengliebiao_click");
                        HiidoUtil.onEvent(ExcellentRecommendCourseActivity.this, "Tiku_Kechengliebiao_click");
                        // ListView positions include the header. With one header, position 3 is
                        // adapter item 2, reported as rank "3"; tapping the header gives -1, which
                        // the check below skips. Any exception from the lookup or the launch is
                        // logged.
                        int headerPosition = position - listView.getHeaderViewsCount();
                        GoodsGroupRecommendBean bean = (GoodsGroupRecommendBean) adapter.getItem(headerPosition);
                        if (headerPosition >= 0 && bean != null) {
                            GoodsDetailActivity.start(ExcellentRecommendCourseActivity.this,bean.getGoodsGroupId(),"活动分类课程","活动分类课程列表",String.valueOf(headerPosition+1));
                        }
                    }catch (Exception e){
                        YLog.error(this,"onItemClick: ",e);
                    }
                    break;
                }
            }
            // The tracking call runs for every click, whichever list it came from.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop that onStop cancelled, but only while a discount-limited item remains.
        if (hasDiscountedLimitGoods()) {
            scheduleRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRefresh();
    }

    private static class RefreshHandler extends SignalHandler<ExcellentRecommendCourseActivity> {
        public RefreshHandler(ExcellentRecommendCourseActivity outter) {
            super(outter);
        }

        /**
         * Each tick redraws the rows and then reschedules itself, so the loop runs only while some
         * item is still flagged.
         */
        @Override
        protected void handleTargetMessage(ExcellentRecommendCourseActivity outter, Message msg) {
            outter.adapter.notifyDataSetChanged();
            if (outter.hasDiscountedLimitGoods()) {
                outter.scheduleRefresh();
            }
        }
    }

    // The title extra is written only when non-empty, so the screen falls back to its default
    // title.
    public static Intent createIntent(Context context, int activityId, String title) {
        Intent intent = new Intent(context, ExcellentRecommendCourseActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("activityId", activityId);
        return intent;
    }

    public static void start(Context context, int activityId, String title) {
        Intent intent = createIntent(context, activityId, title);
        context.startActivity(intent);
    }

    // Goes through the router path, so LoginInterceptor runs first; FLAG_ACTIVITY_NEW_TASK lets a
    // non-activity context start it. The title is put even when it is null or empty.
    public static void startByUri(Context context, int activityId, String title) {
        new DefaultUriRequest(context, "/excellentRecommendCourse")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("title", title).putExtra("activityId", activityId)
                .start();
    }

    // Holds the context used for the request and a single listener; every callback is
    // null-checked, so loading without a listener is harmless.
    private static class RecommendCoursePresenter {

        private Context context;
        private OnRefreshViewEvent listener;

        public RecommendCoursePresenter(Context context) {
            this.context = context;
        }

        public void setListener(OnRefreshViewEvent listener) {
            this.listener = listener;
        }

        /**
         * onLoading fires before the request, and then exactly one of the success or failure paths
         * reports back.
         */
        public void loadData(IEnvironment environment, int activityId) {
            if (listener != null) {
                listener.onLoading();
            }
            CommonDataLoader loader = CommonDataLoader.getInstance();
            loader.getActivityCourses(context, environment, activityId, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object resultValue) {
                    // The banner and the class list are forwarded independently, so either may
                    // update without the other; a null result is treated as no data.
                    RecommendActivityInfo briefInfo = (RecommendActivityInfo) resultValue;
                    if (briefInfo != null) {
                        if(briefInfo.banner != null && listener !=null){
                            listener.onRefreshBanner(briefInfo.banner);
                        }

                        if (briefInfo.classList != null && listener != null) {
                            listener.onRefreshListData(briefInfo.classList);
                        }
                    }else{
                        if (listener !=null){
                            listener.onNoData();
                        }
                    }
                    if (listener != null) {
                        listener.onLoadingFinished();
                    }
                }

                @Override
                public void onDataFail(DataFailType failType) {
                    // DATA_EMPTY shows the empty state and any other failure shows the error
                    // state; onLoadingFinished is not called here, so the layout stays visible.
                    if (failType == DataFailType.DATA_EMPTY) {
                        if (listener != null) {
                            listener.onNoData();
                        }
                    } else {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                }
            });
        }

        /**
         * Callbacks from the presenter to the screen, one for each piece of content and each
         * loading state.
         */
        public interface OnRefreshViewEvent {
            void onRefreshBanner(List<Banner> banner);

            void onRefreshListData(List<GoodsGroupRecommendBean> data);

            void onLoading();

            void onLoadingFinished();

            void onError();

            void onNoData();
        }
    }
}
