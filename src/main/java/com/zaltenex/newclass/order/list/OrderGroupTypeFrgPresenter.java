/*
 * Fetches the user's orders page by page from the server API and reports each outcome to the
 * fragment through its view interface. Paging state is an offset and a page index: reset sets both
 * to zero, loadNextPage advances them, and a failed later page steps them back. The refresh flag
 * separates first-page loads from appends and decides which view callbacks run. Each request's
 * subscription is added to the view's CompositeSubscription.
 */
package com.zaltenex.newclass.order.list;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.UserOrderBean;
import com.velrono.data.server.response.UserOrderBeanListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class OrderGroupTypeFrgPresenter implements IOrderGroupTypeFrgPresenter {

    /**
     * A page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 20; //每页条数

    private IOrderGroupTypeFrgView view;

    /**
     * After every change, offset equals pageIndex * PAGE_SIZE; page 2 gives offset 40.
     */
    private int offset = 0;
    private int pageIndex = 0;
    private int orderType;

    public OrderGroupTypeFrgPresenter(IOrderGroupTypeFrgView view) {
        this.view = view;
    }

    @Override
    public void reset() {
        offset = 0;
        pageIndex = 0;
    }

    @Override
    public void requestOrders(int orderType, final boolean refresh) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        Subscription s = serverApi.getUserOrderBeanList(orderType, offset, PAGE_SIZE, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (refresh) {
                            view.onStartLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserOrderBeanListRes>() {
                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            view.onRequestCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (refresh) {
                            view.onRequestCompleted();
                            view.onLoadError(e);
                        } else {
                            // For example, a failed page 2 (offset 40) steps back to page 1 and
                            // offset 20, so the next load-more asks for offset 40 again.
                            pageIndex--;
                            offset = pageIndex * PAGE_SIZE;
                            view.onLoadMoreError();
                        }
                    }

                    @Override
                    public void onNext(UserOrderBeanListRes userOrderBeanListRes) {
                        if (userOrderBeanListRes.isSuccessful()) {
                            List<UserOrderBean> orders = userOrderBeanListRes.data;
                            if (orders != null) {
                                if (refresh) {
                                    view.onFirstPageOrders(orders);
                                    // A first page of 12 ends paging at once. A page of exactly 20
                                    // leaves load-more on, and if the next page comes back empty,
                                    // 0 < 20 calls onLoadFinished(false).
                                    if (orders.size() < PAGE_SIZE) {
                                        view.onLoadFinished(true);
                                    }
                                } else {
                                    view.onMoreOrders(orders);
                                    if (orders.size() < PAGE_SIZE) {
                                        view.onLoadFinished(false);
                                    }
                                }
                            } else {
                                // Only null data reaches here; an empty list goes through the
                                // branches above.
                                if (refresh) {
                                    view.showEmpty();
                                } else {
                                    view.onNoMoreOrders();
                                }
                            }
                        } else {
                            if (refresh) {
                                view.onLoadError(new HqException(userOrderBeanListRes.getStatusCode(), userOrderBeanListRes.getMessage()));
                            } else {
                                pageIndex--;
                                offset = pageIndex * PAGE_SIZE;
                                view.onLoadMoreError();
                            }
                        }
                    }
                });

        // The subscription is held by the view's CompositeSubscription together with its other
        // subscriptions.
        view.getSubscriptions().add(s);
    }

    @Override
    public void loadNextPage() {
        // The page index is advanced before the request and rolled back if the request fails, so
        // retrying after an error asks for the same page again.
        pageIndex++;
        offset = pageIndex * PAGE_SIZE;
        requestOrders(orderType, false);
    }

    @Override
    public void setOrderType(int orderType) {
        // This value is used only by loadNextPage; requestOrders takes the type as an argument.
        this.orderType = orderType;
    }
}
