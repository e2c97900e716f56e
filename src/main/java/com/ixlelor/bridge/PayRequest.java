/*
 * Holds the fields of one payment request and carries them across an Intent to the other app.
 * toIntent packs every field into a single Bundle stored as one extra, under the same key string
 * as NativeAppBridge.EXTRA_REQUEST. parseIntent reads that Bundle back with matching keys, so the
 * key constants must stay the same on both sides. Fields are set one by one through setters, and
 * isValid checks only the three fields a usable request needs.
 */
package com.ixlelor.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PayRequest {
    /**
     * This is the key of the outer extra; the per-field keys below name entries inside that
     * Bundle, not Intent extras.
     */
    private static final String BUNDLE_KEY = "ixlelor_pay_sdk_request";
    private static final String PAY_URL_KEY = "pay_url";
    private static final String APP_PACKAGE_KEY = "app_package";
    private static final String APP_NAME_KEY = "app_name";
    private static final String APP_VERSION_NAME_KEY = "app_version_name";
    private static final String APP_VERSION_CODE_KEY = "app_version_code";
    private static final String SDK_VERSION_NAME_KEY = "sdk_version_name";
    private static final String SDK_VERSION_CODE_KEY = "sdk_version_code";
    private static final String SDK_ACTIVITY_NAME_KEY = "sdk_activity_name";
    private String payUrl;
    private String appPackage;
    private String appName;
    private String appVersionName;
    /**
     * Int fields stay 0 when never set, and toIntent sends that 0.
     */
    private int appVersionCode;
    private String sdkVersionName;
    private int sdkVersionCode;
    private String sdkActivityName;

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setSdkVersionName(String sdkVersionName) {
        this.sdkVersionName = sdkVersionName;
    }

    public void setSdkActivityName(String sdkActivityName) {
        this.sdkActivityName = sdkActivityName;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public String getSdkActivityName() {
        return sdkActivityName;
    }

    /**
     * Only payUrl, appPackage and sdkActivityName must be non-empty; names and versions may be
     * null or 0, so a request with those three set but no appName is still valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(payUrl) && !TextUtils.isEmpty(appPackage)
                && !TextUtils.isEmpty(sdkActivityName);
    }

    /**
     * The returned intent has no action or component; jumpToNativeApp sets both before launching.
     * Strings that were never set are stored as null entries.
     */
    public Intent toIntent() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(PAY_URL_KEY, payUrl);
        bundle.putString(APP_PACKAGE_KEY, appPackage);
        bundle.putString(APP_NAME_KEY, appName);
        bundle.putString(APP_VERSION_NAME_KEY, appVersionName);
        bundle.putInt(APP_VERSION_CODE_KEY, appVersionCode);
        bundle.putString(SDK_VERSION_NAME_KEY, sdkVersionName);
        bundle.putInt(SDK_VERSION_CODE_KEY, sdkVersionCode);
        bundle.putString(SDK_ACTIVITY_NAME_KEY, sdkActivityName);
        intent.putExtra(BUNDLE_KEY, bundle);

        return intent;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getSdkVersionName() {
        return sdkVersionName;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }

    /**
     * Fills this instance in place and returns it for chaining. A null intent or a missing bundle
     * leaves every field unchanged, while a bundle lacking a key sets that string to null and that
     * int to 0, because Bundle.getInt defaults to 0.
     */
    public PayRequest parseIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(BUNDLE_KEY);
            if (bundle != null) {
                this.payUrl = bundle.getString(PAY_URL_KEY);
                this.appPackage = bundle.getString(APP_PACKAGE_KEY);
                this.appName = bundle.getString(APP_NAME_KEY);
                this.appVersionName = bundle.getString(APP_VERSION_NAME_KEY);
                this.appVersionCode = bundle.getInt(APP_VERSION_CODE_KEY);
                this.sdkVersionName = bundle.getString(SDK_VERSION_NAME_KEY);
                this.sdkVersionCode = bundle.getInt(SDK_VERSION_CODE_KEY);
                this.sdkActivityName = bundle.getString(SDK_ACTIVITY_NAME_KEY);
            }
        }

        return this;
    }
}
