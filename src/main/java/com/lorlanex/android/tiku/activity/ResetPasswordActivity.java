package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActResetPasswordBinding;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置密码: the logged-in user enters a new password twice; it becomes the account's password.
 */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Length counts after trimming, so "  12345  " counts as 5 characters and is refused.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private ActResetPasswordBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.tvMiddleTitle.setText("设置密码");
        binding.header.tvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The original-password row is hidden because this screen sends only the new password.
        binding.rlOriginal.setVisibility(View.GONE);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                savePassword();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void savePassword() {
        // Both fields are trimmed, so leading and trailing spaces never become part of the
        // password that is sent.
        String password = binding.etResetPassword.getText().toString().trim();
        String confirm = binding.etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password) || password.length() < MIN_PASSWORD_LENGTH) {
            ToastUtil.showWarningMessage(this, "密码至少" + MIN_PASSWORD_LENGTH + "位");
            return;
        }
        // The two fields are compared after trimming, so entries that differ only in outer spaces
        // count as equal.
        if (!password.equals(confirm)) {
            ToastUtil.showWarningMessage(this, "两次输入的密码不一致");
            return;
        }
        // The request runs on the io scheduler and reports on the main thread, where toasts and
        // finish() are allowed. The subscription is kept in the base activity's subscriptions.
        subscriptions.add(AccountRepoFactory.getInstance().getUserApi()
                .setPassword(UserHelper.getUserId(), UserHelper.getAuthorization(), password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<com.lorlanex.android.account.response.UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows one fixed message, and the screen
                        // stays open so the user can try again.
                        ToastUtil.showWarningMessage(ResetPasswordActivity.this, "密码设置失败");
                    }

                    @Override
                    public void onNext(com.lorlanex.android.account.response.UserResponseRes res) {
                        // A response can arrive and still report failure. In that case the
                        // server's own message is shown and the screen stays open.
                        if (res.isSuccessful()) {
                            ToastUtil.showSuccessMessage(ResetPasswordActivity.this, "密码设置成功");
                            finish();
                        } else {
                            ToastUtil.showWarningMessage(ResetPasswordActivity.this, res.getMessage());
                        }
                    }
                }));
    }
}
