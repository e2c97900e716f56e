/*
 * Drives the order confirmation screen by turning each view request into one RxJava call against
 * the server APIs and reporting the answer back to the view. Each request does its network work on
 * the io scheduler and delivers results on the Android main thread. Each onNext and onError first
 * checks view.isActive(), so nothing is pushed into a view that is no longer active. A response
 * with a failed status is wrapped in an HqException (or Exception) carrying the server message and
 * sent to the same error method as a transport error. Group-buy orders chain two requests: a check
 * or refer submission first, then order creation.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanCheckRes;
import com.velrono.data.server.impl.IKjApi;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.order.ApplyRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.CartGroupInfoRes;
import com.velrono.data.server.response.CartGroupPriceRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds only the API and the view, so requests share no per-request state and each result is
 * handled by its own anonymous subscriber.
 */
public class OrderConfirmPresenter implements OrderConfirmContract.Presenter {

    private static final String errorCheckGroupIdFailed = "error_check_pingtuanid_failed";
    private static final String errorCanGroupBuyFailed = "error_can_tuan_failed";

    private final IServerApi serverApi;
    private final OrderConfirmContract.View view;

    public OrderConfirmPresenter(IServerApi serverApi,
                                 OrderConfirmContract.View view) {
        this.serverApi = serverApi;
        this.view = view;
        // The view gets its presenter here, so constructing the presenter is enough to wire both
        // sides together.
        view.setPresenter(this);
    }

    /**
     * Nothing happens on start or stop: requests begin only from the explicit load and create
     * methods, and only createPintuanOrder hands its subscription to the view.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void loadUserAddress(String token) {
        // Loads the user's addresses and shows one: the first address marked default, or the head
        // of the list if none is. Example: for [A, B(default), C(default)] B is shown, and for [A,
        // B] with no default A is shown.
        serverApi.getUserAddresses(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserAddressDetailListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.showNetworkError(e);
                        }
                    }

                    @Override
                    public void onNext(UserAddressDetailListRes res) {
                        if (view.isActive()) {
                            if (res.isSuccessful()) {
                                // A successful response with no addresses shows the empty state.
                                if (res.data == null || res.data.isEmpty()) {
                                    view.showEmptyState();
                                    return;
                                }
                                // The head of the list is kept when it is already default or when
                                // the loop below finds no default entry.
                                UserAddressDetailBean selectedAddress = res.data.get(0);
                                if (!selectedAddress.isDefault()) {
                                    for (UserAddressDetailBean bean : res.data) {
                                        if (bean.isDefault()) {
                                            selectedAddress = bean;
                                            break;
                                        }
                                    }
                                    view.showUserAddress(selectedAddress);
                                } else {
                                    view.showUserAddress(selectedAddress);
                                }
                            } else {
                                // A failed server status goes to the same showNetworkError as a
                                // transport error, carrying the server message.
                                view.showNetworkError(new HqException(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void getCartGroupInfo(String token, int groupId, String goodsId, LiveReferParams referParams) {
        // Fetches the group cart info. Every result first calls showEmptyState, then either shows
        // the data or sends the error to showAddressError, whether the error came from the
        // transport or from the server status.
        serverApi.getCartGroupInfo(token, groupId, goodsId, referParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.dismissProgress();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartGroupInfoRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.showEmptyState();
                            view.showAddressError(e);
                        }
                    }

                    @Override
                    public void onNext(CartGroupInfoRes res) {
                        if (view.isActive()) {
                            // showEmptyState comes before the status check, so it runs on success
                            // and on server failure alike.
                            view.showEmptyState();
                            if (res.isSuccessful()) {
                                view.showCartGroupInfo(res.data);
                            } else {
                                view.showAddressError(new HqException(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * Fetches cart group prices for the address, coupon and cart ids. Failures are
     * routed to showSubmitError.
     */
    @Override
    public void getCartGroupPrice(String token, long addressId, String couponCode, String cartIds) {
        serverApi.getCartGroupPrice(token, addressId, couponCode, cartIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Same pattern as getCartGroupInfo: the action runs on the main thread
                        // when the subscription starts.
                        if (view.isActive()) {
                            view.dismissProgress();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartGroupPriceRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.showEmptyState();
                            view.showSubmitError(e);
                        }
                    }

                    @Override
                    public void onNext(CartGroupPriceRes res) {
                        if (view.isActive()) {
                            // As in getCartGroupInfo, showEmptyState is called before the result
                            // is checked.
                            view.showEmptyState();
                            if (res.isSuccessful()) {
                                view.showCartGroupPrice(res.data);
                            } else {
                                view.showSubmitError(new HqException(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void createOrder(String token, int groupId, String cartIds, double useBalance, String couponCode, long addressId, long roomId, String source, LiveReferParams referParams) {
        // Plain orders pass true, so dismissProgress runs on subscribe. createCantuanOrder passes
        // false because its flag check has already made that call.
        requestCreateOrder(token, groupId, cartIds, useBalance, couponCode, addressId, roomId, source, referParams, true);
    }

    /**
     * Shared by createOrder and the available branch of createCantuanOrder. isNeedShowError only
     * gates the dismissProgress call on subscribe. Results and errors are reported the same way in
     * both cases: showEmptyState first, then either showCreateOrderResult or showCartError.
     */
    private void requestCreateOrder(String token,
                                    int groupId,
                                    String cartIds,
                                    double useBalance,
                                    String couponCode,
                                    long addressId,
                                    long roomId,
                                    String source,
                                    LiveReferParams referParams,
                                    boolean isNeedShowError) {
        serverApi.createOrder(token, groupId, cartIds, useBalance, couponCode, addressId, roomId, source, referParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive() && isNeedShowError) {
                            view.dismissProgress();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.showEmptyState();
                            view.showCartError(e);
                        }
                    }

                    @Override
                    public void onNext(CreateOrderRes res) {
                        if (view.isActive()) {
                            view.showEmptyState();
                            if (res.isSuccessful()) {
                                view.showCreateOrderResult(res.data);
                            } else {
                                view.showCartError(new HqException(res.getMessage()));
                            }
                        }
                    }
                });
    }

    @Override
    public void createCantuanOrder(String token, int groupId, String cartIds, double useBalance, String couponCode, long addressId, long cantuanId, long roomId, String source, LiveReferParams referParams) {
        // Checks through insertPintuanFlag whether cantuanId can still be joined, and creates the
        // order only if it can. When DataApiFactory yields no other-API instance, the method
        // returns without sending a request or calling the view.
        IOtherjApi iOtherjApi = DataApiFactory.getInstance().getOtherjApi();
        if (iOtherjApi != null) {
            iOtherjApi.insertPintuanFlag(token, cantuanId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (view != null && view.isActive()) {
                                view.dismissProgress();
                            }
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GoodsPintuanCheckRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null && view.isActive()) {
                                view.showEmptyState();
                                view.showPintuanCheckError(e, null);
                            }
                        }

                        @Override
                        public void onNext(GoodsPintuanCheckRes res) {
                            if (view != null && view.isActive()) {
                                // There are three outcomes. If the check is available, the order
                                // is created with no second dismissProgress. If the check
                                // succeeded but is not available, the error carries checkInfo for
                                // the view. If the response failed or has no data, the error
                                // carries null.
                                if (res.isSuccessful() && res.getData() != null) {
                                    GoodsPintuanCheckInfo checkInfo = res.getData();
                                    if (checkInfo.isCanTuanAvailable()) {
                                        // cantuanId is used only by the flag check above.
                                        requestCreateOrder(token, groupId, cartIds, useBalance, couponCode, addressId, roomId, source, referParams, false);
                                    } else {
                                        view.showEmptyState();
                                        view.showPintuanCheckError(new HqException(checkInfo.getMessage()), checkInfo);
                                    }
                                } else {
                                    view.showEmptyState();
                                    view.showPintuanCheckError(new HqException(res.getMessage()), null);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void getAvailableCoupons(String token, double payPrice, String goodsIds) {
        // The API takes goodsIds before payPrice, the reverse of this method's order, and gets a
        // fixed terminal string. Unlike the cart and order requests, this request makes no
        // progress or empty-state call.
        serverApi.getAvailableCoupons(token, goodsIds, payPrice, "terminal_app_android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AvailableCouponListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.showLoadFailure(e);
                        }
                    }

                    @Override
                    public void onNext(AvailableCouponListRes res) {
                        if (view.isActive()) {
                            if (res.isSuccessful()) {
                                view.showAvailableCoupons(res.data);
                            } else {
                                view.showLoadFailure(new HqException(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * Loads the proxy-sign apply data of a goods in the cart (getApply) and shows it. goodsId is passed back on errors so the view can tell which
     * request failed.
     */
    @Override
    public void getProxySignData(int goodsId, int applyDataId) {
        DataApiFactory.getInstance().getRetrofitKjApi()
                .getApply(goodsId, applyDataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && view.isActive()) {
                            view.showOrderError(e, goodsId);
                        }
                    }

                    @Override
                    public void onNext(ApplyRes res) {
                        if (view != null && view.isActive()) {
                            if (res.isSuccessful()) {
                                // Both request ids go back to the view with the apply data. On
                                // failure only goodsId is passed.
                                view.showApplyData(goodsId, applyDataId, res.getData().getApplyData());
                            } else {
                                view.showOrderError(new HqException(res.getMessage()), goodsId);
                            }
                        }
                    }
                });
    }


    /**
     * Adds an accessory to the cart (addPairsToCart). The listener and goodsId go back to the view on both
     * success and failure, so it can retry or update the right package.
     */
    @Override
    public void addApplyToCart(String token, int goodsId, int parentGoodsId, int cartId, IPackageViewListener listener) {
        DataApiFactory.getInstance().getRetrofitKjApi().addPairsToCart(token, goodsId, parentGoodsId, cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.showPackageRetryError(e, listener, goodsId);
                        }
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (view.isActive()) {
                            if (baseRes.isSuccessful()) {
                                // Success shows the package view for goodsId. saveProxySignMessage
                                // does the opposite on success and hides it.
                                view.showPackageView(listener, goodsId);
                            } else {
                                view.showPackageRetryError(new HqException(baseRes.getMessage()), listener, goodsId);
                            }
                        }
                    }
                });
    }

    @Override
    public void updatePairGoods(String token, int goodsId, int parentGoodsId, int cartId, boolean isPop, boolean fromFrontPage, IPackageViewListener listener) {
        // actionType is 1 by default and 4 when isPop is true. fromFrontPage is sent as 1 or 0 and
        // passed back to the view unchanged. Example: isPop=true and fromFrontPage=false send
        // actionType 4 with flag 0, and the view gets fromFrontPage=false.
        int actionType = 1;
        if (isPop) {
            actionType = 4;
        }
        DataApiFactory.getInstance().getRetrofitKjApi().delCartDetail(token, goodsId, parentGoodsId, cartId, actionType, fromFrontPage ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.showPackageErrorWithFlag(e, listener, goodsId, fromFrontPage);
                        }
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (view.isActive()) {
                            if (baseRes.isSuccessful()) {
                                view.showPackageViewWithFlag(listener, goodsId, fromFrontPage);
                            } else {
                                view.showPackageErrorWithFlag(new HqException(baseRes.getMessage()), listener, goodsId, fromFrontPage);
                            }
                        }
                    }
                });
    }


    /**
     * Submits the package order. isEdit is sent as 1 or 0, and the final argument is always
     * 8.
     */
    @Override
    public void saveProxySignMessage(String token, int parentsCartId, int parentsGoodsId, int goodsId, String userName,
                            String mobile, String email, String price, String province, String city,
                            String examDate, int provinceId, int cityId, int examDateId, boolean isEdit,
                            IPackageViewListener listener) {
        DataApiFactory.getInstance().getRetrofitKjApi()
                .addApplyToCart(token, parentsCartId, parentsGoodsId, goodsId, userName, mobile, email, price,
                        province, city, examDate, provinceId, cityId, examDateId, isEdit ? 1 : 0, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            // goodsId, not parentsGoodsId, is what is passed back to the view in this
                            // method.
                            view.showPackageRetryError(e, listener, goodsId);
                        }
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (view.isActive()) {
                            if (baseRes.isSuccessful()) {
                                // Success hides the package view for goodsId, where addApplyToCart
                                // shows it.
                                view.hidePackageView(listener, goodsId);
                            } else {
                                view.showPackageRetryError(new HqException(baseRes.getMessage()), listener, goodsId);
                            }
                        }
                    }
                });
    }

    /**
     * Submits the live refer order and then creates the cart order in one chain. The request
     * starts only when the view and its subscription collection are non-null. The subscription is
     * added to that collection, and without it nothing is sent.
     */
    @Override
    public void createPintuanOrder(final String token, String goodsId, final int groupId, final int activityId,
                                   final String cartIds, final double useBalance, final String couponCode,
                                   long addressId, long roomId, String source, LiveReferParams referParams) {

        if (view != null && view.getSubscriptions() != null) {
            view.getSubscriptions().add(serverApi.submitLiveReferOrder(token, goodsId, groupId, activityId, 0L, 0L, 0L, referParams)
                    .flatMap(new Func1<BaseRes, Observable<CreateOrderRes>>() {
                        @Override
                        public Observable<CreateOrderRes> call(BaseRes response) {
                            // Runs on the io thread inside the chain, so kjApi.createOrder is a
                            // blocking call whose result is wrapped with Observable.just. A refer
                            // response that is null or failed, or a missing kjApi, emits null
                            // instead of an error.
                            IKjApi kjApi = serverApi.getKjApi();
                            if (kjApi != null && response != null && response.isSuccessful()) {
                                try {
                                    return Observable.just(kjApi.createOrder(
                                            token, groupId, cartIds, useBalance, couponCode,
                                            addressId, roomId, source, referParams));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // An exception from the blocking call becomes onError and is
                                    // reported through showCartError.
                                    return Observable.error(e);
                                }
                            } else {
                                return Observable.just(null);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (view != null && view.isActive()) {
                                view.dismissProgress();
                            }
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CreateOrderRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null && view.isActive()) {
                                view.showEmptyState();
                                view.showCartError(e);
                            }
                        }

                        @Override
                        public void onNext(CreateOrderRes createOrderRes) {
                            if (view != null && view.isActive()) {
                                view.showEmptyState();
                                // A null result is the skipped-creation case from the flatMap and
                                // is reported as a fixed failure message.
                                if (createOrderRes != null) {
                                    if (createOrderRes.isSuccessful()) {
                                        view.showCreateOrderResult(createOrderRes.data);
                                    } else {
                                        view.showCartError(new HqException(createOrderRes.getMessage()));
                                    }
                                } else {
                                    view.showCartError(new Exception("创建订单失败，请重试"));
                                }
                            }
                        }
                    }));
        }
    }


}
