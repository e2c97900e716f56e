/*
 * A screen that lists the goods of one group, opened through the router path /recommendCourse with
 * a group id and a title passed as extras. onCreate wires up the views, adapter, item spacing and
 * listeners, then loads the list through an Rx request. After a successful load, the list is shown
 * and a one-second repaint loop starts in RefreshHandler. The loop keeps repeating only while some
 * item is a discounted-limit item. Dragging the list and onStop pause the loop; a scroll stop and
 * onResume restart it when needed. Empty and failed results appear in LoadingDataStatusView, and
 * tapping that view reloads the list.
 */
package com.lorlanex.android.tiku.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.response.GoodsGroupRes;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

@RouterUri(path = "/recommendCourse")
public class RecommendCourseListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private GoodsListAdapter adapter;
    private TitleBar titleBar;
    private HqwxRefreshLayout refreshLayout;
    private LoadingDataStatusView loadingStatusView;
    private String groupId;

    private RefreshHandler refreshHandler;

    /**
     * Receives the delayed tick messages and calls onTargetMessage with the activity as its
     * target.
     */
    private static class RefreshHandler extends SignalHandler<RecommendCourseListActivity> {
        public RefreshHandler(RecommendCourseListActivity target) {
            super(target);
        }

        @Override
        protected void onTargetMessage(RecommendCourseListActivity target, Message message) {
            // Marks every item changed with the payload "time", so the adapter can refresh only
            // the time-dependent part instead of doing a full rebind.
            target.adapter.notifyItemRangeChanged(0, target.adapter.getItemCount(),"time");
            // Each tick schedules the next one, so the loop continues once per second until no
            // discounted-limit item is left.
            if (target.hasDiscountedLimitGoods())
                target.scheduleRefresh();
        }
    }

    /**
     * Scans every item and does not stop early. An empty list gives false.
     */
    private boolean hasDiscountedLimitGoods() {
        boolean has = false;
        for (GoodsGroupListBean data : adapter.getDatas()) {
            if (data.isDiscountedLimit()) {
                has = true;
            }
        }
        return has;
    }

    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(HqwxRefreshLayout refreshlayout) {
            // When offline, shows a toast and ends the refresh spinner without making a request.
            if (!NetworkUtils.isNetworkConnected(RecommendCourseListActivity.this)) {
                ToastUtil.showMessage(RecommendCourseListActivity.this, getString(R.string.network_not_available_new));
                refreshlayout.finishRefresh();
                return;
            }

            loadGoodsGroup(false);
        }

        @Override
        public void onLoadMore(HqwxRefreshLayout refreshlayout) {

        }
    };

    private void showRecommendList() {
        loadingStatusView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        loadingStatusView.showEmptyView(R.mipmap.icon_empty_course, "暂时没有相关课程");
    }

    /**
     * Removes any pending tick (what = 0) before posting, so only one tick is queued. Example: if
     * onResume and a scroll stop both call this within a second, only one tick still fires 1000 ms
     * later.
     */
    private void scheduleRefresh() {
        if (refreshHandler.hasMessages(0)) {
            refreshHandler.removeMessages(0);
        }
        refreshHandler.resume();
        refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(0), 1000);
    }

    /**
     * Only pauses the handler and leaves any queued message in the queue; scheduleRefresh resumes
     * it.
     */
    private void cancelRefresh() {
        refreshHandler.pause();
    }

    private void loadGoodsGroup(boolean isRefresh) {
        // The request runs on the io scheduler. The later subscribeOn(mainThread) makes
        // doOnSubscribe, and so showLoadingView, run on the main thread. Results are delivered on
        // the main thread. The subscription is kept in the inherited subscriptions collection.
        subscriptions.add(DataApiFactory.getInstance()
                .getRetrofitKjApi()
                .getBatchGetGoodsGroupCard(groupId, Constants.TERMINAL_TYPE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsGroupRes>() {
                    @Override
                    public void onNext(GoodsGroupRes groupRes) {
                        hideLoadingView();
                        refreshLayout.finishRefresh();
                        // Three outcomes: success with items shows the list, success with null or
                        // no items shows the empty view, and an unsuccessful response shows an
                        // error built from its status code and message.
                        if(groupRes.isSuccessful()){
                            if (groupRes.data != null && groupRes.data.size() > 0) {
                                showRecommendList();
                                adapter.setData(groupRes.data);
                                adapter.notifyDataSetChanged();
                                // The whole group arrives in one response, so paging is turned
                                // off.
                                refreshLayout.setNoMoreData(true);
                                // Starts the loop even without discounted items. The first tick
                                // then finds none and does not reschedule.
                                scheduleRefresh();
                            } else {
                                showEmptyView();
                            }
                        } else {
                            showError(new HqException(groupRes.getStatusCode(),groupRes.getMessage()));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or parsing failures use the same error view as unsuccessful
                        // responses.
                        showError(throwable);
                    }
                })
        );
    }

    /**
     * Hides the list so only the status view is visible.
     */
    private void showError(Throwable throwable) {
        loadingStatusView.showErrorView(throwable);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_goods_list);

        // These keys match the extras written by start().
        groupId = getIntent().getStringExtra("extra_group_id");
        String title = getIntent().getStringExtra("extra_title");

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        loadingStatusView = findViewById(R.id.loading_status_view);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(title);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);

        adapter = new GoodsListAdapter(this);
        adapter.setClickListener(new GoodsListAdapter.OnBaseGoodsListAdapterClickListener() {
            @Override
            public void onItemClick(GoodsGroupListBean groupBean) {
                int goodId = groupBean.id;
                GoodsDetailActivity.start(RecommendCourseListActivity.this, goodId,
                        "推荐课程列表页", "推荐课程列表");
            }
        });

        // Must be created before loadGoodsGroup and any scroll callback, since scheduleRefresh
        // dereferences it.
        refreshHandler = new RefreshHandler(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Ticks pause while the user drags and restart when scrolling settles, if any
                // discounted-limit item remains.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        cancelRefresh();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (hasDiscountedLimitGoods())
                            scheduleRefresh();
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 16 dp left and right and 10 dp on top. Only the last item also
                // gets 10 dp at the bottom, so the space between items stays 10 dp.
                outRect.left = DisplayUtils.dip2px(16.0F);
                outRect.right = DisplayUtils.dip2px(16.0F);
                outRect.top = DisplayUtils.dip2px(10.0F);

                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DisplayUtils.dip2px(10.0F);
                }
            }
        });

        loadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the status view hides it and reloads the group.
                loadingStatusView.setVisibility(View.GONE);
                loadGoodsGroup(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        loadGoodsGroup(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasDiscountedLimitGoods())
            scheduleRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 关闭定时刷新
        cancelRefresh();
    }

    @Override
    public void showLoadingView() {
        // The full-screen loading view appears only when nothing is displayed yet, so a
        // pull-to-refresh keeps the current list visible.
        if (adapter == null || adapter.isEmpty()){
            super.showLoadingView();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
     */
    public static void start(Context ctx, String groupId, String groupName) {
        new DefaultUriRequest(ctx, "/recommendCourse")
                .putExtra("extra_group_id", groupId)
                .putExtra("extra_title", groupName)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }
}
