/*
 * Loads one typed list of live sessions a page at a time and pushes each result into a paged-data
 * view. refresh and loadMore first set the shared page and offset counters, then call requestData,
 * which reads them to build the request. The request runs on an io thread and its result is
 * delivered on the main thread. Each result becomes refreshed data, appended data, a no-data state
 * or an error. Each subscription is added to the base class's composite subscription.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.velrono.data.server.liveinfo.response.AllLiveListItemRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LiveTotalAuditoriumFrgPresenterV2<V extends IGetPageDataMvpView<TotalAuditoriumTypeLiveList>>
        extends BaseGetPageDataPresenter<TotalAuditoriumTypeLiveList, V>
        implements IGetPageDataPresenter<V> {

    /**
     * Row offset sent to the server, always pageSize * (page - 1) after either refresh or
     * loadMore.
     */
    private int offset = 0;
    /**
     * One-based number of the next page to fetch; refresh resets it to 1 and loadMore increments
     * it after computing offset.
     */
    private int page = 1;
    /**
     * Rows requested per call; a returned page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 4;
    private int type = 3;
    private String typeId;

    public LiveTotalAuditoriumFrgPresenterV2(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void loadMore() {
        // Offset is computed from page before the increment, e.g. from page 1 this gives offset 4
        // and page 2, and the next call gives offset 8 and page 3.
        offset = pageSize * page;
        page++;
        requestData(false, false);
    }

    @Override
    public void refresh() {
        // Refresh must reset both counters together, otherwise the next loadMore would skip or
        // repeat rows.
        page = 1;
        offset = 0;
        requestData(false, true);
    }

    @Override
    protected void requestData(boolean loadLocal, boolean isRefresh) {

        // The first subscribeOn puts the network call on an io thread; the later
        // subscribeOn(mainThread) decides where the doOnSubscribe action runs, so showLoadingView
        // is called on the main thread.
        Subscription subscription = DataApiFactory.getInstance().getLiveInfoApi().getAllLiveList(typeId, offset, pageSize, type,
                ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AllLiveListItemRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Callbacks are dropped when the presenter is no longer active, so a late
                        // response does not touch a detached view.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(isRefresh, e);
                        }
                    }

                    @Override
                    public void onNext(AllLiveListItemRes res) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();

                            if (res.isSuccessful()) {
                                if (isRefresh) {
                                    if (res.data != null && res.data.size() > 0) {

                                        boolean finish;

                                        // With pageSize 4, a refresh that returns 3 rows sets
                                        // finish to true, while 4 rows leave further loading open.
                                        if (res.data.size() < pageSize) {
                                            finish = true;
                                        } else {
                                            finish = false;
                                        }
                                        getMvpView().showRefreshData(res.data, finish);
                                    } else {
                                        // A null or empty first page is reported as no data rather
                                        // than as an empty refresh.
                                        getMvpView().onNoData();
                                    }
                                } else {
                                    boolean finish;
                                    // On load-more, a null page also ends paging and is passed
                                    // through as null to showMoreData.
                                    if (res.data == null || res.data.size() < pageSize) {
                                        finish = true;
                                    } else {
                                        finish = false;
                                    }
                                    getMvpView().showMoreData(res.data, finish);
                                }
                            } else {
                                // A response that arrives but reports failure is turned into an
                                // HqException carrying the server message, so the view handles it
                                // through the same onError path as a transport error.
                                HqException exception = new HqException(res.getMessage());
                                getMvpView().onError(isRefresh, exception);
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
