/*
 * Reports a channel join to the join path. The body combines the entry fields, the stored uuid,
 * SessionManager's media LBS IP, a timestamp and a token signed over that same timestamp.
 */
package sdk.net.request

import org.json.JSONObject
import sg.bigo.opensdk.utils.Log
import sdk.stats.keys.StatKeys
import sdk.storage.StatPrefs
import app.stats.session.SessionManager

class JoinUuidTask(val entry: JoinUuidEntry) : BaseRequest(entry.getCallBack()) {

    private val url = "${getConfigUrl()}/log/join"

    private val backupUrl = "${getDefaultUrl()}/log/join"


    override fun getUrl(): String {
        return url
    }

    override fun getBackupUrl(): String {
        return backupUrl
    }

    override fun createBody(): String {
        val json = JSONObject()
        try {
            // A missing uuid is sent as "" and also hashed as "" in the token.
            val uuid = StatPrefs.getString(StatKeys.uuid) ?: ""
            val time = System.currentTimeMillis()
            json.put("timestamp", time)
            json.put("appidstr", entry.appidstr)
            json.put("uuid", uuid)
            json.put("medialbs_ip", SessionManager.mediaLbsIp.toString())
            // uid is sent as a decimal string, not a JSON number.
            json.put("uid", entry.uid.toString())
            json.put("channelName", entry.channelName)
            json.put("sid", entry.sid)
            json.put("token", buildToken(entry.appidstr, uuid, time))
        } catch (e: Exception) {
            // After an exception the body still holds the fields put before it, and sendAsync
            // sends it anyway.
            Log.warn(TAG, "JoinUuidTask createBody error", e)
        }
        return json.toString()
    }
}
