/*
 * A vertical list that asks its OnLoadMoreListener for more items when scrolling reaches the last
 * adapter position. An AtomicBoolean lets only one request fire, so the caller must call
 * resetLoadMore when a load finishes, or no further request is made.
 */
package com.lorsato.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadMoreRecyclerView extends RecyclerView {

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set to true by the first trigger through getAndSet, so later scrolls at the end do not
     * repeat the request until it is reset.
     */
    private AtomicBoolean loadingInProgress = new AtomicBoolean(false);

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public void resetLoadMore() {
        this.loadingInProgress.set(false);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Installs the layout manager that the scroll check depends on. Replacing it with a
        // manager that is not a LinearLayoutManager turns load more off.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getChildCount();
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int totalItemCount = layoutManager.getItemCount();
                    linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 20 items, the callback fires once position 19 is visible. With
                    // no items, findLastVisibleItemPosition returns -1, which also equals
                    // totalItemCount - 1.
                    if (lastVisibleItem == totalItemCount - 1) {
                        if (onLoadMoreListener != null) {
                            if (!loadingInProgress.getAndSet(true)) {
                                onLoadMoreListener.onLoadMore(recyclerView);
                            }
                        }
                    }

                } else {
                    // This warning is logged on every scroll event while such a layout manager is
                    // set.
                    Log.w("LoadMoreRecyclerView", "Only LinearLayoutManager support load more feather.");
                }
            }
        });

    }

    public interface OnLoadMoreListener {
        void onLoadMore(RecyclerView recyclerView);
    }
}
