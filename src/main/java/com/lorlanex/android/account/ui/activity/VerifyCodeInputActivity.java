/*
 * Shows the screen where the user types the SMS code sent to the phone number passed in the launch
 * intent, and logs in with it. A 60-second countdown locks the retry button, and a retry goes
 * through GetVerifyCodePresenter, which reports back through onCodeSent or showError. Completing
 * the code collects device ids and calls VerifyCodeInputPresenter.loginByVerifyCode, which answers
 * through onAutoLoginSuccess or onAutoLoginFailure. Both presenters share one UserApiImpl and this
 * activity as their view, and they call back only while isActive reports true.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.VerificationAction;
import com.lorlanex.android.account.ui.widget.VerificationCodeEditText;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.BaseStat;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.util.Set;

/**
 * 输入短信验证码
 */
public class VerifyCodeInputActivity extends BaseLoginActivity implements VerifyCodeInputContract.View {
    /**
     * Log tag used by showError and onAutoLoginFailure.
     */
    private static final String TAG = "VerifyCodeInputActivity";

    private Button retryButton;
    /**
     * Started in onCreate and again in onCodeSent; cancelled in onDestroy so ticks stop touching
     * the button once the activity is gone.
     */
    private CountDownTimer countDownTimer;

    private VerificationCodeEditText codeInput;

    /**
     * Read from the "extra_phone_number" extra that launch writes; used for the label, for
     * resending and for login.
     */
    private String phoneNumber;
    private GetVerifyCodePresenter getVerifyCodePresenter;
    private VerifyCodeInputPresenter verifyCodePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.account_activity_verify_code_input);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView verifyCodeView = (TextView) findViewById(R.id.verify_code_desc_second_view);
        codeInput = (VerificationCodeEditText) findViewById(R.id.verify_code_input_layout);
        // The key must match the one used in launch.
        phoneNumber = getIntent().getStringExtra("extra_phone_number");
        verifyCodeView.setText("验证码已发送至：" + phoneNumber);
        retryButton = (Button) findViewById(R.id.retry_phone_code_view);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Stays disabled until the timer's onFinish or showError enables it again, so
                // repeated taps cannot start overlapping send requests.
                retryButton.setEnabled(false);
                // 重新获取验证码
                getVerifyCodePresenter.sendVerifyCode(phoneNumber, 0, "login");
                BaseStat.onSensorsEvent(v.getContext(), "getSMSCode", "serviceType", "短信登陆");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // One api instance serves both presenters; since this activity is the view of both,
        // loading and error callbacks from either land in the same methods.
        UserApiImpl userApi = new UserApiImpl();
        getVerifyCodePresenter = new GetVerifyCodePresenter(userApi, this);
        verifyCodePresenter = new VerifyCodeInputPresenter(userApi, this);

        // The extra millisecond keeps the first label at 60: a first tick slightly under the
        // total, e.g. 60000 ms, still gives 60000 / 1000 = 60, where 59999 would give 59.
        countDownTimer = new CountDownTimer(60001, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the fraction, e.g. 45999 ms shows 45.
                retryButton.setText(getString(R.string.get_verity_code_again, l / 1000));
            }

            @Override
            public void onFinish() {
                // Only here and in showError does the retry button become clickable again.
                retryButton.setEnabled(true);
                retryButton.setText(getString(R.string.get_verify_code));
            }
        };
        // Started at once, matching the label that says the code has already been sent.
        countDownTimer.start();

        codeInput.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerificationCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // 获取deviceId
                Set<String> deviceIds = ServiceFactory.getAppService().getDeviceIds(VerifyCodeInputActivity.this);
                // Stays empty when the set is null or empty; otherwise ids are comma-joined in the
                // set's iteration order, e.g. two ids a and b give "a,b".
                String did = "";
                if (deviceIds != null && deviceIds.size() > 0) {
                    did = TextUtils.join(",", deviceIds);
                }
                // The outcome comes back through onAutoLoginSuccess or onAutoLoginFailure.
                verifyCodePresenter.loginByVerifyCode(phoneNumber, s.toString(), did);
                BaseStat.onSensorsEvent(VerifyCodeInputActivity.this, "clickSMSLoginButton");
            }
        });
        // After 200 ms, makes the code field focusable, focuses it and opens the soft keyboard so
        // the user can type without tapping first.
        codeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                codeInput.requestFocus();
                InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(codeInput, 0);
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so no further onTick or onFinish updates the button.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void setPresenter(GetVerifyCodeContract.Presenter presenter) {
    }

    @Override
    public void showVerifyCodeLoading() {
        ProgressDialogUtil.showProgressDialog(VerifyCodeInputActivity.this);
    }

    @Override
    public void hideVerifyCodeLoading() {
        ProgressDialogUtil.dismissProgressDialog();
    }

    @Override
    public void onCodeSent() {
        // Restarts the countdown from 60; the button is still disabled from the click and is
        // enabled again by onFinish.
        countDownTimer.start();
        ToastUtil.showResMessage(this, R.string.message_get_verify_success);
    }

    @Override
    public void showError(Throwable e) {
        // A failed send frees the button at once instead of waiting for the countdown.
        retryButton.setEnabled(true);
        YLog.error(TAG, "onGetVerifyCodeFailure: ", e);
        // Server-side HqException messages are shown as they are; any other error gets the generic
        // failure text.
        if (e instanceof HqException) {
            ToastUtil.showDefaultMessage(this, e.getMessage());
        } else {
            ToastUtil.showResMessage(this, R.string.message_get_verify_failure);
        }
    }

    @Override
    public boolean isActive() {
        // Presenters check this before calling back, so results arriving after finish() are
        // dropped.
        return !isFinishing();
    }

    /**
     * Entry point; the number goes under the same key that onCreate reads.
     */
    public static void launch(Context context, String phoneNumber) {
        Intent intent = new Intent(context, VerifyCodeInputActivity.class);
        intent.putExtra("extra_phone_number", phoneNumber);
        context.startActivity(intent);
    }

    @Override
    public void onAutoLoginSuccess(UserResponseRes userResponse) {
        // Hands the login response to applyLoginResult inherited from BaseLoginActivity.
        applyLoginResult(userResponse);
    }

    @Override
    public void onAutoLoginFailure(Throwable e) {
        // Every login failure gets the same generic message, whatever the error type, unlike
        // showError.
        Log.e(TAG, "onAutoLoginFailure: ", e);
        ToastUtil.showResMessage(this, R.string.account_login_unknown_exception);
    }
}
