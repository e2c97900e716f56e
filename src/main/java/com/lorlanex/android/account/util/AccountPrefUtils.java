/*
 * Keeps account state in one private SharedPreferences file named "account". It holds the user as
 * Gson JSON, a device token, a logged-in flag, and WeChat values keyed per user by appending the
 * numeric user ID. Writes use apply(), so the disk write is asynchronous, though reads in the same
 * process see the new value at once. UserStore calls saveUser and clearAccount to keep this file
 * in step with its in-memory user.
 */
package com.lorlanex.android.account.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorlanex.android.account.entity.User;

public class AccountPrefUtils {

    public static void saveUser(Context context, User user) {
        Gson gson = new Gson();
        getPreferences(context).edit().putString("key_account_user", gson.toJson(user)).apply();
    }

    /**
     * A missing or empty entry yields a fresh User instead of null, so callers get an object
     * either way.
     */
    public static User getUser(Context context) {
        String userStr = getPreferences(context).getString("key_account_user", null);
        if (userStr == null || userStr.length() == 0) {
            return new User();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(userStr, User.class);
        }
    }

    public static void saveDevToken(Context context, String devToken) {
        getPreferences(context).edit().putString("key_account_devtoken", devToken).apply();
    }

    public static String getDevToken(Context context) {
        return getPreferences(context).getString("key_account_devtoken", null);
    }

    /**
     * 是否已经登陆过
     */
    public static boolean isLogged(Context context) {
        return getPreferences(context).getBoolean("key_logged", false);
    }

    /**
     * Only ever sets the flag to true; clearAccount leaves it in place.
     */
    public static void setLogged(Context context) {
        getPreferences(context).edit().putBoolean("key_logged", true).apply();
    }

    /**
     * The key is the prefix plus the ID, so user 42 maps to "key_wechat_union_id_42". Unlike the
     * open-ID and detail-info savers, the user ID comes before the value here.
     */
    public static void saveWeChatUnionId(Context context, long userId, String unionId) {
        getPreferences(context).edit().putString("key_wechat_union_id_" + userId, unionId).apply();
    }

    public static String getWeChatUnionId(Context context, long userId) {
        return getPreferences(context).getString("key_wechat_union_id_" + userId, null);
    }

    public static void saveWeChatOpenId(Context context, String openId, long userId) {
        getPreferences(context).edit().putString("user_we_chat_" + userId, openId).apply();
    }

    public static void saveWeChatDetailInfo(Context context, String info, long userId) {
        getPreferences(context).edit().putString("user_we_chat_detail_info_" + userId, info).apply();
    }

    /**
     * Returns "" when absent, while the union ID and dev token getters return null.
     */
    public static String getWeChatDetailInfo(Context context, long userId) {
        return getPreferences(context).getString("user_we_chat_detail_info_" + userId, "");
    }

    public static String getWeChatOpenId(Context context, long userId) {
        return getPreferences(context).getString("user_we_chat_" + userId, "");
    }

    /**
     * Removes the user JSON, the dev token and this user's union ID. The logged flag, open ID and
     * WeChat detail info remain stored.
     */
    public static void clearAccount(Context context, long userId) {
        getPreferences(context).edit().remove("key_account_user")
                .remove("key_account_devtoken")
                .remove("key_wechat_union_id_" + userId).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }
}
