package com.lorlanex.android.tiku.ui.mynote.presenter;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.mynote.QuestionCommentRes;
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.utils.UserHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Loads the user's notes of a category page by page; likes go through the thumb-up presenter.
 */
public class MyNotePresenter<V extends MyNoteContract.MyNoteMvpView<QuestionComment>>
        extends BaseGetPageDataPresenter<QuestionComment, V> {

    /** Notes on questions (type 2, as the question's note panel adds them) written by the user (query type 2). */
    private static final int QUERY_TYPE_MINE = 2;
    private static final int TYPE_NOTE = 2;

    private final int categoryId;
    private final ThumbUpPresenterImpl thumbUpPresenter;

    public MyNotePresenter(int categoryId, ThumbUpPresenterImpl thumbUpPresenter) {
        this.categoryId = categoryId;
        this.thumbUpPresenter = thumbUpPresenter;
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The thumb-up presenter shares this view. It is detached before this presenter, the
        // reverse of attach order.
        thumbUpPresenter.onAttach(mvpView);
    }

    @Override
    public void onDetach() {
        thumbUpPresenter.onDetach();
        super.onDetach();
    }

    @Override
    protected void requestData(final boolean firstLoad, final boolean refresh) {
        // The request runs on io. The later subscribeOn(mainThread) makes the doOnSubscribe action
        // run on the main thread, where it can show the loading view. offset and pageSize come
        // from the base class.
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().myCategoryComment(UserHelper.getAuthorization(),
                categoryId, QUERY_TYPE_MINE, TYPE_NOTE, offset, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The view may have been detached before a callback runs, so each callback
                        // checks isActive first.
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionCommentRes>() {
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
                    public void onNext(QuestionCommentRes res) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // The page goes to the base class together with firstLoad.
                            onDataLoaded(res.getData(), firstLoad);
                        }
                    }
                }));
    }

    public void likeComment(String token, long commentId, boolean like) {
        thumbUpPresenter.thumbUp(token, commentId, like);
    }

    public void deleteComment(String token, final long commentId) {
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().deleteComment(token, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThumbUpRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onDeleteFailed(commentId, e);
                        }
                    }

                    @Override
                    public void onNext(ThumbUpRes res) {
                        if (!isActive()) {
                            return;
                        }
                        // A reply with a failed status becomes an HqException with the server's
                        // code and message. The view then handles both failures in onDeleteFailed.
                        if (res.isSuccessful()) {
                            getMvpView().onDeleteSuccess(commentId);
                        } else {
                            getMvpView().onDeleteFailed(commentId, new HqException(res.getStatusCode(), res.getMessage()));
                        }
                    }
                }));
    }
}
