package com.lorlanex.android.service.account;

/**
 * 账号模块对外提供的登录信息，由 ServiceFactory 以 "account" 取得
 */
public interface IAccountService {

    boolean isLogin();

    String getToken();

    String getHqToken();

    String getAccessToken();

    String getAuthorization();

    long getUid();

    String getSid();

    String getName();

    String getNickName();

    String getAvatarUrl();

    void clearLoginInfo();

    /**
     * Aliases, so changing getToken, getUid or getSid changes these too.
     */
    default String getUserToken() {
        return getToken();
    }

    default long getUserId() {
        return getUid();
    }

    default String getSessionId() {
        return getSid();
    }
}
