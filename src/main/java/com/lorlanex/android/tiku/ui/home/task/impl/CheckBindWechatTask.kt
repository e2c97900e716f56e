/*
 * Opens the wechat-sale binding page for the user's current subject, but only when the server
 * reports this as the first binding. awaitResult reads the stored subject and requests the binding
 * data. doTask then either resumes the chain at once or opens the page and calls scheduleDelayed.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import android.text.TextUtils
import com.velrono.data.server.wechatsale.entity.WechatSaleModule
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.ui.home.task.TaskNotificationListener
import com.lorlanex.android.tiku.ui.home.task.network.TaskNetwork
import com.lorlanex.android.tiku.utils.UserHelper

class CheckBindWechatTask @JvmOverloads constructor(context: Context, override val priority: Int, override var notificationListener: TaskNotificationListener? = null) : Task(context) {
    override suspend fun awaitResult(): Any? {
        val subjectId = EduPrefStore.getInstance().getCurrentSecondCategory(context)
        // Without a stored subject no request is made, and the null result fails the type check in
        // doTask, so the chain resumes.
        if (TextUtils.isEmpty(subjectId)) return null

        // The union app uses its own wechat module
        val wechatModule = if ("com.android.tiku.union" == context.packageName) WechatSaleModule.MODULE_TK_SY.wechatModule else WechatSaleModule.MODULE_TKOTHER_SY.wechatModule

        // The stored subject id must be numeric; otherwise toInt throws NumberFormatException.
        return TaskNetwork.getBindWechatSale(UserHelper.getAuthorization(), subjectId.toInt(), wechatModule)
    }

    override suspend fun doTask(result: Any?) {
        // A missing piece, or isFirst being false, opens nothing and resumes the chain at once.
        if (result !is BindWechatSaleRes || !result.isSuccessful || result?.data == null || !result.data.isFirst || result?.data?.wechatSaleBean == null || TextUtils.isEmpty(result?.data?.wechatSaleBean?.jsonString)) {
            resumeContinuation()
            return
        }

        AppRouter
                .openAddChatRecommend(context, result?.data?.wechatSaleBean?.jsonString, "选择切换考试意向")
        scheduleDelayed()
    }
}
