/*
 * Runs message-center requests for a MessageFragmentContract.View. Each call is built by
 * IMsgCenterApi, subscribed on the io scheduler and observed on the Android main thread, so view
 * methods are called on the UI thread. Every callback checks view.isActive first, so a response
 * for a detached fragment is dropped. loadMessages reports through showMessages or showError, and
 * markRead through onActionSuccess or showActionError.
 */
package com.lorlanex.android.tiku.msgcenter;

import com.velrono.data.server.msgcenter.BaseResponse;
import com.velrono.data.server.msgcenter.IMsgCenterApi;
import com.velrono.data.server.msgcenter.MessageListRes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息列表的 Presenter
 */

public class MessageFragmentPresenter implements MessageFragmentContract.Presenter {

    private final MessageFragmentContract.View view;

    private final IMsgCenterApi api;

    public MessageFragmentPresenter(MessageFragmentContract.View view, IMsgCenterApi api) {
        this.view = view;
        this.api = api;
        // Hands itself to the view during construction, so it must be built after the view exists.
        this.view.setPresenter(this);
    }

    @Override
    public void loadMessages(long userId, String token, int type, long lastId, int size) {
        api.getUserMessages(userId, token, type, lastId, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself reach the view unchanged.
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(MessageListRes messageListRes) {
                        if (view.isActive()) {
                            // A response that arrives but is not marked successful is wrapped in
                            // an Exception carrying the server message, so the view handles both
                            // kinds of failure in showError.
                            if (messageListRes.isSuccessful()) {
                                view.showMessages(messageListRes.data);
                            } else {
                                view.showError(new Exception(messageListRes.getMessage()));
                            }
                        }
                    }
                });
    }

    @Override
    public void markRead(long userId, String token, String markIds) {
        api.markMessagesRead(userId, token, markIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call are reported through showActionError, kept apart
                        // from the list-loading errors.
                        if (view.isActive()) {
                            view.showActionError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (view.isActive()) {
                            // Success gives no data back to the view, only the onActionSuccess
                            // signal.
                            if (baseResponse.isSuccessful()) {
                                view.onActionSuccess();
                            } else {
                                view.showActionError(new Exception(baseResponse.getMessage()));
                            }
                        }
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
