/*
 * Wraps a RecyclerView and a footer view, inflated from one layout, inside a SwipeRefreshLayout,
 * so a single PullLoadMoreListener receives both pull-down refresh and scroll-to-end load-more
 * callbacks. The swipe gesture reaches triggerRefresh through SwipeRefreshLayoutOnRefresh.
 * RecyclerViewOnScroll watches positions, turns swiping on or off, and calls setIsLoadMore(true)
 * and then loadMore, which slides the footer in and calls onLoadMore. The host ends either
 * operation with setPullLoadMoreCompleted. The hasMore, refresh and isLoadMore flags are shared
 * with the scroll listener and gate further loads, and the list's touches are consumed while
 * refresh or isLoadMore is set.
 */
package com.lorlanex.android.platform.widgets.pullrefreshlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.HackyLinearLayoutManager;

public class PullLoadMoreRecyclerView extends SwipeRefreshLayout {

    /**
     * Implemented by the host: onRefresh arrives from the swipe gesture through triggerRefresh,
     * and onLoadMore arrives from loadMore.
     */
    public interface PullLoadMoreListener {
        void onRefresh();                       // 下拉刷新

        void onLoadMore();                      // 上拉刷新
    }

    private RecyclerView recyclerView;
    private View footerView;                    // 加载布局
    private RelativeLayout footerViewLayout;
    private Context context;
    /**
     * When false, loadMore returns at once and the scroll listener stops requesting pages; it
     * starts true.
     */
    private boolean hasMore = true;             // 是否有更多
    private TextView footerViewText;            // 加载布局提示文字
    private PullLoadMoreListener loadMoreListener;
    /**
     * Changed only through setRefresh; while true, the scroll listener skips load-more and list
     * touches are consumed.
     */
    private boolean refresh = false;            // 刷新标志
    /**
     * Set by the scroll listener just before loadMore and cleared by setPullLoadMoreCompleted, so
     * no second page is requested by scrolling until the host completes the first.
     */
    private boolean isLoadMore = false;         // 加载更多标志
    /**
     * Kept apart from the view's enabled state because the scroll listener disables swiping away
     * from the top and re-enables it only when this is true.
     */
    private boolean pullRefreshEnable = true;   // 下拉刷新是否可用
    /**
     * Read only by the scroll listener; false stops automatic load-more.
     */
    private boolean pushRefreshEnable = true;   // 上拉刷新是否可用
    private boolean preloadData = false;        // 是否提前加载数据

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Reads this.context, which initView assigns, so initView has to run first.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.PullLoadMoreRecyclerView);
        // A resolved color of 0, which is also the default when the attribute is absent, keeps the
        // layout's default spinner colors.
        int colorRes = typedArray.getColor(R.styleable.PullLoadMoreRecyclerView_swipeRefreshColor, 0);
        if (colorRes != 0) {
            setColorSchemeColors(colorRes);
        }
        typedArray.recycle();
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public boolean getIsLoadMore() {
        return isLoadMore;
    }

    public boolean getIsRefresh() {
        return refresh;
    }

    public boolean getPreloadData() {
        return preloadData;
    }

    /**
     * Does nothing without a listener or when hasMore is false. It does not set isLoadMore itself;
     * the scroll listener sets it right before calling.
     */
    public void loadMore() {
        if (loadMoreListener != null && hasMore) {
            // Slides the footer back to translation 0 over 300 ms and makes it visible when the
            // animation starts, since it begins GONE and setPullLoadMoreCompleted pushes it down.
            footerView.animate().translationY(0).setDuration(300).
                    setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            footerView.setVisibility(VISIBLE);
                        }
                    }).start();
            invalidate();
            // The host is called at once, not when the animation ends.
            loadMoreListener.onLoadMore();
        }
    }

    public RelativeLayout getFooterViewLayout() {
        return footerViewLayout;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public boolean getPushRefreshEnable() {
        return pushRefreshEnable;
    }

    // 获取RecyclerView
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Only forwards to onRefresh; it changes no flags and no spinner state.
     */
    public void triggerRefresh() {
        if (loadMoreListener != null) {
            loadMoreListener.onRefresh();
        }
    }

    // 列表滚动到第一项
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    // 设置线性布局
    public void setLinearLayout() {
        HackyLinearLayoutManager layoutManager = new HackyLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Hides the spinner and clears isLoadMore but leaves refresh and hasMore as they are, so the
     * host resets those through their setters.
     */
    public void setPullLoadMoreCompleted() {
        setRefreshing(false);

        isLoadMore = false;

                // Moves the footer down by its own height over 300 ms while it stays VISIBLE; a
                // footer not yet laid out has height 0 and does not move.
                footerView.animate().translationY(footerView.getHeight()).setDuration(300).
                setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * A null adapter is ignored and the current one stays.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    // 设置加载更多背景色
    public void setFooterViewBackgroundColor(int id) {
        // Takes a color resource id and resolves it against the context, not a raw color value.
        footerViewLayout.setBackgroundColor(ContextCompat.getColor(context, id));
    }

    // 设置加载更多文字
    public void setFooterViewText(CharSequence text) {
        footerViewText.setText(text);
    }

    // 设置加载更多提示文字的颜色
    public void setFooterViewTextColor(int id) {
        footerViewText.setTextColor(ContextCompat.getColor(context, id));
    }

    // 设置网格布局
    public void setGridLayout(int spanCount) {
        // GridLayoutManager is a LinearLayoutManager, so the scroll listener's grid branch handles
        // it.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    // 设置Item增加、移除动画
    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    // 设置监听
    public void setOnPullLoadMoreListener(PullLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setPreloadData(boolean preloadData) {
        this.preloadData = preloadData;
    }

    /**
     * Also enables or disables the swipe gesture at once; later the scroll listener re-enables it
     * at the top only while this flag is true.
     */
    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        this.pullRefreshEnable = pullRefreshEnable;
        setSwipeRefreshEnable(pullRefreshEnable);
    }

    public void setPushRefreshEnable(boolean pushRefreshEnable) {
        this.pushRefreshEnable = pushRefreshEnable;
    }

    /**
     * setPullLoadMoreCompleted leaves this flag alone, so it stays set until the host clears it
     * here.
     */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    // 设置瀑布流
    public void setStaggeredGridLayout(int spanCount) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    // 设置下拉刷新是否可用
    public void setSwipeRefreshEnable(boolean enable){
        // Toggles the SwipeRefreshLayout itself without touching pullRefreshEnable, which is why
        // the scroll listener can turn it back on.
        setEnabled(enable);
    }

    // 初始化View
    private void initView(Context context) {
        this.context = context;
        // Inflated with no parent and attached as this layout's child by addView at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.platform_widget_pull_loadmore_recyclerview, null);

        setOnRefreshListener(new SwipeRefreshLayoutOnRefresh(this));

        recyclerView = (RecyclerView) view.findViewById(R.id.inner_recycler_view);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Built with the one-argument constructor, so loadEarly is false and load-more fires only
        // at the last item.
        recyclerView.addOnScrollListener(new RecyclerViewOnScroll(this));
        // Its onTouch returns true while refreshing or loading, which consumes the list's touches.
        recyclerView.setOnTouchListener(new onTouchRecyclerView());

        footerView = view.findViewById(R.id.footerView);
        footerViewLayout = (RelativeLayout) view.findViewById(R.id.loadMoreLayout);
        footerViewText = (TextView) view.findViewById(R.id.loadMoreText);

        // Hidden until the first loadMore animation makes it visible.
        footerView.setVisibility(GONE);

        addView(view);
    }

    // 设置加载更多提示文字
    public void setFooterViewText(int id) {
        footerViewText.setText(id);
    }

    // 添加ItemDecoration
    public void addItemDecoration(RecyclerView.ItemDecoration decoration, int index) {
        recyclerView.addItemDecoration(decoration, index);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Returns this, since the class is itself the SwipeRefreshLayout.
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this;
    }

    /**
     * Returning true marks the event as handled, so the list does not react to touches while
     * either flag is set.
     */
    public class onTouchRecyclerView implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return refresh || isLoadMore;
        }
    }
}
