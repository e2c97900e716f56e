/*
 * Drives the user-profile screen. Each of its three methods gets the shared user API from
 * AccountRepoFactory, runs one request on an io thread and hands the result to the attached view
 * on the main thread. Every subscription is added to the presenter's composite subscription, and
 * every callback checks isActive before touching the view. A reply counts as a success only when
 * isSuccessful is true and its data is non-null. Otherwise the server message is wrapped in an
 * HqException and sent to the matching error callback.
 */
package com.lorlanex.android.account.presenter;

import android.util.Log;

import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.response.UserInfoDicListRes;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BaseMvpPresenter<UserInfoContract.View>
implements UserInfoContract.Presenter{

    @Override
    public void loadDicList(final int[] selectVersion, final boolean showProgress) {
        // This is the same instance on every call, because AccountRepoFactory holds a single
        // IUserApi.
        IUserApi api = AccountRepoFactory.getInstance().getUserApi();
        getCompositeSubscription().add(
                api.getDicList(selectVersion)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // When showProgress is false the load runs without a loading indicator.
                        // The same flag decides below whether hideLoading is called, so showing
                        // and hiding stay paired.
                        if (showProgress && isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoDicListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            if (showProgress) {
                                getMvpView().hideLoading();
                            }
                            // showProgress is passed on so that, on failure, the view can tell a
                            // visible load from a silent one.
                            getMvpView().showDicError(e, showProgress);
                        }
                    }

                    @Override
                    public void onNext(UserInfoDicListRes userInfoDicListRes) {
                        if (isActive()) {
                            if (showProgress) {
                                getMvpView().hideLoading();
                            }
                            // A successful reply with null data also counts as a failure:
                            // isSuccessful true with getData() null goes to showDicError.
                            if (userInfoDicListRes.isSuccessful() && userInfoDicListRes.getData() != null) {
                                getMvpView().showDicList(userInfoDicListRes.getData(), showProgress);
                            } else {
                                // The message is logged under the fixed tag "TAG" before the error
                                // reaches the view.
                                String text = "UserInfoPresenter onNext:" + userInfoDicListRes.getMessage();
                                Log.e("TAG", text);
                                getMvpView().showDicError(new HqException(userInfoDicListRes.getMessage()), showProgress);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void loadUserInfo(String token, long uid, int mSelectTypeVersion) {
        IUserApi api = AccountRepoFactory.getInstance().getUserApi();
        getCompositeSubscription().add(
                api.getUserInfo(token, uid, mSelectTypeVersion)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Unlike loadDicList, there is no flag here: loading is shown whenever the
                        // view is active.
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBeanResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().showInfoError(e);
                        }
                    }

                    @Override
                    public void onNext(UserInfoBeanResponse response) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // response.data is read directly, so both a failed status and missing
                            // data end in showInfoError.
                            if (response.isSuccessful() && response.data != null) {
                                getMvpView().showUserInfo(response.data);
                            } else {
                                getMvpView().showInfoError(new HqException(response.getMessage()));
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void updateUserInfo(long uid, String token, final String value, final UserInfoUpdateType type) {
        IUserApi api = AccountRepoFactory.getInstance().getUserApi();
        getCompositeSubscription().add(
                api.updateUserInfo(uid, token, value, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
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
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Network failures and failed server replies both end in
                            // showUpdateError, so the view handles both in one place.
                            getMvpView().showUpdateError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful() && res.data != null) {
                                // Passes back what was sent, so the view can update the field
                                // named by type with value without another getUserInfo call.
                                getMvpView().onInfoUpdated(res.data, value, type);
                            } else {
                                getMvpView().showUpdateError(new HqException(res.getMessage()));
                            }
                        }
                    }
                })
        );
    }

}
