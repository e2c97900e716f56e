/*
 * Requests a bfs token from the log service. The body is signed with buildToken over appidstr, the
 * stored uuid and the current time, and platform is fixed to 1.
 */
package sdk.net.request

import org.json.JSONObject
import app.sdk.common.utils.JoinUuidResult
import sdk.stats.keys.StatKeys
import sdk.storage.StatPrefs

class GetBfsTokenRequest(private val appidstr: String, callBack : ((JoinUuidResult?) -> Unit)?) : BaseRequest(callBack) {

    private val url = "${getConfigUrl()}/log/getbfstoken"

    private val backupUrl = "${getDefaultUrl()}/log/getbfstoken"

    override fun getUrl(): String {
        return url
    }

    override fun getBackupUrl(): String {
        return backupUrl
    }

    override fun createBody(): String {
        val json = JSONObject()
        try {
            val time = System.currentTimeMillis()
            // A null uuid becomes "" for the token input only.
            val uuid = StatPrefs.getString(StatKeys.uuid) ?: ""
            json.put("appidstr", appidstr)
            // The "uuid" field reads the stored value again, and JSONObject.put omits the key when
            // that value is null.
            json.put("uuid", StatPrefs.getString(StatKeys.uuid))
            // The same time value feeds both the timestamp field and the token.
            json.put("timestamp", time)
            json.put("token", buildToken(appidstr, uuid, time))
            json.put("platform", 1)
        } catch (e: Exception) {
        }
        return json.toString()
    }
}
