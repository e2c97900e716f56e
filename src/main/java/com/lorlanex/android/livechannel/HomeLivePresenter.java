/*
 * Loads the live channel's card list page by page for the view. refresh and loadNextPage adjust
 * the shared pageIndex and offset, then call requestLiveList. requestLiveList takes the live
 * strategy from StrategyManager's cache, or fetches the strategy list and caches its type-6 entry,
 * then requests that strategy's live tab list and turns each entry into a LiveCardDataModel.
 * Results are delivered on the main thread only while the view is active. Refreshes go to
 * showLiveList or showEmptyView, later pages go to appendLiveList and finishLoadMore, and failures
 * go to onError after a paging rollback.
 */
package com.lorlanex.android.livechannel;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.livechannel.model.LiveCardDataModel;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeLivePresenter<V extends HomeLiveContract.IHomeLiveMvpView>
        extends BaseMvpPresenter<V> implements HomeLiveContract.IHomeLivePresenter<V> {
    /**
     * Requested page size; a response shorter than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 20;
    protected List<GoodsLiveDetailBean> liveDetails = new ArrayList<>();
    /**
     * Item offset of the page being loaded, kept in step with pageIndex; page 2 starts at offset
     * 20.
     */
    private int offset = 0;
    /**
     * 1-based page number sent with each live-list request.
     */
    private int pageIndex = 1;


    @Override
    public void refresh(boolean showLoading, boolean forceRefresh, String belongPage) {
        pageIndex = 1; // 置为第一页
        offset = 0;

        // Refresh mode routes the results to showLiveList or showEmptyView instead of appending
        // them.
        requestLiveList(showLoading, true, belongPage);
    }

    @Override
    public void loadNextPage(boolean updateCommodity, boolean showLoading, String belongPage) {
        // The offset is computed before the page advances: from page 1 the offset becomes 20 and
        // pageIndex becomes 2.
        offset = pageIndex * PAGE_SIZE;
        pageIndex++;

        // Load-more never shows the loading view, whatever showLoading says, and updateCommodity
        // is not read.
        requestLiveList(false, false, belongPage);
    }

    public void requestLiveList(boolean showLoading, final boolean isRefresh, final String belongPage) {
        String token = ServiceFactory.getAccountService().getToken();
        // Cached strategy looked up under keys 0 and 6; when none is cached, it is fetched before
        // the list request.
        StrategyBean strategyBean = StrategyManager.getInstance().getStrategy(0, 6);

        final Observable<RecommendListRes> tempObservable;
        if (strategyBean == null) {
            tempObservable =  DataApiFactory.getInstance().getOtherjApi().getStrategyList(token, 0)
                    .flatMap(new Func1<StrategyRes, Observable<RecommendListRes>>() {
                        @Override
                        public Observable<RecommendListRes> call(StrategyRes strategyRes) {
                            if (strategyRes.isSuccessful()) {
                                List<StrategyBean> strategyBeans = strategyRes.getData();
                                // The first strategy of type 6 wins; it is cached under key 0 as a
                                // one-entry map, so the next request skips this lookup.
                                for (StrategyBean strategy : strategyBeans) {
                                    if (strategy.getStrategyType() == 6) {
                                        Map<Integer, StrategyBean> map = new HashMap<>();
                                        map.put(6, strategy);
                                        // 缓存查到的策略
                                        StrategyManager.getInstance().putStrategyMap(0, map);
                                        // 按该策略请求直播列表
                                        return DataApiFactory.getInstance().getOtherjApi().getLiveTabList(ServiceFactory.getAccountService().getToken(), pageIndex,
                                                PAGE_SIZE, strategy.getId(), strategy.getStrategyTop());
                                    }
                                }
                            }
                            // Reached for an unsuccessful response or when the list has no type-6
                            // strategy, which ends the chain in onError.
                            return Observable.error(new HqException("live channel strategy not found"));
                        }
                    });
        } else {
            tempObservable = DataApiFactory.getInstance().getOtherjApi().getLiveTabList(ServiceFactory.getAccountService().getToken(), pageIndex,
                    PAGE_SIZE, strategyBean.getId(), strategyBean.getStrategyTop());
        }


        getCompositeSubscription().add(tempObservable.flatMap(new Func1<RecommendListRes, Observable<List<LiveCardDataModel>>>() {
            @Override
            public Observable<List<LiveCardDataModel>> call(RecommendListRes recommendListRes) {
                // Only id, name and type are copied from each entry; an empty successful response
                // yields an empty list rather than an error.
                List<LiveCardDataModel> dataList = new ArrayList<>(0);
                if (recommendListRes.isSuccessful()) {
                    if (!recommendListRes.getData().isEmpty()) {
                        for (RecommendListRes.DataBean dataBean : recommendListRes.getData()) {
                            LiveCardDataModel dataModel = new LiveCardDataModel();
                            dataModel.setId(dataBean.getId());
                            dataModel.setName(dataBean.getName());
                            dataModel.setType(dataBean.getType());
                            dataList.add(dataModel);
                        }
                    }

                    return Observable.just(dataList);
                }
                // Unsuccessful list responses become errors that carry the server message.
                return Observable.error(new HqException(recommendListRes.getMessage()));
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) makes this doOnSubscribe run on the
                        // main thread, while the earlier subscribeOn(io) moves the network calls
                        // to an io thread.
                        if (showLoading) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<LiveCardDataModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // A failed page rolls back the counter: if loading page 3 fails, pageIndex
                        // returns to 2 and offset to 20; refresh failures leave page 1 as it is.
                        if (!isRefresh) {
                            pageIndex--;
                            offset = (pageIndex - 1) * PAGE_SIZE;
                        }
                        // View callbacks are skipped once the view is no longer active.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<LiveCardDataModel> data) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            if (isRefresh) {
                                if (data.isEmpty()) {
                                    getMvpView().showEmptyView();
                                } else {
                                    // A first page of 12 items is fewer than 20, so load-more is
                                    // closed at once.
                                    boolean loadComplete = data.size() < PAGE_SIZE;
                                    getMvpView().showLiveList(data, loadComplete);
                                }
                            } else {
                                if (data.isEmpty()) {
                                    // An empty later page closes load-more through
                                    // finishLoadMore(false).
                                    getMvpView().finishLoadMore(false);
                                } else {
                                    getMvpView().appendLiveList(data);
                                    // A short later page is appended and then also closes
                                    // load-more.
                                    if (data.size() < PAGE_SIZE) {
                                        getMvpView().finishLoadMore(false);
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void onLiveStateChanged(long liveId, int status) {

    }

}
