/*
 * Reuses GetVerifyCodePresenter for sending codes and adds login by SMS code. It keeps its own
 * references to the same api and view it hands to the parent. loginByVerifyCode runs the request
 * on an io thread, shows the loading dialog when subscribed and delivers the result on the main
 * thread. Every view call is skipped once the view reports it is no longer active.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VerifyCodeInputPresenter extends GetVerifyCodePresenter implements VerifyCodeInputContract.Presenter {

    private final IUserApi userApi;
    private final VerifyCodeInputContract.View view;

    public VerifyCodeInputPresenter(IUserApi userApi, VerifyCodeInputContract.View view) {
        super(userApi, view);
        this.userApi = userApi;
        this.view = view;
    }

    @Override
    public void loginByVerifyCode(String phoneNumber, String verifyCode,String deviceId) {
        // Passes the SMS code as the second argument with the flag true; the first subscribeOn
        // places the request on the io scheduler.
        userApi.loginByPassword(phoneNumber, verifyCode,deviceId, true).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Because the nearer subscribeOn below is the main thread, this subscribe
                        // action runs on the main thread, where the dialog can be shown.
                        if (view.isActive()) {
                            view.showVerifyCodeLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onNext(UserResponseRes userResponse) {
                        // The dialog is hidden and the result delivered only while the view is
                        // active.
                        if (view.isActive()) {
                            view.hideVerifyCodeLoading();
                            view.onAutoLoginSuccess(userResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Same guard as onNext; the error is passed on unchanged for the view to
                        // report.
                        if (view.isActive()) {
                            view.hideVerifyCodeLoading();
                            view.onAutoLoginFailure(throwable);
                        }
                    }

                    // Nothing to do here; onNext has already delivered the single result.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * No lifecycle work; requests start only through the explicit calls.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
