/*
 * Shows the daily exercise dialog at most once per calendar day, based on a stored show time. When
 * the dialog appears, detachCallbacks runs right after show and scheduleDelayed waits for it to be
 * dismissed. Otherwise resumeContinuation runs at once.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import android.view.View
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.utils.permission.PermissionUtil
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.dayexercise.DayExerciseDialog
import com.lorlanex.android.tiku.ui.dayexercise.viewholder.DayExerciseCalendarViewHolder
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.utils.alarm.DayExerciseClockCheckUtils

class CheckDayExerciseTask(context: Context, override val priority: Int) : Task(context) {

    override suspend fun doTask(result: Any?) {
        val eduPrefStore = EduPrefStore.getInstance()
        val lastShowTime = eduPrefStore.lastDayExerciseDialogShowTime
        // A stored value of 0 means the dialog was never shown, so it counts as not shown today,
        // whatever isToday returns.
        val isSame = TimeUtils.isToday(lastShowTime)
        // The dialog is shown at most once a day
        if (lastShowTime != 0L && isSame) {
            resumeContinuation()
        } else {
            val eduPrefs = EduPrefStore.getInstance()
            // The time is saved before the dialog appears, so closing it without confirming still
            // uses up today's showing.
            eduPrefs.setLastDayExerciseDialogShowTime(System.currentTimeMillis())
            val dialog = DayExerciseDialog(context)
            dialog.setConfirmListener(View.OnClickListener {
                CategoryDayExerciseActivity.start(context)
            })
            // Reminders are created only when calendar permission is granted and isClockOpenCount
            // reports at least one open clock.
            if (PermissionUtil.isCalendarPermissionGranted(context) && DayExerciseClockCheckUtils.isClockOpenCount(context) > 0) {
                DayExerciseCalendarViewHolder.createReminders(context)
            }
            dialog.setOnDismissListener {
                scheduleDelayed()
            }
            dialog.show()
            detachCallbacks()
        }
    }
}
