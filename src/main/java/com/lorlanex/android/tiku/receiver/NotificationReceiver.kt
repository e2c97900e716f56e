/*
 * Handles two broadcast actions, and each action name is the app's package name followed by a
 * fixed suffix. The mock-exam action builds a high-priority notification and posts it; tapping it
 * opens MockExamActivity. The daily-exercise action shows a check-in reminder through
 * NotificationOperation, then calls AlarmUtils.createDayExerciseAlarm. An intent with any other
 * action, or with a null action, does nothing.
 */
package com.lorlanex.android.tiku.receiver

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.ui.mockexam.detail.MockExamActivity
import com.lorlanex.android.tiku.utils.NotificationUtils
import com.lorlanex.android.tiku.utils.alarm.AlarmUtils
import com.lorlanex.android.tiku.utils.alarm.NotificationOperation

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Senders must build exactly the same package-prefixed string, or neither branch runs.
        if (action == context.packageName + ".MOCK_EXAM_NOTIFICATION") {
            val notificationManager = NotificationUtils.get(context)
            val builder = NotificationCompat.Builder(context, "tiku_message_push_channel")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("万人模考30分钟倒计时提醒")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentText("模考活动名称”开考倒计时30分钟，请做好考试准备哦~")
                    .setDefaults(NotificationCompat.DEFAULT_ALL)

            val intentNotification = Intent(context, MockExamActivity::class.java)
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT))
            val notification = builder.build()
            // FLAG_AUTO_CANCEL removes the notification once the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            // The current time in milliseconds is the tag, so each posting gets a distinct tag and
            // id pair. A later reminder is shown alongside an earlier one instead of replacing it,
            // unless both are posted in the same millisecond.
            notificationManager.notify(System.currentTimeMillis().toString(),1, notification)
        } else  if (action == context.packageName + ".DAY_EXERCISE_NOTIFICATION") {
            Log.e("TAG","AlarmNotificationReceiver onReceive:");
            NotificationOperation.showNotification(context,
                    "今日每日一练还未打卡哦~","每一份耕耘都会有收获，快来收获今日份成就吧",
                    null, context.packageName + ".DAY_EXERCISE_DAKA_REMIND");
            // The alarm is only recreated on API 19 (KitKat) and above.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
                AlarmUtils.createDayExerciseAlarm(context);
            }
        }
    }
}
