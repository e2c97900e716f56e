/*
 * Loads a question's comments page by page, and sends comment posts and like toggles to the
 * server. Each request is an Rx call run on the io scheduler, with results delivered on the main
 * thread. Every subscription is added to the base presenter's composite subscription. Every
 * callback touches the view only while isActive() is true. Paged results go to the base class's
 * onDataLoaded together with the firstLoad flag; the other two calls report through their own view
 * methods.
 */
package com.lorlanex.android.tiku.ui.dayexercise.presenter;

import com.velrono.data.server.response.BooleanRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.mynote.QuestionCommentRes;
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Pages the comments of one question; offset and pageSize come from the base paging presenter.
 */
public class DayExerciseNotePresenter extends BaseGetPageDataPresenter<QuestionComment, DayExerciseNoteContract.View<QuestionComment>>
        implements DayExerciseNoteContract.Presenter<QuestionComment> {

    /**
     * Fixed at construction; every page request is for this question.
     */
    private long questionId;

    public DayExerciseNotePresenter(long questionId) {
        this.questionId = questionId;
    }

    @Override
    protected void requestData(final boolean firstLoad, final boolean refresh) {
        // offset and pageSize are read from the base class when this call is built, so their
        // current values decide which page is fetched.
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().queryComment(UserHelper.getAuthorization(),
                questionId, 2, 4, offset, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionCommentRes>() {
                    // Left empty because the loading view is already hidden in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(firstLoad, e);
                        }
                    }

                    @Override
                    public void onNext(QuestionCommentRes questionCommentRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            onDataLoaded(questionCommentRes.getData(), firstLoad);
                        }
                    }
                }));
    }

    @Override
    public void addComment(@NotNull String message, int topicId, long questionId, @NotNull final String comContent) {
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().addComment(message,
                topicId, questionId, comContent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().showThumbUpError(e);
                        }
                    }

                    @Override
                    public void onNext(BooleanRes booleanRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (booleanRes.isSuccessful()) {
                                // comContent is handed back on success, which is why the parameter
                                // is final.
                                getMvpView().showCommentSuccess(comContent);
                            } else {
                                getMvpView().showThumbUpError(new HqException(booleanRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    @Override
    public void thumbUpComment(@NotNull String message, final long topicId, final boolean bHadLike) {
        // The flag sent is the reverse of the current state: bHadLike false sends 1, and bHadLike
        // true sends 0.
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().thumbUpComment(message, topicId, !bHadLike ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Empty action, so no loading indicator is shown while a like toggles.
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThumbUpRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().showLoadError(e);
                        }
                    }

                    @Override
                    public void onNext(ThumbUpRes booleanRes) {
                        if (isActive()) {
                            // Three outcomes: a successful response with data and status 0 calls
                            // showThumbUp with the original bHadLike; a nonzero status raises the
                            // data's own message; a failed response or null data raises the
                            // top-level message.
                            if (booleanRes.isSuccessful() && booleanRes.getData() != null) {
                                if (booleanRes.getData().getStatus() == 0) { //0成功
                                    getMvpView().showThumbUp(topicId, booleanRes.getData(), bHadLike);
                                } else {
                                    getMvpView().showLoadError(new HqException(booleanRes.getData().getMsg()));
                                }
                            } else {
                                getMvpView().showLoadError(new HqException(booleanRes.getMessage()));
                            }
                        }
                    }
                }));
    }
}
