/*
 * Submits a brush-question answer sheet through the network API and tells the attached view
 * whether it succeeded. The call runs on the IO scheduler. Showing the loading view and handling
 * the result happen on the Android main thread, each guarded by isActive().
 */
package com.lorlanex.android.tiku.activity.brushquestion.presenter;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrushQuestionSubmitPresenter<V extends IBrushQuestionSubmitPresenter.View>
        extends BaseMvpPresenter<V> implements IBrushQuestionSubmitPresenter<V> {


    @Override
    public void submitBrushAnswer(String token, int paperId, long setTime,
                                  int status, long examId, long timeLength, String answer) {
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi()
                    .submitBrush(token, paperId, setTime, status, examId, timeLength, answer)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, "submitBrushQuestion failed", e);
                            if (isActive()) {
                                // hideLoading is called before both the failure and the success
                                // callbacks, so the indicator is cleared on every outcome the
                                // subscriber receives.
                                getMvpView().hideLoading();
                                getMvpView().showSubmitFailure(e);
                            }
                        }

                        @Override
                        public void onNext(BaseRes baseRes) {
                            if (isActive()) {
                                getMvpView().hideLoading();
                                // A server reply that is not successful is wrapped in an
                                // HqException with its message. This way showSubmitFailure handles
                                // both network errors and rejected submissions.
                                if (baseRes.isSuccessful()) {
                                    getMvpView().showSubmitSuccess();
                                } else {
                                    getMvpView().showSubmitFailure(new HqException(baseRes.getMessage()));
                                }
                            }
                        }
                    }));
    }
}
