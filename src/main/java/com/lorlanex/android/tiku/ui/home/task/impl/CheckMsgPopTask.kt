/*
 * Shows one announcement from the user's message list as a bulletin dialog. awaitResult fetches
 * the messages with the user's authorization and id. doTask scans them, shows at most one dialog
 * and otherwise resumes the chain. Clicking the content opens the message according to its body
 * type and marks it read, both locally and through MyIntentService.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.velrono.data.server.msgcenter.MessageListRes
import com.lorlanex.android.platform.widgets.BulletinDialog
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.msgcenter.MessageDetailActivity
import com.lorlanex.android.tiku.service.MyIntentService
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.ui.home.task.TaskNotificationListener
import com.lorlanex.android.tiku.ui.home.task.network.TaskNetwork
import com.lorlanex.android.tiku.utils.AppRedirecter
import com.lorlanex.android.tiku.utils.UserHelper

class CheckMsgPopTask @JvmOverloads constructor(context: Context, override val priority: Int, override var notificationListener: TaskNotificationListener? = null) : Task(context) {
    override suspend fun awaitResult(): Any? {
        // The user id must be numeric; otherwise toInt throws NumberFormatException.
        return TaskNetwork.getMessageList(UserHelper.getAuthorization(), UserHelper.getUserId().toInt())
    }

    override suspend fun doTask(result: Any?) {
        if (result !is MessageListRes || !result.isSuccessful || result.data == null || result.data.size <= 0) {
            resumeContinuation()
            return
        }

        var dialog = false
        // Only the first type 1 message that has a body is shown
        for (message in result.data) {
            if (message.type == 1 && message.haveBody) {
                val bulletinDialog = BulletinDialog(context).setTitleText("公告").setBackgroundRes(R.drawable.shape_theme_primary_color_round_20dp).setContent(message.title)
                bulletinDialog.setOnContentClickListener(View.OnClickListener {
                    // bodyType 1 opens the detail screen by id, and 2 or 3 use body as a redirect
                    // target. Any other value opens nothing, but the message is still marked read.
                    when (message.bodyType) {
                        1 -> {
                            MessageDetailActivity.start(it.context, message.id)
                        }

                        2, 3 -> {
                            AppRedirecter.redirect(it.context, message.body, null, "消息中心页", "消息详情", null)
                        }
                    }
                    message.setReaded()

                    MyIntentService.startUpdateMsgReadState(it.context, message.id.toString())
                })
                // Touching outside does not close the dialog, but the back key does, and either
                // way dismissal leads to scheduleDelayed.
                bulletinDialog.setCanceledOnTouchOutside(false)
                bulletinDialog.setCancelable(true)
                bulletinDialog.setOnDismissListener(
                        DialogInterface.OnDismissListener {
                            scheduleDelayed()
                        })
                bulletinDialog.show()
                detachCallbacks()
                dialog = true
                // Ends the scan so a second qualifying message cannot open another dialog.
                break;
            }
        }
        // Reached when no message has type 1 and a body.
        if (!dialog) {
            resumeContinuation()
        }
    }
}
