/*
 * Turns incoming push payloads into notifications and turns notification taps into app navigation.
 * handlePushMessage parses the JSON into PushData, drops message IDs already seen using a small
 * set kept in EduPrefStore, reports receipt, and shows a notification for common or announce types
 * that have not expired. Tapping the notification sends a broadcast to EduPushReceiver carrying
 * the message fields as extras. handlePushJson and handleClickAction report a Sensors click event,
 * bring up HomeActivity and then follow the link, or launch the app when there is no link.
 * onMessageReceived and onNotificationShown both enter handlePushMessage, so the ID check is what
 * keeps one message from being shown twice.
 */
package com.lorlanex.android.tiku.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.stat.BaseStat;
import com.lorlanex.android.push.IPushMessageHandleListener;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.NotificationUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.utils.ContextUtil;
import com.yy.android.educommon.log.YLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler implements IPushMessageHandleListener {

    /**
     * Action of the click broadcast; the intent is also given an explicit class, so it reaches
     * EduPushReceiver whatever the action string is.
     */
    public static final String ACTION_NOTIFICATION_CLICKED = "com.lorlanex.android.push.ACTION_NOTIFICATION_CLICKED";


    public static void handlePushMessage(Context context, String message, String pushId) {

        Gson gson = new Gson();
        PushData<PushMessageData> pushData = gson.fromJson(message, new TypeToken<PushData<PushMessageData>>() {
        }.getType());

        // The stringified message ID is both the duplicate-check key and the extra_msg_id value
        // handed to the click receiver.
        String msgId = String.valueOf(pushData.getMsgId());
        Set<String> messageIds = EduPrefStore.getPushedMessageIds();
        if (messageIds.contains(msgId)) {
            return;
        }
        // The remembered set is capped crudely: when five IDs are stored, the next new one clears
        // all of them. Example: IDs 1 to 5 are stored and 6 arrives, so the set becomes {6}, and a
        // repeat of 3 after that passes the check.
        if (messageIds.size() >= 5) {
            messageIds.clear();
        }
        messageIds.add(msgId);
        // The ID is saved before any expiry check or display, so an expired message or a later
        // failure still counts as seen.
        EduPrefStore.setPushedMessageIds(messageIds);
        PushStat.reportReceived(context, msgId, pushId);
        int type = pushData.getEvType();

        PushMessageData data = pushData.getData();
        // Other event types are deduplicated and reported as received but never displayed.
        if (type == PushData.PUSH_TYPE_COMMON || type == PushData.PUSH_TYPE_ANNOUNCE) {

            // An expTime of 0 means no expiry; otherwise it is compared with epoch milliseconds. A
            // negative value, or one already in the past, falls through to the warning.
            if (data.expTime == 0 || (data.expTime > 0 && data.expTime > System.currentTimeMillis())) {
                showNotification(context, data, pushId, msgId);
            } else {
                YLog.warn("PushMessageHandler", "push message is expired or expTime is invalid");
            }
        }
    }


    private static void redirectToApp(Context context, String link) {
        AppRedirecter.redirect(context, link, null, null, null, null);
    }

    /**
     * Appends the user passport as a token query parameter: "a/b" becomes "a/b?token=T" and
     * "a/b?x=1" becomes "a/b?x=1&token=T". An empty passport leaves the link unchanged.
     */
    private static void redirectWithToken(Context context, String link) {
        String token = UserHelper.getUserPassport(context);
        if (!TextUtils.isEmpty(token)) {
            if (link.contains("?")) {
                link += "&token=" + token;
            } else {
                link += "?token=" + token;
            }
        }

        AppRedirecter.redirect(context, link, null, null, null, null);
    }

    /**
     * Click path for a raw payload. The push ID is reported as null, and ext is decoded in two
     * steps: ext is JSON whose sfData field is itself a JSON string.
     */
    public static void handlePushJson(Context context, String message) {
        Gson jsonParser = new Gson();
        PushData<PushMessageData> pushData = jsonParser.fromJson(message, new TypeToken<PushData<PushMessageData>>() {
        }.getType());

        PushStat.reportClicked(context, String.valueOf(pushData.getMsgId()), null);

        String url = pushData.getData().url;

        PushMessageSfData sfData = null;
        if (!TextUtils.isEmpty(pushData.getData().ext)) {
            PushMessageExt ext = jsonParser.fromJson(pushData.getData().ext, PushMessageExt.class);
            sfData = jsonParser.fromJson(ext.getSfData(), PushMessageSfData.class);
        }

        handleClickAction(context, url, pushData.getData().title, pushData.getData().content, sfData);
    }

    /**
     * The command result string is treated as a full push payload and handled as a click.
     */
    @Override
    public void onCommandResult(Context context, String cmd, String result, String reason) {
        handlePushJson(context, result);
    }


    private static void showNotification(Context context, PushMessageData data, String pushId, String msgId) {
        NotificationManager nm = NotificationUtils.get(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "tiku_message_push_channel");

        RemoteViews expandedView = new RemoteViews(ContextUtil.getPackageName(),
                R.layout.notification_custom_headerup_layout);
        expandedView.setTextViewText(R.id.notification_title, data.title);
        expandedView.setTextViewText(R.id.notification_content, data.content);

        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.title)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomBigContentView(expandedView)
                .setContentText(data.content)
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // The message URL, if any, becomes the intent data, and the remaining fields travel as
        // extras for the receiver to read back.
        Intent clickedIntent = new Intent(ACTION_NOTIFICATION_CLICKED);
        clickedIntent.setClassName(context, EduPushReceiver.class.getName());

        if (!TextUtils.isEmpty(data.url)) {
            clickedIntent.setData(Uri.parse(data.url));
        }

        Gson jsonParser = new Gson();
        PushMessageSfData sfData = null;
        if (!TextUtils.isEmpty(data.ext)) {
            PushMessageExt ext = jsonParser.fromJson(data.ext, PushMessageExt.class);
            sfData = jsonParser.fromJson(ext.getSfData(), PushMessageSfData.class);
        }

        clickedIntent.putExtra("extra_exp_time", data.expTime);
        clickedIntent.putExtra("extra_msg_id", msgId);
        clickedIntent.putExtra("extra_push_id", pushId);
        clickedIntent.putExtra("extra_msg_title", data.title);
        clickedIntent.putExtra("extra_msg_content", data.content);
        clickedIntent.putExtra("extra_msg_sf_data", sfData);
        // Request code 0 and FLAG_UPDATE_CURRENT mean intents that differ only in extras resolve
        // to the same PendingIntent. A new notification with the same URL, or with none, therefore
        // rewrites the extras an older notification delivers.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, clickedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The current time in milliseconds is the tag and 1 is the ID, so each notification gets
        // its own slot and they stack. Two posted in the same millisecond would replace each
        // other.
        nm.notify(String.valueOf(System.currentTimeMillis()), 1, notification);

    }

    public static void handleClickAction(Context context, String url, String title, String content, PushMessageSfData sfData) {
        // Properties for the "$AppPushClick" event; the sf_* plan fields are added only when ext
        // carried sfData.
        Map<String, Object> map = new HashMap<>(3);
        map.put("$sf_msg_title", title);
        map.put("$sf_msg_content", content);
        map.put("$sf_link_url", url);

        if (sfData != null) {
            map.put("$sf_plan_id", sfData.getSfPlanId());
            // The audience ID is stringified, while the other plan fields are passed as returned.
            map.put("$sf_audience_id", String.valueOf(sfData.getSfAudienceId()));
            map.put("$sf_plan_strategy_id", sfData.getSfPlanStrategyId());
            map.put("$sf_plan_type", sfData.getSfPlanType());
            map.put("$sf_strategy_unit_id", sfData.getSfStrategyUnitId());
        }
        BaseStat.onSensorsEvent(context, "$AppPushClick", map);
        // From here on, every startActivity call, including those inside AppRedirecter, gets
        // FLAG_ACTIVITY_NEW_TASK.
        context = newTaskContext(context);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // HomeActivity is started before the redirect, so the linked screen opens on top of it.
        context.startActivity(intent);
        if (!TextUtils.isEmpty(url)) {
            // Links starting with "app" are routed without a token; every other non-empty link
            // gets the passport appended.
            if (url.startsWith("app")) {
                redirectToApp(context, url);
            } else {
                redirectWithToken(context, url);
            }
        } else {
            // 直接唤醒APP
            launchApp(context);
        }
    }

    /**
     * A tap arrives in a receiver's context, outside any Activity: the screens a link opens start
     * in a new task.
     */
    private static Context newTaskContext(Context context) {
        return new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                super.startActivity(intent);
            }
        };
    }

    private static void launchApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setFlags replaces any flags the launch intent carried. RESET_TASK_IF_NEEDED brings an
        // existing app task to the front instead of stacking a new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }


    @Override
    public void onNotificationClicked(Context context, String message) {
    }

    @Override
    public void onMessageReceived(Context context, String pushId, String messageContent, String title) {
        // Display and dedup go through handlePushMessage first. The tracked msg_id is the push ID,
        // not the payload's message ID.
        handlePushMessage(context, messageContent, pushId);
        try {
            JSONObject properties = new JSONObject();
            properties.put("msg_title", title);
            properties.put("msg_id", pushId);
            SensorsDataAPI.sharedInstance().track("AppReceivedNotification", properties);
        } catch (JSONException e) {
            YLog.error(this, "onNotificationMessageArrived: ", e);
        }
    }

    @Override
    public void onNotificationShown(Context context, String pushId, String content, String title, boolean shown) {
        // Same path as onMessageReceived; whichever callback arrives second for a message is
        // stopped by the seen-ID check.
        handlePushMessage(context, content, pushId);
        try {
            JSONObject properties = new JSONObject();
            properties.put("msg_title", title);
            properties.put("msg_id", pushId);
            SensorsDataAPI.sharedInstance().track("AppReceivedNotification", properties);
        } catch (JSONException e) {
            YLog.error(this, "onNotificationMessageArrived: ", e);
        }
    }
}
