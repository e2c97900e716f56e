/*
 * Loads a brush-question set together with the PK record from getOpPkRecord for the same paper
 * count. Both are shown through the shared get-presenter contract. Each request's error is
 * replaced by an empty-constructed response, and zip pairs the two responses into one
 * PkHomeworkModel. The view then receives either the combined data or a failure. Scheduling
 * matches the plain presenter: the requests subscribe on IO, while the loading view and result
 * handling run on the main thread.
 */
package com.lorlanex.android.tiku.activity.brushquestion.presenter;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.JApi;
import com.lorlanex.android.tiku.data.brush.OpPkRecordRes;
import com.lorlanex.android.tiku.data.brush.PkHomeworkModel;
import com.lorlanex.android.tiku.data.homework.HomeInfoRes;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class PkQuestionGetPresenter<V extends IBrushQuestionGetPresenter.View>
        extends BaseMvpPresenter<V> implements IBrushQuestionGetPresenter<V> {

    @Override
    public void loadRandomBrush(String token, int paperCount,
                                final long categoryId, String emptyMessage, int intervalTime) {
        JApi api = ApiFactory.getInstance().getJApi();
        // onErrorResumeNext turns any failure of this request into a single new HomeInfoRes.
        // Because of this, one failed request cannot abort zip and discard the other result. The
        // same applies to the PK record request below.
        Observable<HomeInfoRes> homeworkObservable = api.buildRandomBrush(token, paperCount, categoryId, emptyMessage, intervalTime)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeInfoRes>>() {
                    @Override
                    public Observable<? extends HomeInfoRes> call(Throwable throwable) {
                        return Observable.just(new HomeInfoRes());
                    }
                });
        Observable<OpPkRecordRes> pkRecordObservable = api.getOpPkRecord(token, paperCount)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends OpPkRecordRes>>() {
                    @Override
                    public Observable<? extends OpPkRecordRes> call(Throwable throwable) {
                        return Observable.just(new OpPkRecordRes());
                    }
                });
        getCompositeSubscription().add(Observable.zip(homeworkObservable,
                pkRecordObservable, new Func2<HomeInfoRes, OpPkRecordRes, PkHomeworkModel>() {
                    @Override
                    public PkHomeworkModel call(HomeInfoRes homeInfoRes, OpPkRecordRes opPkRecordRes) {
                        PkHomeworkModel homeworkModel = new PkHomeworkModel();
                        // Only successful responses fill the model. An unsuccessful or
                        // error-replaced response leaves its part unset, and
                        // homeworkModel.isSuccessful() later decides whether the result can be
                        // shown.
                        if (homeInfoRes.isSuccessful()) {
                            homeworkModel.setHomework(homeInfoRes.getData());
                        }
                        if (opPkRecordRes.isSuccessful()) {
                            homeworkModel.setOpPkAnswerInfo(opPkRecordRes.getData());
                        }
                        return homeworkModel;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // This is shown on the main thread because of the later subscribeOn, while the
                    // zipped requests subscribe on IO.
                    if (isActive()) {
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PkHomeworkModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both sources swallow their own errors, so this is reached only by errors
                        // raised elsewhere in the chain, such as an exception thrown inside the
                        // zip function.
                        YLog.error(this, "getBrushQuestionData failed", e);
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().showLoadFailure(e);
                        }
                    }

                    @Override
                    public void onNext(PkHomeworkModel homeworkModel) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // A model that is not successful is reported with a fixed
                            // match-failure HqException rather than a server message, because the
                            // original errors were already replaced above.
                            if (homeworkModel.isSuccessful()) {
                                getMvpView().showBrushQuestion(homeworkModel.getHomework(),
                                        homeworkModel.getOpPkAnswerInfo());
                            } else {
                                getMvpView().showLoadFailure(new HqException("匹配失败"));
                            }
                        }
                    }
                }));
    }
}
