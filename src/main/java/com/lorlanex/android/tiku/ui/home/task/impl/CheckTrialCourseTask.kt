/*
 * Offers a trial-course dialog for the exam the user has selected. awaitResult requests goods
 * group 6 for that exam, but only when the per-exam marker check returns false. doTask shows the
 * first returned group, or resumes the chain when there is none.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context

import com.velrono.data.server.response.GoodsGroupRes
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.ui.home.task.network.TaskNetwork
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.TrialCourseDialog

class CheckTrialCourseTask(context: Context, override val priority: Int) : Task(context) {

    override suspend fun awaitResult(): Any? {
        val examId = EduPrefStore.getInstance()
            .getSecondCategory(context) //专业ID

        val key = "TRIAL_COURSE_DIALOG_SHOW_$examId"
        // The key includes the exam id, so the marker is tracked separately for each exam. A true
        // result skips the request, and doTask then receives null.
        if (!EduPrefStore.checkAndMarkFirstTime(context, key)) {

            return TaskNetwork.getGoodsGroupList(
                UserHelper.getAuthorization(),
                examId.toInt(),
                6//商品分组ID
            )
        }
        return null
    }

    override suspend fun doTask(taskData: Any?) {
        if (taskData is GoodsGroupRes) {
            if (taskData.isSuccessful && taskData.data != null && taskData.data.size > 0) {
                // Only the first group of a non-empty list is shown. An empty or null list falls
                // through to resumeContinuation.
                val dialog = TrialCourseDialog(context, taskData.data[0])
                dialog.setOnDismissListener {
                    scheduleDelayed()
                }
                dialog.show()
                detachCallbacks()
                return
            }
        }
        resumeContinuation()
    }

}
