package com.lorlanex.android.account.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.entity.UserSendSmsCodeReqBean;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.WeChatImpl;
import com.lorlanex.android.account.util.WeChatLoginHelper;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.annotation.RouterUri;

import de.greenrobot.event.EventBus;

/**
 * 手机号登录 (/phoneLogin, the login screen the app opens for a user who is not signed in): a login
 * code is sent to the number and VerifyCodeInputActivity signs in with it; the password login is
 * one tap away, and 微信 asks WeChat for a sign-in, whose code the WeChat entry screen hands back here
 * (WeChatLoginHelper). The screen closes with RESULT_OK once the user is signed in.
 */
@RouterUri(path = "/phoneLogin")
public class PhoneLoginActivity extends BaseLoginActivity implements GetVerifyCodeContract.View, View.OnClickListener {

    private EditText phoneEdit;
    private TextView getCodeView;
    private GetVerifyCodeContract.Presenter presenter;
    private WeChatLoginHelper weChatLoginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_sms_login);
        phoneEdit = findViewById(R.id.et_phone);
        getCodeView = findViewById(R.id.tv_get_verify_code);
        getCodeView.setOnClickListener(this);
        findViewById(R.id.password_login_view).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_wechat_login).setOnClickListener(this);
        new GetVerifyCodePresenter(new UserApiImpl(), this);
        weChatLoginHelper = new WeChatLoginHelper(this, AccountRepoFactory.getInstance().getUserApi(),
                AccountConfig.getModuleConfig().getWeChatAppId(), AccountConfig.getModuleConfig().getWeChatAppSecret(),
                new WeChatLoginHelper.OnWeChatLoginListener() {
                    @Override
                    public void onLoginSuccess(UserResponseRes userResponseRes, String wechatUnionId) {
                        applyLoginResult(userResponseRes);
                    }

                    @Override
                    public void onBindRequired(ThirdLoginBindBean thirdLoginBindBean) {
                        // no screen of the app binds a WeChat account to a phone (ThirdLoginBindBean has no reader)
                    }

                    @Override
                    public void onLoginFailure(UserResponseRes userResponseRes) {
                        applyLoginResult(userResponseRes);
                    }
                });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The code of WeChat's sign-in, handed on by the WeChat entry screen (BaseWXEntryActivity). */
    public void onEventMainThread(AppMessage message) {
        if ("account_wechat_auth_code".equals(message.getKey())) {
            weChatLoginHelper.loginWithCode((String) message.getValue());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the code or the password screen after signing in
        if (ServiceFactory.getAccountService().isLogin()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_verify_code) {
            String phone = phoneEdit.getText().toString().trim();
            if (!StringUtils.isPhoneNumber(phone)) {
                ToastUtil.showMessage(this, "请输入正确的手机号");
                return;
            }
            getCodeView.setEnabled(false);
            presenter.sendVerifyCode(phone, System.currentTimeMillis(), UserSendSmsCodeReqBean.OPT_LOGIN);
        } else if (id == R.id.password_login_view) {
            PasswordLoginActivity.start(this);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_wechat_login) {
            new WeChatImpl().login(this);
        }
    }

    @Override
    public void setPresenter(GetVerifyCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showVerifyCodeLoading() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideVerifyCodeLoading() {
        ProgressDialogUtil.dismissProgressDialog();
    }

    @Override
    public void onCodeSent() {
        getCodeView.setEnabled(true);
        VerifyCodeInputActivity.launch(this, phoneEdit.getText().toString().trim());
    }

    @Override
    public void showError(Throwable e) {
        getCodeView.setEnabled(true);
        if (e instanceof HqException) {
            ToastUtil.showDefaultMessage(this, e.getMessage());
        } else {
            ToastUtil.showResMessage(this, R.string.message_get_verify_failure);
        }
    }
}
