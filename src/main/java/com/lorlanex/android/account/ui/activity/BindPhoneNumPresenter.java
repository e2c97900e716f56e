/*
 * Runs three account requests for the phone-binding screen and reports each outcome to its view:
 * rebinding a phone number to a user id, a mobile-plus-code login through loginByPassword, and a
 * third-party account login. Each method builds the same RxJava 1 chain. The request is subscribed
 * on the io scheduler, the loading indicator is shown on the main thread at subscription time, and
 * the result is delivered on the main thread. Every callback first checks view.isActive(), so
 * nothing is pushed to a view that reports itself inactive. The superclass gets the same userApi
 * and view.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.exception.HqException;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 绑定手机号 presentation
 */

public class BindPhoneNumPresenter extends GetVerifyCodePresenter implements BindPhoneNumContract.Presenter {

    private final IUserApi userApi;
    private final BindPhoneNumContract.View view;

    /**
     * Both fields are assigned before setPresenter, so a view that calls back into the presenter
     * from setPresenter finds it fully set up.
     */
    public BindPhoneNumPresenter(IUserApi userApi, BindPhoneNumContract.View view) {
        super(userApi, view);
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

    /**
     * 绑定手机号
     *
     * @param userId
     * @param mobile
     * @param code
     * @param ptId the user's token
     */
    @Override
    public void bindPhoneByUserId(long userId, String mobile, String code, String ptId) {
        // The first subscribeOn puts the network call on io. The second one, below doOnSubscribe,
        // makes the doOnSubscribe action run on the main thread, which showLoading needs as a UI
        // call.
        userApi.rebindPhone(userId, mobile, code, ptId)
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
                    // Nothing to do here: the loading indicator is hidden in onNext or onError,
                    // because the request yields a single response.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onBindPhoneFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // A response that arrives but is not successful becomes a failure
                            // carrying its rCode and rMsg. The view therefore sees server
                            // rejections and transport errors through the same onBindPhoneFailure
                            // callback.
                            if (userResponseRes.isSuccessful()) {
                                view.onBindPhoneSuccess(userResponseRes);
                            } else {
                                view.onBindPhoneFailure(new HqException(userResponseRes.rCode, userResponseRes.rMsg));
                            }
                        }
                    }
                });
    }

    @Override
    public void bindPhoneWithCode(String mobile, String code, String ptId, boolean isLogin) {
        // Unlike the rebind call, the response goes to onLoginSuccess without an isSuccessful
        // check, so the view decides how to treat a rejected login.
        userApi.loginByPassword(mobile, code, ptId, isLogin)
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

    @Override
    public void bindThirdUser(String mobile, long verifyCode, List<ThirdOpenIdBean> ptId,
                              ThirdAddInfoBean data, String isLogin) {
        userApi.thirdLogin(mobile, verifyCode, ptId, data, isLogin)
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
                .subscribe(new Subscriber<ThirdUserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onBindThirdUserFailure(e);
                        }
                    }

                    @Override
                    public void onNext(ThirdUserResponse data) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // A rejected third-party login is wrapped with only its message text,
                            // without the response code that the rebind path passes along.
                            if (data.isSuccessful()) {
                                view.onBindThirdUserSuccess(data);
                            } else {
                                view.onBindThirdUserFailure(new HqException(data.getMessage()));
                            }
                        }
                    }

                });
    }


}
