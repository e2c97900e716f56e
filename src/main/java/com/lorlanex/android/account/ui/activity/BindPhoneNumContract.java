package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.List;

/**
 * 绑定手机号: the code is sent through the verify-code presenter, then the phone is bound to the
 * account.
 */
public interface BindPhoneNumContract {

    /**
     * The presenter extends the verify-code presenter, so the same object also sends the SMS code
     * that these bind calls then check.
     */
    interface Presenter extends GetVerifyCodeContract.Presenter {
        void bindPhoneByUserId(long userId, String mobile, String code, String ptId);

        void bindPhoneWithCode(String mobile, String code, String ptId, boolean isLogin);

        /**
         * Unlike the two methods above, this one takes the code as a number, a list of third-party
         * ids and the login flag as a string.
         */
        void bindThirdUser(String mobile, long verifyCode, List<ThirdOpenIdBean> ptId, ThirdAddInfoBean data, String isLogin);
    }

    /**
     * A view must also implement the verify-code callbacks, because the code is sent through the
     * same presenter.
     */
    interface View extends GetVerifyCodeContract.View {
        void showLoading();

        void hideLoading();

        void onBindPhoneSuccess(UserResponseRes res);

        void onBindPhoneFailure(Throwable e);

        void onLoginSuccess(UserResponseRes res);

        void onLoginFailure(Throwable e);

        void onBindThirdUserSuccess(ThirdUserResponse res);

        void onBindThirdUserFailure(Throwable e);
    }
}
