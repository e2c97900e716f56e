/*
 * Registers six account routes with the handler. /userInfo and /accountSecurity each carry a
 * LoginInterceptor. The phone-login, account-cancellation, password-login and bind-phone routes
 * carry none. All of them pass the exported flag false.
 */
package com.sankuai.waimai.router.generated;

import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_62571c20e036a8513d9a0008813c66c0
        implements IUriAnnotationInit {
    @Override
    public void init(final UriAnnotationHandler handler) {
        // Each route builds its own LoginInterceptor instance rather than sharing one object.
        handler.register("", "", "/userInfo", "com.lorlanex.android.account.ui.userinfo.UserInfoActivity", false, new LoginInterceptor());
        handler.register("", "", "/accountSecurity", "com.lorlanex.android.account.ui.userinfo.AccountSecurityActivity", false, new LoginInterceptor());
        // The three login-related routes that follow this one take no interceptor argument.
        handler.register("", "", "/phoneLogin", "com.lorlanex.android.account.ui.activity.PhoneLoginActivity", false);
        handler.register("", "", "/accountCancellation", "com.lorlanex.android.account.ui.activity.AccountCancellationActivity", false);
        handler.register("", "", "/passwordLogin", "com.lorlanex.android.account.ui.activity.PasswordLoginActivity", false);
        handler.register("", "", "/bindPhone", "com.lorlanex.android.account.ui.activity.BindPhoneNumActivity", false);
    }
}
