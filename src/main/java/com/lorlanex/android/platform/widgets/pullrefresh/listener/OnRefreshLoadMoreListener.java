package com.lorlanex.android.platform.widgets.pullrefresh.listener;

/**
 * 下拉刷新，上拉加载监听器
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
