package com.lorlanex.android.account.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.entity.UserSendSmsCodeReqBean;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;

import de.greenrobot.event.EventBus;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注销账号 (/accountCancellation, from the account security screen): a code sent to the account's
 * phone confirms it; the account is deleted and the user signed out (LogicType.ON_ACCOUNT_CANNELLATION).
 */
@RouterUri(path = "/accountCancellation")
public class AccountCancellationActivity extends BaseActivity implements View.OnClickListener {

    private EditText codeEdit;
    private Button codeButton;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView notice = new TextView(this);
        notice.setText("注销后，账号的资料和学习记录将被删除且无法找回。验证码将发送至 "
                + UserStore.getInstance().getUser().getMob());
        root.addView(notice);
        codeEdit = new EditText(this);
        codeEdit.setHint("请输入验证码");
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(codeEdit);
        codeButton = new Button(this);
        codeButton.setText("获取验证码");
        codeButton.setOnClickListener(this);
        root.addView(codeButton);
        confirmButton = new Button(this);
        confirmButton.setText("确认注销");
        confirmButton.setOnClickListener(this);
        root.addView(confirmButton);
        setContentView(root);
        setTitle("注销账号");
    }

    @Override
    public void onClick(View v) {
        final User user = UserStore.getInstance().getUser();
        if (v == codeButton) {
            // Disabled until the reply or error arrives, so repeated taps cannot ask for a second
            // code meanwhile; finishRequest() enables it again.
            codeButton.setEnabled(false);
            // an empty phone: the code goes to the account's own phone
            AccountRepoFactory.getInstance().getUserApi()
                    .sendSmsCode("", user.getId(), UserSendSmsCodeReqBean.OPT_FORMSUBMIT)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Result() {
                        @Override
                        void onSuccess() {
                            ToastUtil.showMessage(AccountCancellationActivity.this, "验证码已发送");
                        }
                    });
            return;
        }
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showMessage(this, "请输入验证码");
            return;
        }
        // Dismissed in finishRequest(), which runs on every reply and on every error.
        ProgressDialogUtil.showProgressDialog(this);
        AccountRepoFactory.getInstance().getUserApi()
                .cancelAccount(user.getId(), user.getPassport(), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Result() {
                    @Override
                    void onSuccess() {
                        // The local logout and the cleared login info come before the event is
                        // posted, so its listeners act on the signed-out state.
                        UserStore.getInstance().logout(getApplicationContext());
                        ServiceFactory.getAccountService().clearLoginInfo();
                        EventBus.getDefault().post(new LogicMessage(LogicType.ON_ACCOUNT_CANNELLATION));
                        // The application context is used because this activity finishes right
                        // after.
                        ToastUtil.showMessage(getApplicationContext(), "账号已注销");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /** A reply of the user service: success, or its message shown. */
    private abstract class Result extends Subscriber<UserResponseRes> {
        /**
         * Runs on the main thread, and only for a reply whose isSuccessful() is true.
         */
        abstract void onSuccess();

        /**
         * Nothing to do here: each request ends in onNext or onError, which both reset the screen.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Transport failures show a fixed network text. Refusals from the server arrive
            // through onNext with the server's message.
            finishRequest();
            ToastUtil.showMessage(AccountCancellationActivity.this, "网络异常，请稍后重试");
        }

        @Override
        public void onNext(UserResponseRes res) {
            // Runs first on every reply, so the dialog and the code button are reset whether or
            // not the server accepted the request.
            finishRequest();
            if (res.isSuccessful()) {
                onSuccess();
            } else {
                ToastUtil.showMessage(AccountCancellationActivity.this, res.getMessage());
            }
        }

        private void finishRequest() {
            ProgressDialogUtil.dismissProgressDialog();
            // Runs for both requests. After the cancellation request the button was never
            // disabled, and this leaves it enabled.
            codeButton.setEnabled(true);
        }
    }
}
