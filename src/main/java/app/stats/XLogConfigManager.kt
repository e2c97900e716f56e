/*
 * Keeps one process-wide XLogConfig in step with remote config entry 3. init must run first. It
 * builds the config from JSON cached in shared preferences, parses the current remote value, and
 * then registers a listener that parses it again on every update. Each parse updates the config,
 * caches non-empty JSON for the next start, and passes the stat URL to the statistics manager.
 */
package app.stats

import android.content.Context
import androidx.core.content.edit
import sdk.stats.keys.StatKeys
import java.util.HashMap
import sg.bigo.opensdk.api.IApolloConfigUpdateListener
import sg.bigo.opensdk.api.impl.AVContext
import sg.bigo.opensdk.api.impl.Constants
import sg.bigo.opensdk.log.XLogConfig
import sg.bigo.opensdk.utils.Log

object XLogConfigManager {

    private var xLogConfig: XLogConfig? = null

    private val TAG = Constants.stringTag("TraceLog_Settings")

    fun getXLogConfig(): XLogConfig {
        return xLogConfig ?: XLogConfig.DEF_CONFIG
    }

    fun getTag(): String {
        return TAG
    }

    fun init(context: AVContext) {
        // The value compared with CN is the client configJson. A null value makes the flag false.
        val countryCode = context.clientConfig.configJson
        Log.info(TAG, "init, countryCode : $countryCode")
        xLogConfig =
            XLogConfig(
                StatKeys.context?.getSharedPreferences("xlog_settings", Context.MODE_PRIVATE)
                    ?.getString("xlog_settings_cache", "") ?: "",
                countryCode?.uppercase() == "CN"
            )
        // init cache
        val value = (context.apolloConfig.getConfig(3.toShort()))
        parseConfig(context, value)
        // re-parse whenever the config is updated
        context.apolloConfig.addUpdateListener(object : IApolloConfigUpdateListener {
            override fun onConfigUpdate(data: HashMap<Short, String?>) {
                val config = context.apolloConfig.getConfig(3.toShort())
                parseConfig(context, config)
            }
        })
    }

    fun parseConfig(context: AVContext, xLogConfigJson: String?) {
        Log.info(TAG, "parseConfig data : $xLogConfigJson")
        // Before init the config is null, so nothing is updated and addEvent receives null.
        xLogConfig?.update(xLogConfigJson)
        val string = if (xLogConfigJson.isNullOrEmpty()) null else xLogConfigJson
        string?.let {
            StatKeys.context?.getSharedPreferences(
                "xlog_settings",
                Context.MODE_PRIVATE
            )?.edit {
                putString("xlog_settings_cache", xLogConfigJson)
            }
        }
        context.statisticsManager.addEvent(xLogConfig?.statHttpUrl)
    }
}
