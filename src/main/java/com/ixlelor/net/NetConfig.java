package com.ixlelor.net;

import android.content.Context;
import android.os.Build;

import com.ixlelor.net.impl.AppInfoProvider;
import com.ixlelor.net.impl.JNIImpl;
import com.ixlelor.net.impl.ResultCode;
import com.ixlelor.net.impl.ResultSink;

/**
 * 网络层的全局参数：服务地址、渠道、版本、签名实现、用户与设备信息
 */
public class NetConfig {

    /**
     * Single shared instance. The static getters read it even before init, returning the defaults
     * set below.
     */
    private static final NetConfig INSTANCE = new NetConfig();

    private Context appContext;
    private String baseUrl = "";
    private boolean debug;
    private String env = "";
    private String channel = "";
    private String version = "";
    private String sdkVersion = "";
    private String appId = "";
    private String mid = "";
    /**
     * Fixed at 15 000 ms, with no setter.
     */
    private final int timeout = 15 * 1000;
    private JNIImpl nativeImpl;
    private ResultSink userProvider;
    private AppInfoProvider accountProvider;
    private ResultCode logger;

    private NetConfig() {
    }

    public static NetConfig init(Context context) {
        // Only the application context is kept, so an Activity passed in is not held.
        INSTANCE.appContext = context == null ? null : context.getApplicationContext();
        return INSTANCE;
    }

    public NetConfig withBaseUrl(String baseUrl) {
        // Only baseUrl and mid are normalised to "". env, channel, version, sdkVersion and appId
        // may be null, and BaseRequest turns those into "".
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    public NetConfig withDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public NetConfig withEnv(String env) {
        this.env = env;
        return this;
    }

    public NetConfig withChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public NetConfig withVersion(String version) {
        this.version = version;
        return this;
    }

    public NetConfig withSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public NetConfig withNativeImpl(JNIImpl nativeImpl) {
        this.nativeImpl = nativeImpl;
        // The implementation is initialised only if init ran first. Otherwise appContext is null
        // and initialize is skipped.
        if (nativeImpl != null && appContext != null) {
            nativeImpl.initialize(appContext);
        }
        return this;
    }

    public NetConfig withAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public NetConfig withUserProvider(ResultSink userProvider) {
        this.userProvider = userProvider;
        return this;
    }

    public NetConfig withMid(String mid) {
        this.mid = mid == null ? "" : mid;
        return this;
    }

    public NetConfig withAccountProvider(AppInfoProvider accountProvider) {
        this.accountProvider = accountProvider;
        return this;
    }

    public NetConfig withLogger(ResultCode logger) {
        this.logger = logger;
        return this;
    }

    /**
     * Static shortcut for updating mid after setup.
     */
    public static void setMid(String mid) {
        INSTANCE.withMid(mid);
    }

    public static Context getAppContext() {
        return INSTANCE.appContext;
    }

    public static String getBaseUrl() {
        return INSTANCE.baseUrl;
    }

    public static String getEnv() {
        return INSTANCE.env;
    }

    public static String getChannel() {
        return INSTANCE.channel;
    }

    public static String getVersion() {
        return INSTANCE.version;
    }

    public static String getSdkVersion() {
        return INSTANCE.sdkVersion;
    }

    public static String getAppId() {
        return INSTANCE.appId;
    }

    public static String getMid() {
        return INSTANCE.mid;
    }

    public static int getTimeout() {
        return INSTANCE.timeout;
    }

    public static JNIImpl getNativeImpl() {
        return INSTANCE.nativeImpl;
    }

    public static ResultCode getLogger() {
        return INSTANCE.logger;
    }

    /**
     * 用户uid（ResultSink 以 appVersion 字段保存uid）
     */
    public static String getUserId() {
        ResultSink provider = INSTANCE.userProvider;
        // Each of these getters returns "" when no provider is set or the provider returns null.
        return provider == null ? "" : nullToEmpty(provider.getAppVersion());
    }

    /**
     * 登录会话（ResultSink 以 userId 字段保存session）
     */
    public static String getSession() {
        ResultSink provider = INSTANCE.userProvider;
        return provider == null ? "" : nullToEmpty(provider.getUserId());
    }

    /**
     * 登录令牌（ResultSink 以 deviceId 字段保存token）
     */
    public static String getToken() {
        ResultSink provider = INSTANCE.userProvider;
        return provider == null ? "" : nullToEmpty(provider.getDeviceId());
    }

    /**
     * 账号信息提供者的第一项（经度）
     */
    public static String getAccountId() {
        AppInfoProvider provider = INSTANCE.accountProvider;
        return provider == null ? "" : nullToEmpty(provider.getAppKey());
    }

    /**
     * 账号信息提供者的第二项（纬度）
     */
    public static String getAccountToken() {
        AppInfoProvider provider = INSTANCE.accountProvider;
        return provider == null ? "" : nullToEmpty(provider.getChannel());
    }

    /**
     * 设备标识
     */
    public static String getDeviceSerial() {
        // The same value as getMid.
        return INSTANCE.mid;
    }

    public static String getDeviceModel() {
        // Read straight from the platform; it cannot be configured.
        return Build.MODEL;
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
