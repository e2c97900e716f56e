/*
 * Shows one second-level category's course list inside a parent tab fragment and keeps that parent
 * informed. onCreate reads the category id from the arguments and builds the presenter.
 * onCreateView wires up the refresh layout, a two-span staggered grid, the adapter and scroll and
 * exposure tracking, then attaches both presenters and asks for data. The presenter answers
 * through showCourses, showBanner or onLoadFailed. A parent that implements
 * IHomeCourseFragmentListener or IChangeHomeTabIconListener receives the banner, the top-of-list
 * state and scroll control, while EventBus messages update live subscription state until
 * onDestroyView undoes the registrations.
 */
package com.lorlanex.android.examchannel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.entity.SubscribeBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.study.entity.NewBannerBean;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.examchannel.base.EcBaseFragment;
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener;
import com.lorlanex.android.examchannel.model.GiftModel;
import com.lorlanex.android.examchannel.model.GiftModelManager;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.examchannel.stat.ExposureStatManager;
import com.lorlanex.android.examchannel.stat.RecyclerViewExposureStat;
import com.lorlanex.android.examchannel.widget.HomeMallItemDecoration;
import com.lorlanex.android.examchannel.widget.OffsetStaggeredGridLayoutManager;
import com.lorlanex.android.livechannel.IChangeHomeTabIconListener;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenterV2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 单个科目Class类
 * <p>
 * 二级科目作为本类参数传入
 */
public class HomeCourseFragment extends EcBaseFragment implements HomeCourseContract.HomeTabMvpView, ScreenAutoTracker, IWechatSaleMVPViewV2 {

    /**
     * Bundle key written by newInstance and read in onCreate. Fragment arguments survive
     * recreation, so the category id does too.
     */
    protected static final String ARG_SECOND_CATEGORY_ID = "arg_second_category_id";

    private static final String TAG = "HomeCourseFragment";

    protected RecyclerView recyclerView;
    protected CustomSmartRefreshLayout refreshLayout;
    private HomeCourseAdapterV2 adapter;
    private OnScrollListener scrollListener;
    private OffsetStaggeredGridLayoutManager layoutManager;
    private RecyclerViewExposureStat exposureStat;

    private HomeCoursePresenter<HomeCourseContract.HomeTabMvpView> presenter;
    private WechatSalePresenterV2 wechatSalePresenter;

    private Handler handler; // 在销毁的时候清除回调

    private int secondCategoryId;
    /**
     * Last value of layoutManager.isOffsetReached() reported to the parent. The tab icon changes
     * only when the current value differs from this one.
     */
    private boolean atTop;
    /**
     * Starts at 0, becomes 2 after a downward scroll (dy > 0) and 1 after an upward scroll (dy <
     * 0). A dy of 0 leaves it unchanged.
     */
    private int scrollDirection;
    /**
     * Stored even while the fragment is not resumed, so getBanner can return it after showBanner
     * has arrived.
     */
    private NewBannerBean banner;
    private IHomeCourseFragmentListener parentListener;
    /**
     * Created on the first free-live subscription and reused after that. It is kept so the
     * dialog-close event can ask it for calendar permission.
     */
    private OnLiveSubscribeClickImpl liveSubscribeClick;
    private final int viewTypeFirst = 1;
    private final int viewTypeSecond = 2;

    private boolean hasAdapterItems() {
        return adapter != null && adapter.hasDiscountedLimit();
    }

    public HomeCourseFragment() {

    }

    /**
     * True only when the parent implements IHomeCourseFragmentListener, reports itself selected,
     * and its selected category equals this fragment's. handleScrollToExcellentCourse returns
     * early otherwise.
     */
    private boolean isParentTabActive() {
        return  getParentFragment() != null
                && getParentFragment() instanceof IHomeCourseFragmentListener
                && ((IHomeCourseFragmentListener) getParentFragment()).isSelected() &&
                ((IHomeCourseFragmentListener) getParentFragment()).getSelectedCategoryId() == secondCategoryId;
    }

    /**
     * Both the banner and the parent listener must exist. Otherwise the banner just stays stored
     * and nothing is sent.
     */
    private void dispatchBanner() {
        if (banner != null && parentListener != null) {
            parentListener.showBanner(banner);
        }
    }

    /**
     * Needs presenter, so it may only run after onCreate. The sid is read fresh on each call, so a
     * login change shows up in the next request.
     */
    private void requestData(boolean isPullToRefresh) {
        presenter.loadCourses(
                ServiceFactory.getAccountService().getSid(),
                secondCategoryId,
                isPullToRefresh,
                getPageType(),
                getStatSource()
        );
    }

    /**
     * Subclasses override this and getStatSource to change the values passed to loadCourses and to
     * the wechat entrance request.
     */
    protected int getPageType() {
        return 1;
    }

    protected String getStatSource() {
        return "8";
    }

    /**
     * This calls finishLoadMore on the layout. finishLoadMore below calls finishRefresh, and that
     * one is what the refresh listener, onLoadFailed and showCourses use to end the
     * pull-to-refresh indicator.
     */
    protected void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    protected void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public boolean isActive() {
        return this.isAdded();
    }

    /**
     * Only logs the error and stops the refresh indicator. The list keeps whatever data it already
     * shows.
     */
    @Override
    public void onLoadFailed(Throwable e) {
        YLog.error(this, "onGetDiscoverModelFailure!", e);
        finishLoadMore();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken once at attach time for dispatchBanner. The other parent calls look the parent up
        // again each time they run.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IHomeCourseFragmentListener) {
            parentListener = (IHomeCourseFragmentListener) parentFragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, secondCategoryId stays 0, and that 0 is passed to the model and to
        // every request.
        Bundle arguments = getArguments();
        if (arguments != null) {
            secondCategoryId = arguments.getInt(ARG_SECOND_CATEGORY_ID);
        }
        // The model is built from the category id known at this point. The Handler is created here
        // so the adapter built in onCreateView can receive it and onDestroyView can clear it.
        presenter = new HomeCoursePresenter<>(createModel(secondCategoryId), DataApiFactory.getInstance().getOtherjApi());
        handler = new Handler();
    }

    /**
     * Override point for subclasses that need a different data source. The default combines the
     * server API, the disk LRU cache and the other API.
     */
    protected IHomeTabModel createModel(int secondCategoryId) {
        return new HomeTabModelImplV2(
                DataApiFactory.getInstance().getServerApi(),
                SimpleDiskLruCache.getInstance(getContext()),
                DataApiFactory.getInstance().getOtherjApi(),
                secondCategoryId
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Registered once per view and matched by the unregister in onDestroyView, so
        // onEventMainThread receives events only while the view exists.
        EventBus.getDefault().register(this);

        View view = inflater.inflate(R.layout.ec_fragment_discover_course, null);

        recyclerView = view.findViewById(R.id.recycler_view);

        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.e(true);
        refreshLayout.r(true);
        // When offline, the request is skipped, a toast is shown and the spinner is stopped at
        // once so the layout does not stay in the refreshing state.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.isNetworkConnected(getActivity())) {
                    requestData(true);
                    StatAgent.onEvent(HomeCourseFragment.this.getActivity().getApplicationContext(), "Home_Refresh");
                } else {
                    ToastUtil.showMessage(getContext(), getString(R.string.network_not_available_new));
                    finishLoadMore();
                }
            }
        });
        // Pull-to-refresh stays disabled until showCourses receives a non-empty section list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.c(true);

        recyclerView.scrollToPosition(1);
        int width = DisplayUtils.getScreenWidth(getActivity());

        // Sets up two vertical spans. The first argument is twice the screen width, for example
        // 2160 on a 1080-pixel-wide screen, and isOffsetReached, which drives the tab icon, comes
        // from this manager.
        layoutManager = new OffsetStaggeredGridLayoutManager(width * 2, 2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        layoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new HomeMallItemDecoration());

        adapter = createAdapter(secondCategoryId, handler);
        adapter.setLiveBookListener(liveBookListener);
        // Span assignments are recomputed after every full notifyDataSetChanged, such as the ones
        // in onEventMainThread, so the staggered grid lays items out again from the new data.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                layoutManager.invalidateSpanAssignments();
            }
        });
        // The result of this request arrives in onSaleLoaded or in onLoadFailed(boolean,
        // Throwable) below.
        adapter.setWechatAddClickListener(new OnWechatAddClickListener() {
            @Override
            public void onWechatAddClick(View v, ISaleBean bean) {
                if (wechatSalePresenter != null) {
                    wechatSalePresenter.loadEntranceWechat(ServiceFactory.getAccountService().getSid(), secondCategoryId, 4, getStatSource(), 2, getPageType(), getStatSource());
                }
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle and dragging states are forwarded. The settling state reaches no
                // listener.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (scrollListener != null) {
                            scrollListener.onScrollIdle(recyclerView);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (scrollListener != null) {
                            scrollListener.onScrollDragging(recyclerView);
                        }
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.getScrollOffset();
                // Reports transitions only. With atTop false and the offset now reached, the
                // parent gets changeHomeTabIcon(false) and atTop becomes true; further scrolls in
                // that same state send nothing.
                if (getParentFragment() != null && getParentFragment() instanceof IChangeHomeTabIconListener
                        && layoutManager.isOffsetReached() != atTop) {
                    ((IChangeHomeTabIconListener) getParentFragment()).changeHomeTabIcon(!layoutManager.isOffsetReached());
                    atTop = layoutManager.isOffsetReached();
                }
                int scrollTo = 0;
                if (dy > 0) {
                    scrollTo = 2;
                    if (scrollListener != null) {
                        scrollListener.onScrollDown(recyclerView);
                    }
                } else if (dy < 0) {
                    scrollTo = 1;
                    if (scrollListener != null) {
                        scrollListener.onScrollUp(recyclerView);
                    }
                }
                if (scrollTo != 0 && scrollDirection != scrollTo) {
                    scrollDirection = scrollTo;
                }
            }
        });

        // Added as a second scroll listener, so exposure tracking runs separately from the
        // listener above. onPause stops it and onResume restarts it.
        exposureStat = new RecyclerViewExposureStat(adapter, recyclerView, secondCategoryId);
        recyclerView.addOnScrollListener(exposureStat);

        // Bound to the view lifecycle, so updates stop when the view is destroyed, and a new
        // observer is added on the next onCreateView.
        GiftModelManager.getInstance().getGiftLiveData().observe(getViewLifecycleOwner(), new Observer<GiftModel>() {
            @Override
            public void onChanged(GiftModel giftModel) {
                if (adapter != null) {
                    adapter.updateGiftPosition(giftModel);
                }
            }
        });
        // The presenter is attached before the first request so that its results can reach
        // showCourses.
        presenter.onAttach(this);

        wechatSalePresenter = new WechatSalePresenterV2(DataApiFactory.getInstance().getOtherjApi());
        wechatSalePresenter.onAttach(this);

        refreshLayout.setCategoryId(secondCategoryId);
        // Runs on every view creation, so a view recreated from the back stack reloads the list.
        requestData(false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Undoes what onCreateView set up. Without the unregister, EventBus would keep delivering to a
     * fragment that has no view, and clearing the Handler stops any callbacks still queued on it
     * from running once the view is gone.
     */
    @Override
    public void onDestroyView() {
        // 关闭事件总线
        EventBus.getDefault().unregister(this);

        // 销毁Presenter
        presenter.onDetach();
        if (wechatSalePresenter != null) {
            wechatSalePresenter.onDetach();
        }
        // clear
        handler.removeCallbacksAndMessages(null);

        super.onDestroyView();
    }


    /**
     * 处理直播预约状态、登出等逻辑消息
     */
    public void onEventMainThread(LogicMessage msg) {
        // ON_REFRESH_LIVE_SUBSCRIBE_STATE carries Integer extras and is ignored for other
        // categories. presenter.subscribeLive runs only when markSubscribed returns true.
        LogicType type = msg.type;
        if (type == LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            int secondCategoryId = (Integer) msg.get("secondCategoryId");
            int liveId = (Integer) msg.get("liveId");
            if (secondCategoryId == this.secondCategoryId && adapter != null) {
                boolean insert = adapter.markSubscribed(liveId);
                adapter.notifyDataSetChanged();
                if (insert) {
                    presenter.subscribeLive(liveId, 1);
                }
            }
        } else if (type == LogicType.ON_LOGOT) {
            // On logout, the adapter's subscribe state is reset to 0 and the list is redrawn.
            adapter.setSubscribeState(0);
            adapter.notifyDataSetChanged();
        } else if (type == LogicType.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE){
            if (liveSubscribeClick != null) {
                liveSubscribeClick.requestCalendarPermission();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause hook passes "page_pause" with the RecyclerView to adapter.notifyLivePayload
        // and stops exposure counting. onResume passes "page_resume" and restarts it.
        if (adapter != null) {
            adapter.notifyLivePayload(recyclerView, "page_pause");
        }
        if (exposureStat != null) {
            exposureStat.stopExposure();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyLivePayload(recyclerView, "page_resume");
        }
        // 恢复曝光监听
        if (exposureStat != null) {
            exposureStat.startExposure();
        }
        ExposureStatManager.getInstance().setExposureCount(secondCategoryId);

    }

    public NewBannerBean getBanner() {
        return banner;
    }

    /**
     * Requires onCreateView to have run, since layoutManager is created there.
     */
    public boolean isAtTop() {
        return layoutManager.isOffsetReached();
    }

    /**
     * Resets the cached flag, so the next onScrolled compares the offset state against false. It
     * does nothing before the view exists.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            atTop = false;
        }
    }

    /**
     * Free lives are subscribed in place; paid ones open the live detail page. Without a login, a
     * user with a login record goes to the normal login, otherwise to one-key login when the
     * activity supports it and to the normal login when it does not.
     */
    private final OnLiveBookListener liveBookListener = (view, bean) -> {
        if (ServiceFactory.getAccountService().isLogin()) {
            // 已经登录
            if (bean.isFree()) {
                openLiveSubscribe(bean);
            } else {
                AppRouter.openLiveDetail(view.getContext(), bean.id);
            }
        } else {
            // 需要登录
            if (AccountPrefUtils.isLogged(getContext())) {
                AppRouter.startLogin(view.getContext());
            } else {
                if (getActivity() instanceof OneKeyLoginActivity) {
                    ((OneKeyLoginActivity) getActivity()).startOneKeyVerify();
                } else {
                    AppRouter.startLogin(view.getContext());
                }
            }
        }

    };

    /**
     * Builds a SubscribeBean from the live and hands it to the shared click handler. A missing
     * second-category name is looked up when the id is positive, and the result is also written
     * back into liveBean. Strategy fields are copied only when StrategyManager returns a strategy
     * for this category.
     */
    private void openLiveSubscribe(GoodsLiveDetailBean liveBean) {
        if (liveBean == null) {
            ToastUtil.showMessage(getActivity().getApplicationContext(), "当前直播详情信息为空！");
        } else {
            SubscribeBean subscribeBean = new SubscribeBean();
            subscribeBean.startTime = liveBean.startTime;
            subscribeBean.endTime = liveBean.endTime;
            subscribeBean.liveId = liveBean.id;
            subscribeBean.isSubscribe = liveBean.isSubscribe();
            subscribeBean.topId = liveBean.topId;
            subscribeBean.sid = liveBean.sid;
            subscribeBean.teacherId = liveBean.teacherId;
            subscribeBean.teacherName = liveBean.teacherName;
            subscribeBean.cname = liveBean.cname;
            subscribeBean.lastLessonId = liveBean.lessonId;
            subscribeBean.secondCategoryId = liveBean.secondCategoryId;
            if (TextUtils.isEmpty(liveBean.secondCategoryName) && liveBean.secondCategoryId > 0) {
                liveBean.secondCategoryName = ServiceFactory.getCategoryService().getCategoryName(liveBean.secondCategoryId);
            }
            subscribeBean.secondCategoryName = liveBean.secondCategoryName;
            subscribeBean.categoryId = liveBean.categoryId;
            subscribeBean.categoryName = liveBean.categoryName;
            subscribeBean.belongPage = getTitle();
            subscribeBean.lessonName = liveBean.getTitle();
            subscribeBean.isFree = liveBean.isFree();
            subscribeBean.isSummit = liveBean.isSummit();
            subscribeBean.liveLessonId = liveBean.liveLessonId;
            subscribeBean.liveLessonName = liveBean.liveLessonName;
            subscribeBean.roomId = liveBean.classId;
            subscribeBean.seatNum = liveBean.getBelongSeatNum();
            StrategyBean strategyBean = StrategyManager.getInstance().getStrategy(secondCategoryId, 2);
            if (strategyBean != null) {
                subscribeBean.setStrategyBelongExam(strategyBean.getStrategyBelongExam());
                subscribeBean.setStrategyId(strategyBean.getId());
                subscribeBean.setStrategyName(strategyBean.getName());
                subscribeBean.setStrategySortNum(strategyBean.getStrategySortNum());
            }
            // The first call creates the handler with the current activity. Later calls only swap
            // in the new bean.
            if (liveSubscribeClick == null) {
                liveSubscribeClick = new OnLiveSubscribeClickImpl(getActivity(), getActivity().getApplicationContext(), subscribeBean, subscriptions);
                liveSubscribeClick.setSourceType(1);
            } else {
                liveSubscribeClick.setSubscribeBean(subscribeBean);
            }
            liveSubscribeClick.onSubscribeClick();
        }
    }


    @Override
    protected String getTitle() {
        return "考试频道页";
    }

    /**
     * Stores the id in the arguments so that onCreate can read it back, including after
     * recreation.
     */
    public static HomeCourseFragment newInstance(int secondCategoryId) {

        Bundle args = new Bundle();
        args.putInt(ARG_SECOND_CATEGORY_ID, secondCategoryId);
        HomeCourseFragment fragment = new HomeCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 滚动到精选课程
     */
    private void handleScrollToExcellentCourse(boolean isClick) {
        // Any exception during the lookup or the scroll is logged and swallowed.
        try {
            if (!isParentTabActive()) {
                return;
            }
            if (adapter != null && adapter.getMPairs() != null) {
                if (recyclerView != null) {
                    int targetPosition = -1;
                    // When called for a network result, this disables the parent's scrolling and
                    // sets its selected category to -1. Later calls then fail isParentTabActive
                    // unless this category is -1.
                    if (isClick && getParentFragment() instanceof IHomeCourseFragmentListener) {
                        ((IHomeCourseFragmentListener) getParentFragment()).setScrollEnabled(false);
                        ((IHomeCourseFragmentListener) getParentFragment()).setSelectedCategoryId(-1);
                    }

                    // Takes the first section whose module type is 7, 6, 9 or 10. For pairs with
                    // types [1, 3, 9, 6], the index found is 2.
                    List list = adapter.getMPairs();
                    for (int i = 0; i < list.size(); i++) {
                        Pair pair = (Pair) list.get(i);
                        Integer moduleType = (Integer) pair.first;
                        if (moduleType == 7
                                || moduleType == 6
                                || moduleType == 9
                                || moduleType == 10) {
                            targetPosition = i;
                            break;
                        }
                    }
                    if (targetPosition > -1) {
                        // Converts the section index to an adapter position. A result of 0 or less
                        // means no scroll happens.
                        int offset = adapter.getPositionForSection(targetPosition);
                        if (offset > 0) {
                            final int position = offset;
                            // Posted 300 ms later on the RecyclerView and aimed at the top edge
                            // with offset 0. Nothing happens if the layout manager is no longer a
                            // StaggeredGridLayoutManager by then.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (recyclerView.getLayoutManager() != null &&
                                            recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                                        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                                    }
                                }
                            }, 300);
                        }
                    }
                }
            }
        } catch (Exception e) {
            YLog.error(this, " HomeCourseFragment handleScrollToExcellentCourse ", e);
        }
    }

    /**
     * Subclasses can return their own adapter. The scene argument receives the second category id.
     */
    protected HomeCourseAdapterV2 createAdapter(int scene, Handler handler) {
        return new HomeCourseAdapterV2(scene, handler);
    }

    /**
     * Switches category and reloads immediately, so it must not be called before onCreate has
     * created the presenter.
     */
    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
        requestData(false);
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private boolean isListAtTop(RecyclerView recyclerView) {
        return layoutManager.isOffsetReached();
    }

    /**
     * Handles a failed wechat entrance request. The error is always logged, but a toast appears
     * only when the flag is false, showing the HqException message when there is one and a generic
     * text otherwise.
     */
    @Override
    public void onLoadFailed(boolean b, Throwable throwable) {
        YLog.error(this, "  onGetWechatSaleFailed ", throwable);
        if (!b) {
            if (throwable instanceof HqException) {
                ToastUtil.showMessage(getActivity(), ((HqException) throwable).getMessage());
            } else {
                ToastUtil.showMessage(getActivity(), "获取失败，请稍后重试");
            }
        }
    }

    @Override
    public void showCourses(HomeCourseBean homeCourseBean) {
        // The refresh indicator is stopped unless the result is an empty cached list. So an empty
        // cache hit leaves it running, while a network result stops it even when empty.
        if (!(homeCourseBean.getSections().isEmpty() && homeCourseBean.isCached())) {
            finishLoadMore();
        }
        adapter.setData(homeCourseBean.getSections(), homeCourseBean.isCached());
        if (!homeCourseBean.getSections().isEmpty()) {
            // Passing !isCached means only a network result disables the parent's scrolling in
            // handleScrollToExcellentCourse.
            handleScrollToExcellentCourse(!homeCourseBean.isCached());
            refreshLayout.setEnableRefresh(true);
        }
        // A new list resets the cached top state: atTop becomes false and the parent gets
        // changeHomeTabIcon(true).
        if (atTop) {
            atTop = false;
            ((IChangeHomeTabIconListener) getParentFragment()).changeHomeTabIcon(!atTop);
        }
        // Only network data marks the category as loaded. Cached data alone does not.
        if (!homeCourseBean.isCached()) {
            presenter.markCategoryLoaded(secondCategoryId);
        }
    }

    @Override
    public void showBanner(NewBannerBean banner) {
        this.banner = banner;
        // When the fragment is not resumed, the banner is only stored. A resumed fragment forwards
        // it to the parent right away.
        if (isResumed()) {
            dispatchBanner();
        }
    }

    @Override
    public void onSaleLoaded(boolean cacheNotEmpty, ISaleBean bean) {
        // The wechat sale page opens only when cacheNotEmpty is false. A null bean shows an error
        // toast instead.
        if (!cacheNotEmpty) {
            openWechatSale(bean);
        }
    }

    private void openWechatSale(ISaleBean bean) {
        if (bean != null) {
            AppRouter.startWechatSale(getActivity(), bean.getJsonString(), getTitle());
        } else {
            ToastUtil.showMessage(getActivity(), "获取数据错误，请稍候重试");
        }
    }


    /**
     * Set by the owner through setScrollListener. Every scroll callback checks it for null, so
     * leaving it unset is allowed.
     */
    public interface OnScrollListener {
        void onScrollDragging(View view);

        void onScrollIdle(View view);

        void onScrollUp(View view);

        void onScrollDown(View view);
    }

    /**
     * Implemented by the parent fragment. onAttach and the other parent lookups check instanceof
     * before using it, except showCourses, which casts the parent to IChangeHomeTabIconListener
     * directly.
     */
    public interface IHomeCourseFragmentListener {

        int getSelectedCategoryId();

        void setSelectedCategoryId(int id);

        void showBanner(NewBannerBean banner);

        void setScrollEnabled(boolean enable);

        boolean isSelected();

    }

}
