/*
 * Posts appidstr and the stored uuid to the findtask path of the log service, with the
 * default-config URL as backup.
 */
package sdk.net.request

import org.json.JSONObject
import app.sdk.common.utils.JoinUuidResult
import sdk.stats.keys.StatKeys
import sdk.storage.StatPrefs

class FindTaskRequest(private val appidstr: String, callBack : ((JoinUuidResult?) -> Unit)?) : BaseRequest(callBack) {

    /**
     * Both URLs are built once at construction, so later config changes do not affect this
     * instance.
     */
    private val url = "${getConfigUrl()}/log/findtask"

    private val backupUrl = "${getDefaultUrl()}/log/findtask"

    override fun getUrl(): String {
        return url
    }


    override fun getBackupUrl(): String {
        return backupUrl
    }

    override fun createBody(): String {
        val json = JSONObject()
        try {
            json.put("appidstr", appidstr)
            // If the stored uuid is null, JSONObject.put removes the key, so the body carries only
            // appidstr.
            json.put("uuid", StatPrefs.getString(StatKeys.uuid))
        } catch (e: Exception) {
        }
        return json.toString()
    }
}
