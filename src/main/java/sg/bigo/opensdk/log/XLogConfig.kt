/*
 * Holds log-upload settings parsed from a JSON string; fields start at defaults and the given
 * config is applied once at construction. update can run again later. String fields and the enable
 * flag are overwritten even when their keys are missing, while a missing or non-positive query
 * interval or cache day count keeps the previous value. isChina is fixed at construction and picks
 * the regional URL. A parse error is logged, and fields already assigned before it stay in place.
 */
package sg.bigo.opensdk.log

import app.debug.DebugLog2
import app.stats.LocalXLogUrl
import app.stats.XLogConfigManager
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import sg.bigo.opensdk.utils.Log

class XLogConfig(defaultConfig: String?, val isChina: Boolean) {
    /**
     * Milliseconds; the JSON gives seconds, which update multiplies by 1000.
     */
    var queryInterval: Long = defaultQueryInterval
        private set
    var remoteXLogUrl: RemoteXLogUrl? = null
        private set
    val localXLogConfig: LocalXLogUrl
    var bfsUrl = ""
        private set
    var bfsUrlCn = ""
        private set
    /**
     * Seconds; the JSON gives days, so xlog_cache_day 3 becomes 259200.
     */
    var keepAliveTime = defaultCacheTime
        private set
    var xlogEnable = true
        private set
    var statHttpUrl: String? = null

    init {
        Log.info(XLogConfigManager.getTag(), "XLogSetting init defaultConfig : $defaultConfig")
        // Set before update because toString, logged at the end of update, reads it.
        localXLogConfig = LocalXLogUrl(isChina)
        update(defaultConfig)
    }

    fun update(config: String?) {
        // A null or empty config changes nothing and only logs the current state.
        if (!config.isNullOrEmpty()) {
            try {
                val jo = JSONObject(config)
                val queryInterval = jo.optLong("xlog_query_interval", 0L) * 1000
                if (queryInterval > 0) {
                    this.queryInterval = queryInterval
                }
                remoteXLogUrl = RemoteXLogUrl(
                        jo.optString("xlog_http_url_cn"),
                        jo.optString("xlog_http_url"), isChina
                )
                bfsUrl = jo.optString("xlog_bfs_url")
                bfsUrlCn = jo.optString("xlog_bfs_url_cn")
                TimeUnit.DAYS.toSeconds(jo.optLong("xlog_cache_day", 0L)).let {
                    if (it > 0L) {
                        keepAliveTime = it
                    }
                }
                // Only the value 1 enables; a missing key defaults to 1, so enabled.
                xlogEnable = jo.optInt("xlog_enable", 1) == 1
                statHttpUrl = jo.optString("stat_http_url")

            } catch (exp: Exception) {
                Log.warn(XLogConfigManager.getTag(), "XLogSetting parse error", exp)
            }
        }
        Log.info(XLogConfigManager.getTag(), "XLogConfig after update : $this")
    }


    override fun toString(): String {
        return "XLogSetting[isChina : " + isChina + ", remoteXLogUrl : " + remoteXLogUrl +
                ", loaclXLogUrl : " + localXLogConfig + ", xlogBfsUrl : " + bfsUrl +
                ", xlogBfsCnUrl : " + bfsUrlCn + " keeAliveTime : " + keepAliveTime +
                ", isXlogEnable : " + xlogEnable + ", statHttpUrl ： " + statHttpUrl + "]"
    }

    companion object {
        val defaultQueryInterval = TimeUnit.HOURS.toMillis(1)
        val defaultCacheTime = TimeUnit.DAYS.toSeconds(7)

        /**
         * Fallback built from an empty config, so every default holds; the error is logged once,
         * on first access.
         */
        val DEF_CONFIG: XLogConfig by lazy {
            XLogConfig("", false).also {
                DebugLog2.error(XLogConfigManager.getTag(), "error, resolvedLogConfig is null")
            }
        }
    }

    class RemoteXLogUrl(cnUrl: String?, url: String?, isChina: Boolean) {
        var xLogUrl: String? = ""

        init {
            this.xLogUrl = if (isChina) cnUrl else url
        }

        override fun toString(): String {
            return "RemoteXLogUrl[xLogUrl : $xLogUrl]"
        }
    }
}
