package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.IAccountService;
import com.lorlanex.android.tiku.TikuApp;

/**
 * 当前登录用户的信息：用户保存在账号模块的 UserStore 中（并持久化到其偏好设置）。
 * 未登录时 getUser 返回 null。
 */
public class UserHelper {

    private UserHelper() {
    }

    /**
     * @return 已登录的用户，未登录返回 null
     */
    public static User getUser(Context context) {
        // Memory is checked first. When it is empty or has id <= 0, fall back to the account prefs
        // and put a valid user back into memory, so the next call skips the prefs.
        User user = UserStore.getInstance().getUser();
        if ((user == null || user.getId() <= 0) && context != null) {
            user = AccountPrefUtils.getUser(context.getApplicationContext());
            if (user != null && user.getId() > 0) {
                UserStore.getInstance().setUser(user);
            }
        }
        // Any id <= 0 counts as not logged in, whatever the source.
        return user != null && user.getId() > 0 ? user : null;
    }

    public static void saveUser(Context context, User user) {
        UserStore.getInstance().updateUser(context.getApplicationContext(), user);
    }

    public static boolean isLogined(Context context) {
        return getUser(context) != null;
    }

    public static boolean isLogined() {
        return isLogined(TikuApp.getInstance2());
    }

    public static void logout(Context context) {
        // The local store is cleared first, then the account service's login info, if that service
        // exists.
        UserStore.getInstance().logout(context.getApplicationContext());
        IAccountService accountService = ServiceFactory.getAccountService();
        if (accountService != null) {
            accountService.clearLoginInfo();
        }
    }

    public static String getUserPassport(Context context) {
        User user = getUser(context);
        return user != null && user.getPassport() != null ? user.getPassport() : "";
    }

    /**
     * @return 用户id，未登录为 0
     */
    public static Integer getUserId(Context context) {
        User user = getUser(context);
        return user != null ? (int) user.getId() : 0;
    }

    public static Long getUserId() {
        User user = getUser(TikuApp.getInstance2());
        return user != null ? user.getId() : 0L;
    }

    public static String getNickname() {
        User user = getUser(TikuApp.getInstance2());
        if (user == null) {
            return "";
        }
        // Falls back to the login name when no nickname is set.
        return !TextUtils.isEmpty(user.getNickName()) ? user.getNickName() : user.getName();
    }

    public static String getUsername() {
        User user = getUser(TikuApp.getInstance2());
        return user != null ? user.getName() : "";
    }

    public static String getUserSecToken() {
        User user = getUser(TikuApp.getInstance2());
        // Returns null, not "", when not logged in, unlike the other getters.
        return user != null ? user.getSecToken() : null;
    }

    /**
     * 接口鉴权用的 Authorization（由账号服务提供）
     */
    public static String getAuthorization() {
        IAccountService accountService = ServiceFactory.getAccountService();
        return accountService != null ? accountService.getAuthorization() : "";
    }
}
