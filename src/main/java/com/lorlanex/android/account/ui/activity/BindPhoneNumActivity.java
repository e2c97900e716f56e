package com.lorlanex.android.account.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.entity.UserSendSmsCodeReqBean;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;

/**
 * 绑定手机号: opened after a login whose account has no verified phone. The user asks for a code
 * to the new number and binds it to his account.
 */
public class BindPhoneNumActivity extends BaseActivity implements BindPhoneNumContract.View, View.OnClickListener {

    private static final long CODE_INTERVAL_MS = 60_000L;

    private BindPhoneNumContract.Presenter presenter;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button codeButton;
    private Button bindButton;
    private CountDownTimer countDownTimer;
    private LoginResultHandleDelegate loginResultHandler;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneNumActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        phoneEdit = new EditText(this);
        phoneEdit.setHint("请输入手机号");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phoneEdit);

        LinearLayout codeRow = new LinearLayout(this);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        codeEdit = new EditText(this);
        codeEdit.setHint("请输入验证码");
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeRow.addView(codeEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        codeButton = new Button(this);
        codeButton.setText("获取验证码");
        codeButton.setOnClickListener(this);
        codeRow.addView(codeButton);
        root.addView(codeRow);

        bindButton = new Button(this);
        bindButton.setText("绑定");
        bindButton.setOnClickListener(this);
        root.addView(bindButton);
        setContentView(root);

        new BindPhoneNumPresenter(AccountRepoFactory.getInstance().getUserApi(), this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage(this, "请输入手机号");
            return;
        }
        if (v == codeButton) {
            codeButton.setEnabled(false);
            presenter.sendVerifyCode(phone, System.currentTimeMillis(), UserSendSmsCodeReqBean.OPT_BINDPHONE);
        } else if (v == bindButton) {
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showMessage(this, "请输入验证码");
                return;
            }
            User user = UserStore.getInstance().getUser();
            presenter.bindPhoneByUserId(user.getId(), phone, code, user.getPassport());
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(GetVerifyCodeContract.Presenter presenter) {
        if (presenter instanceof BindPhoneNumContract.Presenter) {
            this.presenter = (BindPhoneNumContract.Presenter) presenter;
        }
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
    public void showLoading() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.dismissProgressDialog();
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showMessage(this, "验证码已发送");
        countDownTimer = new CountDownTimer(CODE_INTERVAL_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                codeButton.setText("获取验证码");
                codeButton.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void showError(Throwable e) {
        codeButton.setEnabled(true);
        showFailure(e, "获取验证码失败");
    }

    @Override
    public void onBindPhoneSuccess(UserResponseRes res) {
        User user = UserStore.getInstance().getUser();
        user.setMob(phoneEdit.getText().toString().trim());
        user.setMobileVerified(true);
        UserStore.getInstance().updateUser(this, user);
        ToastUtil.showMessage(this, "绑定成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBindPhoneFailure(Throwable e) {
        showFailure(e, "绑定失败");
    }

    @Override
    public void onLoginSuccess(UserResponseRes res) {
        if (loginResultHandler == null) {
            loginResultHandler = LoginResultHandleDelegate.create(this, true);
            loginResultHandler.showDialog();
        }
        loginResultHandler.onLoginResult(res);
    }

    @Override
    public void onLoginFailure(Throwable e) {
        showFailure(e, "登录失败");
    }

    @Override
    public void onBindThirdUserSuccess(ThirdUserResponse res) {
        onLoginSuccess(res);
    }

    @Override
    public void onBindThirdUserFailure(Throwable e) {
        showFailure(e, "绑定失败");
    }

    private void showFailure(Throwable e, String fallback) {
        String message = e != null ? e.getMessage() : null;
        ToastUtil.showMessage(this, TextUtils.isEmpty(message) ? fallback : message);
    }
}
