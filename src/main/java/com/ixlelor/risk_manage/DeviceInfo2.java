/*
 * Small device helpers: the current locale's language code, a display name built from Build.BRAND
 * and Build.MODEL, and the shared error reporter used throughout the package.
 */
package com.ixlelor.risk_manage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixlelor.report.ErrorReporter;

import java.util.Locale;

/**
 * 设备语言、设备名称及风控错误上报
 */
public class DeviceInfo2 {

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage();
    }

    public static String getDeviceName() {
        final String model = Build.MODEL;
        final String manufacturer = Build.BRAND;
        if (TextUtils.isEmpty(model)) {
            return model;
        } else if (TextUtils.isEmpty(manufacturer)) {
            return model;
        } else if (model.toLowerCase().contains(manufacturer.toLowerCase())) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static void reportError(Throwable e) {
        ErrorReporter.report(90002400, e, 0);
    }
}
