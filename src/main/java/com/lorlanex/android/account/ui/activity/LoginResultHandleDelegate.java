/*
 * Applies a login response. On success it stores the user and records the login and the push
 * device token, then either completes at once or shows the server's message dialog and completes
 * from that dialog's click callbacks. Completion posts a login-success event, sends a user whose
 * mobile is unverified to phone binding and, if requested, finishes the host activity with
 * RESULT_OK. Callers use create, then showDialog, then pass each response to onLoginResult.
 */
package com.lorlanex.android.account.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.MsgInfoDialogWrapper;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.account.util.EventUtils;
import com.lorlanex.android.account.util.UserInfoUtils;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.IAccountService;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * 登錄結果的處理委託
 *
 * 包括弹窗的展示，以及跳转等
 */

public class LoginResultHandleDelegate {

    private Activity activity;
    private boolean finishOnSuccess;

    private MsgInfoDialogWrapper dialogWrapper;

    /**
     * Holds the last response given to onLoginResultWithSec. The dialog listeners read it when the
     * user acts on the message, which can happen after that call has returned.
     */
    private UserResponseRes response;

    public static LoginResultHandleDelegate create(Activity activity, boolean finishOnSuccess) {
        LoginResultHandleDelegate delegate = new LoginResultHandleDelegate();
        delegate.activity = activity;
        delegate.finishOnSuccess = finishOnSuccess;
        return delegate;
    }

    /**
     * Must run before a result arrives. Otherwise dialogWrapper is null, and a successful login
     * that carries a message skips the dialog without reaching onLoginComplete.
     */
    public void showDialog() {
        dialogWrapper = new MsgInfoDialogWrapper(activity);
        dialogWrapper.setClickListener(new MsgInfoDialogWrapper.DialogWrapperClickListener() {
            @Override
            public void onUrlSelected(String url) {
                IAccountService service = ServiceFactory.getAccountService();
                // A non-empty url opens the in-app browser at "/browse" and leaves the login
                // uncompleted. With no url, the login completes only if the account service
                // reports a logged-in user; otherwise a generic error toast is shown.
                if (!TextUtils.isEmpty(url)) {
                    // 打开web
                    DefaultUriRequest request = new DefaultUriRequest(
                            activity,
                            "/browse");
                    request.putExtra("extra_url", url)
                            .start();
                } else if (service.isLogin()) {
                    onLoginComplete(response);
                } else {
                    ToastUtil.showResMessage(activity.getApplicationContext(),
                                             R.string.account_login_unknown_exception);
                }
            }

            @Override
            public void onUnsupported() {
                boolean isLogin = ServiceFactory.getAccountService().isLogin();
                if (isLogin) {
                    onLoginComplete(response);
                } else {
                    ToastUtil.showResMessage(activity.getApplicationContext(),
                                             R.string.account_login_unknown_exception);
                }
            }
        });
    }

    public void onLoginResult(UserResponseRes response) {
        onLoginResultWithSec(response, "");
    }

    /**
     * 登录结果
     * */
    public void onLoginResultWithSec(UserResponseRes response, String sec) {
        this.response = response;

        // Both the success flag and data are required. A successful response with null data falls
        // to the failure branch and shows its message as a toast.
        if (response.isSuccessful() && response.data != null) {
            User loginUser = UserInfoUtils.convertToUser(response.data);
            loginUser.setSec(sec);
            StatAgent.login(loginUser.getId());
            UserStore userStore = UserStore.getInstance();
            userStore.updateUser(activity, loginUser);

            // 保存消息推送id
            AccountPrefUtils.saveDevToken(activity, response.data.devToken);
            AccountPrefUtils.setLogged(activity);

            MsgInfo msgInfo = response.data.msginfo;
            if (null == msgInfo) {
                onLoginComplete(response);
                return;
            }
            // 弹窗
            if (dialogWrapper != null) {
                dialogWrapper.showDialog(msgInfo);
            }
            return;
        }

        if (response.data != null && response.data.msginfo != null) {
            dialogWrapper.showDialog(response.data.msginfo);
        } else {
            ToastUtil.showDefaultMessage(activity, response.getMessage());
        }
    }

    private void onLoginComplete(UserResponseRes response) {
        ServiceFactory.getAccountService().clearLoginInfo();

        if (null != response) {
            // 首次注册统计
            if (null != response.data && response.data.loginReg) {
                EventUtils.postLoginSuccess("loginReg");
            } else {
                EventUtils.postLoginSuccess();
            }

            if (!response.isMobileVerified()) {
                // 开始绑定手机号
                BindPhoneNumActivity.start(activity);
            }
        }

        // When finishOnSuccess is false, the host activity stays open after completion.
        if (finishOnSuccess) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
