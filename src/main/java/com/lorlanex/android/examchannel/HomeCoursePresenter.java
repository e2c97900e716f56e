/*
 * Presents the home course tab: it gets the assembled course sections from IHomeTabModel, loads
 * per-category strategy entries into the shared StrategyManager, fetches a floating window banner
 * for the view and records a live subscription through the model. The api-backed requests and the
 * live update go through MvpUtils.subscribe with the composite subscription and the view. The
 * model-backed loads are subscribed directly on the IO scheduler, observed on the Android main
 * thread and added to the same composite. Those direct subscribers check isActive() first, so a
 * result that arrives after the view is gone is dropped.
 */
package com.lorlanex.android.examchannel;

import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.FloatWindowRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.mvp.MvpUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeCoursePresenter<V extends HomeCourseContract.HomeTabMvpView>
        extends BaseMvpPresenter<V>
        implements HomeCourseContract.HomeTabMvpPresenter<V> {

    /**
     * Source of the assembled home course data, goods groups and live subscription updates.
     */
    private final IHomeTabModel model;
    /**
     * Backend client used directly, without the model, for strategy lists and float window data.
     */
    private final IOtherjApi api;

    public HomeCoursePresenter(IHomeTabModel model, IOtherjApi api) {
        this.model = model;
        this.api = api;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadSection(String token, int categoryId) {
        // Nothing is shown to the view here; a usable response is stored in the StrategyManager
        // singleton under categoryId.
        MvpUtils.subscribe(api.getStrategyList(token, categoryId),
                getCompositeSubscription(), getMvpView(),
                new Action1<StrategyRes>() {
                    @Override
                    public void call(StrategyRes strategyList) {
                        if (strategyList.isSuccessful() && strategyList.getData() != null) {
                            // Keyed by strategy type, so a later bean with the same type replaces
                            // an earlier one: types [A, B, A] give a map of two entries that holds
                            // the second A.
                            Map map = new HashMap<>();
                            for (StrategyBean strategyBean : strategyList.getData()) {
                                map.put(strategyBean.getStrategyType(), strategyBean);
                            }

                            // putStrategyMap is not called when the list was empty.
                            if (!map.isEmpty()) {
                                StrategyManager.getInstance().putStrategyMap(categoryId, map);
                            }
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void markCategoryLoaded(int categoryId) {
        // Only a successful response with non-null data reaches showBanner; any other response is
        // ignored.
        MvpUtils.subscribe(api.getFloatWindow(categoryId, 1,8),
                getCompositeSubscription(),
                getMvpView(),
                new Action1<FloatWindowRes>() {
                    @Override
                    public void call(FloatWindowRes floatWindowRes) {
                        if (floatWindowRes.isSuccessful() && floatWindowRes.getData() != null) {
                            getMvpView().showBanner(floatWindowRes.getData());
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void loadCourses(String token, int categoryId, boolean isRefresh, int appKey, String source) {
        // Without a refresh the model emits a cached bean and then a network one, so showCourses
        // can run twice. onLoadFailed receives a NoSuchElementException when neither produced a
        // bean.
        getCompositeSubscription().add(model.loadHomeCourse(token, categoryId, isRefresh, appKey, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeCourseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onLoadFailed(e);
                        }
                    }

                    @Override
                    public void onNext(HomeCourseBean homeCourseBean) {
                        if (isActive()) {
                            getMvpView().showCourses(homeCourseBean);
                        }
                    }
                }));
    }

    @Override
    public void loadGoodsGroups(int type, int page, int pageSize) {
        // Runs the model's goods group request on the IO scheduler and delivers on the main
        // thread, held in the same composite subscription.
        getCompositeSubscription().add(model.fetchGoodsGroups(type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsGroupRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                        }
                    }

                    @Override
                    public void onNext(GoodsGroupRes goods) {
                        if (isActive()) {
                        }
                    }
                }));
    }

    @Override
    public void subscribeLive(long id, int type) {
        // Wraps the model's state update in an Observable so MvpUtils.subscribe can handle it like
        // a request. The update with state 1 runs at subscription time, not when subscribeLive
        // builds the Observable, and the emitted 1 only signals that it finished.
        MvpUtils.subscribe(Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                model.updateLiveSubscribeState(id, 1);
                subscriber.onNext(1);
                subscriber.onCompleted();
            }
        }), getCompositeSubscription(), getMvpView(), new Action1<Integer>() {
            @Override
            public void call(Integer integer) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }
}
