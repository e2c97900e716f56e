/*
 * Wraps a SmartRefreshLayout around a RecyclerView with a vertical LinearLayoutManager, a
 * DefaultRefreshFooter and a separate bottom no-more view, all taken from one inflated layout, and
 * exposes them through chained setters and the IRefreshLayoutHandleDelegate methods. Pull gestures
 * reach the listener set up in initListeners, which ends the gesture at once when there is no
 * network and otherwise forwards to this class's own refresh and load-more listeners. Once data
 * arrives, callers use the finish methods. showRefreshFooter and showLoadMoreFooter first check,
 * in a posted task, whether the list plus footer fits the visible height, and then either show the
 * bottom view or set the no-more-data state.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnLoadMoreListener;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class HqwxRefreshLayout extends FrameLayout implements IRefreshLayoutHandleDelegate {
    protected OnRefreshListener refreshListener;
    protected com.lorlanex.android.platform.widgets.pullrefresh.listener.OnLoadMoreListener loadMoreListener;

    /**
     * Shown only when the content fits above it. It is hidden again at the start of each refresh
     * and by hideBottomNoMore.
     */
    protected ViewGroup bottomNoMoreLayout;
    private RecyclerView recyclerView;
    private CustomSmartRefreshLayout smartRefreshLayout;
    protected DefaultRefreshFooter refreshFooter;
    /**
     * Height in pixels from the attribute or the dimen default. It is used both for the footer
     * size and for the fit check in checkBottomVisibility.
     */
    private int footerHeight;
    private boolean enableFooterFollow;

    /**
     * Receives the fit result of checkBottomVisibility, either right away or later from a task
     * posted to the RecyclerView.
     */
    interface AddBottomListener {
        void onBottomVisibility(boolean isVisible);
    }

    public HqwxRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public HqwxRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HqwxRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.platform_widget_refresh_loadmore_recyclerview, this);
        // Defaults when the attributes are absent: the footer follows content, load more is off,
        // and both margins are 0.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HqwxRefreshLayout);
        enableFooterFollow = a.getBoolean(R.styleable.HqwxRefreshLayout_hrlEnableFooterFollowWhenNoMoreData, true);
        boolean enableLoadMore = a.getBoolean(R.styleable.HqwxRefreshLayout_hrlEnableLoadMore, false);


        int defaultFooterHeight = getResources().getDimensionPixelOffset(R.dimen.platform_footer_height);
        footerHeight = a.getDimensionPixelOffset(R.styleable.HqwxRefreshLayout_hrlFooterHeight, defaultFooterHeight);


        int marginLeft = a.getDimensionPixelOffset(R.styleable.HqwxRefreshLayout_hrl_recyclerview_layout_marginLeft, 0);
        int marginRight = a.getDimensionPixelOffset(R.styleable.HqwxRefreshLayout_hrl_recyclerview_layout_marginRight, 0);
        // Recycled only after the last attribute read, since a TypedArray must not be used once
        // recycled.
        a.recycle();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshFooter = (DefaultRefreshFooter) view.findViewById(R.id.refresh_footer);
        smartRefreshLayout = (CustomSmartRefreshLayout) view.findViewById(R.id.inner_smart_refresh_layout);
        bottomNoMoreLayout = (ViewGroup) view.findViewById(R.id.layout_bottom_no_more);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The margins are written into the RecyclerView's existing layout params, so nothing
        // changes if the layout file gives it params without margins.
        if (recyclerView.getLayoutParams() != null && recyclerView.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
            marginLayoutParams.leftMargin = marginLeft;
            marginLayoutParams.rightMargin = marginRight;
        }

        setEnableFooterFollowWhenNoMoreData(enableFooterFollow);
        smartRefreshLayout.e(true);
        smartRefreshLayout.r(true);
        smartRefreshLayout.b(false);
        smartRefreshLayout.setEnableLoadMore(enableLoadMore);
        //自定义底部高度不小于默认高度时才生效
        if (footerHeight >= defaultFooterHeight) {
            // setFooterHeight takes a dp value, hence the px2dp conversion. A smaller footerHeight
            // leaves the library's footer size alone but still counts in the fit check.
            smartRefreshLayout.setFooterHeight((float) DisplayUtils.px2dp(footerHeight));
        }

        initListeners();
    }

    private void initListeners() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network the refresh ends at once through finishRefresh(), the same call
                // finishRefresh() makes, and the listener isn't called.
                if (!NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                    ToastUtil.showMessage(getContext().getApplicationContext(), "当前网络不可用");
                    refreshLayout.finishRefresh();
                    return;
                }
                // Hides a bottom view left from the previous page before the new data loads.
                bottomNoMoreLayout.setVisibility(GONE);
                if (refreshListener != null) {
                    refreshListener.onRefresh(HqwxRefreshLayout.this);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same as refresh: the load ends through finishLoadMore(), the call finishLoadMore() makes.
                if (!NetworkUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                    ToastUtil.showMessage(getContext().getApplicationContext(), "当前网络不可用");
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(HqwxRefreshLayout.this);
                }
            }
        });
    }


    /**
     * The one object is stored in both fields, so it must be a subtype of both listener
     * interfaces. A later setOnRefreshListener or setOnLoadMoreListener replaces only one of them.
     */
    public HqwxRefreshLayout setOnRefreshLoadMoreListener(com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        return this;
    }

    public HqwxRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public HqwxRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public HqwxRefreshLayout setEnableLoadMore(boolean enableLoadMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(enableLoadMore);
        }
        return this;
    }

    /**
     * Besides the usual enable flag it also passes the same value to e(), so both follow one
     * argument.
     */
    public HqwxRefreshLayout setEnableRefresh(boolean enableRefresh) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(enableRefresh);
            smartRefreshLayout.e(enableRefresh);
        }
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public CustomSmartRefreshLayout getmSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public void showRefreshFooter() {
        // If the content fits, the bottom view is shown and refresh finishes. Otherwise the view
        // is hidden and finishRefreshWithNoMoreData() is called instead.
        checkBottomVisibility(new AddBottomListener() {
            @Override
            public void onBottomVisibility(boolean isVisible) {
                if (isVisible) {
                    bottomNoMoreLayout.setVisibility(VISIBLE);
                    finishRefresh();
                } else {
                    bottomNoMoreLayout.setVisibility(GONE);
                    smartRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        });
    }

    public void showLoadMoreFooter() {
        // Same check. The no-fit path calls finishLoadMoreWithNoMoreData() instead.
        checkBottomVisibility(new AddBottomListener() {
            @Override
            public void onBottomVisibility(boolean isVisible) {
                if (isVisible) {
                    bottomNoMoreLayout.setVisibility(VISIBLE);
                    finishLoadMore();
                } else {
                    bottomNoMoreLayout.setVisibility(GONE);
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Reports through the listener whether the list plus footerHeight fits inside the visible
     * refresh area. A null RecyclerView reports false at once. A single item answers at once
     * without measuring. An empty list, or any longer list, is measured in a posted task.
     * Exceptions during measuring are printed and reported as false.
     */
    public void checkBottomVisibility(final AddBottomListener listener) {
        if (recyclerView == null) {
            if (listener != null) {
                listener.onBottomVisibility(false);
            }
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        //这里判断adapter为null或者adapter的数据为0
        if (adapter == null || adapter.getItemCount() == 0) {
            // Posted so the check runs after pending layout, when the scroll range and bounds are
            // current.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    boolean isBottomVisible = false;
                    try {
                        Rect bounds = new Rect();
                        // getGlobalVisibleRect gives only the on-screen part, so a layout partly
                        // scrolled off screen counts as shorter.
                        smartRefreshLayout.getGlobalVisibleRect(bounds);
                        // 控件的高度
                        int height = bounds.bottom - bounds.top;
                        //这里如果recyclerview的内容滚动范围和底部的高度之和小于控件的高度
                        if (recyclerView.computeVerticalScrollRange() + footerHeight < height) {
                            isBottomVisible = true;
                        } else {
                            smartRefreshLayout.b(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (listener != null) {
                        listener.onBottomVisibility(isBottomVisible);
                    }
                }
            });
        } else {
            // Only counts of 1 reach this test, since 0 is handled above. With a null listener it
            // falls through to the posted measurement instead, which can still call b(true).
            if (adapter.getItemCount() < 2 && listener != null) {
                //这里排除仅仅有footer的情况
                if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 9999) {
                    listener.onBottomVisibility(false);
                } else {
                    listener.onBottomVisibility(true);
                }
            } else {
                // Same measurement as the empty-list branch above.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isBottomVisible = false;
                        try {
                            Rect bounds = new Rect();
                            smartRefreshLayout.getGlobalVisibleRect(bounds);
                            // 控件的高度
                            int height = bounds.bottom - bounds.top;
                            //这里如果recyclerview的内容滚动范围和底部的高度之和小于控件的高度
                            if (recyclerView.computeVerticalScrollRange() + footerHeight < height) {
                                isBottomVisible = true;
                            } else {
                                smartRefreshLayout.b(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (listener != null) {
                            listener.onBottomVisibility(isBottomVisible);
                        }
                    }
                });
            }
        }
    }

    /**
     * Each finish method does nothing when the inner layout is missing.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public void finishRefresh(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(success);
        }
    }

    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void setEnableFooterFollowWhenNoMoreData(boolean enable) {
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(enable);
    }

    /**
     * Passes the value to the footer, where it becomes the rebound delay returned by its onFinish.
     */
    public void setFooterViewFinishDuration(int duration) {
        if (refreshFooter != null) {
            refreshFooter.setFinishDuration(duration);
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        smartRefreshLayout.setNoMoreData(noMoreData);
    }

    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    /**
     * 结束刷新，并按是否还有下一页设置"没有更多"
     */
    public void finishRefreshData(boolean hasMore) {
        // The refresh ends first, then hasMore false sets the no-more state and hasMore true
        // clears it.
        finishRefresh();
        setNoMoreData(!hasMore);
    }

    /**
     * 结束加载更多，并按是否还有下一页设置"没有更多"
     */
    public void finishLoadMoreData(boolean hasMore) {
        // Same order as finishRefreshData, but for the load-more gesture.
        finishLoadMore();
        setNoMoreData(!hasMore);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    /**
     * 第一页就没有数据
     */
    public void finishWithNoData() {
        // Goes through finishWithNoMoreData, so it also turns off load more until enableLoadMore
        // is called.
        finishWithNoMoreData();
    }

    /**
     * 请求失败：结束刷新（isRefresh）或加载更多
     */
    public void finishWithError(boolean isRefresh) {
        // true ends the pull-down refresh and false ends the load-more. The no-more state is left
        // as it is either way.
        if (isRefresh) {
            finishRefresh();
        } else {
            finishLoadMore();
        }
    }

    /**
     * 没有更多数据时，"没有更多"的底部跟随内容显示
     */
    public void setShowNoMoreFooter(boolean show) {
        // Passes straight through to the same footer-follow flag that the constructor sets from
        // its attribute.
        setEnableFooterFollowWhenNoMoreData(show);
    }

    /**
     * 滚动到底部时自动加载更多
     */
    public void setEnableAutoLoadMore(boolean enabled) {
        smartRefreshLayout.b(enabled);
    }

    public void hideBottomNoMore() {
        // Called by CustomSmartRefreshLayout on a fast bounce when this layout is its parent. It
        // only acts while the view is visible.
        if (bottomNoMoreLayout != null && bottomNoMoreLayout.getVisibility() == VISIBLE) {
            bottomNoMoreLayout.setVisibility(GONE);
        }
    }

    /**
     * true goes through the fit check in showRefreshFooter, and false just ends the refresh.
     */
    public void applyRefreshState(boolean isEnabled) {
        if (smartRefreshLayout != null) {
            if (isEnabled) {
                showRefreshFooter();
            } else {
                finishRefresh();
            }
        }
    }


    /**
     * Same split for load more, through showLoadMoreFooter.
     */
    public void applyLoadMoreState(boolean isEnabled) {
        if (smartRefreshLayout != null) {
            if (isEnabled) {
                showLoadMoreFooter();
            } else {
                finishLoadMore();
            }
        }
    }

    @Override
    public void finishRefreshAndLoadMore(boolean success) {
        // Ends both gestures, and calling either finish when its gesture is not active is passed
        // on to the library.
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void finishWithNoMoreData() {
        // Load more is turned off as well as marked no-more, so pulling up no longer triggers it.
        // enableLoadMore undoes both.
        finishRefresh();
        setNoMoreData(true);
        setEnableLoadMore(false);
    }

    /**
     * 开启上拉加载更多
     */
    @Override
    public void enableLoadMore() {
        // Clears the no-more state as well, so the footer returns to its loading layout.
        setEnableLoadMore(true);
        resetNoMoreData();
    }

    /**
     * 关闭下拉刷新
     */
    @Override
    public void setRefreshEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    /**
     * 关闭上拉加载更多
     */
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }
}
