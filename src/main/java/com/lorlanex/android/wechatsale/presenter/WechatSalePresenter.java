/*
 * Loads WeChat sale contact entries from the shared API client through several entry points and
 * hands them to an IWechatSaleMVPView. Each method starts one RxJava request on an IO thread,
 * observes the result on the main thread and adds the subscription to the presenter's composite
 * subscription. Most callbacks check isActive() before touching the view, and when it returns
 * false the result goes no further. The icon and banner paths show a loading indicator when the
 * request is subscribed and hide it when a result or error arrives. The other paths leave the
 * indicator alone, except the error path of loadSaleById, which hides it.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.mall.response.IconDetailRes;
import com.velrono.data.server.response.StudyCenterBannerRes;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Stateless apart from what BaseMvpPresenter holds, so several loads can be in flight at once and
 * each one reports to the view on its own.
 */
public class WechatSalePresenter extends BaseMvpPresenter<IWechatSaleMVPView> implements IWechatSalePresenter {

    /**
     * 加载销售信息 扫码购买渠道
     */
    @Override
    public void loadSaleByCode(String code, int codeType) {
        // Looks up the assistant linked to a scanned code. A response that is unsuccessful or has
        // no data is turned into an HqException carrying the server message and reported as a
        // non-bind failure.
        Subscription subscription = DataApiFactory.getInstance().getOtherjApi().getCourseAssist(code, codeType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatSaleRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // The error is logged before the active check, so it is recorded even when
                        // the view is no longer there to be told.
                        if (!isActive()) return;
                        getMvpView().onLoadFailed(false, e);
                    }

                    @Override
                    public void onNext(WechatSaleRes crmSaleCodeRes) {
                        if (!isActive()) return;
                        if (crmSaleCodeRes == null || !crmSaleCodeRes.isSuccessful() || crmSaleCodeRes.getData() == null) {
                            getMvpView().onLoadFailed(false, new HqException(crmSaleCodeRes.getMessage()));
                            return;
                        }
                        getMvpView().onSaleLoaded(crmSaleCodeRes.getData());
                    }
                });
        // Adding the subscription to the composite lets the presenter's base class manage its
        // lifetime together with the other requests.
        getCompositeSubscription().add(subscription);

    }

    /**
     * 加载销售信息 课程详情页
     */
    @Override
    public void loadSaleDetail(long productId) {
        // Loads the assistant for a course detail page, identified by product id.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getCourseTeacher(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatSaleRes>() {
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
                    public void onNext(WechatSaleRes wechatSaleRes) {
                        if (!isActive()) return;
                        if (wechatSaleRes == null || !wechatSaleRes.isSuccessful() || wechatSaleRes.getData() == null) {
                            // Unlike loadSaleByCode, an unsuccessful or empty response is dropped
                            // here and the view is not notified.
                            return;
                        }
                        WechatSaleBean saleBean = wechatSaleRes.getData();
                        //1-直播间底部  2-课程简介底部
                        saleBean.setFromPage(2);
                        getMvpView().onSaleLoaded(saleBean);
                    }
                }));
    }

    @Override
    public void bindCourseAssist(String code, int codeType, String chacheModule) {
        // Binds an assistant for a code. On success the module string is copied onto the returned
        // bean, and the code type is passed back to the view as its position argument.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().bindCourseAssist(code, codeType, chacheModule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BindWechatSaleRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (!isActive()) return;
                        getMvpView().onLoadFailed(true, e);
                    }

                    @Override
                    public void onNext(BindWechatSaleRes crmSaleCodeRes) {
                        if (!isActive()) return;
                        // A failure from this call is reported with isBindAssist set to true, so
                        // the view can tell it apart from the load failures.
                        if (!crmSaleCodeRes.isSuccessful() || crmSaleCodeRes.getData() == null) {
                            getMvpView().onLoadFailed(true, new HqException(crmSaleCodeRes.getMessage()));
                            return;
                        }
                        BindWechatSaleRes.BindWechatSaleBean bindBean = crmSaleCodeRes.getData();
                        bindBean.setWechatSaleModule(chacheModule);
                        getMvpView().onCourseAssistBound(bindBean, codeType);
                    }
                }));

    }

    /**
     * 来自于IconList 渠道
     */
    @Override
    public void loadIconSale(long iconId) {
        // A two-step lookup. The icon's url field is parsed as a teacher id, then the teacher's
        // sale info is fetched synchronously inside map and decorated with the icon's remark and
        // title.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getIconById(iconId)
                .subscribeOn(Schedulers.io())
                .map(new Func1<IconDetailRes, WechatSaleRes>() {
                    @Override
                    public WechatSaleRes call(IconDetailRes iconDetailRes) {
                        WechatSaleRes crmSaleCodeRes = new WechatSaleRes();
                        // If the icon response fails, the empty WechatSaleRes created above is
                        // passed on unchanged to onNext.
                        if (iconDetailRes.isSuccessful() && iconDetailRes.getData() != null) {
                            try {
                                // For example, a url of "42" gives teacher id 42. A non-numeric
                                // url throws NumberFormatException, which the catch below
                                // swallows, so the empty response is emitted instead.
                                int teacherId = Integer.parseInt(iconDetailRes.getData().getUrl());
                                // Blocking execute() is acceptable here because map runs on the IO
                                // thread chosen by the first subscribeOn.
                                crmSaleCodeRes = DataApiFactory.getInstance().getOtherjApi().getTeacherById(teacherId).execute().body();
                                if (crmSaleCodeRes != null && crmSaleCodeRes.isSuccessful()) {
                                    crmSaleCodeRes.getData().setRemark(iconDetailRes.getData().getRemark());
                                    crmSaleCodeRes.getData().setTitle(iconDetailRes.getData().getTitle());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Whatever is returned, whether the fetched body, a null body or the empty
                        // placeholder, is checked in onNext, which turns anything without
                        // successful data into a load failure.
                        return crmSaleCodeRes;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread, because the later subscribeOn(mainThread)
                        // decides where doOnSubscribe fires. The earlier subscribeOn(io) still
                        // decides where the icon request and map run.
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatSaleRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onLoadFailed(false, e);
                        }
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(WechatSaleRes crmSaleCodeRes) {
                        if (!isActive()) return;
                        // The indicator is hidden before the result is checked, so it is dismissed
                        // on both the success and the failure branch.
                        getMvpView().hideLoading();
                        if (crmSaleCodeRes == null || !crmSaleCodeRes.isSuccessful() || crmSaleCodeRes.getData() == null) {
                            getMvpView().onLoadFailed(false, new HqException(crmSaleCodeRes.getMessage()));
                            return;
                        }
                        WechatSaleBean saleBean = crmSaleCodeRes.getData();
                        getMvpView().onSaleLoaded(saleBean);
                    }
                }));
    }


    /**
     * 来自于Banner 渠道
     */
    @Override
    public void loadTeacherBanner(long iconId) {
        // Fetches a banner by id and uses the teacher embedded in it as the sale entry. It follows
        // the same show-and-hide loading pattern and thread split as loadIconSale.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getBannerById(iconId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyCenterBannerRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onLoadFailed(false, e);
                        }
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(StudyCenterBannerRes bannerRes) {
                        if (!isActive()) return;
                        getMvpView().hideLoading();
                        // A banner that has no teacher counts as a failure, even when the response
                        // itself is successful.
                        if (bannerRes == null || !bannerRes.isSuccessful() || bannerRes.getData() == null || bannerRes.getData().getTeacher() == null) {
                            getMvpView().onLoadFailed(false, new HqException(bannerRes.getMessage()));
                            return;
                        }
                        // The banner's remark and title overwrite those on the teacher bean, so
                        // the view shows the banner's text rather than the teacher's own.
                        WechatSaleBean saleBean = bannerRes.getData().getTeacher();
                        saleBean.setRemark(bannerRes.getData().getRemark());
                        saleBean.setTitle(bannerRes.getData().getTitle());
                        getMvpView().onSaleLoaded(saleBean);
                    }
                }));
    }

    /**
     * 加载销售信息 直播
     */
    @Override
    public void loadSaleById(String code, long productId) {
        // Loads the assistant for a live room from a code and a product id. It shows no loading
        // indicator, but its error path still calls hideLoading.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getLiveAssist(code, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatSaleRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onLoadFailed(false, e);
                        }
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(WechatSaleRes crmSaleCodeRes) {
                        if (!isActive()) return;
                        // As in loadSaleDetail, an unsuccessful or empty response is dropped
                        // without telling the view.
                        if (crmSaleCodeRes == null || !crmSaleCodeRes.isSuccessful() || crmSaleCodeRes.getData() == null) {
                            return;
                        }
                        WechatSaleBean saleBean = crmSaleCodeRes.getData();
                        //1-直播间底部  2-课程简介底部
                        saleBean.setFromPage(1);
                        getMvpView().onSaleLoaded(saleBean);
                    }
                }));
    }

}
