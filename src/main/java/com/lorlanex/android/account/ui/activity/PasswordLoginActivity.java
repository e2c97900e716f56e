/*
 * Username-and-password login screen. onCreate inflates the layout, builds the agreement text with
 * two tappable links, wires the buttons, and creates a PasswordLoginPresenter over a new
 * UserApiImpl. A text watcher on both fields enables the login button only while both are
 * non-empty. Tapping the button requires the agreement checkbox to be checked before
 * presenter.login is called. The presenter reports back through the View callbacks: a delivered
 * response goes to handleLoginResult with the typed password, and a failure shows a generic toast.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.stat.BaseStat;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.service.AppRouter;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

@RouterUri(path = "/passwordLogin")
public class PasswordLoginActivity extends BaseLoginActivity implements View.OnClickListener, PasswordLoginContract.View {

    private static final String TAG = "PasswordLoginActivity";
    private EditText passwordEdit;
    private EditText usernameEdit;
    private Button loginButton;
    private CheckBox protocolCheckBox;
    private PasswordLoginPresenter presenter;

    private void initProtocolTips() {
        TextView tvProtocolTips = findViewById(R.id.tv_protocol_tips);
        // LinkMovementMethod lets taps on the ClickableSpans below reach their onClick; without it
        // the links would only be drawn.
        tvProtocolTips.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("登录代表你已阅读并同意");

        SpannableString userProtocol = new SpannableString("《用户协议》");
        int color = 0xFF6C97ED;
        // The color and click spans cover the whole "《用户协议》" piece. Appending it to the builder
        // carries the spans over, and EXCLUSIVE_EXCLUSIVE keeps them from extending onto the "和"
        // appended right after.
        userProtocol.setSpan(new ForegroundColorSpan(color), 0, userProtocol.length(),
                             Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userProtocol.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                AppRouter.openBrowse(view.getContext(),
                                     AccountConfig.getModuleConfig().getUserProtocolUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call switches the underline on; it is turned back off here so the link
                // appears as colored text only.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, userProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(userProtocol).append("和");

        SpannableString privacy = new SpannableString("《隐私政策》");
        privacy.setSpan(new ForegroundColorSpan(color), 0, privacy.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                AppRouter.openBrowse(view.getContext(),
                                     AccountConfig.getModuleConfig().getPrivacyPolicyUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(privacy).append("并使用本机号码登录");
        tvProtocolTips.setText(stringBuilder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_password_login);

        initProtocolTips();

        protocolCheckBox = findViewById(R.id.checkBox);

        findViewById(R.id.iv_back).setOnClickListener(this);
        loginButton = findViewById(R.id.btn_finish);
        loginButton.setOnClickListener(this);
        findViewById(R.id.pass_login_forget_pass_view).setOnClickListener(this);
        usernameEdit = findViewById(R.id.et_username);
        passwordEdit = findViewById(R.id.et_password);

        // The presenter's constructor calls setPresenter, which is empty in this class, so the
        // instance is kept only in this field.
        presenter = new PasswordLoginPresenter(new UserApiImpl(), this);

        usernameEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    /**
     * This field initializer runs before onCreate, but the watcher reads the two EditText fields
     * only on a text change, and onCreate has assigned them by then.
     */
    private TextWatcher textWatcher = new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String password = passwordEdit.getText().toString();
            String username = usernameEdit.getText().toString();
            // Either field being empty disables login. A single space counts as text for
            // TextUtils.isEmpty, so " " in both fields enables the button.
            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(username)) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        }
    };

    @Override
    public boolean isActive() {
        // Presenter callbacks, including show and hide loading, are dropped once the activity is
        // finishing.
        return !isFinishing();
    }

    @Override
    public void setPresenter(PasswordLoginContract.Presenter presenter) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        int i = v.getId();

        if (i == R.id.btn_finish) {
            UIUtil.hideSoftInput(v.getContext(), v);
            if (!protocolCheckBox.isChecked()) {
                ToastUtil.showResMessage(v.getContext(), R.string.account_login_protocol_message);
                // The click is tracked here before returning, because the early return skips the
                // tracking call at the end of the method.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String password = passwordEdit.getText().toString();
            String username = usernameEdit.getText().toString();
            presenter.login(username, password);
            BaseStat.onSensorsEvent(v.getContext(), "clickLoginButton");
        } else if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.pass_login_forget_pass_view) {
            v.getContext().startActivity(new Intent(v.getContext(), com.lorlanex.android.tiku.activity.ResetPasswordActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
    public void onLoginSuccess(UserResponseRes res) {
        // The password is read from the field when the response arrives, so it is whatever the
        // field holds at that moment.
        handleLoginResult(res, passwordEdit.getText().toString());
    }

    @Override
    public void onLoginFailure(Throwable throwable) {
        YLog.error(this, "onLoginFailure: ", throwable);
        // The throwable is only logged; the user sees a fixed message, not the throwable's text.
        ToastUtil.showResMessage(this, R.string.account_login_unknown_exception);
    }

    public static void start(Context context) {
        final Intent intent = new Intent(context, PasswordLoginActivity.class);
        context.startActivity(intent);
    }
}
