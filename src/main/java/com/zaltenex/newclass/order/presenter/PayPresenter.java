/*
 * Drives the payment screen by sending server requests through three injected APIs and passing the
 * results to the view. Every request follows one pattern: the network call subscribes on the IO
 * scheduler, the progress dialog is shown from the main thread at subscription, and results arrive
 * on the main thread, where each callback checks view.isActive() before dismissing the dialog and
 * updating the view. requestPayUrl instead zips five parallel requests into one PayModel, and each
 * of its sources replaces its own failure with a default-constructed response, so one failed call
 * does not abort the combined result.
 */
package com.zaltenex.newclass.order.presenter;

import android.text.TextUtils;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.impl.IRetrofitKjApi;
import com.velrono.data.server.order.HBFQMoneyDescRes;
import com.velrono.data.server.order.JdIOURes;
import com.velrono.data.server.order.PayDiscountActivityRes;
import com.velrono.data.server.order.PayMethodListRes;
import com.velrono.data.server.response.OrderInfoRes;
import com.velrono.data.server.response.PayUrlRes;
import com.zaltenex.newclass.order.model.PayModel;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * (支付)
 **/
public class PayPresenter implements PayContract.Presenter {

    /**
     * Receives every result callback; each callback checks its isActive() first, so responses that
     * arrive after the screen is inactive are dropped.
     */
    private final PayContract.View view;
    private final IServerApi serverApi;
    private final IRetrofitKjApi retrofitApi;
    private final IOtherjApi otherApi;

    /**
     * createPayOrder treats a channel id equal to this or PAY_CHANNEL_NONE as no channel: it sends
     * an empty string for the channel and 1 for the flag.
     */
    public static final String PAY_CHANNEL_EMPTY = "";
    public static final String PAY_CHANNEL_NONE = "";
    // 微信支付渠道类型
    public static final String WEIXIN_PAY_CHANNEL = "Weixin";
    // 学习卡支付渠道类型
    public static final String STUDY_CARD_PAY_CHANNEL = "Studycard";
    public static final String PAY_CHANNEL_DEFAULT = "";
    // LEPAY支付渠道类型
    public static final String LEPAY_PAY_CHANNEL = "lepay";
    public static final String PAY_CHANNEL_BLANK = "";
    
    /**
     * Registers itself with the view as the last step, after all APIs are assigned, so the view
     * can call back into a fully built presenter.
     */
    public PayPresenter(IServerApi serverApi, PayContract.View view, IRetrofitKjApi retrofitToKjApi, IOtherjApi otherApi) {
        this.serverApi = serverApi;
        this.retrofitApi = retrofitToKjApi;
        this.view = view;
        this.otherApi = otherApi;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadOrderInfo(String token, String orderCode) {
        // The two subscribeOn calls split the work: the earlier IO one runs the request off the UI
        // thread, and the later main-thread one decides where doOnSubscribe runs, so the progress
        // dialog is shown on the UI thread. Moving doOnSubscribe outside that pair would change
        // the thread it runs on.
        serverApi.getOrderInfo(token, orderCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view.isActive()) {
                        view.showProgressDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderInfoRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            view.onOrderInfoFailed(e);
                        }
                    }

                    @Override
                    public void onNext(OrderInfoRes res) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            // Responses are checked in order: success shows the order data, then
                            // isPaySuccessful() is sent to onPaySuccess instead of being treated
                            // as an error, and anything else becomes a failure that carries the
                            // server status message.
                            if (res.isSuccessful()) {
                                view.showOrderInfo(res.data);
                            }
                            else if (res.isPaySuccessful()){
                                view.onPaySuccess();
                            }
                            else {
                                view.onOrderInfoFailed(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void createPayOrder(String token, long orderId, String channelId, double money, String wxAppId, String orderCode, int period, String payMethod) {
        // A channelId that matches neither PAY_CHANNEL_EMPTY nor PAY_CHANNEL_NONE, such as
        // WEIXIN_PAY_CHANNEL, is passed through with flag 0. Otherwise an empty channel and flag 1
        // are sent. The same condition is evaluated once for each of the two arguments.
        serverApi.getPayUrl(token, orderId, (!TextUtils.equals(PAY_CHANNEL_EMPTY, channelId) 
                && !TextUtils.equals(PAY_CHANNEL_NONE, channelId)) ? channelId : "",
                (!TextUtils.equals(PAY_CHANNEL_EMPTY, channelId) 
                        && !TextUtils.equals(PAY_CHANNEL_NONE, channelId)) ? 0 : 1, money, wxAppId, orderCode, period, payMethod)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayUrlRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            view.onPayUrlFailed(e);
                        }
                    }

                    @Override
                    public void onNext(PayUrlRes res) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            // An unsuccessful response is reported through onPayUrlFailed like a
                            // transport error, with the server status message wrapped in an
                            // Exception.
                            if (res.isSuccessful()) {
                                view.showPayUrl(res.data);
                            } else {
                                view.onPayUrlFailed(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void requestPayUrl(String token, double price, int payType, String orderCode) {
        // Each of the five requests is its own observable subscribed on the IO scheduler, so zip
        // runs them in parallel. onErrorResumeNext swaps a failure for a default-constructed
        // response, so a failing request still supplies an item and does not end the zip with an
        // error.
        Observable<HBFQMoneyDescRes> hbfqObservable = retrofitApi.getHbfqMoneyDesc(token, price, "", "3, 6, 12")
                .onErrorResumeNext(throwable -> Observable.just(new HBFQMoneyDescRes()))
                .subscribeOn(Schedulers.io());

        Observable<HBFQMoneyDescRes> hbfqMonthObservable = retrofitApi.getHbfqMoneyDesc(token, price, "month", "10")
                .onErrorResumeNext(throwable -> Observable.just(new HBFQMoneyDescRes()))
                .subscribeOn(Schedulers.io());

        Observable<JdIOURes> jdIouObservable = otherApi.getJdIouActivity(orderCode, price)
                .onErrorResumeNext(throwable -> Observable.just(new JdIOURes()))
                .subscribeOn(Schedulers.io());

        Observable<PayDiscountActivityRes> freeInterestObservable = otherApi.getIouActivityList(orderCode, 2, price, null)
                .onErrorResumeNext(throwable -> Observable.just(new PayDiscountActivityRes()))
                .subscribeOn(Schedulers.io());

        Observable<PayMethodListRes> payMethodObservable =  retrofitApi.getPayMethods(token)
                .onErrorResumeNext(throwable -> Observable.just(new PayMethodListRes()))
                .subscribeOn(Schedulers.io());

        // Merges the five results into one PayModel. Only the first entry of the monthly pay info
        // list is kept, and only when the data and the list exist and the list is not empty. The
        // other results are stored as received, so a request that failed contributes fields from a
        // default-constructed response.
        Observable.zip(
                 hbfqObservable, hbfqMonthObservable, jdIouObservable, freeInterestObservable, payMethodObservable,
                (HBFQMoneyDescRes dayHBFQDesc, HBFQMoneyDescRes monthHBFQDec, JdIOURes jdIou, PayDiscountActivityRes freeInterest, PayMethodListRes payMethod) -> {
                    // 记录支付相关的Model数据
                    PayModel payModel = new PayModel();
                    // 记录花呗分期描述数据
                    payModel.setDescRes(dayHBFQDesc);
                    // 记录花呗分期支付方式数据
                    if (monthHBFQDec.getData() != null && monthHBFQDec.getData().getPayInfoList() != null && monthHBFQDec.getData().getPayInfoList().size() > 0) {
                        payModel.setPayUnit(monthHBFQDec.getData().getPayInfoList().get(0));
                    }
                    // 记录京东白条数据
                    payModel.setJdIou(jdIou);
                    // 记录免息券数据
                    payModel.setFreeInterestList(freeInterest.getData());
                    // 记录支付方式数据
                    payModel.setPayMethodList(payMethod.getData());
                    return payModel;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view.isActive()) {
                        view.showProgressDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Every source recovers from its own errors, so failures reach this callback
                    // from elsewhere in the chain, for example an exception thrown inside the zip
                    // function.
                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            view.onError(e);
                        }
                    }

                    @Override
                    public void onNext(PayModel payModel) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            view.showPayModel(payModel);
                        }
                    }
                });
    }

}
