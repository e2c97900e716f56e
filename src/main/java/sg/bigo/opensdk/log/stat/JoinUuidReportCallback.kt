/*
 * Reports a join attempt as a MapStatEvent holding the stored uuid, the given uid and a result
 * code; as a function type, an instance serves directly as a (JoinUuidResult?) -> Unit callback.
 */
package sg.bigo.opensdk.log.stat

import sdk.stats.keys.StatKeys
import app.sdk.common.utils.JoinUuidResult
import sdk.storage.StatPrefs
import app.event.MapStatEvent
import sg.bigo.opensdk.api.IAVContext

class JoinUuidReportCallback(
    val context: IAVContext,
    val uid: Long
) : (JoinUuidResult?) -> Unit {

    fun reportJoinUuid(result: JoinUuidResult?) {
        val statsManager = context.getStatisticsManager()
        val uuid = StatPrefs.getString(StatKeys.uuid)
        // fallback result code when the callback got no result
        val resultCode = result?.code ?: 64500
        statsManager.recordStat(
            MapStatEvent(27)
                .apply {
                    // A missing stored uuid is sent as an empty string.
                    put("uuid", uuid ?: "")
                    put("uid", uid)
                    put("result_code", resultCode)
                }
        )
    }

    override fun invoke(result: JoinUuidResult?) {
        reportJoinUuid(result)
    }
}
