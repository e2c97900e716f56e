/*
 * Loads one page of the user's mock exams for a subject id and feeds it back to the paged-data
 * view. requestData runs the request on the IO scheduler, shows the loading view when the
 * subscription starts, and delivers results on the main thread. There the loading view is hidden
 * and either onDataLoaded or the view's onError is called. offset and pageSize come from the base
 * presenter, and every view call is skipped once isActive() is false.
 */
package com.lorlanex.android.tiku.ui.mockexam.mymock;

import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean;
import com.lorlanex.android.tiku.data.mockexam.response.MyMockListRes;
import com.lorlanex.android.tiku.utils.UserHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MyMockPresenter extends BaseGetPageDataPresenter<MockSubjectListDataBean, IGetPageDataMvpView<MockSubjectListDataBean>> {

    /**
     * Sent as the subject id of the request; it is 0 when the fragment could not parse the stored
     * category.
     */
    private final int subjectId;

    public MyMockPresenter(int subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    protected void requestData(final boolean isFirstTime, boolean isMore) {
        getCompositeSubscription().add(
                ApiFactory.getInstance().getJApi().getMyMockList(subjectId, UserHelper.getAuthorization(), offset, pageSize)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs on the main thread because of the subscribeOn that follows
                                // doOnSubscribe, while the request itself still runs on IO from
                                // the first subscribeOn.
                                if (!isActive()) {
                                    return;
                                }
                                getMvpView().showLoadingView();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MyMockListRes>() {

                            // Nothing to do here: each response is fully handled in onNext.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!isActive()) {
                                    return;
                                }
                                getMvpView().hideLoadingView();
                                // isFirstTime lets the view tell a failed first page from a
                                // failed next page.
                                getMvpView().onError(isFirstTime, e);
                            }

                            @Override
                            public void onNext(MyMockListRes res) {
                                if (!isActive()) {
                                    return;
                                }
                                // Loading is hidden before the page is handed to onDataLoaded, so
                                // it is cleared even when the page is empty.
                                getMvpView().hideLoadingView();
                                onDataLoaded(res.getData(), isFirstTime);
                            }
                        })
        );
    }
}
