package com.lorlanex.android.account;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;

/**
 * Settings of the account module, handed in by the app at start, and the signed-in user's token.
 */
public class AccountConfig {

    private static final AccountConfig instance = new AccountConfig();

    private static ModuleConfig moduleConfig;

    /**
     * Base address of the user server; every UserApiImpl call goes below it. Point it at a test
     * server (or this machine) before the first call.
     */
    public static String userApiBaseUrl = "https://user.learning-platform.example";

    public static AccountConfig getInstance() {
        return instance;
    }

    public static ModuleConfig getModuleConfig() {
        return moduleConfig;
    }

    /**
     * Must be set before any UserApiImpl call, which otherwise throws IllegalStateException.
     */
    public static void setModuleConfig(ModuleConfig config) {
        moduleConfig = config;
    }

    /**
     * The token (passport) of the signed-in user, empty when nobody is signed in.
     */
    public String getToken() {
        User user = UserStore.getInstance().getUser();
        // Reads UserStore directly, so unlike AccountServiceImpl there is no fallback to the saved
        // preferences. Until a user is restored this gives an empty string.
        return user != null && user.getPassport() != null ? user.getPassport() : "";
    }
}
