/*
 * Loads the course goods of a product and reports the result to its view. loadCourseGoods starts
 * an Rx request from the admin API and registers it with the presenter's composite subscription.
 * Loading is shown on subscribe, and data, errors and completion are delivered on the main thread.
 * Every callback checks isActive() before touching the view.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.AdminApiFactory;
import com.velrono.data.courseschedule.IAdminApi;
import com.velrono.data.courseschedule.response.CourseGoodsListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GoodsDetailCoursePresenter extends BaseMvpPresenter<IGoodsDetailCourseScheduleContract.CourseScheduleMvpView> implements IGoodsDetailCourseScheduleContract.CourseSchedulePresenter {

    @Override
    public void loadCourseGoods(int productId) {
        IAdminApi adminApi = AdminApiFactory.getInstance().getAdminApi();
        // There are two subscribeOn calls: the one nearest the source runs the request on the io
        // scheduler, while the later main-thread one decides where doOnSubscribe runs, so
        // showLoading is called on the main thread.
        getCompositeSubscription().add(
                adminApi.getGoodsSkuList(productId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isActive()) {
                                    //通知更新UI
                                    getMvpView().showLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CourseGoodsListRes>() {
                            @Override
                            public void onCompleted() {
                                if (isActive()) {
                                    //通知更新UI
                                    getMvpView().hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error is logged even when the view is inactive; loading is
                                // hidden before the error is shown.
                                YLog.error("", e);
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    //通知更新UI
                                    getMvpView().showError(e);
                                }
                            }

                            @Override
                            public void onNext(CourseGoodsListRes res) {
                                if (isActive()) {
                                    // A null response or null data counts as a failure and is
                                    // turned into an HqException rather than an empty list.
                                    if (res != null && res.getData() != null) {
                                        //通知更新UI
                                        getMvpView().showCourseGoods(res.getData());
                                    } else {
                                        getMvpView().showError(new HqException("加载课程表失败"));
                                    }

                                }
                            }
                        }));
    }
}
