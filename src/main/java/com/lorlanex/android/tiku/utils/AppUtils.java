package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebSettings;

import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.net.DomainConfig;

/**
 * 应用信息：版本、UA、协议地址、其它应用
 */
public class AppUtils {

    /** 学习中心 app 的入口 */
    private static final String STUDY_CENTER_URI = "hqwx://studycenter";

    private AppUtils() {
    }

    /**
     * @return 已安装应用的包信息，未安装返回 null
     */
    public static PackageInfo isAppInstalled(Context context, String packageName) {
        // Flags 0 are enough, because only whether the package exists matters.
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        return Manifest.getVersionName(context);
    }

    public static String getVersionCodeString(Context context) {
        return String.valueOf(Manifest.getVersionCode(context));
    }

    /**
     * @param forWebView 为 WebView 使用时以系统 WebView 的 UA 为基础
     */
    public static String getUserAgent(Context context, boolean forWebView) {
        String base = null;
        if (forWebView) {
            // getDefaultUserAgent can throw. Any failure falls back to the system http.agent.
            try {
                base = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                base = null;
            }
        }
        if (base == null) {
            // With neither available the base is empty, and the result starts with a space.
            base = System.getProperty("http.agent", "");
        }
        // The suffix is " tiku/" + app id + "/" + version name, appended to the base.
        return base + " tiku/" + Manifest.getAppId(context) + "/" + getVersionName(context);
    }

    public static String getUserProtocolUrl(Context context) {
        return DomainConfig.getInstance().getApiBaseUrl(Constants.H5_BASE_URL) + "protocol/user.html";
    }

    /**
     * 打开已安装的学习中心 app
     *
     * @return 没有能打开它的应用时返回 false
     */
    public static boolean launchHqwxAppStudyCenter(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STUDY_CENTER_URI));
        // A new task is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first, so a missing handler returns false instead of throwing.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
