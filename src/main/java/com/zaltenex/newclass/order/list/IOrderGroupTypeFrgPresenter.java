package com.zaltenex.newclass.order.list;

import com.velrono.data.server.entity.UserOrderBean;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 订单列表
 */
public interface IOrderGroupTypeFrgPresenter {
    void reset();

    /**
     * Loads the first page (refresh) or the next page of the orders of one type.
     */
    void requestOrders(int orderType, boolean refresh);

    void loadNextPage();

    void setOrderType(int orderType);

    interface IOrderGroupTypeFrgView {
        void onStartLoading();

        void onRequestCompleted();

        void onLoadError(Throwable e);

        void onLoadMoreError();

        void onFirstPageOrders(List<UserOrderBean> orders);

        /**
         * @param hasMorePage whether a further page can be loaded
         */
        void onLoadFinished(boolean hasMorePage);

        void onMoreOrders(List<UserOrderBean> orders);

        void onNoMoreOrders();

        void showEmpty();

        /**
         * Presenter adds its subscriptions here so the view can cancel them when it ends.
         */
        CompositeSubscription getSubscriptions();
    }
}
