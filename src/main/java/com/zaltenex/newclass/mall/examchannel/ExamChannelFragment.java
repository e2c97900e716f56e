/*
 * Shows a channel page for one category as a single vertical RecyclerView list that a presenter
 * fills. A pull refresh or auto refresh calls presenter.loadData. The presenter answers through
 * showData, showMoreGoods or the empty and error callbacks, which rebuild or extend the adapter
 * and close the refresh state. Live lessons get a title row, with the first lesson inline and the
 * rest held in expandedItems behind an expand/collapse row. The playable lesson becomes a video
 * item that a lazily created LiveVideoOperator drives on scroll, resume and pause, and EventBus
 * subscription messages patch a live item in place or trigger a refresh.
 */
package com.zaltenex.newclass.mall.examchannel;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.CourseGroup;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleModule;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseFragment;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelCourseModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelDataModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelHeaderBannerModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelItemTitleModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelListBannerModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveImageModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveVideoModel;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamChannelContract;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamChannelPresenter;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveEventDelegate;
import com.zaltenex.newclass.mall.liveinfo.LiveAuditoriumGroupListActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.viewholder.CommonExpandCollapseListener;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExamChannelFragment extends MallBaseFragment implements ExamChannelContract.IExamChannelMvpView {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LoadingDataStatusView statusView;

    /**
     * Sent with every load and load-more request and matched against secondCategoryId in
     * subscription messages. It stays 0 until setCategoryId is called, so that call should come
     * before the first refresh runs.
     */
    private int categoryId;

    private ExamChannelContract.IExamChannelPresenter<ExamChannelContract.IExamChannelMvpView> presenter;

    /**
     * Passed to GoodsLiveEventDelegate and fixed at 1 for this page.
     */
    private final int pageType = 1;

    private ExamChannelAdapter adapter;
    /**
     * Created by the first showData that finds a playable live lesson and then kept, so it
     * outlives a recreated view. It stays null while no lesson has been playable, and every video
     * call in this class is guarded by that null check.
     */
    private LiveVideoOperator videoOperator;

    protected GoodsLiveEventDelegate liveEventDelegate;
    private boolean pendingScroll;//进入时待滚动标记

    /* package */
    List<Visitable> expandedItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_fragment_exam_channel,
                null);
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        statusView = view.findViewById(R.id.status_view);
        // The listeners are attached before the presenter exists. This works because their
        // callbacks reach the presenter only on a refresh, and the first refresh is requested at
        // the end of this method, after onAttach.
        initListeners();
        presenter = new ExamChannelPresenter();
        presenter.onAttach(this);
        adapter = new ExamChannelAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // When the view is recreated but the operator survives from an earlier load, the new
        // RecyclerView needs its own scroll listener here, because showData adds one only when it
        // creates the operator.
        if (videoOperator != null) {
            addScrollListener();
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Items with view type 5 get 15dp left and right insets and a 10dp bottom gap;
                // every other type keeps zero offsets.
                int position = parent.getChildAdapterPosition(view);
                int viewType = parent.getAdapter().getItemViewType(position);
                if (viewType == 5) {
                    outRect.left = outRect.right = DisplayUtils.dpToPx(parent.getContext(), 15);
                    outRect.bottom = DisplayUtils.dpToPx(parent.getContext(), 10);
                }
            }
        });
        // Registered here and unregistered in onDestroyView, so onEvent receives messages only
        // while the view exists.
        EventBus.getDefault().register(this);

        // Built before any data arrives, because showData hands this delegate's item click
        // listener to every live model.
        liveEventDelegate = new GoodsLiveEventDelegate(getActivity(), subscriptions,
                refreshLayout, pageType);
        // The loading view covers the empty list until the presenter replies; autoRefresh then
        // fires onRefresh, which starts the first load.
        statusView.showLoadingView();
        refreshLayout.autoRefresh();
        return view;
    }

    private void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no network the refresh is closed at once with a toast, so the header does
                // not keep spinning; no request is made and the current list stays.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showDefaultMessage(getContext(), "当前网络不可用");
                    ExamChannelFragment.this.refreshLayout.finishRefresh();
                    return;
                }
                presenter.loadData(categoryId, getModuleName());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showDefaultMessage(getContext(), "当前网络不可用");
                    ExamChannelFragment.this.refreshLayout.finishLoadMore();
                    return;
                }
                // Results come back through showMoreGoods, which appends them to the list.
                presenter.loadMore(categoryId);
            }
        });
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the error or empty view hides it and requests a refresh that runs the
                // same load as the initial one.
                statusView.hide();
                ExamChannelFragment.this.refreshLayout.autoRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        // Closes the refresh and shows the error view; the load-more state is left unchanged.
        YLog.error("", error);
        refreshLayout.finishRefresh();
        statusView.showError();
    }

    @Override
    public void showEmpty() {
        // Closes the refresh and shows the error view. The variant that shows the empty message
        // and switches load more off is showEmptyView.
        refreshLayout.finishRefresh();
        statusView.showError();
    }

    public void showEmptyView() {
        // Reached from showData when the rebuilt list has no items: it stops the refresh, blocks
        // further load more and shows the empty text.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(true);
        statusView.showEmpty("暂无任何课程信息~");
    }

    @Override
    public void showMoreGoods(List<GoodsGroupListBean> list) {
        // The footer is closed even for a null or empty page. Such a page adds nothing and does
        // not turn load more off; only onNoMoreData or the page-size check in showData do that.
        refreshLayout.finishLoadMore();
        if (list != null && list.size() > 0) {
            ExamChannelCourseModel itemCourseModel;
            for (GoodsGroupListBean item : list) {
                itemCourseModel = new ExamChannelCourseModel();
                itemCourseModel.setGoodsGroup(item);
                itemCourseModel.setGoodsCardViewListener(goodsCardListener);
                // New goods are appended after everything already in the adapter, which puts them
                // after the "more courses" block that showData builds last.
                adapter.addData(itemCourseModel);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        // When the list already has items the loading view is skipped, so a refresh over existing
        // content keeps the list visible.
        if (adapter != null && adapter.getDatas() != null && adapter.getDatas().size() > 0) {
            return;
        }
        statusView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        statusView.hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoOperator != null) {
            // Runs the visibility check again, so the video in view can start again after onPause
            // stopped it.
            videoOperator.updateCurrentVideo(recyclerView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoOperator != null) {
            // Stops the current video; the operator keeps its reference, so the next
            // updateCurrentVideo can compare against it.
            videoOperator.pauseCurrentVideo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDetach();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Acts only on ON_REFRESH_LIVE_SUBSCRIBE_STATE for this page's category. With a positive
     * liveId, the first adapter item whose live detail has that id is marked subscribed and the
     * list is redrawn; with a liveId of 0 or less, the whole page refreshes. For example,
     * secondCategoryId 7 on a page with categoryId 7 and liveId 42 sets isSubscribe to 1 on lesson
     * 42 without a reload. The loop walks only adapter.getDatas() and returns whether or not it
     * finds a match.
     */
    public void onEvent(LogicMessage logicMessage) {
        YLog.info(this, "receive msg info " + logicMessage.type.toString());

        switch (logicMessage.type) {
            case ON_REFRESH_LIVE_SUBSCRIBE_STATE:
                int secondCategoryId = (int) logicMessage.get("secondCategoryId");
                // A secondCategoryId of 0 or less, or one for another category, is ignored.
                if (secondCategoryId > 0 && secondCategoryId == categoryId) {
                    int liveId = (int) logicMessage.get("liveId");
                    if (liveId > 0) {
                        for (Visitable visitable : adapter.getDatas()) {
                            if (visitable instanceof ExamChannelLiveModel) {
                                ExamChannelLiveModel liveModel = (ExamChannelLiveModel) visitable;
                                if (liveModel.getLiveDetail().id == liveId) {
                                    liveModel.getLiveDetail().isSubscribe =1;
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        return;
                    }
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onNoData() {
        // Closes the refresh and locks load more in the no-more-data state; the list itself is
        // left as it is.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onNoMoreData() {
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(true);
    }

    /**
     * Forwards scroll callbacks to the operator, which reacts only when scrolling settles to idle.
     * It needs a non-null videoOperator and should run once per RecyclerView, since each call adds
     * another listener.
     */
    protected void addScrollListener() {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    videoOperator.onScrollIdle(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    videoOperator.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    /**
     * Module name sent with every loadData call.
     */
    protected String getModuleName() {
        return WechatSaleModule.MODULE_HQ_KSPDY.getWechatModule();
    }

    protected void onMoreLiveClick(View view) {
        // Opens the live list screen for this page's category, passing the id as a string. It is
        // wired to the live section's title row through titleMoreClickListener.
        LiveAuditoriumGroupListActivity.launchWithTargetId(view.getContext(), String.valueOf(categoryId));
    }

    @Override
    protected String getFragmentName() {
        return "频道页";
    }

    /**
     * Opens goods detail for the tapped card. The card view's course_source tag is the source
     * label when it is set, and a fixed label is used otherwise. The course models from showData
     * and showMoreGoods share this listener.
     */
    private GoodsCardViewDelegate.OnGoodsCardViewListener goodsCardListener = (view, item) -> {

        if (view.getTag(R.id.course_source) != null) {
            GoodsDetailActivity.start(getActivity(), item.id,
                    getFragmentName(),
                    (String) view.getTag(R.id.course_source));
        } else {
            GoodsDetailActivity.start(getActivity(), item.id,
                    getFragmentName(),
                    "课程推荐");
        }

    };
    private View.OnClickListener titleMoreClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            onMoreLiveClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Drives the live section's expand/collapse row: createChildItems supplies expandedItems as
     * the child rows. onBeforeCollapse marks the adapter item at childCount - 1 as selected, and
     * onBeforeExpand clears the flag on the item just before startPos. Both casts need a live
     * model at that index.
     */
    private CommonExpandCollapseListener expandCollapseListener = new CommonExpandCollapseListener() {
        @Override
        protected AbstractMultiRecycleViewAdapter getAdapter() {
            return adapter;
        }

        @Override
        protected List createChildItems() {
            return expandedItems;
        }

        @Override
        protected void onBeforeCollapse(int childCount) {
            super.onBeforeCollapse(childCount);
            ((ExamChannelLiveModel) adapter.getItem(childCount - 1)).setSelected(true);
        }

        @Override
        protected void onBeforeExpand(int startPos) {
            super.onBeforeExpand(startPos);
            ((ExamChannelLiveModel) adapter.getItem(startPos - 1)).setSelected(false);
        }
    };

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    /**
     * Returns the adapter index of the first title row whose text equals title. It returns -1 when
     * the adapter is missing or empty, when title is null, or when nothing matches.
     */
    private int findTitleIndex(String title) {
        if (adapter == null) {
            return -1;
        } else if (adapter.getDatas() == null || adapter.getDatas().size() <= 0) {
            return -1;
        }
        if(title != null) {
            Visitable visitable;
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                visitable = adapter.getDatas().get(i);
                if (visitable instanceof ExamChannelItemTitleModel) {
                    ExamChannelItemTitleModel model = (ExamChannelItemTitleModel) visitable;
                    if (title.equals(model.getTitle()))
                        return i;
                }
            }
        }
        return -1;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void showData(ExamChannelDataModel data) {
        expandedItems.clear();
        adapter.clearData();
        // Set to the first course group's unit name only when that group has classes. It is the
        // target of the pending scroll below and stays empty otherwise.
        String lastUnitName = "";
        if (data.banners != null && data.banners.size() > 0) {
            ExamChannelHeaderBannerModel headerModel = new ExamChannelHeaderBannerModel();
            headerModel.setBanners(data.banners);
            headerModel.setTitle(getFragmentName());
            adapter.addData(headerModel);
        }
        if (data.studyBanners != null && data.studyBanners.size() > 0) {
            ExamChannelListBannerModel listBannerModel = new ExamChannelListBannerModel();
            listBannerModel.setBanners(data.studyBanners);
            adapter.addData(listBannerModel);
        }
        if (data.liveDetails != null && data.liveDetails.size() > 0) {
            ExamChannelItemTitleModel liveTitleModel = new ExamChannelItemTitleModel();
            liveTitleModel.setTitle("直播公开课");
            liveTitleModel.setSelected(true);
            liveTitleModel.setClickListener(titleMoreClickListener);
            adapter.addData(liveTitleModel);
            // The lesson chosen for inline video. When it is null, the loop builds only image
            // items and plain items.
            GoodsLiveDetailBean playableLive = ExamChannelLiveModel.findPlayableLive(data.liveDetails);
            ExamChannelLiveModel liveModel;
            for (int i = 0; i < data.liveDetails.size(); i++) {
                GoodsLiveDetailBean liveDetail = data.liveDetails.get(i);
                // Each lesson becomes one of three models. The playable lesson becomes a video
                // item; a lesson whose start and end times pass LiveTimeUtils.isWithinLiveWindow
                // becomes an image item; any other lesson becomes a plain item.
                if (playableLive != null && (liveDetail.id == playableLive.id)) {
                    liveModel = new ExamChannelLiveVideoModel();
                    liveModel.setLiveDetail(liveDetail);
                    liveModel.setLiveItemClickListener(liveEventDelegate.getItemClickListener());
                    // The operator is created once per fragment, its scroll listener once per view. Creating
                    // them again on every refresh would stack duplicate scroll listeners.
                    if (videoOperator == null) {
                        videoOperator = new LiveVideoOperator(getActivity());
                        addScrollListener();
                    }
                } else if (LiveTimeUtils.isWithinLiveWindow(liveDetail.startTime, liveDetail.endTime)) {
                    liveModel = new ExamChannelLiveImageModel();
                    liveModel.setLiveDetail(liveDetail);
                    liveModel.setLiveItemClickListener(liveEventDelegate.getItemClickListener());
                } else {
                    liveModel = new ExamChannelLiveModel();
                    liveModel.setLiveDetail(liveDetail);
                    liveModel.setLiveItemClickListener(liveEventDelegate.getItemClickListener());
                }
                // Only the first lesson goes straight into the adapter; the rest wait in
                // expandedItems for an expand. With 3 lessons, lesson 0 is shown and lessons 1 and
                // 2 are held.
                if (i >= 1) {
                    expandedItems.add(liveModel);
                } else {
                    adapter.addData(liveModel);
                }
            }
            ((ExamChannelLiveModel) adapter.getDatas().get(adapter.getDatas().size() - 1)).setSelected(true);

            // The first lesson, last in the adapter at that point, was just marked selected. The
            // last held lesson gets the same flag, so the final live row carries it in both
            // states.
            if (expandedItems.size() > 0) {
                ((ExamChannelLiveModel) expandedItems.get(expandedItems.size() - 1))
                        .setSelected(true);
            }

            // The collapse row appears only with two or more lessons and is tied to the item just
            // before it.
            if (data.liveDetails.size() > 1) {
                ItemExpandCollapseModel collapseModel = new ItemExpandCollapseModel();

                collapseModel.setCollapseText("收起近期直播");
                collapseModel.setExpandText("展开近期直播");
                collapseModel.setStateChangeListener(expandCollapseListener);

                // Because the collapse row has not been added yet, getItemCount() - 1 here is the
                // index of the first lesson.
                Visitable last = adapter.getItem(adapter.getItemCount() - 1);
                collapseModel.setVisitable(last);
                adapter.addData(collapseModel);
            }
        }
        if (data.courseGroups != null && data.courseGroups.size() > 0) {
            ExamChannelItemTitleModel titleModel;
            CourseGroup courseGroup;
            ExamChannelCourseModel itemCourseModel;
            for (int i = 0; i < data.courseGroups.size(); i++) {
                courseGroup = data.courseGroups.get(i);
                if (courseGroup.getClassInfo() != null && courseGroup.getClassInfo().size() > 0) {
                    titleModel = new ExamChannelItemTitleModel();
                    // Only index 0 sets lastUnitName, so a first group without classes leaves it
                    // empty even when later groups have classes.
                    if(i == 0)
                        lastUnitName = courseGroup.getUnitName();
                    titleModel.setTitle(courseGroup.getUnitName());
                    adapter.addData(titleModel);
                    for (GoodsGroupListBean item : courseGroup.getClassInfo()) {
                        itemCourseModel = new ExamChannelCourseModel();
                        itemCourseModel.setGoodsGroup(item);
                        itemCourseModel.setGoodsCardViewListener(goodsCardListener);
                        adapter.addData(itemCourseModel);
                    }
                }
            }
        }
        if (data.goodsGroups != null && data.goodsGroups.size() > 0) {
            ExamChannelItemTitleModel titleModel = new ExamChannelItemTitleModel();
            titleModel.setTitle("更多好课");
            adapter.addData(titleModel);
            ExamChannelCourseModel itemCourseModel;
            for (GoodsGroupListBean item : data.goodsGroups) {
                itemCourseModel = new ExamChannelCourseModel();
                itemCourseModel.setGoodsGroup(item);
                itemCourseModel.setGoodsCardViewListener(goodsCardListener);
                adapter.addData(itemCourseModel);
            }
            // A first page of 12 or more goods turns load more on; fewer means the whole set has
            // already arrived. With 12 the footer stays active; with 11 it shows no more data.
            // When goodsGroups is null or empty, the earlier load-more state is left as it was.
            if (data.goodsGroups.size() >= 12) {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setNoMoreData(true);
            }
        }

        // The adapter is notified only when something was added; an empty rebuild goes through
        // showEmptyView, which also closes the refresh.
        if (adapter.getDatas().size() > 0) {
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        } else {
            showEmptyView();
        }
        // The pending scroll jumps to the first course group's title after 300 ms, which gives the
        // list time to lay out. The flag is cleared only after that scroll runs, so if no title is
        // found above index 0 it stays set for the next load. On this path the delayed video
        // update below is not scheduled.
        if (pendingScroll && !TextUtils.isEmpty(lastUnitName)) {
            int index = findTitleIndex(lastUnitName);
            if (index > 0) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(index, 0);
                        pendingScroll = false;
                    }
                }, 300);
            }
        } else {
            // With no pending scroll, the visible video is checked again 500 ms later, once the
            // rebuilt rows are laid out.
            if (videoOperator != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoOperator.updateCurrentVideo(recyclerView);
                    }
                }, 500);
            }
        }
    }

    /**
     * Set before data arrives, so that the next showData scrolls to the first course group.
     */
    public void setPendingScroll(boolean pendingScroll) {
        this.pendingScroll = pendingScroll;
    }
}
