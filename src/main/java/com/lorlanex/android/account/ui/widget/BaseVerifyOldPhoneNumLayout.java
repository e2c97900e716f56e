/*
 * A reusable view for entering the SMS code sent to the account's current phone. Every constructor
 * chains into the three-argument one, which inflates the children and wires both the get-code
 * button and a TextWatcher on the code field. The host must call setSmsCodeOpt and
 * setCompositeSubscription before the button does anything. A tap disables the button, starts a
 * 60-second countdown and requests a code for the current user's id, and a failure or rejection
 * cancels the countdown so the user can retry. Each edit to the code field tells the registered
 * listener whether the field is non-empty.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.RegisterResult;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.utils.Preconditions;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 换绑手机号输入原手机号验证码的基础Layout
 */
public class BaseVerifyOldPhoneNumLayout extends LinearLayout {
    private TextView phoneNumView;
    private EditText phoneCodeEditText;
    private TextView getCodeButton;
    /**
     * Optional; when it is null, getApplicationContext falls back to the view's own context.
     */
    private Context applicationContext;
    
    /**
     * Owned by the host and null until set; while it is null, get-code taps do nothing.
     */
    private CompositeSubscription subscriptions;

    /**
     * The operation name sent with each SMS request; requestSmsCode checks that it is non-null
     * first.
     */
    public String smsCodeOpt;
    /**
     * Counts down 60 seconds with a tick every second, and resets the button when it finishes.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows as "59s".
            getCodeButton.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            resetGetCodeButton();
        }
    };

    /**
     * Set through setOnOldPhoneNumChangeListener and notified from afterTextChanged; it may be
     * null.
     */
    public OnOldPhoneNumChangeListener listener;

    public BaseVerifyOldPhoneNumLayout(Context context) {
        this(context, null);
    }

    /**
     * Returns the context injected by the host if there is one, otherwise the view's own context.
     */
    public Context getApplicationContext() {
        return applicationContext == null ? getContext() : applicationContext;
    }

    public EditText getPhoneCodeEditTextView() {
        return phoneCodeEditText;
    }

    public TextView getPhoneGetCodeBtnView() {
        return getCodeButton;
    }

    public TextView getPhoneNumView() {
        return phoneNumView;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
    
    public void setCompositeSubscription(CompositeSubscription subscription) {
        this.subscriptions = subscription;
    }

    public void setOnOldPhoneNumChangeListener(OnOldPhoneNumChangeListener listener) {
        this.listener = listener;
    }

    public void setSmsCodeOpt(String smsCodeOpt) {
        this.smsCodeOpt = smsCodeOpt;
    }

    public BaseVerifyOldPhoneNumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void requestSmsCode() {
        // The button is already disabled and the timer running when this check runs, so the host
        // must set the operation beforehand.
        Preconditions.checkNotNull(smsCodeOpt, "短信验证码 optStr 不能为空");
        // Sends an empty first argument plus the stored user's id and the operation. The request
        // runs on io with callbacks on the main thread, and it is added to the host's
        // subscriptions so the host's teardown cancels it.
        subscriptions.add(AccountRepoFactory.getInstance()
                                  .getUserApi()
                                  .sendSmsCode("", UserStore.getInstance().getUser()
                                          .getId(), smsCodeOpt)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Subscriber<UserResponseRes>() {
                                      @Override
                                      public void onCompleted() {

                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          // On a transport failure it shows a generic error, logs,
                                          // and cancels the countdown so the button is usable
                                          // again at once.
                                          ToastUtil.showResMessage(getApplicationContext(),
                                                                   R.string.register_get_verify_code_error);
                                          YLog.error(this, e);
                                          cancelCountDown();
                                      }

                                      @Override
                                      public void onNext(UserResponseRes response) {
                                          // A null response changes nothing, so the countdown
                                          // keeps running.
                                          if (response != null) {
                                              if (response.isSuccessful()) {
                                                  // On success the countdown is left running, keeping
                                                  // the button disabled until it finishes.
                                                  ToastUtil.showResMessage(getApplicationContext(),
                                                                           R.string.send_verify_code_success_notice);
                                              }
                                              else {
                                                  ToastUtil.showDefaultMessage(
                                                          getApplicationContext(),
                                                          TextUtils.isEmpty(response.rMsg) ? RegisterResult.getMessage(
                                                                  response.rCode) : response.rMsg + ":" +
                                                          response.rCode);
                                                  // A rejection from the server also restores the
                                                  // button, so the user can try again immediately.
                                                  cancelCountDown();
                                              }
                                          }
                                      }
                                  }));
    }

    /**
     * Stops further ticks before resetting the label, so a late tick cannot overwrite the reset
     * text.
     */
    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            resetGetCodeButton();
        }
    }

    /**
     * Shared by the timer's finish and by cancelCountDown: it re-enables the button and shows the
     * re-request label.
     */
    private void resetGetCodeButton() {
        getCodeButton.setEnabled(true);
        getCodeButton.setText(getResources().getString(R.string.re_get_verify_code_btn_text));
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.account_base_verify_old_phone_num_layout, this, true);
        phoneNumView = (TextView) findViewById(R.id.base_verify_old_phone_num_view);
        phoneCodeEditText = (EditText) findViewById(R.id.base_verify_old_phone_num_verify_code_view);
        getCodeButton = (TextView) findViewById(R.id.base_verify_old_phone_num_get_code_btn_view);
        getCodeButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a subscription holder the tap only gets tracked and the button stays
                // enabled.
                if (subscriptions != null) {
                    // The button is disabled and the timer started before the request, so quick
                    // repeated taps cannot send twice; the failure paths undo this.
                    getCodeButton.setEnabled(false);
                    timer.start();
                    requestSmsCode();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        phoneCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is not trimmed, so whitespace alone counts as valid input.
                String phoneCode = phoneCodeEditText.getText().toString();
                if (listener != null) {
                    if (!TextUtils.isEmpty(phoneCode)) {
                        listener.onInputValidChanged(true);
                    }
                    else {
                        listener.onInputValidChanged(false);
                    }
                }
            }
        });
    }

    /**
     * All constructors end here; initView runs after super so the children exist before any getter
     * is used.
     */
    public BaseVerifyOldPhoneNumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called after every edit with whether the field is non-empty; the same value may be reported
     * many times in a row.
     */
    public interface OnOldPhoneNumChangeListener {
        void onInputValidChanged(boolean isValid);

    }
}
