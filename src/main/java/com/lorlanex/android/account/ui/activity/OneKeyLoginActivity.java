/*
 * One-key login screen. It configures the carrier verification SDK's authorization page, runs
 * verification, and exchanges the resulting tokens with the server for a login response. A
 * successful exchange closes the authorization page and hands the response to a
 * LoginResultHandleDelegate. That delegate is created with finishOnSuccess false, so it does not
 * finish this activity. A verification failure or request error also closes the page, then opens
 * the phone login screen unless the module config disables phone login.
 */
package com.lorlanex.android.account.ui.activity;

import android.os.Bundle;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：一键登录页面
 *
 */
public class OneKeyLoginActivity extends BaseLoginActivity {

    private LoginResultHandleDelegate loginResultHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // showDialog is called right after create so that a server message returned with a
        // successful login can be shown.
        loginResultHandler = LoginResultHandleDelegate.create(this, false);
        loginResultHandler.showDialog();
    }

    /**
     * The UI settings are applied before verify so that the authorization page it opens uses them.
     * The two agreement links take their URLs from the module config's user-protocol and
     * privacy-policy URLs.
     */
    public void startOneKeyVerify() {
        SecVerify.setUiSettings(new UiSettings.Builder()
                                        .setLogoImgId(R.drawable.account_logo_one_key_login)//设置授权页App logo的id
                                        .setLogoOffsetY(84)//设置授权页App logo的y轴偏移量
                                        .setLogoHeight(116)
                                        .setLogoWidth(239)
                                        .setLoginBtnImgId(R.drawable.account_btn_bg_one_key_login)
                                        .setLoginBtnTextId("本机号码一键登录")
                                        .setNumberBold(false)
                                        .setNumberSizeId(R.dimen.one_key_login_number_text_size)
                                        .setAgreementColorId(R.color.primary_blue)
                                        .setCusAgreementNameId1("《用户服务协议》")
                                        .setCusAgreementUrl1(AccountConfig.getModuleConfig().getUserProtocolUrl())
                                        .setCusAgreementNameId2("《隐私政策》")
                                        .setCusAgreementUrl2(AccountConfig.getModuleConfig().getPrivacyPolicyUrl())
                                        .setCheckboxImgId(R.drawable.account_selector_checkbox)
                                        .setSwitchAccText("其他登录方式")
                                        .setSwitchAccColorId(R.color.primary_blue)
                                        .setNumberOffsetY(240)//设置授权页面的本机号码的控件Y轴偏移量
                                        .setLoginBtnOffsetY(293)//设置授权页面的登录按钮的控件Y轴偏移量
                                        .setSwitchAccOffsetY(363)//设置授权页面的切换按钮的控件y轴偏移量
                                        .setLoginBtnHeight(45)//设置授权页登录按钮的高度
                                        .setAgreementOffsetBottomY(60)
                                        .setImmersiveTheme(true)
                                        .setImmersiveStatusTextColorBlack(true)
                                        .build());
        SecVerify.verify(new VerifyCallback() {
            // Choosing another login method or cancelling does nothing here; neither callback
            // closes the page or opens another screen.
            @Override
            public void onOtherLogin() {
            }

            @Override
            public void onUserCanceled() {
            }

            @Override
            public void onFailure(VerifyException e) {
                e.printStackTrace();
                // On a verification failure (no number the carrier can verify) the authorization
                // page closes and, as on a request error, the phone login screen opens.
                SecVerify.finishOAuthPage();
                if (!AccountConfig.getModuleConfig().isPhoneLoginDisabled()) {
                    AppRouter.openPhoneLogin(getApplicationContext());
                }
            }

            @Override
            public void onComplete(VerifyResult t) {
                // These three values from the verification result, together with the app channel,
                // are what changePhone sends to the server to obtain the login response.
                final String opToken = t.getOpToken();
                final String token = t.getToken();
                final String operator = t.getOperator();
                AccountRepoFactory.getInstance().getUserApi()
                        .changePhone(opToken,
                                     token,
                                     operator,
                                     ServiceFactory.getAppService().getAppChannel(getApplicationContext()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserResponseRes>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, "onError: ", e);
                                SecVerify.finishOAuthPage();

                                if (!AccountConfig.getModuleConfig().isPhoneLoginDisabled()) {
                                    AppRouter.openPhoneLogin(getApplicationContext());
                                }
                            }

                            @Override
                            public void onNext(UserResponseRes userResponseRes) {
                                SecVerify.finishOAuthPage();
                                // The response is passed on whether or not it succeeded. The
                                // delegate chooses between storing the user and showing the server
                                // message or text.
                                loginResultHandler.onLoginResult(userResponseRes);
                            }
                        });
            }
        });
    }
}
