/*
 * Fetches the user's coupon list and order list from the server API and reports each outcome to
 * the attached view. Both requests run on the IO scheduler and deliver on the Android main thread.
 * Each subscription is added to the base presenter's composite subscription. Results and errors
 * are passed on only while isActive() reports true, so nothing reaches the view otherwise.
 */
package com.lorlanex.android.tiku.ui.personal;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserOrderBeanListRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.tiku.utils.UserHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonFragmentPresenter extends BaseMvpPresenter<PersonFragmentContract.View>
        implements PersonFragmentContract.Presenter {
    @Override
    public void loadUserCoupons() {
        // Requests with the literal arguments 1, 0 and 99 plus the current authorization header
        // value; on success the response's data object goes to the view unchanged.
        Subscription subscription = DataApiFactory.getInstance()
                .getServerApi()
                .getUserCouponList(1, 0, 99, UserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCouponBeanListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetUnusedCouponFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserCouponBeanListRes res) {
                        if (isActive()) {
                            // A response that arrives but is not successful becomes an Exception
                            // carrying the server status message. The view therefore sees network
                            // errors and server refusals through the same failure callback.
                            if (res.isSuccessful()) {
                                getMvpView().onGetUserCouponList(res.data);
                            } else {
                                getMvpView().onGetUnusedCouponFailure(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
        // Registered with the base presenter's composite subscription alongside any other requests
        // it holds.
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void loadUnpayOrders() {
        Subscription subscription =
                DataApiFactory.getInstance().getServerApi().getUserOrderBeanList(1, 0, 99, UserHelper.getAuthorization())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserOrderBeanListRes>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isActive()) {
                                    getMvpView().onGetUnpayOrderCountFailure(e);
                                }
                            }

                            @Override
                            public void onNext(UserOrderBeanListRes res) {
                                if (isActive()) {
                                    // The unpaid count is the length of the returned list, so a
                                    // successful response with 3 orders gives 3. A successful
                                    // response whose data is null falls to the failure branch with
                                    // the status message.
                                    if (res.isSuccessful() && res.data != null) {
                                        getMvpView().onGetUnpayOrderCount(res.data.size());
                                    } else {
                                        getMvpView().onGetUnpayOrderCountFailure(new Exception(res.mStatus.msg));
                                    }
                                }
                            }
                        });

        getCompositeSubscription().add(subscription);
    }
}
