package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 打开系统页面：浏览器、拨号、应用设置
 */
public class IntentUtils {

    /**
     * @return 是否有浏览器打开了该地址
     */
    public static boolean openBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs NEW_TASK, otherwise the framework
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // True means some app accepted the intent, not necessarily a browser.
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 直接拨打电话，需已获得 CALL_PHONE 权限
     */
    public static void callPhone(Activity activity, String phoneNum) {
        // ACTION_CALL dials at once without a confirmation screen; SecurityException is thrown
        // when CALL_PHONE is not granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // 没有拨号应用或权限被系统收回
        }
    }

    /**
     * 打开本应用的系统设置页，用户可在其中开启权限
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the general settings page where the per-app page cannot be opened.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
