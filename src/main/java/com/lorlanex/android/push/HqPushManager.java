/*
 * Process-wide singleton that reads push settings from the app's manifest meta-data, registers
 * with the Mi push SDK, routes SDK logs into HqPushLog and later builds the IPushClient the app
 * fetches. init must run before createPushClient, since the client is built from the channel,
 * vendor id and key, executor and push URL that init stores. It also holds the single message
 * listener exposed through its setter and getter.
 */
package com.lorlanex.android.push;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.edu.common.ILogger;
import com.edu.common.Trace;
import com.lorlanex.android.push.mi.MiPushClientImpl;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.concurrent.ExecutorService;

public class HqPushManager {
    /**
     * Created lazily by getInstance.
     */
    private static HqPushManager instance = null;

    private ExecutorService executor;
    private String channel;

    /**
     * Set in init and handed to the created client as its server URL.
     */
    private String pushUrl;

    /** The push server; the app may point it elsewhere before init (null: the meta-data push.url). */
    public static String serverUrl;

    /**
     * Stays null until createPushClient is called with the Mi push way, so callers of the getter
     * must handle null.
     */
    private IPushClient pushClient;
    private String appId;
    private String appKey;
    private HqPushManager() {

    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * racing threads from each building one.
     */
    public static HqPushManager getInstance() {
        if (null == instance) {
            synchronized (HqPushManager.class) {
                if (null == instance) {
                    instance = new HqPushManager();
                }
            }
        }
        return instance;
    }

    public void setMessageHandleListener(IPushMessageHandleListener messageHandleListener) {
        this.messageHandleListener = messageHandleListener;
    }

    @CheckResult
    @Nullable
    public IPushClient getPushClient() {
        return pushClient;
    }

    public IPushMessageHandleListener getMessageHandleListener() {
        return messageHandleListener;
    }

    private IPushMessageHandleListener messageHandleListener;

    /**
     * The vendor id and key are only stored for createPushClient, while Mi registration uses the
     * id and key read from meta-data.
     */
    public void init(Application application, String vendorAppId, String vendorAppKey, String channel, ExecutorService executorService) {
        this.channel = channel;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A non-null serverUrl wins even when empty; only null falls back to meta-data, and an
            // empty result is logged, not treated as fatal.
            pushUrl = serverUrl != null ? serverUrl : metaData.getString("push.url");
            if (TextUtils.isEmpty(pushUrl)) {
                HqPushLog.logMessage("push.url not config!");
            } else {
                HqPushLog.logMessage("push.url: " + pushUrl);
            }

            this.appId = vendorAppId;
            this.appKey = vendorAppKey;
            // isHwPushAvailable returns false, so the Mi branch below is the one taken.
            if (isHwPushAvailable()) {
                String hwAppId = info.metaData.getString("com.huawei.hms.client.appid");
                if (TextUtils.isEmpty(hwAppId)) {
                    HqPushLog.logError("config appid first!", new Exception("hw appid not found"));
                    return;
                }
                registerHwPush(application);
            } else {
                String appIdProperty = info.metaData.getString("mi.push.appid");
                if (TextUtils.isEmpty(appIdProperty)) {
                    HqPushLog.logError("config appid first!", new Exception("mi appid not found"));
                    // Each configuration failure returns early, which skips the Trace setup and
                    // the executor assignment, so a client created afterwards gets a null executor
                    // and its operations do nothing.
                    return;
                }
                // The value must split on '=' into exactly two parts, and the second part is used:
                // "a=b" gives "b", while "ab", "a=b=c" and "a=" (split drops the trailing empty
                // part) are rejected.
                String[] tmpAppId = appIdProperty.split("=");
                if (tmpAppId.length != 2) {
                    HqPushLog.logError("config appid first!", new Exception("mi appid not found"));
                    return;
                }
                String miAppId = tmpAppId[1];

                String appKeyProperty = info.metaData.getString("mi.push.appkey");
                if (TextUtils.isEmpty(appKeyProperty)) {
                    HqPushLog.logError("config appkey first!", new Exception("mi appkey not found"));
                    return;
                }
                // Same two-part rule as the app id above.
                String[] tmpAppKey = appKeyProperty.split("=");
                if (tmpAppKey.length != 2) {
                    HqPushLog.logError("config appkey first!", new Exception("mi appkey not found"));
                    return;
                }
                String miAppKey = tmpAppKey[1];

                registerMiPush(application, miAppId, miAppKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and execution continues to the logger setup and
            // executor assignment below.
            HqPushLog.logError("package not not found", e);
        }

        // Forwards the push SDK's Trace output into HqPushLog with its level as a prefix.
        Trace.logger = new ILogger() {
            @Override
            public void log(int level, String log) {
                HqPushLog.logMessage("[pushsdk][" + level + "]: " + log);
            }
        };
        Trace.setLevel(2);

        // Assigned last, so a createPushClient call made before init passes a null executor.
        executor = executorService;
    }

    private void registerMiPush(Context context, String javaAppId, String javaAppKey) {
        HqPushLog.logMessage("register mi push");
        // Route the Mi push SDK's log output into HqPushLog
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void setTag(String content) {

            }

            @Override
            public void log(String message) {
                HqPushLog.logMessage(message);
            }

            @Override
            public void log(String message, Throwable throwable) {
                HqPushLog.logError(message, throwable);
            }
        });
        MiPushClient.registerPush(context, javaAppId, javaAppKey);
    }

    private void registerHwPush(Application application) {
        HqPushLog.logMessage("register hw push");
    }

    /**
     * Only KPUSH_WAY_MIPUSH builds a client, and each such call replaces the earlier one; any
     * other way leaves pushClient as it was, possibly null.
     */
    public void createPushClient(com.edu.push.IPushClient.KPUSH_WAY way, String alias) {
        HqPushLog.logMessage("create push client.");
        if (way == com.edu.push.IPushClient.KPUSH_WAY.KPUSH_WAY_MIPUSH) {
            pushClient = new MiPushClientImpl(channel, appId, appKey, alias, way, executor, pushUrl);
        }
    }

    private static boolean isHwPushAvailable() {
        return false;
    }
}
