package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

/**
 * url 参数的读取和拼接
 */
public class URLUtils {

    private URLUtils() {
    }

    /**
     * A null uri and a missing, empty, non-numeric or out-of-range value all give 0, so 0 also
     * means absent. Surrounding spaces are trimmed.
     */
    public static int getIntQueryParameter(Uri uri, String key) {
        String value = uri != null ? uri.getQueryParameter(key) : null;
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getLongQueryParameter(Uri uri, String key) {
        String value = uri != null ? uri.getQueryParameter(key) : null;
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static String versionName() {
        Context context = TikuApp.getInstance2();
        return context != null ? Manifest.getVersionName(context) : "";
    }

    private static String addParameter(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // An empty url is returned unchanged, and a null value is appended as an empty parameter.
        // An existing key gets a second entry rather than being replaced.
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value == null ? "" : value).build().toString();
    }

    /**
     * 给 H5 页面加上登录 token、版本、系统和 app id
     */
    public static String addTokenVersionOSAppId(String url) {
        Context context = TikuApp.getInstance2();
        // Without an application context, the url gets no parameters at all.
        if (context == null) {
            return url;
        }
        // A user who is not logged in gets an empty token.
        url = addParameter(url, "token", UserHelper.getUserPassport(context));
        url = addParameter(url, "_v", versionName());
        url = addParameter(url, "_os", "1");
        return addParameter(url, "_appid", Manifest.getAppId(context));
    }

    /**
     * 新人礼包页面的参数：公共参数加考试（二级类目）
     */
    public static String addNewGiftParameter(String url, String secondCategory) {
        return addParameter(addTokenVersionOSAppId(url), "secondCategory", secondCategory);
    }

    public static String addNewGiftParameterS(Context context, String url) {
        return addNewGiftParameter(url, EduPrefStore.getInstance().getCurrentSecondCategory(context));
    }

    /**
     * @param fromEntrance 是否从首页的礼包入口进入
     */
    public static String addNewGiftSourceTypeParameter(String url, boolean fromEntrance) {
        return addParameter(url, "sourceType", fromEntrance ? "1" : "0");
    }
}
