/*
 * Asks the user API to send an SMS code and reports the outcome to the view, which it registers
 * itself with on construction. The request runs on an io thread while a loading indicator is
 * shown, and results come back on the main thread. Each callback first checks that the view is
 * still active. A reply that arrives but is not successful becomes an HqException with the server
 * message and goes to showError, like a network error.
 */
package com.lorlanex.android.account.presenter;

import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetVerifyCodePresenter implements GetVerifyCodeContract.Presenter {

    private final IUserApi userApi;

    private final GetVerifyCodeContract.View view;

    public GetVerifyCodePresenter(IUserApi userApi, GetVerifyCodeContract.View view) {
        this.userApi = userApi;
        this.view = view;
        // Binds the view to this presenter so the view's actions can reach sendVerifyCode.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void sendVerifyCode(String phone, long smsTime, String optStr) {
        // The returned subscription is not stored. The isActive checks in the callbacks are what
        // keep late results away from a view that is no longer shown.
        userApi.sendVerifyCode(phone, smsTime, optStr)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showVerifyCodeLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                            if (view.isActive()) {
                                view.hideVerifyCodeLoading();
                                view.showError(e);
                            }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                            if (view.isActive()) {
                                view.hideVerifyCodeLoading();
                                if (userResponseRes.isSuccessful()) {
                                    view.onCodeSent();
                                } else {
                                    view.showError(new HqException(userResponseRes.getMessage()));
                                }
                            }
                    }
                });
    }
}
