package com.lorlanex.android.platform.widgets.pullrefresh;

/**
 * 封装下拉刷新操作的委托类
 */
public interface IRefreshLayoutHandleDelegate {

    /**
     * 关闭刷新
     */
    void setRefreshEnabled(boolean isEnable);

    /**
     * 关闭加载更多
     */
    void setLoadMoreEnabled(boolean isEnable);

    /**
     * 完成刷新操作
     */
    void finishRefreshAndLoadMore(boolean success);

    /**
     * 完成刷新并且标记没有更多数据
     */
    void finishWithNoMoreData();

    /**
     * 开启加载更多
     */
    void enableLoadMore();
}
