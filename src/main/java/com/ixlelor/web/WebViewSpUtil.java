/*
 * Keeps two values in one private preferences file: a service phone version string and a flag for
 * whether the service phone hint was shown. Each accessor opens the preferences through the
 * activity the first time it is needed. Unset values read as "" and false.
 */
package com.ixlelor.web;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class WebViewSpUtil {
    private static final String KEY_SERVICE_PHONENUM_VERSION = "SERVICE_PHONENUM_VERSION";
    private static final String KEY_SERVICE_PHONENUM_HINT_SHOW = "SERVICE_PHONENUM_HINT_SHOW";
    private static final String SP_NAME = "IxlelorWebViewSPUtil";
    /**
     * Null until the first accessor runs, then reused by all four methods.
     */
    private SharedPreferences spf;
    private Activity activity;

    public WebViewSpUtil(Activity activity) {
        this.activity = activity;
    }

    public void setServicePhoneVersion(String phoneVersion) {
        if (null == spf)
            spf = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply() writes asynchronously, but later reads through this instance already see the new
        // value.
        spf.edit().putString(KEY_SERVICE_PHONENUM_VERSION, phoneVersion).apply();
    }

    public boolean isServicePhoneHintShown() {
        if (null == spf)
            spf = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        return spf.getBoolean(KEY_SERVICE_PHONENUM_HINT_SHOW, false);
    }

    public String getServicePhoneVersion() {
        if (null == spf)
            spf = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        return spf.getString(KEY_SERVICE_PHONENUM_VERSION, "");
    }

    public void setServicePhoneHintShown(boolean value) {
        if (null == spf)
            spf = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        spf.edit().putBoolean(KEY_SERVICE_PHONENUM_HINT_SHOW, value).apply();
    }
}
