/*
 * Pairs the password login screen with its presenter: the presenter runs login(account, password),
 * and the view shows loading and receives success or failure.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

/**
 * 描述：用户名密码登录
 *
 */
public interface PasswordLoginContract {

    interface View extends BaseView<Presenter> {

        void onLoginSuccess(UserResponseRes res);
        void onLoginFailure(Throwable throwable);

        void showLoading();
        void hideLoading();

    }

    interface Presenter extends BasePresenter {

        void login(String account, String password);
    }
}
