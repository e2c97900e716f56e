/*
 * Shows a tip dialog asking the user to turn on notifications when they are disabled, no more
 * often than once every 72 hours. The dialog's button opens the system notification settings.
 * Dismissing it continues the chain through scheduleDelayed. When no tip is due, the task resumes
 * the chain at once.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context

import com.lorlanex.android.platform.widgets.NotificationTipsDialog
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.utils.NotificationUtils
import com.yy.android.educommon.log.YLog

/**
 * 通知tips 弹框
 */
class CheckNotificationTask(context: Context, override val priority: Int) : Task(context) {

    override suspend fun doTask(taskData: Any?) {
        val notifyDialogShowTime =
            EduPrefStore.getInstance().lastNotificationDialogShowTime
        val currentTime = System.currentTimeMillis()
        // 259200000 ms is 72 hours. The tip appears only when notifications are off and at least
        // that long has passed since the stored show time.
        if (!NotificationUtils.isNotificationEnabled(context) &&
            currentTime - notifyDialogShowTime >= 259200000
        ) {
            YLog.debug(this, "Notification unable!")
            // The time is saved before the dialog opens, so a tip that is dismissed without
            // opening settings still starts a new 72-hour wait.
            EduPrefStore.getInstance().setLastNotificationDialogShowTime(currentTime)
            NotificationTipsDialog(context)
                .setOnOpenClickListener(object : NotificationTipsDialog.OnOpenClickListener {
                    override fun onOpenClick() {
                        NotificationUtils.goToNotificationSettings(context)
                    }
                })
                .setButtonBackground(R.drawable.shape_theme_primary_color_round_20dp)
                .setHighlightColor(context.resources.getColor(R.color.theme_primary_color))
                .apply {
                    setOnDismissListener {
                        scheduleDelayed()
                    }
                    show()
                }
            detachCallbacks()
        } else {
            resumeContinuation()
        }
    }

}
