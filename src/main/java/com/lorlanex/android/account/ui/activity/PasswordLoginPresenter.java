/*
 * Runs a username-and-password login for a PasswordLoginContract view and reports the outcome back
 * to it on the main thread.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PasswordLoginPresenter implements PasswordLoginContract.Presenter {

    private final IUserApi userApi;
    private final PasswordLoginContract.View view;

    public PasswordLoginPresenter(IUserApi userApi, PasswordLoginContract.View view) {
        this.userApi = userApi;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void login(String account, String password) {
        // The request runs on io, and the second subscribeOn makes doOnSubscribe show loading on
        // the main thread, where results are also observed. Every delivered response goes to
        // onLoginSuccess whatever its success flag; only a thrown error reaches onLoginFailure.
        // Both callbacks, and their hideLoading, are skipped while the view reports it is
        // inactive.
        userApi.login(account, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading();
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
                            view.hideLoading();
                            view.onLoginFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onLoginSuccess(userResponseRes);
                        }
                    }
                });
    }
}
