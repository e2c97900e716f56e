/*
 * Loads one user's challenge history for a given pk id, one page at a time, and hands each page to
 * the shared paging logic of BaseGetPageDataPresenter. requestData works out the page number from
 * the items already held and fires the API call on an IO thread. Results arrive on the main
 * thread, where the loading view is hidden and either an error or the record list reaches the
 * view. Every view callback is guarded by isActive, so a response that arrives after the view has
 * gone is dropped.
 */
package com.lorlanex.android.tiku.ui.challengequestions;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.brush.ChallengeRecordListRes;
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean;
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordInfo;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

class ChallengeRecordPresenterImpl extends BaseGetPageDataPresenter<ChallengeRecordBean, IGetPageDataMvpView<ChallengeRecordBean>> {
    /**
     * Sent with every history request and fixed for the presenter's lifetime.
     */
    private final int pkId;

    public ChallengeRecordPresenterImpl(int pkId) {
        this.pkId = pkId;
    }

    @Override
    protected void requestData(final boolean showError, final boolean isRefresh) {
        // pages start at 1; the next page follows from how many items are already loaded
        int currentPage = 1;
        // While fewer than one full page is held, the request stays on page 1. Otherwise, with
        // pageSize 10 and 25 items held, 25 / 10 + 1 gives page 3.
        if (items.size() >= pageSize) {
            currentPage = this.items.size() / this.pageSize + 1;
        }
        getCompositeSubscription().add(ApiFactory.getInstance()
                .getJApi()
                .getUserPkHistory(UserHelper.getAuthorization(), pkId, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) makes this subscribe-time action run
                        // on the main thread, so the loading view can be shown here while the
                        // request itself runs on the IO scheduler.
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChallengeRecordListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(showError, e);
                        }
                    }

                    @Override
                    public void onNext(ChallengeRecordListRes res) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // A failed status becomes an HqException only when errors should be
                            // shown. With showError false, a failed response falls through and is
                            // handed on as data.
                            if (showError && !res.isSuccessful()) {
                                getMvpView().onError(true, new HqException(res.getStatusCode(), res.getMessage()));
                            } else {
                                ChallengeRecordInfo info = res.getData();
                                // A missing body or a missing record list is passed on as null,
                                // which leaves the empty case to onDataLoaded.
                                List<ChallengeRecordBean> list = (info != null && info.getRecords() != null) ? info.getRecords() : null;
                                onDataLoaded(list, showError);
                            }
                        }

                    }
                }));
    }
}
