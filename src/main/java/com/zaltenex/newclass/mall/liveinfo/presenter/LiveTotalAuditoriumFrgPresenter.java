/*
 * Pages through lists of lives for a type string and, separately, loads banners for the same
 * screen. The paging position lives in pageOffset and pageNumber: reset rewinds it, loadNextPage
 * advances it and then requests, and requestLiveList sends whatever offset is current. Both
 * requests run on an IO thread with results on the main thread. Both are added to the
 * CompositeSubscription passed in at construction.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.velrono.data.server.liveinfo.response.AllLiveListItemRes;
import com.velrono.data.server.response.NewBannerRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LiveTotalAuditoriumFrgPresenter implements ILiveTotalAuditoriumFrgPresenter {

    private ILiveTotalAuditoriumFrgView view;
    private CompositeSubscription subscriptions;
    private int pageOffset = 0;
    private int pageNumber = 1;
    /**
     * Four entries per page; this is also the threshold below which a page counts as the last one.
     */
    private int pageSize = 4;
    /**
     * Sent unchanged with every list request.
     */
    private int typeId = 3;

    public LiveTotalAuditoriumFrgPresenter(CompositeSubscription subscriptions, ILiveTotalAuditoriumFrgView view) {
        this.subscriptions = subscriptions;
        this.view = view;
    }

    @Override
    public void reset() {
        pageNumber = 1;
        pageOffset = 0;
    }

    @Override
    public void requestLiveList(final boolean isFirst, final boolean isReset, String type) {
        subscriptions.add(DataApiFactory.getInstance()
                .getLiveInfoApi()
                .getAllLiveList(type, pageOffset, pageSize, typeId, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because the later subscribeOn(mainThread)
                        // governs doOnSubscribe, while the request itself stays on the IO thread.
                        view.showLoadingView();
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
                        YLog.error(this, e);
                        view.hideLoadingView();
                        view.onLoadFailed(isReset);
                    }

                    @Override
                    public void onNext(AllLiveListItemRes allLiveListItemRes) {
                        view.hideLoadingView();
                        if (allLiveListItemRes.isSuccessful()) {
                            if (isReset) {
                                // 是请求的第一页
                                if (allLiveListItemRes.data != null && allLiveListItemRes.data.size() > 0) {
                                    view.showLiveList(allLiveListItemRes.data);
                                    // 请求到数据的条目数小于每页条目数,说明无更多
                                    if (allLiveListItemRes.data.size() < pageSize) {
                                        view.setHasMore(false);
                                    }
                                }else {
                                    view.onNoData();
                                }
                            }else {
                                view.appendLiveList(allLiveListItemRes.data);
                                // 请求到数据的条目数小于每页条目数,说明无更多
                                if (allLiveListItemRes.data == null || allLiveListItemRes.data.size() < pageSize) {
                                    view.setHasMore(false);
                                }
                            }

                        }else {
                            // A response that arrives but reports failure is handled like a
                            // network error, except that nothing is logged.
                            view.onLoadFailed(isReset);
                        }
                    }
                })
        );
    }

    @Override
    public void loadNextPage(String categoryKey) {
        // The offset is taken from the page count before it grows: after reset, the first call
        // requests offset 4 as page 2 and the next requests offset 8 as page 3.
        pageOffset = pageNumber * pageSize;
        pageNumber++;
        requestLiveList(false, false, categoryKey);
    }

    @Override
    public void loadBanners() {
        // Banners load without a loading indicator; failures are only logged, and an unsuccessful
        // or empty response leaves the view untouched.
        subscriptions.add(DataApiFactory.getInstance()
                .getLiveInfoApi()
                .getBannerList(0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewBannerRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(NewBannerRes newBannerRes) {
                        if (newBannerRes.isSuccessful()) {
                            List<NewBanner> bannerList = newBannerRes.data;
                            if (bannerList != null && bannerList.size() > 0) {
                                view.showBanners(newBannerRes.data);
                            }
                        }
                    }
                })
        );
    }
}
