package com.zaltenex.newclass.order.list;

import com.velrono.data.server.entity.UserOrderBean;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 订单列表
 */
public interface IOrderGroupTypeFrgPresenter {
    void refresh();

    /**
     * Offset is the start position of the page to fetch.
     */
    void loadPage(int offset);

    /**
     * The flag chooses whether the page may come from cache.
     */
    void loadPageWithFlag(int offset, boolean isCache);

    void reset();

    interface IOrderGroupTypeFrgView {
        void showLoadError(Throwable e);

        void setRefreshing(boolean refreshing);

        void showContent();

        void showEmptyView();

        void hideEmptyView();

        void showOrders(List<UserOrderBean> mOrderBeen);

        void showNetworkError();

        void onLoadFinished();

        void appendOrders(List<UserOrderBean> list);

        /**
         * Presenter adds its subscriptions here so the view can cancel them when it ends.
         */
        CompositeSubscription getSubscriptions();
    }
}
