/*
 * Shows a single download-progress notification and updates it in place. A lazily created
 * singleton owns one NotificationManager and one reused builder on the app_update channel.
 * showDownloadNotification sets the icon, the title and an empty bar, and later updateProgress
 * calls change only the bar and the text. Every post and cancel uses the same id, 101.
 */
package com.lorlanex.android.tiku.utils;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorlanex.android.tiku.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 应用更新下载进度的通知栏提示
 */
public class MessageNotificationUtils {
    private NotificationCompat.Builder mBuilder;
    private static MessageNotificationUtils mMessageNotificationUtils;
    private NotificationManager mNotificationManager;

    private MessageNotificationUtils(Context context) {
        isNotificationEnabled(context);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 创建 通知通道 必须是8.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id here must match the one given to the builder below, or notifications
            // posted on Android 8.0 and later are not shown.
            NotificationChannel channel = new NotificationChannel("app_update", "应用更新",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(context, "app_update");
    }

    public static MessageNotificationUtils get(Context context) {
        if (mMessageNotificationUtils == null) {
            // The singleton is built from the application context, so the cached builder never
            // keeps an Activity alive.
            mMessageNotificationUtils = new MessageNotificationUtils(context.getApplicationContext());
        }
        return mMessageNotificationUtils;
    }

    /**
     * 判断应用是否允许发送通知
     */
    @TargetApi(19)
    private boolean isNotificationEnabled(Context context) {

        // Calls the hidden checkOpNoThrow through reflection, passing the value of the hidden
        // OP_POST_NOTIFICATION field; any reflection or invocation failure is caught and reported
        // as false.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void cancelNotification() {
        mNotificationManager.cancel(101);
    }

    public void showDownloadNotification(String contentTitle) {
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(contentTitle)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT).setOngoing(true).setProgress(100, 0, false);
        mNotificationManager.notify(101, mBuilder.build());
    }

    public void updateProgress(int progress) {
        // progress is a percentage on the same 0 to 100 scale, so 42 gives a bar at 42 and the
        // text "42%"; the icon and title come from the earlier showDownloadNotification call on
        // the shared builder.
        mBuilder.setProgress(100, progress, false);
        mBuilder.setContentText(progress + "%");
        mNotificationManager.notify(101, mBuilder.build());
    }
}
