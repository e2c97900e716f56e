package com.lorlanex.android.account.presenter;

import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

/**
 * 发送验证码的业务定义
 */

public interface GetVerifyCodeContract {
    /**
     * The list below leaves out "resetpwd", although UserSendSmsCodeReqBean defines OPT_RESETPWD.
     */
    interface Presenter extends BasePresenter {
        /**
         * 用于发送短信验证码，可以是登陆、注册、设置密码、修改手机号等操作前，
         * 先要验证手机号的页面。
         * @param phone 手机号码
         * @param smsTime 发送者时间戳
         * @param optStr 验证码使用的上下文
         *         使用如下常量
         *  public static final String OPT_FORMSUBMIT = "formsubmit";
         *  public static final String OPT_BINDPHONE = "bindphone";
         *  public static final String OPT_REGISTER = "register";
         *  public static final String OPT_LOGIN = "login";
         */
        void sendVerifyCode(String phone, long smsTime, String optStr);
    }

    interface View extends BaseView<Presenter> {

        /**
         * 显示发送验证码loading
         */
        void showVerifyCodeLoading();

        /**
         * 隐藏发送验证码loading
         */
        void hideVerifyCodeLoading();

        /**
         * Called only when the server reports success; a failed response goes to showError.
         */
        void onCodeSent();

        /**
         * Gets either a network error or an HqException that carries the server message.
         */
        void showError(Throwable e);
    }

}
