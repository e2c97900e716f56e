package com.lorlanex.android.account;

import android.content.Context;

/**
 * Settings of the account module: the app's ids and keys at the user server and WeChat, this
 * device, and the agreement pages shown at login. Built once by the app (TikuApp).
 */
public class ModuleConfig {

    private Context context;
    private String appId;
    private String appSecret;
    private String appKey;
    private String userAgent;
    private String appVersion;
    private String privacyPolicyUrl;
    private String userProtocolUrl;
    private String deviceId;
    private String deviceInfo;
    private String model;
    private String oneKeyLoginSecret;
    private String weChatAppId;
    private String weChatAppSecret;
    private int orgId;
    private boolean logEnabled;
    private boolean debugEnabled;
    private boolean phoneLoginDisabled;

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getUserProtocolUrl() {
        return userProtocolUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** JSON of the network type and device id */
    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getModel() {
        return model;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    public String getWeChatAppSecret() {
        return weChatAppSecret;
    }

    public int getOrgId() {
        return orgId;
    }

    /** true when the SMS-code login must not be offered after the one-tap login fails */
    public boolean isPhoneLoginDisabled() {
        return phoneLoginDisabled;
    }

    /**
     * The setter names are the ones the app calls; each parameter says what it holds.
     */
    public static class Builder {

        private final ModuleConfig config = new ModuleConfig();

        public Builder(Context context) {
            // Only the application context is kept, so the config never holds on to an activity.
            config.context = context.getApplicationContext();
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        /**
         * The setter names differ from the fields they fill. This one holds the User-Agent header
         * UserApiImpl sends; an empty value sends none.
         */
        public Builder setFeedbackUrl(String userAgent) {
            config.userAgent = userAgent;
            return this;
        }

        /**
         * Holds the app version, sent as appVer with every request.
         */
        public Builder setBaseUrl(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            config.logEnabled = logEnabled;
            return this;
        }

        /**
         * Holds the privacy policy page address.
         */
        public Builder setHelpUrl(String privacyPolicyUrl) {
            config.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        /**
         * Holds the user protocol page address.
         */
        public Builder setServiceUrl(String userProtocolUrl) {
            config.userProtocolUrl = userProtocolUrl;
            return this;
        }

        /**
         * Holds the device id, used by the requests that carry one.
         */
        public Builder setServerUrl(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        /**
         * Holds the device info JSON returned by getDeviceInfo.
         */
        public Builder setCallbackUrl(String deviceInfo) {
            config.deviceInfo = deviceInfo;
            return this;
        }

        /**
         * Holds the model name returned by getModel.
         */
        public Builder setAgreementUrl(String model) {
            config.model = model;
            return this;
        }

        public Builder setPrivacyUrl(String oneKeyLoginSecret) {
            config.oneKeyLoginSecret = oneKeyLoginSecret;
            return this;
        }

        /**
         * Holds the WeChat app id.
         */
        public Builder setContactUrl(String weChatAppId) {
            config.weChatAppId = weChatAppId;
            return this;
        }

        /**
         * Holds the WeChat app secret.
         */
        public Builder setLicenseUrl(String weChatAppSecret) {
            config.weChatAppSecret = weChatAppSecret;
            return this;
        }

        /**
         * Holds the org id, sent as orgid with every request.
         */
        public Builder setEnvType(int orgId) {
            config.orgId = orgId;
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            config.debugEnabled = debugEnabled;
            return this;
        }

        /**
         * Returns the same object each time, so setters called on this builder later still change
         * a config already built.
         */
        public ModuleConfig build() {
            return config;
        }
    }
}
