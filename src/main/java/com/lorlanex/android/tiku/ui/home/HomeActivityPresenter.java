/*
 * Runs the home screen's network requests and passes their results to the attached view.
 * checkNeedSyncData asks the server whether the user has data to migrate, shows a loading view
 * while the request is subscribed, and reports the outcome through showSyncState together with the
 * time the check started. onSyncFinished then runs the sync itself and only logs its result.
 * getFreeLiveClassRes fetches free live course data through the injected serverApi and hands it to
 * the view. Every subscription is added to the composite subscription from BaseMvpPresenter, and
 * each view call is guarded by isActive().
 */
package com.lorlanex.android.tiku.ui.home;

import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.msgcenter.IMsgCenterApi;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.IServerApi;
import com.lorlanex.android.tiku.data.migration.MigrationRes;
import com.lorlanex.android.tiku.data.migration.NeedMigrationRes;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Binding V to the home view contract is what lets getMvpView() offer showSyncState and
 * showFreeLiveCourse.
 */
public class HomeActivityPresenter<V extends IHomeActivityContract.IHomeActivityMvpView>
        extends BaseMvpPresenter<V> implements IHomeActivityContract.IHomeActivityMvpPresenter<V> {

    /**
     * Of the injected APIs, only this one is called, and only by getFreeLiveClassRes. Both sync
     * calls go through ApiFactory's JApi instead.
     */
    private final IServerApi serverApi;
    private final IOtherjApi otherjApi;
    private final IMsgCenterApi msgCenterApi;

    public HomeActivityPresenter(IServerApi serverApi, IOtherjApi otherjApi,
                                 IMsgCenterApi msgCenterApi) {
        this.serverApi = serverApi;
        this.otherjApi = otherjApi;
        this.msgCenterApi = msgCenterApi;
    }

    /** The check found old data of the user's: it is synced now; the outcome is logged. */
    @Override
    public void onSyncFinished(String authorization, final long syncTimeStamp) {
        // There is no observeOn here, so the callbacks below run on the io thread. They only write
        // log lines and never call the view.
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().syncData(authorization)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MigrationRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "syncData", e);
                    }

                    @Override
                    public void onNext(MigrationRes res) {
                        // The sync counts as a success only when the response, its data and the
                        // data's own flag all hold. The elapsed time is measured from the caller's
                        // syncTimeStamp: for example, a stamp of 1000 ms logged at 4200 ms reads
                        // 3200 ms.
                        YLog.info(this, "syncData success: " + (res.isSuccessful() && res.getData() != null && res.getData().isSuccess())
                                + ", " + (System.currentTimeMillis() - syncTimeStamp) + " ms after the check");
                    }
                }));
    }

    @Override
    public void checkNeedSyncData(String authorization) {
        // This value is captured before subscribing and handed back unchanged in every
        // showSyncState call below, whether the call succeeds or fails.
        final long startTimestamp = System.currentTimeMillis();
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().needSyncData(authorization)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NeedMigrationRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            // A failed request reports needSync=false and isSuccess=false, exactly
                            // like an unsuccessful response in onNext.
                            getMvpView().showSyncState(false, false, startTimestamp);
                        }
                    }

                    @Override
                    public void onNext(NeedMigrationRes res) {
                        if (isActive()) {
                            // needSync is only read when the response is successful and carries
                            // data. Otherwise the view gets the same false/false report as on
                            // error.
                            if (res.isSuccessful() && res.getData() != null) {
                                getMvpView().showSyncState(res.getData().isNeedSyncData(), true, startTimestamp);
                            } else {
                                getMvpView().showSyncState(false, false, startTimestamp);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getFreeLiveClassRes(String authorization, String sid) {
        // The request runs on a new thread for each subscription, and results are delivered on the
        // main thread so that the view can be updated. Errors are only logged, and the view
        // receives nothing in that case.
        getCompositeSubscription().add(serverApi.getFreeLiveClassRes(authorization, sid).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<FreeOnLiveCourseResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error("",e);
                            }

                            @Override
                            public void onNext(FreeOnLiveCourseResponse freeOnLiveCourseResponse) {
                                // A null response is dropped without notifying the view.
                                if (isActive() && freeOnLiveCourseResponse != null)
                                    getMvpView().showFreeLiveCourse(freeOnLiveCourseResponse);
                            }
                        }));
    }
}
