/*
 * Runs the screen where a signed-in user changes their password by entering an SMS code sent to
 * their current phone, then the new password twice. Text watchers on both password fields and the
 * phone-code listener call updateConfirmButtonState, so the confirm button is enabled only when
 * all three inputs are non-empty. Tapping confirm runs submitPasswordChange, which checks length
 * and match locally before sending the change request through one shared CompositeSubscription. On
 * success the user is logged out and sent to the home course tab, and onDestroy unsubscribes
 * everything still pending.
 */
package com.lorlanex.android.account.ui.modifypassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.BaseVerifyOldPhoneNumLayout;
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener, BaseVerifyOldPhoneNumLayout.OnOldPhoneNumChangeListener {

    private BaseVerifyOldPhoneNumLayout verifyOldPhoneLayout;
    private TextView phoneNumText;
    private EditText phoneCodeEditText;
    private TextView getCodeButton;
    private TextView confirmButton;
    /**
     * Shared with verifyOldPhoneLayout in initViews, so the SMS-code requests and the password
     * request are all cancelled together in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private NewEditTextLayout newPasswordLayout;
    private NewEditTextLayout confirmPasswordLayout;

    private void submitPasswordChange() {
        String phoneCode = verifyOldPhoneLayout.getPhoneCodeEditTextView().getText().toString();
        String newPassword = newPasswordLayout.getEditText().getText().toString();
        try {
            // Length is counted in GB2312 bytes: ASCII characters take one byte and Chinese
            // characters take two, so "ab中" is 4 bytes and passes while "中" alone is 2 bytes and
            // is rejected. An empty password is 0 bytes and stops here too.
            if (newPassword.getBytes("gb2312").length < 4) {
                ToastUtil.showMessage(getApplicationContext(), "最少字符数为4,一个汉字有两个字符哦~");
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String confirmPassword = confirmPasswordLayout.getEditText().getText().toString();
        // Empty passwords have already returned at the byte check above, so in practice this only
        // compares two non-empty strings.
        if (!TextUtils.isEmpty(newPassword) && !newPassword.equals(confirmPassword)) {
            ToastUtil.showMessage(getApplicationContext(), "两次密码不一致，请重新输入");
            return;
        }
        StatAgent.onEvent(getApplicationContext(), "My_UserInfo_Password_clickConfirm");
        // 提交信息
        subscriptions.add(AccountRepoFactory.getInstance().getUserApi().modifyPassword(UserStore.getInstance().getUser().getId(), phoneCode, newPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(ModifyPasswordActivity.this);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {

                    @Override
                    public void onCompleted() {
                        // The dialog is closed here or in onError, never in onNext, so it stays up
                        // until the stream ends either way.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessageRes(ModifyPasswordActivity.this, R.string.reset_password_result_error);
                        ProgressDialogUtil.dismiss();
                        YLog.error(this, e.toString());
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        // A null response shows nothing. The dialog is still dismissed by
                        // onCompleted.
                        if (userResponseRes != null) {
                            if (userResponseRes.isSuccessful()) {
                                onPasswordChangeSuccess();
                            } else {
                                // Server-side failure shows the server message and code joined by
                                // a colon, for example "message:1001".
                                ToastUtil.showMessage(ModifyPasswordActivity.this, userResponseRes.rMsg + ":" + userResponseRes.rCode);
                            }
                        }
                    }
                }));
    }

    private void initViews() {
        // Shows the stored user's phone number, which is the number the verification code is sent
        // to.
        phoneNumText.setText(UserStore.getInstance().getUser().getMob());
        verifyOldPhoneLayout.setCompositeSubscription(subscriptions);
        verifyOldPhoneLayout.setOnOldPhoneNumChangeListener(this);
        verifyOldPhoneLayout.setApplicationContext(getApplicationContext());

        newPasswordLayout.getEditText().setHint(R.string.new_reset_pass_notice);
        newPasswordLayout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Only the new-password field gets the visibility checkbox. It starts unchecked to match
        // the password masking set just above.
        newPasswordLayout.setIsShowVisible(true);
        newPasswordLayout.getVisibleCheckBox().setChecked(false);

        newPasswordLayout.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // The clear icon and the visibility checkbox are hidden while the field is empty
                // and shown once it has text.
                if (!TextUtils.isEmpty(newPasswordLayout.getEditText().getText().toString())) {
                    newPasswordLayout.getClearImageView().setVisibility(View.VISIBLE);
                    newPasswordLayout.getVisibleCheckBox().setVisibility(View.VISIBLE);
                } else {
                    newPasswordLayout.getClearImageView().setVisibility(View.INVISIBLE);
                    newPasswordLayout.getVisibleCheckBox().setVisibility(View.INVISIBLE);
                }
                updateConfirmButtonState();
            }
        });
        newPasswordLayout.setOnEditViewClickListener(new NewEditTextLayout.OnEditViewClickListener() {

            @Override
            public void onVisibleChanged(boolean isVisible) {
                // The checkbox on the new-password field also unmasks or masks the confirm field,
                // so both fields are shown the same way.
                if (isVisible) {
                    confirmPasswordLayout.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordLayout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the masking change.
                confirmPasswordLayout.getEditText().setSelection(confirmPasswordLayout.getEditText().getText().length());
            }
        });

        confirmPasswordLayout.getEditText().setHint(R.string.new_reset_pass_again_notice);
        confirmPasswordLayout.setIsShowVisible(false);
        confirmPasswordLayout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordLayout.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                String confirmPassword = confirmPasswordLayout.getEditText().getText().toString();
                if (!TextUtils.isEmpty(confirmPassword)) {
                    confirmPasswordLayout.getClearImageView().setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(confirmPassword)) {
                        try {
                            // Uses the same GB2312 byte count as the submit check, with an upper
                            // bound of 16. For example, 16 ASCII characters followed by one
                            // Chinese character is 18 bytes, so the last character is removed.
                            if (confirmPassword.getBytes("gb2312").length > 16) {
                                ToastUtil.showMessage(getApplicationContext(), "最大字符数超过16,一个汉字有两个字符哦~");
                                // setText fires this watcher again, so trimming repeats one
                                // character at a time until the text is 16 bytes or fewer.
                                confirmPasswordLayout.getEditText().setText(confirmPassword.substring(0, confirmPassword.length() - 1));
                                confirmPasswordLayout.getEditText().setSelection(confirmPasswordLayout.getEditText().getText().length());
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    confirmPasswordLayout.getClearImageView().setVisibility(View.INVISIBLE);
                }
                updateConfirmButtonState();
            }
        });

        confirmButton.setOnClickListener(this);
    }

    /**
     * Works only on emptiness. Length and match are checked at submit time in
     * submitPasswordChange.
     */
    private void updateConfirmButtonState() {
        if (TextUtils.isEmpty(verifyOldPhoneLayout.getPhoneCodeEditTextView().getText().toString())) {
            confirmButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(newPasswordLayout.getEditText().getText().toString())) {
            confirmButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(confirmPasswordLayout.getEditText().getText().toString())) {
            confirmButton.setEnabled(false);
            return;
        }
        confirmButton.setEnabled(true);
    }

    private void onPasswordChangeSuccess() {
        // Logs the user out locally before posting the event and leaving, so the next screen
        // starts signed out.
        UserStore.getInstance().logout(getApplicationContext());
        // Broadcasts the change on the default EventBus with no payload, for any subscribers
        // elsewhere in the app.
        EventBus.getDefault().post(AppMessage.create("account_change_password_success", null));
        ToastUtil.showMessageRes(getApplicationContext(), R.string.reset_password_success);
        AppRouter.openHomeCourseTab(this, false);
    }

    @Override
    public void onInputValidChanged(boolean isValid) {
        updateConfirmButtonState();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the confirm button is registered with this listener in initViews. The id check
        // keeps other views from submitting.
        if (v.getId() == R.id.reset_pass_sure_view) {
            submitPasswordChange();
        }
        // Reports every click to the analytics helper after handling it, whatever view was
        // clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_new_reset_password);

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBottomViewVisibility(View.INVISIBLE);

        verifyOldPhoneLayout = (BaseVerifyOldPhoneNumLayout) findViewById(R.id.reset_pass_phone_num_base_layout);
        // Gives the verification layout the operation tag it uses for the SMS codes it requests.
        verifyOldPhoneLayout.setSmsCodeOpt("resetpwd");

        phoneNumText = verifyOldPhoneLayout.getPhoneNumView();
        phoneCodeEditText = verifyOldPhoneLayout.getPhoneCodeEditTextView();
        getCodeButton = verifyOldPhoneLayout.getPhoneGetCodeBtnView();

        newPasswordLayout = (NewEditTextLayout) findViewById(R.id.reset_pass_new_pass_edit_text_layout);
        confirmPasswordLayout = (NewEditTextLayout) findViewById(R.id.reset_pass_duplicate_new_pass_edit_text_layout);
        confirmButton = (TextView) findViewById(R.id.reset_pass_sure_view);

        // Must run after all the findViewById lookups above, because initViews and the watchers it
        // installs use every one of these fields.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight SMS or password request so its callbacks do not run after the
        // activity is gone.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Starts this activity with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }
}
