/*
 * Reports a log file to the filereport path. The body carries the entry's fileurl, expire,
 * filesize and type along with appidstr, the stored uuid, a timestamp and a buildToken signature
 * over appidstr, uuid and that timestamp.
 */
package sdk.net.request

import org.json.JSONObject
import sg.bigo.opensdk.utils.Log
import sdk.stats.keys.StatKeys
import sdk.storage.StatPrefs

class ReportXlogFileRequest(val entry: ReportXlogEntry) : BaseRequest(entry.getCallBack()) {

    private val url = "${getConfigUrl()}/log/filereport"

    private val backupUrl = "${getDefaultUrl()}/log/filereport"

    override fun getUrl(): String {
        return url
    }

    override fun getBackupUrl(): String {
        return backupUrl
    }

    override fun createBody(): String {
        val json = JSONObject()
        try {
            // A missing uuid is sent as "" and the token is computed over "" as well.
            val uuid = StatPrefs.getString(StatKeys.uuid) ?: ""
            val time = System.currentTimeMillis()
            // The same time value is used for the timestamp field and the token.
            json.put("timestamp", time)
            json.put("appidstr", entry.appidstr)
            json.put("uuid", uuid)
            json.put("fileurl", entry.fileUrl)
            json.put("expire", entry.expire)
            json.put("filesize", entry.fileSize)
            json.put("type", entry.type)
            json.put("token", buildToken(entry.appidstr, uuid, time))
        } catch (e: Exception) {
            // The partially filled body is still returned and posted after a failure here.
            Log.warn(TAG, "ReportXlogFileRequest createBody error", e)
        }
        return json.toString()
    }
}
