/*
 * Lets the signed-in user move the account to a new mobile number in two steps: request a
 * verification code for the number, then confirm with that code. A text watcher enables the
 * get-code button only while the typed number fully matches phoneNumRegex, and another enables the
 * confirm button once any code is typed. Tapping get-code starts a 60-second countdown on the
 * button and sends the code request, and a rejected or failed request stops the countdown and
 * restores the button. Confirming sends the stored user's id and passport with the number and
 * code; on success the cached user gets the new number and the screen closes.
 */
package com.lorlanex.android.account.ui.changephone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.account.util.RegisterResult;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 更换新手机号
 */
public class ChangeToNewPhoneNumActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private TextView getCodeButton;

    private TextView sureButton;

    /**
     * Used with String.matches, so the whole text must match: an optional prefix of 0 or +
     * followed by two digits, then 1 and two more digits, then eight digits. For example
     * 12300000000 (11 digits) passes, +0012300000000 passes with the prefix, and 1230000000 (10
     * digits) fails.
     */
    private final String phoneNumRegex = "([0+][0-9]{2})?(1[0-9][0-9])\\d{8}";
    private NewEditTextLayout editTextLayout;
    private EditText verifyCodeEdit;

    /**
     * Counts down 60 seconds in one-second ticks and shows the whole seconds left on the get-code
     * button; integer division truncates, so 42500 ms left shows 42s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            resetGetCodeButton();
        }
    };

    /**
     * Shared by the timer's finish and by cancelCountDown, so the button comes back enabled with
     * the re-get label on both the normal and the failure path, whatever the phone field holds.
     */
    private void resetGetCodeButton() {
        getCodeButton.setEnabled(true);
        getCodeButton.setText(getResources().getString(R.string.re_get_verify_code_btn_text));
    }

    /**
     * Reads both fields at tap time and sends them with the id and passport of the user in
     * UserStore; the number is not checked against phoneNumRegex again here.
     */
    private void submitNewPhone() {

        final String newPhoneNum = editTextLayout.getEditText().getText().toString();
        String verifyCode = verifyCodeEdit.getText().toString();

        StatAgent.onEvent( getApplicationContext(), "My_UserInfo_CellphoneNumber_clickConfirmNew");

        // The first subscribeOn runs the request on the io scheduler, while the later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so the progress dialog appears
        // on the main thread; results come back on the main thread for the UI updates.
        AccountRepoFactory.getInstance()
                .getUserApi()
                .rebindPhone(UserStore.getInstance().getUser().getId(),newPhoneNum,verifyCode,UserStore.getInstance().getUser().getPassport())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showProgressDialog(ChangeToNewPhoneNumActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        // A null result changes nothing; onCompleted still dismisses the dialog.
                        if (userResponseRes != null) {
                            if (userResponseRes.isSuccessful()) {
                                // the account's phone is now the new one
                                User user = UserStore.getInstance().getUser();
                                // The cached user is changed in place and persisted through
                                // updateUser, so later reads from UserStore see the new number.
                                user.setMob(newPhoneNum);
                                UserStore.getInstance().updateUser(getApplicationContext(), user);
                                ToastUtil.showResMessage(getApplicationContext(), R.string.rebind_phone_success_notice);
                                finish();
                            } else {
                                // An empty rMsg falls back to RegisterResult's text for rCode;
                                // otherwise message and code are joined, e.g. rMsg "bad code" with
                                // rCode 7 shows "bad code:7".
                                String message = TextUtils.isEmpty(userResponseRes.rMsg) ? RegisterResult.getMessage(userResponseRes.rCode) : userResponseRes.rMsg + ":" + userResponseRes.rCode;
                                ToastUtil.showDefaultMessage(getApplicationContext(), message);
                                // Stops the countdown so a fresh code can be requested right after
                                // the rejection.
                                cancelCountDown();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call is only logged and the dialog dismissed; no message is
                        // shown and the countdown keeps running.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismissProgressDialog();
                    }
                });

    }

    /**
     * CountDownTimer.cancel does not call onFinish, so without resetGetCodeButton the button would
     * stay disabled showing its last seconds label.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            resetGetCodeButton();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The countdown starts and the button is disabled before the request goes out, so the
        // feedback is immediate; a rejected or failed request later resets it through
        // cancelCountDown.
        if (v.getId() == R.id.change_to_new_phone_num_get_code_btn_view) {
            if (countDownTimer != null) {
                countDownTimer.start();
                getCodeButton.setEnabled(false);
            }
            requestVerifyCode();
        } else if (v.getId() == R.id.change_to_new_phone_num_sure_view) {
            submitNewPhone();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the current field text to sendVerifyCode with 0 and the bindphone tag; unlike
     * submitNewPhone it shows no progress dialog, so the running countdown is the only feedback
     * while waiting.
     */
    private void requestVerifyCode() {
        String phoneNum = editTextLayout.getEditText().getText().toString();
        AccountRepoFactory.getInstance()
                .getUserApi()
                .sendVerifyCode(phoneNum, 0, "bindphone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                        // the countdown keeps running after a successful send
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error is shown as a generic toast, logged, and the button freed for
                        // another try.
                        ToastUtil.showResMessage(getApplicationContext(), R.string.register_get_verify_code_error);
                        YLog.error(this, e);
                        cancelCountDown();
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (userResponseRes != null) {
                            if (userResponseRes.isSuccessful()) {
                                // Success only confirms the send; the countdown runs on until
                                // onFinish.
                                ToastUtil.showResMessage(getApplicationContext(), R.string.send_verify_code_success_notice);
                            } else {
                                String message = TextUtils.isEmpty(userResponseRes.rMsg) ? RegisterResult.getMessage(userResponseRes.rCode) : userResponseRes.rMsg + ":" + userResponseRes.rCode;
                                ToastUtil.showDefaultMessage(getApplicationContext(), message);
                                cancelCountDown();
                            }
                        }
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_change_to_new_phone_num);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setBottomViewVisibility(View.INVISIBLE);

        editTextLayout = findViewById(R.id.change_to_new_phone_edit_text_view);
        verifyCodeEdit = findViewById(R.id.change_to_new_phone_num_verify_code_view);
        getCodeButton = findViewById(R.id.change_to_new_phone_num_get_code_btn_view);
        sureButton = findViewById(R.id.change_to_new_phone_num_sure_view);

        editTextLayout.setIsShowVisible(false);

        editTextLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit, so deleting one digit from a valid number disables
                // get-code again.
                String phoneNum = editTextLayout.getEditText().getText().toString();
                if (!phoneNum.matches(phoneNumRegex)) {
                    getCodeButton.setEnabled(false);
                    getCodeButton.setEnabled(false);
                } else {
                    getCodeButton.setEnabled(true);
                    getCodeButton.setEnabled(true);
                }
            }
        });

       editTextLayout.getEditText().setHint(R.string.change_new_phone_edit_hint);


        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code enables confirm; no length or format check is made here.
                if (!TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
                    sureButton.setEnabled(true);
                } else {
                    sureButton.setEnabled(false);
                }
            }
        });


        getCodeButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,ChangeToNewPhoneNumActivity.class);
        context.startActivity(intent);
    }

}
