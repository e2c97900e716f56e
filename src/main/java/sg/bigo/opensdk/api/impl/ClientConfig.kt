/*
 * Keeps the current AppConfig and derives a country code from it or from the device locale.
 * getConfigJson prefers a non-empty mChannelCountryCode and caches it in countryCode; otherwise it
 * uses the cached value or the locale's country. setAppConfig records a UserEvent describing the
 * new config and then replaces appConfig.
 */
package sg.bigo.opensdk.api.impl

import android.content.Context
import android.text.TextUtils
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.IClientConfig
import sg.bigo.opensdk.api.struct.AppConfig
import app.event.UserEvent

open class ClientConfig(@JvmField var avContext: IAVContext, @JvmField var context: Context) :
    IClientConfig {
    @JvmField
    var countryCode: String? = null
    @JvmField
    var appConfig = AppConfig()

    override fun getConfigJson(): String? {
            if (!TextUtils.isEmpty(this.appConfig.mChannelCountryCode)) {
                this.countryCode = this.appConfig.mChannelCountryCode
                return this.countryCode
            }
            // The locale is read only while the cache is null or empty, so a later locale change
            // is not picked up once a non-empty country has been cached.
            if (TextUtils.isEmpty(this.countryCode)) {
                countryCode = context.resources.configuration.locale.country
            }
            return this.countryCode
        }

    override fun getAppConfig(): AppConfig? {
        return this.appConfig
    }

    override fun setAppConfig(channelConfig: AppConfig?) {
        // A null argument installs a default AppConfig instead of keeping the previous one.
        val mChannelConfig = channelConfig ?: AppConfig()
        val statisticsManager = this.avContext.statisticsManager
        val configStatEvent = UserEvent(44)
        val mChannelCountryCode = mChannelConfig.mChannelCountryCode
        configStatEvent.put("mChannelCountryCode", mChannelCountryCode)
        // Packs the flags into bits 0, 1 and 2. For example, lowFlag=true, midFlag=false,
        // highFlag=true gives 1 + 0 + 4 = 5.
        val flag = (if (mChannelConfig.lowFlag) 1 else 0) + ((if (mChannelConfig.midFlag) 1 else 0) shl 1) + ((if (mChannelConfig.highFlag) 1 else 0) shl 2)
        configStatEvent.put("configFlag", flag)
        statisticsManager.recordStat(configStatEvent)
        this.appConfig = mChannelConfig
    }

}
