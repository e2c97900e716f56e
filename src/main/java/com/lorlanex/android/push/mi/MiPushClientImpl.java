package com.lorlanex.android.push.mi;

import android.content.Context;

import com.edu.push.IPushClient;
import com.lorlanex.android.push.BasePushClient;
import com.lorlanex.android.push.HqPushLog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.concurrent.ExecutorService;

/**
 * Push client that forwards account binding and topic changes to the Xiaomi push SDK after the
 * base client has handled them.
 */
public class MiPushClientImpl extends BasePushClient {
    public MiPushClientImpl(String appId, String appKey, String appType, String apiKey, IPushClient.KPUSH_WAY way, ExecutorService threadPool, String bindServerUrl) {
        super(appId, appKey, appType, apiKey, way, threadPool, bindServerUrl);
    }

    @Override
    public void bindContext(Context context, String userId) {
        // The base client runs first so its own binding happens before the Xiaomi account is set.
        super.bindContext(context, userId);
        HqPushLog.logMessage("mi push set user account");
        // The null argument is passed through for the SDK's third parameter on every call in this
        // class.
        MiPushClient.setAlias(context, userId, null);
    }

    @Override
    public void subscribe(Context context, String topic) {
        super.subscribe(context, topic);
        MiPushClient.subscribe(context, topic, null);
    }

    @Override
    public void unsubscribe(Context context, String topic) {
        super.unsubscribe(context, topic);
        MiPushClient.unsubscribe(context, topic, null);
    }

    @Override
    public void unbindContext(Context context) {
        super.unbindContext(context);
        MiPushClient.unregisterPush(context);
    }

    @Override
    public void setReportParams(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        // The values are report parameters, not an accept window, so they are not passed to the
        // Xiaomi SDK; the base client keeps none.
    }
}
