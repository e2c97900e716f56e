/*
 * Loads one course schedule for a product and passes it to the view. loadScheduleList subscribes
 * to the admin API's getCourseSchedule request, doing the work on io and running doOnSubscribe and
 * the results on the main thread. It keeps the subscription in the presenter's composite
 * subscription and checks isActive() in each view callback. Unlike the other presenters, it hides
 * loading as soon as a response or an error arrives, not on completion.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.AdminApiFactory;
import com.velrono.data.courseschedule.IAdminApi;
import com.velrono.data.courseschedule.response.CourseScheduleRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GoodsDetailScheduleListPresenter extends BaseMvpPresenter<IGoodsDetailScheduleListContract.ScheduleListMvpView> implements IGoodsDetailScheduleListContract.ScheduleListPresenter {

    @Override
    public void loadScheduleList(int productId) {

        IAdminApi mAdminApi = AdminApiFactory.getInstance().getAdminApi();
        getCompositeSubscription().add(
                mAdminApi.getCourseSchedule(productId, null, 1, 1)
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
                        .subscribe(new Subscriber<CourseScheduleRes>() {
                            // Left empty because onNext and onError already hide loading.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error("", e);
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    //通知更新UI
                                    getMvpView().showError(e);
                                }
                            }

                            @Override
                            public void onNext(CourseScheduleRes res) {
                                if (isActive()) {
                                    // Hidden before the response is checked, so both the data path
                                    // and the error path below start with loading gone.
                                    getMvpView().hideLoading();
                                    if (res != null && res.getData() != null) {
                                        //通知更新UI
                                        getMvpView().showSchedule(res.getData());
                                    } else {
                                        getMvpView().showError(new HqException("加载课程表失败"));
                                    }

                                }
                            }
                        }));
    }
}
