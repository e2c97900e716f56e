package com.lorlanex.android.platform.widgets.pullrefresh.listener;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * 上拉加载监听器
 */
public interface OnLoadMoreListener {

    /**
     * 当被触发加载更多时回调
     *
     * @param refreshLayout
     */
    void onLoadMore(HqwxRefreshLayout refreshLayout);

}
