/*
 * Runs the app upgrade check as one task in the chain. An UpgradePolicy is created, given a
 * callback and then asked to check. The callback records whether a newer version exists and
 * resumes the chain when no upgrade is offered. If the policy shows a dialog, dismissing it
 * continues the chain through scheduleDelayed. clearSubscriptions also unregisters the policy.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Dialog
import android.content.Context

import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.net.download.UpgradePolicy
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.utils.Manifest

class CheckUpDateTask(context: Context, override val priority: Int) : Task(context) {

    private var upgradePolicy: UpgradePolicy? = null

    /**
     * Unregisters the policy along with the base subscriptions, so its callback no longer reaches
     * this task.
     */
    override fun clearSubscriptions() {
        super.clearSubscriptions()
        if (upgradePolicy != null) {
            upgradePolicy!!.unregister()
        }
    }




    override suspend fun doTask(taskData: Any?) {
        upgradePolicy = UpgradePolicy.create(context, null)
        if (upgradePolicy != null) {
            upgradePolicy!!.setCallBack(object : UpgradePolicy.UpgradePolicyCallBack {
                // This only stores the update flag; it neither shows anything nor resumes the
                // chain. For example, a current code of 120 and a latest of 121 saves true.
                override fun onVersionInfo(latestVersionCode: Int, version: String) {
                    val curVerCode = Manifest.getVersionCode(TikuApp.getInstance2())
                    EduPrefStore.getInstance().setHaveUpdate(
                        context,
                        curVerCode < latestVersionCode
                    )
                }

                override fun onNoUpgrade() {
                    resumeContinuation()
                }

                override fun onDownloadFinished() {

                }

                override fun onInstallFailed() {

                }

                // The policy builds the dialog, and the task only attaches the dismiss handling
                // and shows it.
                override fun showDialog(dialog: Dialog) {
                    dialog.setOnDismissListener {
                        scheduleDelayed()
                    }
                    dialog.show()
                    detachCallbacks()
                }
            })
        }
        // The callback is attached before checkUpgrade runs, so the first results are not missed;
        // if create returns null, the chain resumes at once.
        if (upgradePolicy != null) {
            upgradePolicy!!.checkUpgrade()
        } else {
            resumeContinuation()
        }
    }
}
