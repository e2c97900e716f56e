/*
 * Extends the code-sending contract with login: the presenter gains loginByVerifyCode and the view
 * gains two login result callbacks, so one view serves both sending and login.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.response.UserResponseRes;

public interface VerifyCodeInputContract {

    interface Presenter extends GetVerifyCodeContract.Presenter {
        void loginByVerifyCode(String phoneNumber, String verifyCode,String deviceId);
    }

    interface View extends GetVerifyCodeContract.View {
        void onAutoLoginSuccess(UserResponseRes userResponse);

        void onAutoLoginFailure(Throwable e);
    }
}
