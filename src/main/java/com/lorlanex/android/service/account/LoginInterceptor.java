package com.lorlanex.android.service.account;

import androidx.annotation.NonNull;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

/**
 * 需要登录的页面：已登录则继续跳转，未登录则打开登录页并结束本次跳转
 */
public class LoginInterceptor implements UriInterceptor {

    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        IAccountService accountService = ServiceFactory.getAccountService();
        // A missing account service counts as logged out.
        if (accountService != null && accountService.isLogin()) {
            callback.onNext();
        } else {
            AppRouter.openPhoneLogin(request.getContext());
            // Ends the request after opening the login page. This interceptor keeps nothing to
            // resume the original target.
            callback.onComplete(UriResult.CODE_FORBIDDEN);
        }
    }
}
