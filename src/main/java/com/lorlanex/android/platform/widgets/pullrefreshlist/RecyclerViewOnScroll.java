/*
 * After every scroll, reads the first and last visible adapter positions from whichever of the
 * three layout managers the owning PullLoadMoreRecyclerView uses. The swipe-to-refresh gesture is
 * enabled only while the first position is 0 or -1 and pull refresh is allowed, and disabled
 * otherwise. When push loading is on, nothing is flagged as refreshing or loading, more data
 * exists, the scroll moved down or right, and the last position hits the end, it sets the
 * load-more flag and calls loadMore.
 */
package com.lorlanex.android.platform.widgets.pullrefreshlist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

    private PullLoadMoreRecyclerView pullLayout;
    /**
     * When true, load-more also fires at exactly four before the end, e.g. position 16 of 20
     * items.
     */
    private boolean loadEarly = false;

    public RecyclerViewOnScroll(PullLoadMoreRecyclerView pullLayout) {
        this.pullLayout = pullLayout;
    }

    public RecyclerViewOnScroll(PullLoadMoreRecyclerView pullLayout, boolean loadEarly) {
        this(pullLayout);
        this.loadEarly = loadEarly;
    }

    /**
     * A staggered layout reports one last position per span; the largest is the furthest item
     * reached. It needs at least one element.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        final int itemCount = layoutManager.getItemCount();
        // Both positions stay 0 for any other layout manager type.
        int lastPosition = 0;
        int firstPosition = 0;

        // 当前页面处于顶部的位置
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            // -1 means no item is fully visible, for example one item taller than the list.
            if (lastPosition == -1) {
                // 如果没找到完全不露的子项，则选择最后一个可见的子项，避免永远达不到目标条件的情况
                lastPosition = gridLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastPosition == -1) {
                // 如果没找到完全不露的子项，则选择最后一个可见的子项，避免永远达不到目标条件的情况
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            // One slot per span, filled by the call below.
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastPosition = findMax(lastPositions);

            // Reuses the same array for first positions and takes only the first span's value.
            firstPosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions)[0];
        }

        // -1 means no item is visible, as in an empty list, and also allows swiping.
        if (firstPosition == 0 || firstPosition == -1) {
            if (pullLayout.getPullRefreshEnable()) {
                // 设置刷新控件可用
                pullLayout.setSwipeRefreshEnable(true);
            }
        } else {
            // 设置刷新控件不可用
            pullLayout.setSwipeRefreshEnable(false);
        }

        if (pullLayout.getPushRefreshEnable()) {
            // && binds tighter than ||. With 20 items the last-item test matches at position 19,
            // and with loadEarly also at 16. The match is exact, so a fling past 16 skips the
            // early trigger but still fires at 19. Requiring dy > 0 or dx > 0 ignores upward
            // scrolls and zero-delta callbacks.
            if (!pullLayout.getIsRefresh()
                    && pullLayout.getHasMore()
                    && !pullLayout.getIsLoadMore()
                    && (dy > 0 || dx > 0)
                    && (loadEarly && lastPosition == itemCount - 4 ||
                    lastPosition == itemCount - 1)) {
                // The flag is set before loadMore, so scroll events during the request fail the
                // isLoadMore check.
                pullLayout.setIsLoadMore(true);
                pullLayout.loadMore();
            }
        }
    }
}
