/*
 * Fetches WeChat sale QR codes and entrance info and reports them to an IWechatSaleMVPViewV2,
 * using the isEntrance flag to separate entrance lookups from code lookups. Three of the four
 * loads use the injected API. loadSaleCode goes through the DataApiFactory singleton instead and
 * chains an entrance request into a synchronous QR-code request. loadCachedSale keeps the last
 * fetched home code in SharedPreferences, under a key built from existAss, and can answer from
 * that cache without a network call. Each request runs on an IO thread and reports on the main
 * thread, and callbacks skip the view when isActive() is false.
 */
package com.lorlanex.android.wechatsale.presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;
import com.velrono.data.server.wechatsale.response.WechatSaleEntranceRes;
import com.google.gson.Gson;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.entity.Status;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WechatSalePresenterV2 extends BaseMvpPresenter<IWechatSaleMVPViewV2> implements IWechatSalePresenterV2 {

    /**
     * The API client supplied by the caller. It is used by every method except loadSaleCode.
     */
    private IOtherjApi api;

    public WechatSalePresenterV2(IOtherjApi api) {
        this.api = api;
    }

    @Override
    public void submitSaleCode(final String terminalPageId, final int terminalPageType, int type, final String clientType,
                               final int existAss, final int reportAss, final String phone, long mallOrderId) {
        // A mallOrderId of zero or less is sent as null. For example, 0 becomes null, while 1234
        // is sent as 1234.
        Subscription subscription = api.getWechatQrCodeByOrder(terminalPageId, type, clientType, existAss, reportAss, phone, terminalPageType, mallOrderId > 0 ? mallOrderId : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CrmSaleCodeRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (!isActive()) return;
                        getMvpView().onLoadFailed(false, e);
                    }

                    @Override
                    public void onNext(CrmSaleCodeRes res) {
                        if (!isActive()) return;
                        if (res == null || !res.isSuccessful() || res.getData() == null) {
                            getMvpView().onLoadFailed(false, new HqException(res.getMessage()));
                            return;
                        }
                        CrmSaleCodeBean codeBean = res.getData();
                        // The bean's terminal page is overwritten with the phone argument before
                        // it reaches the view. loadSaleCode and loadCachedSale do the same.
                        codeBean.setTerminalPage(phone);
                        getMvpView().onSaleLoaded(false, codeBean);
                    }
                });
        getCompositeSubscription().add(subscription);

    }

    @Override
    public void loadEntranceWechat(String terminalPageId, int terminalPageType, int type, String clientType,
                                   int existAss, int reportAss, String phone) {
        // Requests entrance info for a page with no order id. Both success and failure are
        // reported with isEntrance set to true.
        getCompositeSubscription().add(api.getQrEntranceForOrder(terminalPageId, type, clientType, existAss, reportAss, phone, terminalPageType, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatSaleEntranceRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (!isActive())
                            return;
                        getMvpView().onLoadFailed(true, e);
                    }

                    @Override
                    public void onNext(WechatSaleEntranceRes res) {
                        if (!isActive())
                            return;
                        if (res == null || !res.isSuccessful() || res.getData() == null) {
                            getMvpView().onLoadFailed(true, new HqException(res.getMessage()));
                            return;
                        }
                        // Only the microMarketingWechat part of the entrance data is forwarded to
                        // the view.
                        getMvpView().onSaleLoaded(true, res.getData().getMicroMarketingWechat());
                    }
                }));
    }


    @Override
    public void loadSaleCode(final String productType, final int productTypeId, final int existAss, String clientType,
                             final int reportAss, final int reportSwitch, final String phone, final long mallOrderId) {
        // Chains two requests. The entrance lookup runs first, and only when both the response and
        // its data report success is the QR code fetched synchronously inside flatMap.
        getCompositeSubscription().add(DataApiFactory.getInstance()
                .getOtherjApi()
                .getQrEntranceForOrder(productType, existAss, phone, reportAss, reportSwitch, phone, productTypeId, mallOrderId)
                .flatMap(new Func1<WechatSaleEntranceRes, Observable<ISaleBean>>() {
                    @Override
                    public Observable<ISaleBean> call(WechatSaleEntranceRes entranceBean) {
                        try {
                            // getData() is dereferenced without a null check. A resulting
                            // exception is caught below, which makes the method emit null.
                            if (entranceBean != null && entranceBean.isSuccessful() && entranceBean.getData().isSuccessful()) {
                                CrmSaleCodeBean saleCodeBean = entranceBean.getData().getMicroMarketingWechat();
                                CrmSaleCodeRes codeRes = DataApiFactory.getInstance().getOtherjApi().getWechatQrCode(productType, existAss, phone, reportAss, reportSwitch, phone, productTypeId, null, mallOrderId).execute().body();
                                if (codeRes != null && codeRes.isSuccessful() && codeRes.getData() != null) {
                                    CrmSaleCodeBean codeBean = codeRes.getData();
                                    codeBean.setTerminalPage(phone);
                                    // The final bean takes its code data from the QR response and
                                    // only its entrance description from the entrance response.
                                    codeBean.setEntranceDescription(saleCodeBean.getEntranceDescription());
                                    return Observable.just(codeBean);
                                }
                            }
                        } catch (Exception e) {
                            YLog.error(this, e);
                        }
                        // Every failed step ends here, emitting null rather than an error, so
                        // onNext receives null instead of onError being called.
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ISaleBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (!isActive()) return;
                        getMvpView().onLoadFailed(false, e);
                    }

                    @Override
                    public void onNext(ISaleBean res) {
                        if (!isActive()) return;
                        // A null bean from flatMap becomes onLoadFailed with a null Throwable, so
                        // the view's failure handler has to accept a null cause.
                        if (res != null) {
                            getMvpView().onSaleLoaded(false, res);
                        } else {
                            getMvpView().onLoadFailed(false, null);
                        }
                    }
                })
        );
    }

    @Override
    public void loadCachedSale(final String clientType, final int existAss, final int reportAss, final String phone) {
        // Runs on an IO thread. It reads the cached home code, then either emits the cache or
        // fetches a fresh code and writes it back to the cache. This subscription is not added to
        // the composite subscription.
        Observable.create(new Observable.OnSubscribe<CrmSaleCodeRes>() {
            @Override
            public void call(Subscriber<? super CrmSaleCodeRes> subscriber) {
                // The cache is keyed per existAss value. For example, existAss 3 reads and writes
                // "home_wechat_code_3".
                String keyCode = "home_wechat_code_" + existAss;
                SharedPreferences preferences = ServiceFactory.getPrefService().getSharedPreferences();
                String oldJson = null;
                if (preferences != null) {
                    oldJson = preferences.getString(keyCode, "");
                }
                CrmSaleCodeBean cacheBean = null;
                long cacheCodeId = 0;
                // Unparseable cached JSON is swallowed, which leaves cacheBean null and
                // cacheCodeId 0, so the method falls through to the network branch.
                if (!TextUtils.isEmpty(oldJson)) {
                    try {
                        cacheBean = new Gson().fromJson(oldJson, CrmSaleCodeBean.class);
                        cacheCodeId = cacheBean != null ? cacheBean.getId() : 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 无 clientType 时优先使用本地缓存
                if (TextUtils.isEmpty(clientType) && cacheBean != null) {
                    // The cached bean is wrapped in a response with a fresh Status. onNext
                    // forwards it only if isSuccessful() holds for that Status.
                    CrmSaleCodeRes cacheRes = new CrmSaleCodeRes();
                    cacheRes.mStatus = new Status();
                    cacheRes.setData(cacheBean);
                    subscriber.onNext(cacheRes);
                } else {
                    try {
                        // The cached code id is sent so the server knows the code already held. An
                        // id of 0 or less is sent as null; for example, a cached id 15 is sent as
                        // 15, while a missing cache sends null.
                        CrmSaleCodeRes codeRes = api.getWechatQrCode(clientType, 4, phone, 2, reportAss, phone, existAss, cacheCodeId > 0 ? cacheCodeId : null, null).execute().body();
                        if (codeRes.isSuccessful() && codeRes.getData() != null) {
                            CrmSaleCodeBean codeBean = codeRes.getData();
                            codeBean.setTerminalPage(phone);
                            if (preferences != null) {
                                // Saves the fresh bean as JSON under the same key, so the next
                                // call with an empty clientType can be answered from the cache.
                                preferences.edit().putString(keyCode, codeBean.getJsonString()).apply();
                            }
                            subscriber.onNext(codeRes);
                        } else {
                            // An unsuccessful response becomes an HqException that carries both
                            // the server's status code and its message.
                            subscriber.onError(new HqException(codeRes.getStatusCode(), codeRes.getMessage()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }

                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CrmSaleCodeRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isActive()) return;
                        getMvpView().onLoadFailed(false, e);
                    }

                    @Override
                    public void onNext(CrmSaleCodeRes crmSaleCodeRes) {
                        if (!isActive()) return;
                        // Network results reach this point already checked. The check matters for
                        // the cache path, whose success depends on the freshly created Status.
                        if (crmSaleCodeRes.isSuccessful() && crmSaleCodeRes.getData() != null) {
                            getMvpView().onSaleLoaded(false, crmSaleCodeRes.getData());
                        } else {
                            getMvpView().onLoadFailed(false, new HqException(crmSaleCodeRes.getStatusCode(), crmSaleCodeRes.getMessage()));
                        }
                    }
                });
    }
}
