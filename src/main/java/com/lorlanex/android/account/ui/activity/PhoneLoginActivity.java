package com.lorlanex.android.account.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.UserSendSmsCodeReqBean;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.annotation.RouterUri;

/**
 * 手机号登录 (/phoneLogin, the login screen the app opens for a user who is not signed in): a login
 * code is sent to the number and VerifyCodeInputActivity signs in with it; the password login is
 * one tap away. The screen closes with RESULT_OK once the user is signed in.
 */
@RouterUri(path = "/phoneLogin")
public class PhoneLoginActivity extends BaseActivity implements GetVerifyCodeContract.View, View.OnClickListener {

    private EditText phoneEdit;
    private TextView getCodeView;
    private GetVerifyCodeContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_sms_login);
        phoneEdit = findViewById(R.id.et_phone);
        getCodeView = findViewById(R.id.tv_get_verify_code);
        getCodeView.setOnClickListener(this);
        findViewById(R.id.password_login_view).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        new GetVerifyCodePresenter(new UserApiImpl(), this);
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
    public void showLoading6() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideLoading6() {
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
