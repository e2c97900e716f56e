/*
 * Records one type-48 user event with the stored uuid, or an empty string if there is none. Its
 * result_code is 1 when xlog is disabled and 0 otherwise.
 */
package app.stats.task

import sdk.stats.keys.StatKeys
import app.event.StatEvent
import app.event.UserEvent
import sdk.storage.StatPrefs
import app.stats.XLogConfigManager
import sg.bigo.opensdk.api.IAVContext

class StatsUploadTask(private val context: IAVContext) : Runnable {
    override fun run() {
        val manager = context.statisticsManager
        val uuid = StatPrefs.getString(StatKeys.uuid)
        val resultCode = if (!XLogConfigManager.getXLogConfig().xlogEnable) 1 else 0
        val event: StatEvent = UserEvent(48)
        event.put("uuid", uuid ?: "")
        event.put("result_code", resultCode)
        manager.recordStat(event)
    }
}
