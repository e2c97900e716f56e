/*
 * Handles a click by asking the hosting activity for calendar permission. If it is granted,
 * reminders are created through DayExerciseCalendarViewHolder with the same context. If it is
 * denied, the denial is saved in EduPrefStore. The context must be a BasePermissionActivity for
 * the cast at click time to succeed.
 */
package com.lorlanex.android.tiku.ui.dayexercise.viewholder

import android.content.Context
import android.view.View
import com.lorlanex.android.platform.utils.permission.PermissionDelegate
import com.lorlanex.android.tiku.common.base.BasePermissionActivity
import com.lorlanex.android.tiku.storage.sp.EduPrefStore

internal class AddCalendarRemindersOnClick(private val context: Context?) : View.OnClickListener {

    override fun onClick(view: View) {
        (context as BasePermissionActivity).requestCalendarPermissions(object : PermissionDelegate.OnPermissionAndDeniedGrantListener {
            override fun onGranted() {
                DayExerciseCalendarViewHolder.createReminders(context)
            }

            override fun onDenied(showSetting: Boolean?): Boolean {
                // This saves the denial as a flag that persists after the listener is gone.
                EduPrefStore.getInstance().setLiveCalendarPermissionDenied(true)
                return false
            }
        })
    }
}
