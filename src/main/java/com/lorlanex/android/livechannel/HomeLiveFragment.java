/*
 * Shows the live channel as a paged, pull-to-refresh RecyclerView of playable live cards, and
 * routes booking taps to login, the detail page or a subscription. The presenter created in
 * onCreateView loads pages and calls back showLiveList, appendLiveList, showEmptyView,
 * finishLoadMore or onError. Those callbacks rebuild or extend the liveVideoItems list, which the
 * visibility calculator was given and which is handed to the adapter. Scroll events and onResume
 * feed the visible position range to that calculator, and all cards share one video player manager
 * whose playback is stopped in onStop. EventBus subscription-state messages mark matching cards as
 * booked, and a weakly held Handler passed to each card runs a forced visibility check on
 * MSG_REFRESH_LIVE.
 */
package com.lorlanex.android.livechannel;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.entity.SubscribeBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.examchannel.HomeCourseFragment;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.base.EcBaseFragment;
import com.lorlanex.android.examchannel.databinding.EcFragmentHomeLiveBinding;
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.examchannel.widget.OffsetLinearLayoutManager;
import com.lorlanex.android.livechannel.model.LiveCardDataModel;
import com.lorlanex.android.livechannel.viewholder.LiveVideoItem;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeLiveFragment extends EcBaseFragment implements HomeLiveContract.IHomeLiveMvpView {
    /**
     * Message code that UIHandle answers with a forced visibility check of the visible cards.
     */
    public static final int MSG_REFRESH_LIVE = 1;
    /**
     * Created on the first free-live booking and reused afterwards, with only its SubscribeBean
     * replaced.
     */
    private OnLiveSubscribeClickImpl liveSubscribeClick;
    private static final String ARG_SECOND_CATEGORY_ID = "arg_second_category_id";

    /**
     * Passed to every visibility-calculator call; it is assigned near the end of onCreateView,
     * after the scroll listener is added.
     */
    private ItemsPositionGetter itemsPositionGetter;
    private HomeLiveVideoAdapter adapter;

    private EcFragmentHomeLiveBinding binding;
    /**
     * Supplied by the host through setScrollListener; it may stay null, so every use is
     * null-checked.
     */
    private HomeCourseFragment.OnScrollListener scrollListener;
    /**
     * Kept so addScrollListeners can remove the previous instance before it adds a new one.
     */
    private RecyclerView.OnScrollListener tabScrollListener;
    private HomeLiveContract.IHomeLivePresenter<HomeLiveContract.IHomeLiveMvpView> presenter;
    /**
     * True while the list's vertical scroll offset exceeds one screen height; it drives the
     * parent's tab icon and is cleared by scrollToTop and showLiveList.
     */
    private boolean scrolledPastThreshold = false;

    private LinearLayoutManager layoutManager;
    /**
     * Card items given to the visibility calculator at construction; showLiveList clears and
     * refills this list and appendLiveList extends it.
     */
    private List<LiveVideoItem> liveVideoItems = new ArrayList<>();
    /**
     * A logged-in user subscribes to a free live in place, or opens the detail page of a paid one.
     * A logged-out user goes to startLogin when the stored account preference reports a previous
     * login. Otherwise the user gets one-key verification if the host activity is
     * OneKeyLoginActivity, and startLogin in any other case.
     */
    private final OnLiveBookListener onBookListener = (view, bean) -> {
        if (ServiceFactory.getAccountService().isLogin()) {
            if (bean.isFree()) {
                subscribeLive(bean);
            } else {
                AppRouter.openLiveDetail(view.getContext(), bean.id);
            }
        } else {
            if (AccountPrefUtils.isLogged(getContext())) {
                AppRouter.startLogin(view.getContext());
            } else if (getActivity() instanceof OneKeyLoginActivity) {
                ((OneKeyLoginActivity) getActivity()).startOneKeyVerify();
            } else {
                AppRouter.startLogin(view.getContext());
            }
        }
    };

    /**
     * Picks the active card from liveVideoItems; the scroll listener and checkItemVisibility feed
     * it the visible position range.
     */
    private final ListItemsVisibilityCalculator visibilityCalculator = new SingleListViewItemActiveCalculator(
            new DefaultSingleItemCalculatorCallback(), liveVideoItems);

    /**
     * One player manager shared by every card; its item-change callback does nothing here.
     */
    private final VideoPlayerManager<MetaData> videoPlayerManager = new SingleVideoPlayerManager(new PlayerItemChangeListener() {
        @Override
        public void onPlayerItemChanged(MetaData currentItemMetaData) {
        }
    });

    /**
     * Last scroll state reported by the RecyclerView, passed on to visibilityCalculator.onScroll.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    private UIHandle uiHandle;

    public static HomeLiveFragment newInstance() {
        HomeLiveFragment fragment = new HomeLiveFragment();
        return fragment;
    }

    private void initViews() {
        loadingView = binding.statusView;
        // Spacing is 16dp on both sides and 13dp below every card, plus 9dp above the first card
        // only, so cards after the first are 13dp apart.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                outRect.left = outRect.right = DisplayUtils.dip2px(requireContext(), 16);

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtils.dip2px(requireContext(), 9);
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = DisplayUtils.dip2px(requireContext(), 13);
            }
        });
        // Assigned before the scroll listeners and checkItemVisibility use it to read the first
        // and last visible positions.
        layoutManager = new OffsetLinearLayoutManager(getActivity(), binding.recyclerView);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefreshLayout.e(true);
        binding.smartRefreshLayout.r(true);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An offline pull-to-refresh shows a "network unavailable" toast and ends the
                // refresh animation at once, so the header does not stay open.
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    binding.smartRefreshLayout.finishRefresh();
                    return;
                }

                binding.smartRefreshLayout.setVisibility(View.VISIBLE);
                // Reloads without the full-screen loading view, because the pull header already
                // shows progress.
                loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same offline guard for load-more; returning here leaves the presenter's page
                // counter unchanged.
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    binding.smartRefreshLayout.finishLoadMore();
                    return;
                }

                // Page bookkeeping lives in the presenter; results come back through
                // appendLiveList and finishLoadMore.
                presenter.loadNextPage(false, false, "7349");
            }
        });
    }

    public void showEmptyView() {
        // Replaces the list area with the empty image and message, then closes any running
        // pull-to-refresh.
        binding.statusView.showEmptyContent(R.mipmap.ic_empty_live, "暂时没有直播安排");
        finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter must be attached before loadData runs, and the adapter must exist before
        // initViews sets it on the RecyclerView.
        binding = EcFragmentHomeLiveBinding.inflate(inflater, container, false);

        presenter = new HomeLivePresenter<>();
        presenter.onAttach(this);

        adapter = new HomeLiveVideoAdapter(videoPlayerManager);
        initViews();
        // Requests page one with the loading view shown; the result arrives later through
        // showLiveList, showEmptyView or onError.
        loadData(true);

        binding.recyclerView.setAdapter(adapter);

        // Feeds the visibility calculator; both callbacks do nothing while there are no cards or
        // the layout reports no visible position (-1).
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Stored before the idle check, so later onScrolled calls pass the current state.
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !liveVideoItems.isEmpty()) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                        try {
                            // Calculator exceptions are caught and printed, so a scroll event
                            // cannot crash the screen.
                            visibilityCalculator.onScrollStateIdle(itemsPositionGetter, firstVisibleItem, lastVisibleItem);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!liveVideoItems.isEmpty()) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                        try {
                            // Passes the number of visible items: first 3 and last 5 give 5 - 3 +
                            // 1 = 3.
                            visibilityCalculator.onScroll(itemsPositionGetter, firstVisibleItem, lastVisibleItem - firstVisibleItem + 1, scrollState);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        });

        itemsPositionGetter = new RecyclerViewItemPositionGetter(layoutManager, binding.recyclerView);
        // Registers for the LogicMessage events handled in onEvent; the registration is undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // Cards built later in showLiveList and appendLiveList receive this handler.
        uiHandle = new UIHandle(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters and drops pending handler messages, so nothing reaches this fragment after
        // its view is gone.
        EventBus.getDefault().unregister(this);

        uiHandle.removeCallbacksAndMessages(null);
        uiHandle = null;

        super.onDestroyView();
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the refresh header is closed; the list keeps its current contents.
        finishRefresh();
    }

    /**
     * EventBus delivers events to this method by its name; only subscription-state changes are
     * handled.
     */
    public void onEvent(LogicMessage logicMessage) {
        YLog.info(this, "receive msg info " + logicMessage.type.toString());
        switch (logicMessage.type) {
            case ON_REFRESH_LIVE_SUBSCRIBE_STATE:
                // liveId is read as an Integer, and only positive ids are matched.
                int liveId = (Integer) logicMessage.get("liveId");
                if (liveId > 0) {
                    // Marks the first card whose live detail has this id as subscribed and redraws
                    // the whole list; later cards with the same id keep their state.
                    for (LiveVideoItem live : adapter.getDatas()) {
                        LiveCardDataModel model = live.getLiveCardDataModel();
                        if (model == null) {
                            continue;
                        }

                        GoodsLiveDetailBean data = model.getLiveDetail();
                        if (data != null && data.id == liveId) {
                            // 设置同一liveID的已预约状态
                            data.isSubscribe = 1;
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forces a visibility recheck on return, so the calculator re-evaluates the active card.
        checkItemVisibility(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the shared player's playback whenever the fragment stops.
        videoPlayerManager.stopAnyPlayback();
    }

    /**
     * 重新监听滚动
     */
    protected void addScrollListeners() {
        // Removing the old listener first keeps repeated showLiveList calls from stacking
        // duplicate listeners.
        if (binding.recyclerView != null) {
            if (tabScrollListener != null) {
                binding.recyclerView.removeOnScrollListener(tabScrollListener);
            }
            binding.recyclerView.addOnScrollListener(tabScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Forwards only the idle and dragging states; settling is ignored.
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
                        default:
                            break;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // The parent is notified only when the offset crosses one screen height in
                    // either direction, and it is told to show the unscrolled icon while under it.
                    // The parent fragment must implement IChangeHomeTabIconListener, or the cast
                    // throws.
                    if (isScrolledPastOffset(binding.recyclerView) != scrolledPastThreshold) {
                        ((IChangeHomeTabIconListener) getParentFragment()).changeHomeTabIcon(!isScrolledPastOffset(binding.recyclerView));
                        scrolledPastThreshold = isScrolledPastOffset(binding.recyclerView);
                    }
                    // A positive dy is reported as onScrollDown and a negative dy as onScrollUp; a
                    // dy of 0 reports nothing.
                    if (dy > 0) {
                        if (scrollListener != null) {
                            scrollListener.onScrollDown(recyclerView);
                        }
                    } else if (dy < 0) {
                        if (scrollListener != null) {
                            scrollListener.onScrollUp(recyclerView);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void appendLiveList(List<LiveCardDataModel> data) {

        // Each new model becomes a card that shares the booking listener, the player manager, the
        // Glide request manager and the handler; requireActivity throws if the fragment is
        // detached.
        for (LiveCardDataModel model : data) {
            LiveVideoItem item = new LiveVideoItem(0,
                    onBookListener, videoPlayerManager,
                    Glide.with(requireActivity()), model, uiHandle);
            liveVideoItems.add(item);
        }

        // Redraws every row rather than only the inserted range, then closes the load-more footer.
        adapter.notifyDataSetChanged();

        binding.smartRefreshLayout.finishLoadMore();
    }


    private boolean isScrolledPastOffset(RecyclerView view) {
        // On a 1920 px tall screen, an offset of 2000 px returns true and 1900 px returns false.
        int totalScrollOffset = view.computeVerticalScrollOffset();
        return totalScrollOffset > DisplayUtils.getScreenHeight(getActivity());
    }

    public boolean isScrolledPastThreshold() {
        // Returns the cached flag rather than recomputing the offset.
        if (binding.recyclerView != null) {
            return scrolledPastThreshold;
        }
        return false;
    }

    @Override
    protected String getTitle() {
        return "直播频道页";
    }

    public void scrollToTop() {
        if (binding.recyclerView != null) {
            binding.recyclerView.scrollToPosition(0);
            // Cleared at once because the jump brings the offset back to the top.
            scrolledPastThreshold = false;
        }
    }

    protected void finishRefresh() {
        if (binding.smartRefreshLayout != null) {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    private void checkItemVisibility(final boolean force) {
        // Skipped when there are no cards or the fragment is not resumed, for example when a
        // handler message arrives while the screen is in the background.
        if (!liveVideoItems.isEmpty() && isResumed()) {
            // 延迟检查当前可见项的激活状态
            binding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Positions are read when the 300 ms delay ends, not when the check was
                    // requested.
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                        try {
                            // force is passed through to the calculator's idle handling; both
                            // callers in this class pass true.
                            visibilityCalculator.onScrollStateIdle(itemsPositionGetter, firstVisibleItem, lastVisibleItem, force);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }, 300);
        }
    }

    private void loadData(boolean showLoading) {
        // Always asks the presenter for a forced refresh from page one.
        presenter.refresh(showLoading, true, "7349");
    }

    /**
     * 结束刷新，并设置加载更多的状态
     *
     * @param complete 是否完成
     */
    @Override
    public void finishLoadMore(boolean complete) {
        // Both branches mark the layout as having no more data; complete closes it with the
        // refresh-header variant, and otherwise the load-more footer variant is used.
        finishRefresh();
        binding.smartRefreshLayout.setNoMoreData(true);
        if (complete) {
            binding.smartRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void setScrollListener(HomeCourseFragment.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    private void subscribeLive(GoodsLiveDetailBean data) {
        // A null detail only shows a toast, and no subscription is attempted.
        if (data == null) {
            ToastUtil.showMessage(getActivity().getApplicationContext(), "当前直播详情信息为空！");
            return;
        }
        // Copies the live detail into a new SubscribeBean for the subscribe-click helper.
        SubscribeBean book = new SubscribeBean();
        book.startTime = data.startTime;
        book.endTime = data.endTime;
        book.liveId = data.id;
        book.isSubscribe = data.isSubscribe();
        book.topId = data.topId;
        book.sid = data.sid;
        book.teacherId = data.teacherId;
        book.teacherName = data.teacherName;
        book.cname = data.cname;
        book.lastLessonId = data.lessonId;
        book.secondCategoryId = data.secondCategoryId; // 二级分类ID
        // Fills a missing second-category name from the category service when an id is known, and
        // writes it back onto the detail so later bookings reuse it.
        if (TextUtils.isEmpty(data.secondCategoryName) && data.secondCategoryId > 0) {
            data.secondCategoryName = ServiceFactory.getCategoryService().getCategoryName(data.secondCategoryId);
        }
        book.secondCategoryName = data.secondCategoryName; // 二级分类名称
        book.categoryId = data.categoryId;
        book.categoryName = data.categoryName;
        // belongPage records this screen's title.
        book.belongPage = getTitle();
        book.lessonName = data.getTitle();
        book.isFree = data.isFree();
        book.isSummit = data.isSummit();
        book.liveLessonId = data.liveLessonId;
        book.liveLessonName = data.liveLessonName;
        book.roomId = data.classId;
        book.seatNum = data.getBelongSeatNum();

        // 从策略管理中获取缓存的策略信息
        StrategyBean strategyBean = StrategyManager.getInstance().getStrategy(1, 2);
        // Strategy fields stay unset when no strategy is cached.
        if (strategyBean != null) {
            book.setStrategyBelongExam(strategyBean.getStrategyBelongExam());
            book.setStrategyId(strategyBean.getId()); // 策略id
            book.setStrategyName(strategyBean.getName()); // 策略name
            book.setStrategySortNum(strategyBean.getStrategySortNum()); // 策略排序Num
        }

        // The helper is built once with this fragment's subscriptions and source type 3; later
        // taps only swap in the new bean before the click runs.
        if (this.liveSubscribeClick == null) {
            liveSubscribeClick = new OnLiveSubscribeClickImpl(getActivity(), getActivity().getApplicationContext(), book, subscriptions);
            liveSubscribeClick.setSourceType(3);
        } else {
            liveSubscribeClick.setSubscribeBean(book);
        }
        liveSubscribeClick.onSubscribeClick();
    }


    @Override
    public void showLiveList(List<LiveCardDataModel> data, boolean loadComplete) {
        // Replaces the whole card list with the first page of the reload.
        finishRefresh();

        liveVideoItems.clear();
        for (LiveCardDataModel model : data) {
            LiveVideoItem item = new LiveVideoItem(0,
                    onBookListener, videoPlayerManager,
                    Glide.with(requireActivity()), model, uiHandle);
            liveVideoItems.add(item);
        }

        adapter.setData(liveVideoItems);
        // The adapter is given the rebuilt list and redrawn in full.
        adapter.notifyDataSetChanged();

        // When the first page is short, the footer is locked with no more data; otherwise
        // load-more stays enabled.
        if (loadComplete) {
            binding.smartRefreshLayout.setNoMoreData(true);
            binding.smartRefreshLayout.finishRefreshWithNoMoreData();
        }

        // A reload starts at the top, so a set threshold flag is cleared and the parent is told to
        // show the unscrolled icon, which is changeHomeTabIcon(true).
        if (scrolledPastThreshold) {
            scrolledPastThreshold = false;
            ((IChangeHomeTabIconListener) getParentFragment()).changeHomeTabIcon(!scrolledPastThreshold);
        }

        // Attached only after data arrives, and replaced on each call.
        addScrollListeners();
    }

    /**
     * A static Handler that holds the fragment weakly, so queued messages do not keep a destroyed
     * fragment reachable.
     */
    private static class UIHandle extends Handler {
        private final WeakReference<HomeLiveFragment> fragmentRef;

        public UIHandle(HomeLiveFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);

            final HomeLiveFragment fragment = fragmentRef.get();
            // Drops the message once the fragment has been collected.
            if (fragment == null) {
                return;
            }

            if (msg.what == HomeLiveFragment.MSG_REFRESH_LIVE) {
                fragment.checkItemVisibility(true);
            }
        }
    }
}
