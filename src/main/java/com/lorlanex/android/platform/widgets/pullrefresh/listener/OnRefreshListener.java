package com.lorlanex.android.platform.widgets.pullrefresh.listener;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * 下拉刷新监听器
 */
public interface OnRefreshListener {

    /**
     * 当被触发刷新时回调
     *
     * @param refreshLayout
     */
    void onRefresh(HqwxRefreshLayout refreshLayout);

}
