/*
 * Loads one page of papers for a box, paper type and filter, and reports the result to the
 * page-data view. Each request is added to the base presenter's composite subscription. The view
 * is only touched while isActive() is true. An unsuccessful response on the initial load becomes
 * an error; every other response is handed to onDataLoaded together with the initial-load flag.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.utils.UserHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class HistoryRealPresenter extends BaseGetPageDataPresenter<PaperInfo, IGetPageDataMvpView<PaperInfo>> {

    private final String paperType;
    /**
     * Sent as-is to getPaperList; callers pass the numeric box ID as a string.
     */
    private String boxId;
    private final String filter;

    public HistoryRealPresenter(String boxId, String paperType, String filter) {
        this.boxId = boxId;
        this.paperType = paperType;
        this.filter = filter;
    }

    @Override
    protected void requestData(final boolean isInitialLoading, final boolean isMore) {
        // offset and pageSize come from the base presenter and select the page to fetch.
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().getPaperList(UserHelper.getAuthorization(), boxId, paperType, filter, offset, pageSize)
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
                .subscribe(new Subscriber<PaperListRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the loading view and the error are shown only while the view is
                        // still active, which avoids touching a detached view.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(isInitialLoading, e);
                        }
                    }

                    @Override
                    public void onNext(PaperListRes paperListRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // Only the initial load turns an unsuccessful status into an
                            // HqException; later pages with a bad status still go to onDataLoaded.
                            if (isInitialLoading && !paperListRes.isSuccessful()) {
                                getMvpView().onError(true, new HqException(paperListRes.getStatusCode(), paperListRes.getMessage()));
                            } else {
                                // The data list may be null and is passed on unchanged, so
                                // onDataLoaded receives null when the response has no data.
                                onDataLoaded(paperListRes.getData() != null ? paperListRes.getData() : null, isInitialLoading);
                            }
                        }
                    }
                }));
    }
}
