/*
 * Pages through the signed-in user's coupons of one type, 20 per request, and forwards each result
 * to the view. The offset sent to the server is always pageIndex times PAGE_SIZE; loadNextPage and
 * the rollback after a failed page keep the two in step. A refresh reuses the current offset, so
 * reset must come before a refresh for it to start from the top. loadNextPage advances one page,
 * using the type stored by setCouponType.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.UserCouponBean;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserCouponTypeFrgPresenter implements IUserCouponTypeFrgPresenter {
    /**
     * Also marks the end of the list: any page with fewer items turns off further loading.
     */
    private static final int PAGE_SIZE = 20;

    private IUserCouponTypeFrgView view;
    private CompositeSubscription subscriptions;
    private int couponType;
    private int offset = 0;
    private int pageIndex = 0;

    /**
     * The view and the composite belong to the caller. Requests are added to the composite, so
     * unsubscribing it drops pending results.
     */
    public UserCouponTypeFrgPresenter(CompositeSubscription compositeSubscription, IUserCouponTypeFrgView view) {
        this.subscriptions = compositeSubscription;
        this.view = view;
    }

    @Override
    public void reset(){
        offset = 0;
        pageIndex = 0;
    }

    /**
     * The couponType parameter is sent as given and is not stored. isRefresh chooses between
     * replacing the list (showCoupons) and appending to it (appendCoupons), and also decides
     * whether the refresh loader is shown.
     */
    @Override
    public void loadCoupons(int couponType, final boolean isRefresh) {
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        final Observable<UserCouponBeanListRes> observable;
        String session = ServiceFactory.getAccountService().getSessionId();
        observable = serverApi.getUserCouponList(couponType, offset, PAGE_SIZE, session);
        // The request runs on an IO thread, while the loader and all view calls run on the main
        // thread.
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isRefresh) {
                            view.showRefreshLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCouponBeanListRes>() {
            @Override
            public void onNext(UserCouponBeanListRes response) {
                // hideRefreshLoading runs before the status checks, so the loader is hidden on success
                // and on error status alike.
                if (isRefresh){
                    view.hideRefreshLoading();
                }
                if (response.isSuccessful()) {
                    if (response.data != null) {
                        if (isRefresh) {
                            view.showCoupons(response.data);
                            List<UserCouponBean> userCouponBeanArrayList = response.data.couponInsts;
                            // A first page shorter than PAGE_SIZE is the last page, as on the
                            // append path.
                            if (userCouponBeanArrayList != null && userCouponBeanArrayList.size() < PAGE_SIZE) {
                                view.setHasMore(false);
                            }
                        } else {
                            view.appendCoupons(response.data);
                            List<UserCouponBean> userCouponBeanArrayList = response.data.couponInsts;
                            if (userCouponBeanArrayList != null && userCouponBeanArrayList.size() < PAGE_SIZE) {
                                view.setHasMore(false);
                            }
                        }
                    } else {
                        // A successful response with no data means there are no coupons: an empty
                        // screen on refresh, or an end-of-list notice on a later page.
                        if (isRefresh) {
                            view.showEmpty();
                        } else {
                            view.showLoadMoreEmpty();
                        }
                    }
                } else {
                    if (isRefresh) {
                        view.showError(new HqException(response.getStatusCode(), response.getMessage()));
                    } else {
                        // Rolling back pageIndex makes the next loadNextPage ask for the same page
                        // again. For example, a failed page 2 (offset 40) returns to page 1
                        // (offset 20), and the retry asks for offset 40.
                        pageIndex--;
                        offset = pageIndex * PAGE_SIZE;
                        view.showLoadMoreError();
                    }
                }
            }

            // Nothing happens here; every outcome is handled in onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, e);
                if (isRefresh) {
                    // onNext is not reached when the request fails, so the refresh loader is
                    // hidden here.
                    view.hideRefreshLoading();
                    view.showError(e);
                } else {
                    pageIndex--;
                    offset = pageIndex * PAGE_SIZE;
                    view.showLoadMoreError();
                }
            }
        }));
    }

    @Override
    public void loadNextPage() {
        // From page 0 this moves to page 1 with offset 20. The zero branch is reached only when
        // pageIndex was -1, and it gives the same offset as the multiplication.
        ++pageIndex;
        if (pageIndex == 0) {
            offset = 0;
        } else {
            offset = pageIndex * PAGE_SIZE;
        }
        loadCoupons(couponType, false);
    }

    @Override
    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
